/*
 * Holds one suggested product as Gson parses it, with getters only; both prices arrive as strings
 * rather than numbers.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggested product of the search suggestions.
 */
public class SuggestionProductData {

    /**
     * productId is a String here, unlike the int productId of other models, so it must be parsed
     * where a number is needed.
     */
    @Expose
    @SerializedName(value = "productId")
    private String productId;

    @Expose
    @SerializedName(value = "productName")
    private String productName;

    @Expose
    @SerializedName(value = "price")
    private String price;

    @Expose
    @SerializedName(value = "specialPrice")
    private String specialPrice;

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @Expose
    @SerializedName(value = "hasSpecialPrice")
    private boolean hasSpecialPrice;

    @Expose
    @SerializedName(value = "thumbNail")
    private String thumbNail;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public boolean isHasSpecialPrice() {
        return hasSpecialPrice;
    }

    public String getThumbNail() {
        return thumbNail;
    }
}
