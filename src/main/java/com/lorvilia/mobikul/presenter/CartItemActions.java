/*
 * Holds per-row cart state for one item binding: the adapter, the binding, and the position, name
 * and id that the removal and move-to-wishlist handlers read later.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.adapter.CartItemAdapter;
import com.lorvilia.mobikul.databinding.ItemCartBinding;

public final class CartItemActions {
    public final Context context;
    public final CartItemAdapter adapter;
    public final ItemCartBinding binding;
    public int position = 0;
    public String itemName;
    public int itemId;

    public CartItemActions(Context context, CartItemAdapter adapter, ItemCartBinding binding) {
        this.context = context;
        this.adapter = adapter;
        this.binding = binding;
    }
}
