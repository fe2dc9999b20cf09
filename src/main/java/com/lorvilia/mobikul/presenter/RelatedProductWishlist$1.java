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
 * Handles the confirm button for removing a related product from the wishlist. The removal request
 * is sent only after the user accepts the dialog.
 */
public final class RelatedProductWishlist$1 implements SweetAlertDialog.OnSweetClickListener {
    final RelatedProductWishlist this$0;
    final View val$view;
    final int val$itemId;

    public RelatedProductWishlist$1(RelatedProductWishlist this$0, View view, int val$itemId) {
        this.this$0 = this$0;
        this.val$view = view;
        this.val$itemId = val$itemId;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // The busy flag is set before the request starts, so it covers the whole network call.
        // Both callbacks clear it again.
        this.this$0.inProgress = true;
        ((LottieAnimationView) this.val$view).resumeAnimation();
        // The request runs off the main thread and results come back on the main thread. That lets
        // the callbacks touch the view and the product list.
        ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(this.this$0.host.getHostActivity()), SessionHelper.getCustomerId(this.this$0.host.getHostActivity()), this.val$itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BaseModel>(this.this$0.host.getHostActivity()) {
                    @Override
                    public final void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed removal sets the animation back to full progress, because the
                        // item is still in the wishlist.
                        RelatedProductWishlist$1.this.this$0.inProgress = false;
                        ((LottieAnimationView) RelatedProductWishlist$1.this.val$view).cancelAnimation();
                        ((LottieAnimationView) RelatedProductWishlist$1.this.val$view).setProgress(1.0F);
                    }

                    @Override
                    public final void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        RelatedProductWishlist$1.this.this$0.inProgress = false;
                        // Only a success changes local state: the flag is cleared and the item id
                        // is reset to 0. itemIndex must still point into the related product list,
                        // or get() throws.
                        if (baseModel.isSuccess()) {
                            ((ProductData) RelatedProductWishlist$1.this.this$0.host.productData.getRelatedProductListData().get(RelatedProductWishlist$1.this.this$0.itemIndex)).setInWishlist(false);
                            ((ProductData) RelatedProductWishlist$1.this.this$0.host.productData.getRelatedProductListData().get(RelatedProductWishlist$1.this.this$0.itemIndex)).setWishlistItemId(0);
                        } else {
                            ((LottieAnimationView) RelatedProductWishlist$1.this.val$view).cancelAnimation();
                            ((LottieAnimationView) RelatedProductWishlist$1.this.val$view).setProgress(1.0F);
                            // The failure alert uses the generic something_went_wrong title, with
                            // the server message as detail.
                            SweetAlertHelper.showAlert(RelatedProductWishlist$1.this.this$0.host.getHostActivity(), 1, RelatedProductWishlist$1.this.this$0.host.getHostActivity().getString(R.string.something_went_wrong), baseModel.getMessage());
                        }
                    }
                });
    }
}
