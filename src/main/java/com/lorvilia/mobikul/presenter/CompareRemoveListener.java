/*
 * Confirm-button handler for removing a compared product from the wishlist. It marks the shared
 * CompareProductActions busy, resumes the Lottie animation on the tapped view and sends the remove
 * request. The model entry at actions.position changes only after a successful response, while a
 * failure or an error clears the busy flag and snaps the animation back to progress 1.
 */
package com.lorvilia.mobikul.presenter;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CompareRemoveListener implements SweetAlertDialog.OnSweetClickListener {
    final CompareProductActions actions;
    /**
     * Must be a LottieAnimationView; each use casts it.
     */
    final View view;
    final int productId;

    public CompareRemoveListener(CompareProductActions actions, View view, int productId) {
        this.actions = actions;
        this.view = view;
        this.productId = productId;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // Set before the request and cleared in both onNext and onError, so code checking
        // isWishlistBusy can ignore taps meanwhile.
        actions.isWishlistBusy = true;
        ((LottieAnimationView) view).resumeAnimation();
        // Removal is keyed by the productId given to the constructor; callbacks arrive on the main
        // thread.
        ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(actions.context), SessionHelper.getStoreId(actions.context), productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver(actions.context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        actions.isWishlistBusy = false;
                        ((LottieAnimationView) view).cancelAnimation();
                        ((LottieAnimationView) view).setProgress(1);
                    }

                    @Override
                    public void onNext(Object response) {
                        BaseModel baseResponseModel = (BaseModel) response;
                        super.onNext(baseResponseModel);
                        actions.isWishlistBusy = false;
                        // On success the entry at actions.position is marked out of the wishlist
                        // and its item id reset to 0, so actions.position must still point at the
                        // same product.
                        if(baseResponseModel.isSuccess()){
                            ((ProductData)((CompareProductsActivity)actions.context).compareList.getProductList().get(actions.position)).setInWishlist(false);
                            ((ProductData) ((CompareProductsActivity) actions.context).compareList.getProductList().get(actions.position)).setWishlistItemId(0);
                        }else{
                            ((LottieAnimationView) view).cancelAnimation();
                            ((LottieAnimationView) view).setProgress(1);
                            // The title is the generic error string and the body the server
                            // message.
                            SweetAlertHelper.showAlert(actions.context, SweetAlertDialog.ERROR_TYPE, actions.context.getString(R.string.something_went_wrong), baseResponseModel.getMessage());
                        }
                    }
                });
    }
}
