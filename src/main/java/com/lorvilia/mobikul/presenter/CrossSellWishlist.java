package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

/**
 * Shared state for the cart's cross-sell wishlist and add-to-cart callbacks, which read activity,
 * title and index from here.
 */
public final class CrossSellWishlist {
    public CartActivity activity;
    /**
     * Set true before a wishlist request; each callback sets it false on error or response.
     */
    public boolean inProgress;
    public int position;
    public String title;
    /**
     * Indexes the activity's cross-sell list, not products, and is read only when a response
     * arrives.
     */
    public int index;
    private int quantity = 1;
    public ArrayList<ProductData> products;

    public CrossSellWishlist(CartActivity activity, ArrayList<ProductData> products) {
        this.activity = activity;
        this.products = products;
    }
}
