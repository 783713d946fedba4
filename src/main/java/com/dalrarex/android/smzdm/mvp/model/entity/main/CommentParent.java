/*
 * Gson fills the four strings from the annotated JSON keys. A key the reply lacks leaves its
 * getter returning null.
 */
package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * A replied-to comment shown inside the comment that answers it.
 */
public class CommentParent {
    @SerializedName("comment_author")
    private String commentAuthor;
    /**
     * floor is kept as the text the JSON gives, not as a number.
     */
    @SerializedName("floor")
    private String floor;
    @SerializedName("comment_content")
    private String commentContent;
    @SerializedName("format_date_client")
    private String formatDateClient;

    public String getCommentAuthor() { return commentAuthor; }
    public String getFloor() { return floor; }
    public String getCommentContent() { return commentContent; }
    public String getFormatDateClient() { return formatDateClient; }
}
