/*
 * A category filter choice that Gson fills from "id", "name" and "count". It is passed around as a
 * Parcelable of three strings, written and read back in the order id, name, count. The count stays
 * a string as received and is never parsed into a number here.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category filter choice of a product list: id, name and product count.
 */
public class CategoryList implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "count")
    private String count;

    public CategoryList() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CategoryList(Parcel in) {
        // All three fields are strings, so each read is readString in write order. Reordering one
        // line here or in writeToParcel would swap values without any error.
        id = in.readString();
        name = in.readString();
        count = in.readString();
    }

    public static final Creator<CategoryList> CREATOR = new Creator<CategoryList>() {
        @Override
        public CategoryList createFromParcel(Parcel in) {
            return new CategoryList(in);
        }

        @Override
        public CategoryList[] newArray(int size) {
            return new CategoryList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // Written last; the parcel constructor must read count third.
        dest.writeString(count);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
