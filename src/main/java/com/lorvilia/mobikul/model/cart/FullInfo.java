/*
 * Plain Gson model for one entry in Fee's fullInfo list. It holds a numeric fee id, the fee's type
 * and title, and a base price kept as text, with no logic beyond getters and setters.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FullInfo {

    /**
     * Stored as an int here, while ExtraCartFeesData keeps its feeId as a String.
     */
    @Expose
    @SerializedName(value = "feeId")
    private int feeId;
    @Expose
    @SerializedName(value = "feeType")
    private String feeType;
    @Expose
    @SerializedName(value = "feeTitle")
    private String feeTitle;
    @Expose
    @SerializedName(value = "basePrice")
    private String basePrice;

    public String getBasePrice() {
        return basePrice;
    }

    public int getFeeId() {
        return feeId;
    }

    public String getFeeTitle() {
        return feeTitle;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setFeeId(int feeId) {
        this.feeId = feeId;
    }

    public void setFeeTitle(String feeTitle) {
        this.feeTitle = feeTitle;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }
}
