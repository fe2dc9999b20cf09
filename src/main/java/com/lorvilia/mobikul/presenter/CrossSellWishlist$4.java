package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

/**
 * Observer for adding a cross-sell product to the cart.
 */
public final class CrossSellWishlist$4 extends LoadingObserver {

    final CrossSellWishlist crossSellWishlist;

    public CrossSellWishlist$4(CrossSellWishlist crossSellWishlist, Context context) {
        super(context);
        this.crossSellWishlist = crossSellWishlist;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public final void onNext(Object o) {
        ProductAddToCartResponse response = (ProductAddToCartResponse) o;
        super.onNext(response);
        CrossSellWishlist outer = this.crossSellWishlist;
        if (response.getSuccess()) {
            ToastHelper.showToast(outer.activity, response.getMessage(), 1, 0);
            // A quote id of 0 is skipped, so a stored quote id is never replaced by 0.
            if (response.getQuoteId() != 0) {
                SessionHelper.setQuoteId(outer.activity, response.getQuoteId());
            }

            // The cart count is refreshed only on success. A failure leaves the badge untouched.
            outer.activity.updateCartCount(response.getCartCount());
        } else {
            // Failures show a dialog headed by the title field.
            SweetAlertHelper.showAlertDialog(outer.activity, 1, outer.title, response.getMessage());
        }
    }
}
