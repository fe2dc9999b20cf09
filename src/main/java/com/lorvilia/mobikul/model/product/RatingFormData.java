/*
 * Holds one rating of the review form: id and name come from JSON through Gson, while ratingValue
 * carries no annotation and is filled in through setRatingValue. All three are written to and read
 * from a Parcel in the same order, an int, a string and a float, so the user's stars survive being
 * passed on.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rating asked for by the review form; ratingValue is the stars the user gives.
 */
public class RatingFormData implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private int id;

    @Expose
    @SerializedName(value = "name")
    private String name;

    /**
     * Starts at 0 until setRatingValue is called; the setter checks no range, so any float is
     * kept.
     */
    private float ratingValue;

    public RatingFormData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected RatingFormData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        ratingValue = in.readFloat();
    }

    public static final Creator<RatingFormData> CREATOR = new Creator<RatingFormData>() {
        @Override
        public RatingFormData createFromParcel(Parcel in) {
            return new RatingFormData(in);
        }

        @Override
        public RatingFormData[] newArray(int size) {
            return new RatingFormData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeFloat(ratingValue);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(float ratingValue) {
        this.ratingValue = ratingValue;
    }
}
