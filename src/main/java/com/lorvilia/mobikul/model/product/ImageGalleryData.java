/*
 * Pairs the small and large image strings of one gallery entry, each parsed from its own JSON key
 * and null when that key is missing.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image of a product's gallery, in two sizes.
 */
public class ImageGalleryData {

    @Expose
    @SerializedName(value = "smallImage")
    private String smallImage;

    @Expose
    @SerializedName(value = "largeImage")
    private String largeImage;

    public String getSmallImage() {
        return smallImage;
    }

    public String getLargeImage() {
        return largeImage;
    }
}
