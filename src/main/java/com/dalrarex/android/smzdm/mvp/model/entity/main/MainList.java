package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * A page of the home list: {"data":{"rows":[...]}}.
 */
public class MainList {
    /**
     * Null when "data" is missing; getData().getRows() then throws.
     */
    @SerializedName("data")
    Data<Row> data = null;

    public Data<Row> getData() {
        return this.data;
    }
}
