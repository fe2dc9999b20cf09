package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.fragments.CustomOptionsFragment;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

/**
 * Shared state for wishlist toggles on related products. The callback classes read itemIndex and
 * title and write inProgress.
 */
public final class RelatedProductWishlist {
    public CustomOptionsFragment host;

    public int itemIndex;
    public int position;
    public String title;
    public ArrayList<ProductData> productList;
    public boolean inProgress;

    public RelatedProductWishlist(CustomOptionsFragment host, ArrayList<ProductData> productList) {
        this.host = host;
        this.productList = productList;
    }
}
