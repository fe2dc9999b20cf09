/*
 * Holds the parsed wishlist answer; totalCount is the one field with a setter, so it can be
 * changed after parsing without touching wishlistItemData.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Answer of the wishlist call.
 */
public class WishListResponseData extends BaseModel {

    /**
     * Null when the key is absent.
     */
    @Expose
    @SerializedName(value = "wishlistItemData")
    private List<WishlistItemData> wishlistItemData = null;

    @Expose
    @SerializedName(value = "totalCount")
    private int totalCount;

    public List<WishlistItemData> getWishlistItemData() {
        return wishlistItemData;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
