/*
 * Carries one rating of a review as Gson parses it and passes it through Parcels, so a list of
 * ratings can travel inside ProductReviewData. The Parcel constructor and writeToParcel keep the
 * same field order: a string, then two floats.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rating of a review: its code, its stars and its value out of 100.
 */
public class ProductRatingData implements Parcelable {

    @Expose
    @SerializedName(value = "ratingCode")
    private String ratingCode;

    /**
     * rating and ratingValue are separate floats; neither is derived from the other here, and both
     * stay 0 when their keys are missing.
     */
    @Expose
    @SerializedName(value = "rating")
    private float rating;

    @Expose
    @SerializedName(value = "ratingValue")
    private float ratingValue;

    public ProductRatingData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ProductRatingData(Parcel in) {
        ratingCode = in.readString();
        rating = in.readFloat();
        ratingValue = in.readFloat();
    }

    /**
     * Lets Parcel.createTypedArrayList rebuild each rating, as ProductReviewData does for its
     * ratings list.
     */
    public static final Creator<ProductRatingData> CREATOR = new Creator<ProductRatingData>() {
        @Override
        public ProductRatingData createFromParcel(Parcel in) {
            return new ProductRatingData(in);
        }

        @Override
        public ProductRatingData[] newArray(int size) {
            return new ProductRatingData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ratingCode);
        dest.writeFloat(rating);
        dest.writeFloat(ratingValue);
    }

    public String getRatingCode() {
        return ratingCode;
    }

    public float getRating() {
        return rating;
    }

    public float getRatingValue() {
        return ratingValue;
    }
}
