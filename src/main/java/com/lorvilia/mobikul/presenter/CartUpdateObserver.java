/*
 * Handles the reply to a cart update request made for a CartActions instance. On success it shows
 * a bag-updated toast, sets the badge count from the reply and starts CartActivity again to reload
 * the cart. Otherwise it shows a generic error toast and leaves the screen as it is. The context
 * held by cartActions must be a CartActivity.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

public final class CartUpdateObserver extends LoadingObserver<BaseModel> {
    final CartActions cartActions;

    public CartUpdateObserver(CartActions cartActions, Context context) {
        super(context);
        this.cartActions = cartActions;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(BaseModel baseModel) {
        super.onNext(baseModel);
        // Both branches show fixed strings rather than the server's message.
        if (baseModel.isSuccess()) {
            ToastHelper.showToast(cartActions.context, cartActions.context.getString(R.string.message_bag_updated_suceessfully), Toast.LENGTH_LONG, 0);
            ((CartActivity) cartActions.context).updateCartCount(baseModel.getCartCount());
            Intent refresh = new Intent(cartActions.context, CartActivity.class);
            cartActions.context.startActivity(refresh);
        } else {
            ToastHelper.showToast(cartActions.context, cartActions.context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG, 0);
        }
    }
}
