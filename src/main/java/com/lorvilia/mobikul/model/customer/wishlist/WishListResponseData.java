package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Answer of the wishlist call.
 */
public class WishListResponseData extends BaseModel {

    @Expose
    @SerializedName(value = "wishlistItemData")
    private List<WishlistItemData> wishlistItemData = null;

    public List<WishlistItemData> getWishlistItemData() {
        return wishlistItemData;
    }
}
