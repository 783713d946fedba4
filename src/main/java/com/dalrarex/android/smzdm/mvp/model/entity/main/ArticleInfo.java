package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * An article's detail; the content is HTML.
 */
public class ArticleInfo {
    @SerializedName("article_id")
    private String articleId;
    @SerializedName("article_title")
    private String articleTitle;
    @SerializedName("article_pic")
    private String articlePic;
    @SerializedName("article_format_date")
    private String articleFormatDate;
    @SerializedName("article_referrals")
    private String articleReferrals;
    @SerializedName("article_avatar")
    private String articleAvatar;
    @SerializedName("article_content")
    private String articleContent;
    @SerializedName("article_url")
    private String articleUrl;
    @SerializedName("article_comment")
    private String articleComment;
    @SerializedName("article_collection")
    private String articleCollection;

    public String getArticleId() { return articleId; }
    public String getArticleTitle() { return articleTitle; }
    public String getArticlePic() { return articlePic; }
    public String getArticleFormatDate() { return articleFormatDate; }
    public String getArticleReferrals() { return articleReferrals; }
    public String getArticleAvatar() { return articleAvatar; }
    public String getArticleContent() { return articleContent; }
    public String getArticleUrl() { return articleUrl; }
    public String getArticleComment() { return articleComment; }
    public String getArticleCollection() { return articleCollection; }
}
