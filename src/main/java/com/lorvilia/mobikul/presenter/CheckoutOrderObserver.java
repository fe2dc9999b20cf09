/*
 * Handles the server's reply to placing an order from the review fragment, sharing state with it
 * through CheckoutOrderHandler. On success it stores the response on the handler and zeroes the
 * saved cart count. It then opens a web payment page for the "nolpay" method, or goes straight to
 * the order-placed screen for any other method. On failure it shows the server message, and closes
 * the checkout activity when the reply reports an empty cart.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.WebPaymentActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;

public final class CheckoutOrderObserver extends LoadingObserver {

    final CheckoutOrderHandler handler;

    public CheckoutOrderObserver(CheckoutOrderHandler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object result) {
        // The cast assumes the request emits a SaveOrderResponse; any other type throws here.
        SaveOrderResponse saveOrderResponse = (SaveOrderResponse) result;
        super.onNext(saveOrderResponse);
        if (saveOrderResponse.isSuccess()) {
            handler.saveOrderResponse = saveOrderResponse;
            // The cart count is cleared twice: once through SessionHelper and once by writing
            // cartCount directly into the customerPreference store.
            SessionHelper.setCartCount(handler.host.getContext(), 0);
            SessionHelper.getPreferencesEditor(handler.host.getContext(), "customerPreference").putInt("cartCount", 0).apply();

            Intent intent;
            switch (handler.host.paymentMethodCode) {
                case "nolpay":
                    intent = new Intent(handler.host.getContext(), WebPaymentActivity.class);
                    // The start URL joins the mobikul.baseUrl system property (or the default
                    // shown when it is unset) with the redirect path and the order's increment id,
                    // so increment id 1001 ends the URL with "incrementId=1001".
                    intent.putExtra("startPaymentUrl", System.getProperty("mobikul.baseUrl", "https://shop.store.example/index.php/") + "mobikulhttp/checkout/NetworkOnlinePaymentRedirect?incrementId=" + saveOrderResponse.getIncrementId());
                    intent.putExtra("paymentSuccessUrl", "checkout/onepage/success");
                    intent.putExtra("paymentFailureUrl", "checkout/cart");
                    // The payment result comes back to the review fragment under request code
                    // 2003.
                    handler.host.startActivityForResult(intent, 2003);
                    break;
                default:
                    handler.openOrderPlaced();
                    break;
            }
        } else {
            ToastHelper.show(handler.host.getContext(), saveOrderResponse.getMessage(), 1, 0);
            // An empty cart ends checkout; the cast requires the fragment's context to be a
            // CheckoutActivity.
            if (saveOrderResponse.getCartCount() == 0) {
                ((CheckoutActivity) handler.host.getContext()).finish();
            }
        }
    }
}
