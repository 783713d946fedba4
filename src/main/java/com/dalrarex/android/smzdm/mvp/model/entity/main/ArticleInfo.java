package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * An article's detail; the content is HTML and the url is the item's page. News and deal details
 * share these fields.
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
    /**
     * HTML; showInfo turns it into styled text and shares that text as plain content.
     */
    @SerializedName("article_content")
    private String articleContent;
    /**
     * Used as the page a share opens.
     */
    @SerializedName("article_url")
    private String articleUrl;

    public String getArticleId() { return articleId; }
    public String getArticleTitle() { return articleTitle; }
    public String getArticlePic() { return articlePic; }
    public String getArticleFormatDate() { return articleFormatDate; }
    public String getArticleContent() { return articleContent; }
    public String getArticleUrl() { return articleUrl; }
}
