/*
 * Represents one entry in a customer's review list: date, review text, product name and id,
 * thumbnail, type and a list of rating entries. getRating condenses those entries into a single
 * float by averaging their values and dividing by 20. Every other member is a plain accessor.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.ArrayList;
import java.util.List;

public class ReviewListData {
    private static final String TAG = ReviewListData.class.getClass().getSimpleName();

    @Expose
    @SerializedName(value = "date")
    private String date;
    @Expose
    @SerializedName(value = "details")
    private String details;
    @Expose
    @SerializedName(value = "id")
    private int id;
    @Expose
    @SerializedName(value = "proName")
    private String proName;
    @Expose
    @SerializedName(value = "productId")
    private String productId;
    /**
     * Starts as an empty list, so getRating has a list to iterate before any ratings are assigned.
     * setRatingData replaces the reference with the caller's list as given.
     */
    @Expose
    @SerializedName(value = "ratingData")
    private List<ProductRatingData> ratingData = new ArrayList<>();

    @Expose
    @SerializedName(value = "thumbNail")
    private String thumbNail;
    @Expose
    @SerializedName(value = "typeId")
    private String typeId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Sums each entry's ratingValue in a double, divides by the entry count, casts to float and
     * then divides by 20. For example, values 80 and 60 average 70, which gives 3.5. With an empty
     * list the average is 0/0, so the result is NaN.
     */
    public float  getRating() {
        double pro=0;
        for(int i=0;i<ratingData.size();i++){
            pro+=ratingData.get(i).getRatingValue();
        }
        return (float)(pro/ratingData.size())/20;
    }

    public List<ProductRatingData> getRatingData() {
        return ratingData;
    }

    public void setRatingData(List<ProductRatingData> ratingData){
        this.ratingData=ratingData;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

}
