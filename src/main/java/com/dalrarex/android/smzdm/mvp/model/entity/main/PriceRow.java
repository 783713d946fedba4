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
    @SerializedName("article_price")
    private String articlePrice;
    @SerializedName("article_mall")
    private String articleMall;
    @SerializedName("article_format_date")
    private String articleFormatDate;
    @SerializedName("article_comment")
    private String articleComment;
    @SerializedName("article_worthy")
    private String articleWorthy;
    @SerializedName("article_unworthy")
    private String articleUnworthy;

    public String getArticleId() { return articleId; }
    public String getArticleTitle() { return articleTitle; }
    public String getArticlePic() { return articlePic; }
    public String getArticlePrice() { return articlePrice; }
    public String getArticleMall() { return articleMall; }
    public String getArticleFormatDate() { return articleFormatDate; }
    public String getArticleComment() { return articleComment; }
    public String getArticleWorthy() { return articleWorthy; }
    public String getArticleUnworthy() { return articleUnworthy; }
}
