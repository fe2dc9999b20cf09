package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * @see BaseModel
 */
public class CatalogProductRemoveFromWishlistResponse extends BaseModel {

    /**
     * Maps the JSON key "alreadyDeleted"; if the key is missing from the response, the primitive
     * keeps its default, false.
     */
    @SerializedName("alreadyDeleted")
    @Expose
    private boolean alreadyDeleted;

    /**
     * Gets already deleted.
     *
     * @return the already deleted
     */
    public boolean getAlreadyDeleted() {
        return alreadyDeleted;
    }

    /**
     * Sets already deleted.
     *
     * @param alreadyDeleted the already deleted
     */
    public void setAlreadyDeleted(boolean alreadyDeleted) {
        this.alreadyDeleted = alreadyDeleted;
    }

}
