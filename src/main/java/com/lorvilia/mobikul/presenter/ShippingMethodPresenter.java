package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.fragments.BillingShippingFragment;

public final class ShippingMethodPresenter
{
    public Context context;
    public boolean showPayment;
    private final BillingShippingFragment listener;
    
    public ShippingMethodPresenter(final Context context, final BillingShippingFragment listener) {
        // Starts false, so ShippingMethodPresenter$1 shows the shipping step unless this is set.
        this.showPayment = false;
        this.context = context;
        this.listener = listener;
    }
    
    /**
     * Passes the flag unchanged to the fragment's requestLocation.
     */
    public final void setLoading(final boolean requestLocation) {
            this.listener.requestLocation(requestLocation);
    }
}
