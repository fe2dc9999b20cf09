/*
 * Observes the shipping-method request. Each emitted BaseModel goes to LoadingObserver first; on
 * success the fragment's scroll view is shown and its progress bar hidden, and on failure the
 * server message is shown as a long toast.
 */
package com.lorvilia.mobikul.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

public final class ShippingMethodSubscriber extends LoadingObserver {
    final ShippingMethodFragment fragment;

    public ShippingMethodSubscriber(ShippingMethodFragment shippingMethodFragment, Context context) {
        super(context);
        this.fragment = shippingMethodFragment;
    }

    @Override
    public final void onNext(Object obj) {
        BaseModel baseModel = (BaseModel) obj;
        // The parent observer gets the model before the fragment's views change.
        super.onNext(baseModel);
        if (baseModel.success) {
            fragment.binding.scrollView.setVisibility(View.VISIBLE);
            fragment.binding.cartProgressBar.setVisibility(View.GONE);
        } else {
            // On failure the progress bar and the hidden content stay as they are; only the toast
            // appears.
            ToastHelper.show(fragment.getContext(), baseModel.getMessage(), Toast.LENGTH_LONG, 0);
        }
    }
}
