/*
 * Handles the reply to a request started from a view on the order-placed screen. On success it
 * shows the server message and hides the email text and create-account button. On a failed reply
 * it re-enables the view and toasts the message, and on an error it re-enables the view.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.view.View;

import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

public final class OrderPlacedObserver extends LoadingObserver {
    final OrderPlacedHelper helper;
    final View view;

    public OrderPlacedObserver(OrderPlacedHelper helper, Context context, View view) {
        super(context);
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Turning the view back on lets the user start the request again after it fails.
        view.setEnabled(true);
    }

    @Override
    public void onNext(Object result) {
        BaseModel baseData = (BaseModel) result;
        super.onNext(baseData);
        // The casts below require the view's context to be an OrderPlacedActivity.
        if (baseData.getSuccess()) {
            ((OrderPlacedActivity) view.getContext()).binding.messageText.setText(baseData.getMessage());
            ((OrderPlacedActivity) view.getContext()).binding.emailText.setVisibility(View.GONE);
            ((OrderPlacedActivity) view.getContext()).binding.createAccountButton.setVisibility(View.GONE);
        } else {
            view.setEnabled(true);
            ToastHelper.show(view.getContext(), baseData.getMessage(), 1, 0);
        }
    }
}
