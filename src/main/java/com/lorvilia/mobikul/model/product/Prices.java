package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped price group. Any of the three prices stays null when its key is missing from the
 * JSON, so callers must check before use.
 */
public class Prices {

    @Expose
    @SerializedName(value = "basePrice")
    private BasePrice basePrice;

    @Expose
    @SerializedName(value = "finalPrice")
    private FinalPrice finalPrice;

    @Expose
    @SerializedName(value = "oldPrice")
    private OldPrice oldPrice;

    public BasePrice getBasePrice() {
        return basePrice;
    }

    public FinalPrice getFinalPrice() {
        return finalPrice;
    }

    public OldPrice getOldPrice() {
        return oldPrice;
    }

    public void setBasePrice(BasePrice basePrice) {
        this.basePrice = basePrice;
    }

    public void setFinalPrice(FinalPrice finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setOldPrice(OldPrice oldPrice) {
        this.oldPrice = oldPrice;
    }
}
