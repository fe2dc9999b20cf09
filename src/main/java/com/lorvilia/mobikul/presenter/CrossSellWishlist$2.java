package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

/**
 * Observer for an add-to-wishlist request on one cross-sell entry.
 */
public final class CrossSellWishlist$2 extends LoadingObserver {

    final View view;
    final CrossSellWishlist crossSellWishlist;

    public CrossSellWishlist$2(CrossSellWishlist crossSellWishlist, Context context, View view) {
        super(context);
        this.crossSellWishlist = crossSellWishlist;
        this.view = view;
    }

    /**
     * The error path resets the animation to 0.0, the not-in-wishlist state, and clears
     * inProgress.
     */
    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        this.crossSellWishlist.inProgress = false;
        ((LottieAnimationView) this.view).cancelAnimation();
        ((LottieAnimationView) this.view).setProgress(0.0F);
    }

    /**
     * Reads index at response time. On success the server's item id is stored on the entry, next
     * to inWishlist true.
     */
    @Override
    public final void onNext(Object o) {
        CatalogProductAddToWishlistResponse response = (CatalogProductAddToWishlistResponse) o;
        super.onNext(response);
        this.crossSellWishlist.inProgress = false;
        if (response.isSuccess()) {
            ((ProductData) this.crossSellWishlist.activity.cartDetails.getCrossSellList().get(this.crossSellWishlist.index)).setInWishlist(true);
            ((ProductData) this.crossSellWishlist.activity.cartDetails.getCrossSellList().get(this.crossSellWishlist.index)).setWishlistItemId(response.getItemId());
        } else {
            ((LottieAnimationView) this.view).cancelAnimation();
            ((LottieAnimationView) this.view).setProgress(0.0F);
            // On failure the progress is reset first, then the dialog shows the title field as its
            // heading.
            SweetAlertHelper.showAlertDialog(this.crossSellWishlist.activity, 1, this.crossSellWishlist.title, response.getMessage());
        }
    }
}
