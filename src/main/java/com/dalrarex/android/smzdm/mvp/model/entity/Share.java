/*
 * Carries the four share strings from a detail screen into the share dialog's arguments as a
 * Parcelable. Writing and reading must keep the same field order. writeToParcel and CREATOR both
 * use the order title, content, imageUrl, targetUrl.
 */
package com.dalrarex.android.smzdm.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the share dialog sends: a title, a short text, a picture and the page the share opens.
 */
public class Share implements Parcelable {
    private final String title;
    private final String content;
    private final String imageUrl;
    private final String targetUrl;

    public Share(String title, String content, String imageUrl, String targetUrl) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
    }

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getImageUrl() { return imageUrl; }
    public String getTargetUrl() { return targetUrl; }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeString(targetUrl);
    }

    public static final Creator<Share> CREATOR = new Creator<Share>() {
        @Override
        public Share createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads return the strings in the
            // order they were written. Parcel's string methods also carry a null through
            // unchanged.
            return new Share(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Share[] newArray(int size) {
            return new Share[size];
        }
    };
}
