/*
 * Bundles a Context with a list of extra cart fee entries and references to a shipping-method
 * fragment and an extra-fee fragment. Only the context is set by the constructor, so the other
 * fields stay null until something assigns them.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.activity.ExtraFeeFragment;
import com.lorvilia.mobikul.fragments.ShippingMethodFragment;
import com.lorvilia.mobikul.model.cart.ExtraCartFeesData;

import java.util.List;

public final class CartFeesHolder {
    public Context context;
    public List<ExtraCartFeesData> fees;

    public ShippingMethodFragment presenter;
    public ExtraFeeFragment activity;

    public CartFeesHolder(Context context) {
        this.context = context;
    }

}
