package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the good-article list: {"data":[...]}.
 */
public class ArticleList {
    /**
     * Stays null when the JSON has no "data" key.
     */
    @SerializedName("data")
    ArrayList<ArticleData> data = null;

    public ArrayList<ArticleData> getData() {
        return this.data;
    }
}
