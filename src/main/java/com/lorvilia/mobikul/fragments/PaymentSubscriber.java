/*
 * Observes a payment request made for PaymentMethodFragment. Each result first goes to
 * LoadingObserver.onNext(). On success, the scroll view is shown and the progress bar hidden;
 * otherwise the server message is shown as a toast.
 */
package com.lorvilia.mobikul.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

public final class PaymentSubscriber extends LoadingObserver {
    final PaymentMethodFragment fragment;

    public PaymentSubscriber(PaymentMethodFragment fragment, Context g) {
        super(g);
        this.fragment = fragment;
    }

    public void onNext(final Object datum) {
        // Assumes every item the stream emits is a BaseModel.
        BaseModel baseModel = (BaseModel) datum;
        super.onNext(baseModel);
        if (baseModel.success) {
            fragment.binding.scrollView.setVisibility(View.VISIBLE);
            fragment.binding.progressBar.setVisibility(View.GONE);
        } else {
            // On failure the progress bar stays visible and the scroll view keeps its state.
            ToastHelper.show(fragment.getContext(), baseModel.getMessage(), Toast.LENGTH_LONG, 0);
        }
    }
}
