/*
 * Gson fills one home-list row from the annotated JSON keys. Every field is a String and the class
 * exposes only getters, so a row is read-only once parsed. Which fields carry values depends on
 * the kind of row, and any key missing from a row's JSON leaves that field null.
 */
package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the home list: an article ("好文" first channel), a deal ("优惠"/"海淘" channel) or a news item (channel id "6").
 */
public class Row {
    @SerializedName("article_id")
    private String articleId;
    @SerializedName("article_title")
    private String articleTitle;
    @SerializedName("article_pic")
    private String articlePic;
    @SerializedName("article_format_date")
    private String articleFormatDate;
    /**
     * Channel id and names are text, so telling rows apart means comparing strings, for example
     * equals("6") rather than the number 6.
     */
    @SerializedName("article_channel_id")
    private String articleChannelId;
    @SerializedName("article_channel_name")
    private String articleChannelName;
    @SerializedName("article_first_channel_name")
    private String articleFirstChannelName;
    @SerializedName("article_referrals")
    private String articleReferrals;
    @SerializedName("article_avatar")
    private String articleAvator;
    @SerializedName("tag_category")
    private String tagCategory;
    @SerializedName("article_collection")
    private String articleCollection;
    @SerializedName("article_comment")
    private String articleComment;
    /**
     * This field and the ones after it are filled only when a row's JSON carries their keys. A row
     * without article_price returns null from getArticlePrice, so callers cannot assume a value.
     */
    @SerializedName("article_price")
    private String articlePrice;
    @SerializedName("article_rzlx_name")
    private String articleRzlxName;
    @SerializedName("article_mall")
    private String articleMall;
    @SerializedName("article_love_count")
    private String articleLoveCount;
    @SerializedName("article_worthy")
    private String articleWorthy;
    @SerializedName("article_unworthy")
    private String articleUnworthy;

    /**
     * Getters return the parsed strings unchanged. Nothing here converts counts or dates, so
     * article_comment arrives and stays as text.
     */
    public String getArticleId() { return articleId; }
    public String getArticleTitle() { return articleTitle; }
    public String getArticlePic() { return articlePic; }
    public String getArticleFormatDate() { return articleFormatDate; }
    public String getArticleChannelId() { return articleChannelId; }
    public String getArticleChannelName() { return articleChannelName; }
    public String getArticleFirstChannelName() { return articleFirstChannelName; }
    public String getArticleReferrals() { return articleReferrals; }
    public String getArticleAvator() { return articleAvator; }
    public String getTagCategory() { return tagCategory; }
    public String getArticleCollection() { return articleCollection; }
    public String getArticleComment() { return articleComment; }
    public String getArticlePrice() { return articlePrice; }
    public String getArticleRzlxName() { return articleRzlxName; }
    public String getArticleMall() { return articleMall; }
    public String getArticleLoveCount() { return articleLoveCount; }
    public String getArticleWorthy() { return articleWorthy; }
    public String getArticleUnworthy() { return articleUnworthy; }
}
