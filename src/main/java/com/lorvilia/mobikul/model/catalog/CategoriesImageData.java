/*
 * Holds one category's image links, an integer id plus banner and thumbnail strings. Gson fills it
 * from the exposed JSON keys, and it travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the three fields in the same order.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoriesImageData implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private int id;
    @Expose
    @SerializedName(value = "banner")
    private String banner;
    @Expose
    @SerializedName(value = "thumbnail")
    private String thumbnail;

    public String getBanner() {
        return banner;
    }


    public int getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, banner, thumbnail, and the Parcel constructor reads them back in
        // exactly this sequence; reordering only one side would shift every later field.
        dest.writeInt(this.id);
        dest.writeString(this.banner);
        dest.writeString(this.thumbnail);
    }

    protected CategoriesImageData(Parcel in) {
        this.id = in.readInt();
        this.banner = in.readString();
        this.thumbnail = in.readString();
    }

    public static final Creator<CategoriesImageData> CREATOR = new Creator<CategoriesImageData>() {
        @Override
        public CategoriesImageData createFromParcel(Parcel source) {
            return new CategoriesImageData(source);
        }

        @Override
        public CategoriesImageData[] newArray(int size) {
            return new CategoriesImageData[size];
        }
    };
}
