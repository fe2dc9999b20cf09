/*
 * Observer for adding a compared product to the wishlist, working on the shared
 * CompareProductActions. Any response or error clears isWishlistBusy. Success stores the
 * in-wishlist flag and the returned item id on the entry at actions.position, while a failure or
 * an error cancels the Lottie animation and resets it to progress 0.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CompareWishlistAddObserver extends LoadingObserver {
    final CompareProductActions actions;
    /**
     * Must be a LottieAnimationView; each use casts it.
     */
    final View view;
    public CompareWishlistAddObserver(CompareProductActions actions, Context context, View view) {
        super(context);
        this.actions = actions;
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        actions.isWishlistBusy = false;
        ((LottieAnimationView) view).cancelAnimation();
        ((LottieAnimationView) view).setProgress(0);
    }

    @Override
    public void onNext(Object response) {
        CatalogProductAddToWishlistResponse catalogProductAddToWishlistResponse = (CatalogProductAddToWishlistResponse) response;
        super.onNext(catalogProductAddToWishlistResponse);
        actions.isWishlistBusy = false;
        // The model is only updated on success, so a failed add leaves the entry as it was.
        if (catalogProductAddToWishlistResponse.isSuccess()) {
            ((ProductData) ((CompareProductsActivity) actions.context).compareList.getProductList().get(actions.position)).setInWishlist(true);
            ((ProductData) ((CompareProductsActivity) actions.context).compareList.getProductList().get(actions.position))
                    .setWishlistItemId(catalogProductAddToWishlistResponse.getItemId());
        } else {
            ((LottieAnimationView) view).cancelAnimation();
            ((LottieAnimationView) view).setProgress(0);
            // Unlike the remove listener, the alert title is actions.productName rather than a
            // generic error string.
            SweetAlertHelper.showAlert(actions.context, SweetAlertDialog.ERROR_TYPE, actions.productName, catalogProductAddToWishlistResponse.getMessage());
        }
    }
}
