/*
 * Observer for cart-change requests. On success it marks the cart unloaded and reloads it through
 * CartActivity; otherwise it shows the server's message as a toast.
 */
package com.lorvilia.mobikul.activity;

import android.content.Context;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

final class CartUpdateObserver extends LoadingObserver {
    final CartActivity activity;

    CartUpdateObserver(CartActivity cartActivity, Context context) {
        super(context);
        activity = cartActivity;
    }

    @Override
    public final void onNext(Object obj) {
        BaseModel baseModel = (BaseModel) obj;
        super.onNext(baseModel);
        // Returning here skips the toast, so only failures show a message.
        if (baseModel.success) {
            activity.cartLoaded = false;
            activity.loadCartDetails();
            return;
        }
        ToastHelper.showToast(activity, baseModel.getMessage(),
                1, 0);
    }
}
