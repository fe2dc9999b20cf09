/*
 * A CMS page link that Gson fills from "id" and "title" and that can be passed between components
 * as a Parcelable. The parcel constructor and writeToParcel must handle the same two fields in the
 * same order, int first, then string.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A CMS page link of the home answer: the page id and its title.
 */
public class CMSPageData implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private int id;

    @Expose
    @SerializedName(value = "title")
    private String title;

    public CMSPageData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CMSPageData(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public static final Creator<CMSPageData> CREATOR = new Creator<CMSPageData>() {
        @Override
        public CMSPageData createFromParcel(Parcel in) {
            return new CMSPageData(in);
        }

        @Override
        public CMSPageData[] newArray(int size) {
            return new CMSPageData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id before title; the parcel constructor reads them back in this order, so
        // swapping one side misreads the parcel.
        dest.writeInt(id);
        dest.writeString(title);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
