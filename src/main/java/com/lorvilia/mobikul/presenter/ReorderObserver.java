/*
 * Handles the server's reply to reordering a past order, using the context and order number held
 * by OrderReorderer. On success it shows a confirmation dialog whose confirm button opens the cart
 * and finishes the current activity; on failure it shows an error alert. In both cases the
 * activity's cart count is then updated from the reply.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.Intent;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.customer.order.ReorderResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ReorderObserver extends LoadingObserver {
    final OrderReorderer reorderer;

    public ReorderObserver(OrderReorderer reorderer, Context context) {
        super(context);
        this.reorderer = reorderer;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object result) {
        ReorderResponseData reOrderResponseData = (ReorderResponseData) result;
        super.onNext(reOrderResponseData);
        if (reOrderResponseData.isSuccess()) {
            // The title is the order-title string formatted with reorderer.orderNumber, so that
            // field must be set before the reply arrives; no cancel listener is given.
            SweetAlertHelper.showConfirmAlert(reorderer.context, SweetAlertDialog.NORMAL_TYPE, String.format(reorderer.context.getString(R.string.title_activity_order_noX), reorderer.orderNumber), reOrderResponseData.getMessage(), "", "", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    // The cart is started before the current screen finishes, so the user lands on
                    // the cart.
                    Intent cartIntent = new Intent(reorderer.context, CartActivity.class);
                    // The cast to BaseActivity below requires the reorderer's context to be an
                    // activity of that type.
                    reorderer.context.startActivity(cartIntent);
                    ((BaseActivity) reorderer.context).finish();
                }
            }, null);
        } else {
            SweetAlertHelper.showAlert(reorderer.context, SweetAlertDialog.ERROR_TYPE, String.format(reorderer.context.getString(R.string.title_activity_order_noX), reorderer.orderNumber), reOrderResponseData.getMessage());
        }
        ((BaseActivity) reorderer.context).updateCartCount(reOrderResponseData.getCartCount());
    }
}
