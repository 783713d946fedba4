package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of search results under the JSON key "rows".
 */
public class ArticleSearch<T> {
    /**
     * Stays null, not empty, when the JSON has no "rows".
     */
    @SerializedName("rows")
    ArrayList<T> rows = null;

    public ArrayList<T> getRows() {
        return this.rows;
    }
}
