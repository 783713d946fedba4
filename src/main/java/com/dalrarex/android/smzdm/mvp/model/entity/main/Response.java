/*
 * Generic JSON envelope: Gson fills data from the "data" member; otherwise it stays null.
 */
package com.dalrarex.android.smzdm.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

public class Response<T> {
    @SerializedName("data")
    T data = null;

    public T getData() {
        return this.data;
    }
}
