package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the add-to-cart call. A quoteId other than 0 is the guest cart's id.
 */
public class ProductAddToCartResponse extends BaseModel {

    @Expose
    @SerializedName(value = "quoteId")
    private int quoteId;

    public int getQuoteId() {
        return quoteId;
    }
}
