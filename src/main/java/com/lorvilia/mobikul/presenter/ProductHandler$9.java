package com.lorvilia.mobikul.presenter;

import android.view.View;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * "Remove" in the wishlist popup: after a confirm, removes wishlistItemId from the wishlist. The
 * heart and the model change at once and are put back if the request fails.
 */
public final class ProductHandler$9 implements View.OnClickListener {
    final ProductHandler this$0;
    final PopupWindow popup;
    final View wishlistIcon;
    final int wishlistItemId;

    public ProductHandler$9(ProductHandler this$0, PopupWindow popup, View wishlistIcon, int wishlistItemId) {
        this.this$0 = this$0;
        this.popup = popup;
        this.wishlistIcon = wishlistIcon;
        this.wishlistItemId = wishlistItemId;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        final ProductHandler handler = this$0;
        SweetAlertHelper.showConfirmAlert(handler.fragment.getContext()
                , SweetAlertDialog.WARNING_TYPE
                , handler.fragment.getString(R.string.warning_are_you_sure)
                , handler.fragment.getString(R.string.question_want_to_remove_this_product_from_whislist)
                , handler.fragment.getString(R.string.message_yes_remove_it)
                , handler.fragment.getString(R.string.no)
                , new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public final void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        handler.wishlistInProgress = true;
                        ((LottieAnimationView) wishlistIcon).resumeAnimation();
                        handler.fragment.productData.setIsInWishlist(false);
                        ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(handler.fragment.getContext()),
                                SessionHelper.getStoreId(handler.fragment.getContext()), wishlistItemId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new LoadingObserver(handler.fragment.getContext()) {
                                    @Override
                                    public final void onError(Throwable e) {
                                        super.onError(e);
                                        handler.wishlistInProgress = false;
                                        handler.fragment.productData.setIsInWishlist(true);
                                        ((LottieAnimationView) wishlistIcon).cancelAnimation();
                                        ((LottieAnimationView) wishlistIcon).setProgress(1);
                                    }

                                    @Override
                                    public final void onNext(Object value) {
                                        BaseModel baseModel = (BaseModel) value;
                                        super.onNext(baseModel);
                                        handler.wishlistInProgress = false;
                                        if (baseModel.isSuccess()) {
                                            handler.fragment.productData.setWishlistItemId(0);
                                        } else {
                                            handler.fragment.productData.setIsInWishlist(true);
                                            ((LottieAnimationView) wishlistIcon).cancelAnimation();
                                            ((LottieAnimationView) wishlistIcon).setProgress(1);
                                            SweetAlertHelper.showAlert(handler.fragment.getContext(), 1, handler.fragment.getString(R.string.something_went_wrong), baseModel.getMessage());
                                        }
                                    }
                                });
                    }
                }
                , null);
    }
}
