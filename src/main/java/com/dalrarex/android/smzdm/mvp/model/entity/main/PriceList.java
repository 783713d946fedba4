/*
 * Gson fills data from the response. When the JSON has no data key, getData returns null.
 */
package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * A page of deals: {"data":{"rows":[...]}}.
 */
public class PriceList {
    @SerializedName("data")
    Data<PriceRow> data = null;

    public Data<PriceRow> getData() {
        return this.data;
    }
}
