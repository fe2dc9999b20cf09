package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.fragments.CustomOptionsFragment;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

/**
 * Shared state for wishlist and cart actions on upsell products. The callbacks read itemIndex and
 * title and write inProgress.
 */
public final class UpsellProductWishlist {
    public CustomOptionsFragment host;


    private int quantity = 1;
    public int itemIndex;
    public int position;
    public String title;
    public boolean inProgress;
    public ArrayList<ProductData> productList;

    public UpsellProductWishlist(CustomOptionsFragment host, ArrayList<ProductData> productList) {
        this.host = host;
        this.productList = productList;
    }

}
