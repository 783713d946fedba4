/*
 * Gson fills each comment from the annotated JSON keys. The string fields stay null when their key
 * is absent.
 */
package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One comment of an item; parentData holds the comments it replies to (empty when none).
 */
public class InfoComment {
    @SerializedName("comment_author")
    private String commentAuthor;
    @SerializedName("floor")
    private String floor;
    @SerializedName("format_date_client")
    private String formatDateClient;
    @SerializedName("comment_content")
    private String commentContent;
    @SerializedName("head")
    private String head;
    /**
     * Gson builds the object with its no-argument constructor. An absent parent_data key therefore
     * keeps this empty list, while an explicit JSON null replaces it with null.
     */
    @SerializedName("parent_data")
    private ArrayList<CommentParent> parentData = new ArrayList<>();

    public String getCommentAuthor() { return commentAuthor; }
    public String getFloor() { return floor; }
    public String getFormatDateClient() { return formatDateClient; }
    public String getCommentContent() { return commentContent; }
    public String getHead() { return head; }
    public ArrayList<CommentParent> getParentData() { return parentData; }
}
