package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the add-to-wishlist call; itemId is the new wishlist item's id.
 */
public class CatalogProductAddToWishlistResponse extends BaseModel {

    @Expose
    @SerializedName(value = "itemId")
    private int itemId;

    public int getItemId() {
        return itemId;
    }
}
