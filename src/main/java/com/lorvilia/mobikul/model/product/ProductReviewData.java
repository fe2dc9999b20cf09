/*
 * Holds one review with its ratings, parsed by Gson and made Parcelable so it can be written into
 * a Parcel. Four strings and then the typed ratings list are written and read back in that same
 * order; changing one side without the other would shift every later field.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One review shown on the product page.
 */
public class ProductReviewData implements Parcelable {

    @Expose
    @SerializedName(value = "title")
    private String title;

    @Expose
    @SerializedName(value = "details")
    private String details;

    @Expose
    @SerializedName(value = "reviewBy")
    private String reviewBy;

    @Expose
    @SerializedName(value = "reviewOn")
    private String reviewOn;

    @Expose
    @SerializedName(value = "ratings")
    private List<ProductRatingData> ratings = null;

    public ProductReviewData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ProductReviewData(Parcel in) {
        title = in.readString();
        details = in.readString();
        reviewBy = in.readString();
        reviewOn = in.readString();
        // Each rating is rebuilt through ProductRatingData.CREATOR; a list written as null comes
        // back null, so getRatings can return null after a round trip too.
        ratings = in.createTypedArrayList(ProductRatingData.CREATOR);
    }

    public static final Creator<ProductReviewData> CREATOR = new Creator<ProductReviewData>() {
        @Override
        public ProductReviewData createFromParcel(Parcel in) {
            return new ProductReviewData(in);
        }

        @Override
        public ProductReviewData[] newArray(int size) {
            return new ProductReviewData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(details);
        dest.writeString(reviewBy);
        dest.writeString(reviewOn);
        // Writes the list size and then each rating through its own writeToParcel; a null list is
        // written as -1.
        dest.writeTypedList(ratings);
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getReviewBy() {
        return reviewBy;
    }

    public String getReviewOn() {
        return reviewOn;
    }

    public List<ProductRatingData> getRatings() {
        return ratings;
    }
}
