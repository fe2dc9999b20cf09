/*
 * Handles wishlist and compare actions for one related-product entry shown by a
 * CustomOptionsFragment. Callers set itemIndex and title first. They then either confirm a removal
 * through RemoveConfirmListener, which sends the request itself, or subscribe
 * AddToWishlistObserver or AddToCompareObserver to their own requests. Each wishlist result
 * updates the entry at itemIndex in host.productData's related list. It also moves the
 * LottieAnimationView it was given and clears the shared inProgress flag.
 */
package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.fragments.CustomOptionsFragment;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import android.view.View;
import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.BaseModel;
import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.helper.ToastHelper;

public final class RelatedProductWishlist {
    public CustomOptionsFragment host;

    /**
     * Indexes host.productData's related product list, not productList. Every wishlist success
     * writes that entry, so the index must be in range there when a result arrives, or get throws.
     */
    public int itemIndex;
    public int position;
    /**
     * Title of the alert shown when adding to the wishlist fails, so it should be set before that
     * request.
     */
    public String title;
    public ArrayList<ProductData> productList;
    /**
     * Set true when a removal starts and cleared on every result or error. Callers can read it to
     * tell that a request is still pending.
     */
    public boolean inProgress;

    public RelatedProductWishlist(CustomOptionsFragment host, ArrayList<ProductData> productList) {
        this.host = host;
        this.productList = productList;
    }

    /**
     * Click handler for the confirm button of a removal dialog. itemId is the wishlist item id
     * sent to the server, and view must be a LottieAnimationView because every use casts it.
     */
    public static final class RemoveConfirmListener implements SweetAlertDialog.OnSweetClickListener {
        final RelatedProductWishlist relatedProductWishlist;
        final View view;
        final int itemId;

        public RemoveConfirmListener(RelatedProductWishlist relatedProductWishlist, View view, int itemId) {
            this.relatedProductWishlist = relatedProductWishlist;
            this.view = view;
            this.itemId = itemId;
        }

        @Override
        public final void onClick(SweetAlertDialog sweetAlertDialog) {
            // Closes the dialog first, then marks the request pending and resumes the animation
            // before the request goes out.
            sweetAlertDialog.dismiss();
            this.relatedProductWishlist.inProgress = true;
            ((LottieAnimationView) this.view).resumeAnimation();
            // Removes by customer token, customer id and wishlist item id. The request runs on the
            // io scheduler and its results are delivered on the main thread, where views may be
            // touched.
            ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(this.relatedProductWishlist.host.getHostActivity()), SessionHelper.getCustomerId(this.relatedProductWishlist.host.getHostActivity()), this.itemId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingObserver<BaseModel>(this.relatedProductWishlist.host.getHostActivity()) {
                        @Override
                        public final void onError(Throwable throwable) {
                            super.onError(throwable);
                            // On a transport error, clears the pending flag and jumps the
                            // animation to progress 1.0, its last frame, so it does not stay
                            // mid-play.
                            RemoveConfirmListener.this.relatedProductWishlist.inProgress = false;
                            ((LottieAnimationView) RemoveConfirmListener.this.view).cancelAnimation();
                            ((LottieAnimationView) RemoveConfirmListener.this.view).setProgress(1.0F);
                        }

                        @Override
                        public final void onNext(BaseModel baseModel) {
                            super.onNext(baseModel);
                            RemoveConfirmListener.this.relatedProductWishlist.inProgress = false;
                            // On success only the model changes: the entry at itemIndex is marked
                            // out of the wishlist and its item id reset to 0, while the resumed
                            // animation keeps playing.
                            if (baseModel.isSuccess()) {
                                ((ProductData) RemoveConfirmListener.this.relatedProductWishlist.host.productData.getRelatedProductListData().get(RemoveConfirmListener.this.relatedProductWishlist.itemIndex)).setInWishlist(false);
                                ((ProductData) RemoveConfirmListener.this.relatedProductWishlist.host.productData.getRelatedProductListData().get(RemoveConfirmListener.this.relatedProductWishlist.itemIndex)).setWishlistItemId(0);
                            } else {
                                ((LottieAnimationView) RemoveConfirmListener.this.view).cancelAnimation();
                                ((LottieAnimationView) RemoveConfirmListener.this.view).setProgress(1.0F);
                                // A server-side failure resets the animation to 1.0 as the error
                                // path does and shows the server message under a generic error
                                // title.
                                SweetAlertHelper.showAlert(RemoveConfirmListener.this.relatedProductWishlist.host.getHostActivity(), SweetAlertDialog.ERROR_TYPE, RemoveConfirmListener.this.relatedProductWishlist.host.getHostActivity().getString(R.string.something_went_wrong), baseModel.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Receives the result of an add-to-wishlist request. On failure it resets the animation to
     * 0.0, its first frame, the opposite end from the removal path's 1.0.
     */
    public static final class AddToWishlistObserver extends LoadingObserver<CatalogProductAddToWishlistResponse> {
        final RelatedProductWishlist relatedProductWishlist;
        final View view;

        public AddToWishlistObserver(RelatedProductWishlist relatedProductWishlist, Context context, View view) {
            super(context);
            this.relatedProductWishlist = relatedProductWishlist;
            this.view = view;
        }

        @Override
        public final void onError(Throwable ex) {
            super.onError(ex);
            this.relatedProductWishlist.inProgress = false;
            ((LottieAnimationView) this.view).cancelAnimation();
            ((LottieAnimationView) this.view).setProgress(0.0F);
        }

        @Override
        public final void onNext(CatalogProductAddToWishlistResponse catalogProductAddToWishlistResponse) {
            super.onNext(catalogProductAddToWishlistResponse);
            this.relatedProductWishlist.inProgress = false;
            // On success, marks the entry at itemIndex as wishlisted and stores the item id the
            // server returned for it.
            if (catalogProductAddToWishlistResponse.isSuccess()) {
                ((ProductData) this.relatedProductWishlist.host.productData.getRelatedProductListData().get(this.relatedProductWishlist.itemIndex)).setInWishlist(true);
                ((ProductData) this.relatedProductWishlist.host.productData.getRelatedProductListData().get(this.relatedProductWishlist.itemIndex)).setWishlistItemId(catalogProductAddToWishlistResponse.getItemId());
            } else {
                ((LottieAnimationView) this.view).cancelAnimation();
                ((LottieAnimationView) this.view).setProgress(0.0F);
                SweetAlertHelper.showAlert(this.relatedProductWishlist.host.getHostActivity(), SweetAlertDialog.ERROR_TYPE, this.relatedProductWishlist.title, catalogProductAddToWishlistResponse.getMessage());
            }
        }
    }

    /**
     * Shows the server message as a toast whatever the response's success flag says. Errors get
     * only the base observer's handling.
     */
    public static final class AddToCompareObserver extends LoadingObserver<BaseModel> {
        final RelatedProductWishlist relatedProductWishlist;

        public AddToCompareObserver(RelatedProductWishlist relatedProductWishlist, Context context) {
            super(context);
            this.relatedProductWishlist = relatedProductWishlist;
        }

        @Override
        public final void onError(Throwable ex) {
            super.onError(ex);
        }

        @Override
        public final void onNext(BaseModel baseModel) {
            super.onNext(baseModel);
            ToastHelper.showToast(this.relatedProductWishlist.host.getHostActivity(), baseModel.getMessage(), 0, 0);
        }
    }
}
