/*
 * Holds the review fragment and the last successful order response, and opens OrderPlacedActivity
 * with that response attached as the "saveOrderResponse" extra.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Intent;

import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.databinding.FragmentOrderReviewBinding;
import com.lorvilia.mobikul.fragments.OrderReviewFragment;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;

public final class CheckoutOrderHandler {
    /**
     * Written by CheckoutOrderObserver when an order save succeeds; until then it is null, and
     * openOrderPlaced would attach a null extra.
     */
    SaveOrderResponse saveOrderResponse;
    public FragmentOrderReviewBinding binding;
    public final OrderReviewFragment host;

    public CheckoutOrderHandler(OrderReviewFragment host) {
        this.host = host;
    }

    public final void openOrderPlaced() {
        Intent intent = new Intent(host.getContext(), OrderPlacedActivity.class);
        intent.putExtra("saveOrderResponse", saveOrderResponse);
        host.startActivity(intent);
    }
}
