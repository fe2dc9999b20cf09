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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles the confirm button for removing an upsell product from the wishlist. It works on
 * getUpsellProductListData, not on the related list.
 */
public final class UpsellProductWishlist$1 implements SweetAlertDialog.OnSweetClickListener {
    final UpsellProductWishlist this$0;
    final int val$itemId;
    final View val$view;

    public UpsellProductWishlist$1(UpsellProductWishlist this$0, int val$itemId, View val$view) {
        this.this$0 = this$0;
        this.val$itemId = val$itemId;
        this.val$view = val$view;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // The request runs off the main thread, and the callbacks run on the main thread. That
        // lets them change the view and the list entries.
        ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(this.this$0.host.getHostActivity()), SessionHelper.getCustomerId(this.this$0.host.getHostActivity()), this.val$itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BaseModel>(this.this$0.host.getHostActivity()) {
                    @Override
                    public final void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed removal sets the animation back to full progress, because the
                        // item stays in the wishlist.
                        UpsellProductWishlist$1.this.this$0.inProgress = false;
                        ((LottieAnimationView) UpsellProductWishlist$1.this.val$view).cancelAnimation();
                        ((LottieAnimationView) UpsellProductWishlist$1.this.val$view).setProgress(1.0F);
                    }

                    @Override
                    public final void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        UpsellProductWishlist$1.this.this$0.inProgress = false;
                        // On success the flag is cleared and the item id is reset to 0. itemIndex
                        // must be in range for the upsell list, or get() throws.
                        if (baseModel.isSuccess()) {
                            ((ProductData) UpsellProductWishlist$1.this.this$0.host.productData.getUpsellProductListData().get(UpsellProductWishlist$1.this.this$0.itemIndex)).setInWishlist(false);
                            ((ProductData) UpsellProductWishlist$1.this.this$0.host.productData.getUpsellProductListData().get(UpsellProductWishlist$1.this.this$0.itemIndex)).setWishlistItemId(0);
                        } else {
                            ((LottieAnimationView) UpsellProductWishlist$1.this.val$view).cancelAnimation();
                            ((LottieAnimationView) UpsellProductWishlist$1.this.val$view).setProgress(1.0F);
                            // The failure alert uses the generic something_went_wrong title, with
                            // the server message as detail.
                            SweetAlertHelper.showAlert(UpsellProductWishlist$1.this.this$0.host.getHostActivity(), 1, UpsellProductWishlist$1.this.this$0.host.getHostActivity().getString(R.string.something_went_wrong), baseModel.getMessage());
                        }
                    }
                });
        // This flag marks a request in flight; both callbacks clear it.
        this.this$0.inProgress = true;
        ((LottieAnimationView) this.val$view).resumeAnimation();
    }
}
