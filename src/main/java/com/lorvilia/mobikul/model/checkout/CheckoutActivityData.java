/*
 * Holds the three tap flags of the checkout step bar as observable state. Every setter stores its
 * flag and then fires notifyPropertyChanged with an id of its own, so the binding refreshes only
 * the header tied to that flag. The fields are primitive booleans, so all three headers start out
 * not clickable until a setter runs.
 */
package com.lorvilia.mobikul.model.checkout;

import android.databinding.BaseObservable;

/**
 * Which headers of the checkout step bar can be tapped. Each setter notifies the step bar's
 * binding, which redraws that header.
 */
public class CheckoutActivityData extends BaseObservable {

    private boolean shippingMethodClickable;
    private boolean paymentMethodClickable;
    private boolean orderReviewClickable;

    public boolean isShippingMethodClickable() {
        return shippingMethodClickable;
    }

    public void setShippingMethodClickable(boolean shippingMethodClickable) {
        this.shippingMethodClickable = shippingMethodClickable;
        // Each of the three setters uses a different property id. Changing one id here breaks that
        // header's refresh unless the binding uses the same id.
        notifyPropertyChanged(81);
    }

    public boolean isPaymentMethodClickable() {
        return paymentMethodClickable;
    }

    public void setPaymentMethodClickable(boolean paymentMethodClickable) {
        this.paymentMethodClickable = paymentMethodClickable;
        notifyPropertyChanged(54);
    }

    public boolean isOrderReviewClickable() {
        return orderReviewClickable;
    }

    public void setOrderReviewClickable(boolean orderReviewClickable) {
        this.orderReviewClickable = orderReviewClickable;
        notifyPropertyChanged(51);
    }
}
