/*
 * Gson fills the six strings from the annotated JSON keys. With no setters, values change only
 * when a response is parsed.
 */
package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * One deal of the good-price list and of the price search.
 */
public class PriceRow {
    @SerializedName("article_id")
    private String articleId;
    @SerializedName("article_title")
    private String articleTitle;
    @SerializedName("article_pic")
    private String articlePic;
    /**
     * Price and shop are plain strings as the JSON gives them. Nothing here parses the price into
     * a number, and an absent key leaves the field null.
     */
    @SerializedName("article_price")
    private String articlePrice;
    @SerializedName("article_mall")
    private String articleMall;
    @SerializedName("article_format_date")
    private String articleFormatDate;

    public String getArticleId() { return articleId; }
    public String getArticleTitle() { return articleTitle; }
    public String getArticlePic() { return articlePic; }
    public String getArticlePrice() { return articlePrice; }
    public String getArticleMall() { return articleMall; }
    public String getArticleFormatDate() { return articleFormatDate; }
}
