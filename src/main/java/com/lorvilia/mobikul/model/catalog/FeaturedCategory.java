/*
 * Carries one featured category entry: an image URL, a display name and an integer id. Gson parses
 * it from the url, categoryName and categoryId keys, and it is passed between components as a
 * Parcelable.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedCategory implements Parcelable {


    @Expose
    @SerializedName(value = "url")
    private String url;
    @Expose
    @SerializedName(value = "categoryName")
    private String categoryName;
    @Expose
    @SerializedName(value = "categoryId")
    private int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getUrl() {
        return url;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as url, categoryName, categoryId. Because the int comes last, the Parcel
        // constructor must read two strings before readInt, or it would take string data for the
        // id.
        dest.writeString(this.url);
        dest.writeString(this.categoryName);
        dest.writeInt(this.categoryId);
    }

    protected FeaturedCategory(Parcel in) {
        this.url = in.readString();
        this.categoryName = in.readString();
        this.categoryId = in.readInt();
    }

    /**
     * HomePageResponseData uses this to rebuild its featuredCategories list.
     */
    public static final Creator<FeaturedCategory> CREATOR = new Creator<FeaturedCategory>() {
        @Override
        public FeaturedCategory createFromParcel(Parcel source) {
            return new FeaturedCategory(source);
        }

        @Override
        public FeaturedCategory[] newArray(int size) {
            return new FeaturedCategory[size];
        }
    };
}
