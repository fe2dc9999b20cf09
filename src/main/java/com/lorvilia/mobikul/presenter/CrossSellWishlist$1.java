package com.lorvilia.mobikul.presenter;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm listener that removes itemId from the wishlist and updates the cross-sell entry at
 * index.
 */
public final class CrossSellWishlist$1 implements SweetAlertDialog.OnSweetClickListener {

    final View view;
    final int itemId;
    final CrossSellWishlist crossSellWishlist;

    public CrossSellWishlist$1(CrossSellWishlist crossSellWishlist, View view, int itemId) {
        this.crossSellWishlist = crossSellWishlist;
        this.view = view;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {

        // The dialog closes before the request starts, so it never stays open during the call.
        sweetAlertDialog.dismiss();
        this.crossSellWishlist.inProgress = true;
        ((LottieAnimationView) this.view).resumeAnimation();
        ApiRequests.removeFromWishlist(SessionHelper.getToken(this.crossSellWishlist.activity), SessionHelper.getCustomerId(this.crossSellWishlist.activity), this.itemId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver(this.crossSellWishlist.activity) {
            // On error the animation returns to progress 1.0, the in-wishlist state; the add path
            // returns to 0.0 instead.
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                CrossSellWishlist$1.this.crossSellWishlist.inProgress = false;
                ((LottieAnimationView) CrossSellWishlist$1.this.view).cancelAnimation();
                ((LottieAnimationView) CrossSellWishlist$1.this.view).setProgress(1.0F);
            }

            // The index is read when the response arrives, so it must still name the tapped item.
            // Otherwise a different entry is changed.
            @Override
            public final void onNext(Object o) {
                BaseModel model = (BaseModel) o;
                super.onNext(model);
                CrossSellWishlist$1.this.crossSellWishlist.inProgress = false;
                // Only on success is the entry changed. Item id 0 is stored with inWishlist false.
                if (model.isSuccess()) {
                    ((ProductData) CrossSellWishlist$1.this.crossSellWishlist.activity.cartDetails.getCrossSellList().get(CrossSellWishlist$1.this.crossSellWishlist.index)).setInWishlist(false);
                    ((ProductData) CrossSellWishlist$1.this.crossSellWishlist.activity.cartDetails.getCrossSellList().get(CrossSellWishlist$1.this.crossSellWishlist.index)).setWishlistItemId(0);
                } else {
                    ((LottieAnimationView) CrossSellWishlist$1.this.view).cancelAnimation();
                    ((LottieAnimationView) CrossSellWishlist$1.this.view).setProgress(1.0F);
                    // Unlike the add path, the title comes from a string resource, not the title
                    // field.
                    SweetAlertHelper.showAlertDialog(CrossSellWishlist$1.this.crossSellWishlist.activity, 1, CrossSellWishlist$1.this.crossSellWishlist.activity.getString(R.string.something_went_wrong), model.getMessage());
                }
            }
        });
    }
}
