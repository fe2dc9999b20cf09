package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.adapter.WishlistAdapter;

import org.json.JSONArray;

/**
 * Per-row wishlist state. The click handlers read position and productId from here, so both must
 * be set before a handler runs.
 */
public final class WishlistItemPresenter {
    public final Context context;
    public final WishlistAdapter adapter;
    public String message;
    public int itemId;
    public int quantity;
    public JSONArray items;
    public int productId;
    
    public int position;


    public WishlistItemPresenter(final Context context, final WishlistAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }
}
