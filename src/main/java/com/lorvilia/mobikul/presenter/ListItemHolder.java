/*
 * Holds a reference to a ProductEmailFragment in a public field set by the constructor.
 */
package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.fragments.ProductEmailFragment;

public final class ListItemHolder {
    public ProductEmailFragment model;

    public ListItemHolder(ProductEmailFragment model) {
        this.model = model;
    }
}
