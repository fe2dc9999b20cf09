package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.model.product.ImageGalleryData;

import java.util.ArrayList;

/**
 * Holds the gallery images of a product.
 */
public final class ImageGalleryHolder {

    public ArrayList<ImageGalleryData> images;

    public ImageGalleryHolder(ArrayList<ImageGalleryData> images) {
        // Keeps the list it is given, so later changes to that list show here.
        this.images = images;
    }
}
