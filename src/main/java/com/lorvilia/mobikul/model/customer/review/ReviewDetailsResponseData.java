/*
 * Carries one review's details as parsed by Gson, adding product and review fields to those
 * inherited from BaseModel; every field has a getter and none has a setter.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the review-details call.
 */
public class ReviewDetailsResponseData extends BaseModel {

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "image")
    private String image;

    /**
     * Primitive int, so a missing key or a JSON null leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName(value = "productId")
    private int productId;

    /**
     * Also primitive, so an absent rating reads as 0.0f; the value is kept as given, with no range
     * check.
     */
    @Expose
    @SerializedName(value = "rating")
    private float rating;

    @Expose
    @SerializedName(value = "reviewDate")
    private String reviewDate;

    @Expose
    @SerializedName(value = "reviewDetail")
    private String reviewDetail;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getProductId() {
        return productId;
    }

    public float getRating() {
        return rating;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getReviewDetail() {
        return reviewDetail;
    }
}
