package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of the home page: its picture and the page it links to.
 */
public class MainBanner {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("img")
    private String img;
    /**
     * The page the banner opens; null when the JSON has no "link". Same for "img".
     */
    @SerializedName("link")
    private String link;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImg() { return img; }
    public String getLink() { return link; }
}
