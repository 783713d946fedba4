package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * A deal's detail: an article's fields plus its price and shop; the url is the deal's link.
 */
public class PriceInfo extends ArticleInfo {
    /**
     * Read only from deal details. As a subclass, this type also takes every ArticleInfo field
     * from the same JSON.
     */
    @SerializedName("article_price")
    private String articlePrice;
    @SerializedName("article_mall")
    private String articleMall;

    public String getArticlePrice() { return articlePrice; }
    public String getArticleMall() { return articleMall; }
}
