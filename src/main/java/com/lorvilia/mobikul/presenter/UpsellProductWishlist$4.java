package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

/**
 * Observer for adding an upsell product to the cart.
 */
public final class UpsellProductWishlist$4 extends LoadingObserver<ProductAddToCartResponse> {
    final UpsellProductWishlist this$0;

    public UpsellProductWishlist$4(UpsellProductWishlist this$0, Context context) {
        super(context);
        this.this$0 = this$0;
    }

    @Override
    public final void onError(Throwable ex) {
        super.onError(ex);
    }

    @Override
    public final void onNext(ProductAddToCartResponse productAddToCartResponse) {
        super.onNext(productAddToCartResponse);
        // On success a toast shows the server message and the cart count takes the returned value.
        // The host activity must be a BaseActivity.
        if (productAddToCartResponse.getSuccess()) {
            ToastHelper.showToast(this.this$0.host.getHostActivity(), productAddToCartResponse.getMessage(), 1, 0);
            // A quote id of 0 is not saved, so any stored quote id is kept.
            if (productAddToCartResponse.getQuoteId() != 0) {
                SessionHelper.saveQuoteId(this.this$0.host.getHostActivity(), productAddToCartResponse.getQuoteId());
            }

            ((BaseActivity) this.this$0.host.getHostActivity()).updateCartCount(productAddToCartResponse.getCartCount());
        } else {
            // Failure shows the server message under the stored title.
            SweetAlertHelper.showAlert(this.this$0.host.getHostActivity(), 1, this.this$0.title, productAddToCartResponse.getMessage());
        }
    }
}
