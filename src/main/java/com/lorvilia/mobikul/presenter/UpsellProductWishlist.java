/*
 * Handles wishlist, compare and cart actions for one upsell product shown by a
 * CustomOptionsFragment. Callers set itemIndex and title first. They then either confirm a removal
 * through RemoveConfirmListener, which sends the request itself, or subscribe one of the observers
 * to their own add-to-wishlist, compare or add-to-cart request. Wishlist results update the entry
 * at itemIndex in host.productData's upsell list, move the LottieAnimationView they were given and
 * clear the shared inProgress flag. Cart results save the quote id and refresh the host activity's
 * cart count.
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
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

public final class UpsellProductWishlist {
    public CustomOptionsFragment host;


    private int quantity = 1;
    /**
     * Indexes host.productData's upsell product list, not productList. It must be in range there
     * whenever a wishlist success arrives, or get throws.
     */
    public int itemIndex;
    public int position;
    /**
     * Title of the alert shown when adding to the cart fails.
     */
    public String title;
    /**
     * Set true once a removal is under way and cleared by every wishlist result or error.
     */
    public boolean inProgress;
    public ArrayList<ProductData> productList;

    public UpsellProductWishlist(CustomOptionsFragment host, ArrayList<ProductData> productList) {
        this.host = host;
        this.productList = productList;
    }


    /**
     * Confirm-button handler for removing an upsell item from the wishlist. Its constructor takes
     * the item id before the view, the reverse of the related-product listener, and view must be a
     * LottieAnimationView.
     */
    public static final class RemoveConfirmListener implements SweetAlertDialog.OnSweetClickListener {
        final UpsellProductWishlist upsellProductWishlist;
        final int itemId;
        final View view;

        public RemoveConfirmListener(UpsellProductWishlist upsellProductWishlist, int itemId, View view) {
            this.upsellProductWishlist = upsellProductWishlist;
            this.itemId = itemId;
            this.view = view;
        }

        @Override
        public final void onClick(SweetAlertDialog sweetAlertDialog) {
            // Dismisses the dialog, then sends the removal by customer token, customer id and
            // wishlist item id on the io scheduler, with results on the main thread.
            sweetAlertDialog.dismiss();
            ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(this.upsellProductWishlist.host.getHostActivity()), SessionHelper.getCustomerId(this.upsellProductWishlist.host.getHostActivity()), this.itemId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingObserver<BaseModel>(this.upsellProductWishlist.host.getHostActivity()) {
                        @Override
                        public final void onError(Throwable throwable) {
                            super.onError(throwable);
                            // A transport error clears the pending flag and jumps the animation to
                            // its last frame, progress 1.0.
                            RemoveConfirmListener.this.upsellProductWishlist.inProgress = false;
                            ((LottieAnimationView) RemoveConfirmListener.this.view).cancelAnimation();
                            ((LottieAnimationView) RemoveConfirmListener.this.view).setProgress(1.0F);
                        }

                        @Override
                        public final void onNext(BaseModel baseModel) {
                            super.onNext(baseModel);
                            RemoveConfirmListener.this.upsellProductWishlist.inProgress = false;
                            // Success marks the entry at itemIndex as no longer wishlisted and
                            // resets its item id to 0. A server-side failure resets the animation
                            // to 1.0 and alerts with the server message.
                            if (baseModel.isSuccess()) {
                                ((ProductData) RemoveConfirmListener.this.upsellProductWishlist.host.productData.getUpsellProductListData().get(RemoveConfirmListener.this.upsellProductWishlist.itemIndex)).setInWishlist(false);
                                ((ProductData) RemoveConfirmListener.this.upsellProductWishlist.host.productData.getUpsellProductListData().get(RemoveConfirmListener.this.upsellProductWishlist.itemIndex)).setWishlistItemId(0);
                            } else {
                                ((LottieAnimationView) RemoveConfirmListener.this.view).cancelAnimation();
                                ((LottieAnimationView) RemoveConfirmListener.this.view).setProgress(1.0F);
                                SweetAlertHelper.showAlert(RemoveConfirmListener.this.upsellProductWishlist.host.getHostActivity(), SweetAlertDialog.ERROR_TYPE, RemoveConfirmListener.this.upsellProductWishlist.host.getHostActivity().getString(R.string.something_went_wrong), baseModel.getMessage());
                            }
                        }
                    });
            // The flag and animation start after subscribing. Results pass through the main-thread
            // scheduler, so the callbacks that clear the flag run only after this click handler
            // returns.
            this.upsellProductWishlist.inProgress = true;
            ((LottieAnimationView) this.view).resumeAnimation();
        }
    }

    /**
     * Receives an add-to-wishlist result. On failure it resets the animation to 0.0, its first
     * frame, and alerts under a generic error title.
     */
    public static final class AddToWishlistObserver extends LoadingObserver<CatalogProductAddToWishlistResponse> {
        final UpsellProductWishlist upsellProductWishlist;
        final View view;

        public AddToWishlistObserver(UpsellProductWishlist upsellProductWishlist, Context context, View view) {
            super(context);
            this.upsellProductWishlist = upsellProductWishlist;
            this.view = view;
        }

        @Override
        public final void onError(Throwable ex) {
            super.onError(ex);
            this.upsellProductWishlist.inProgress = false;
            ((LottieAnimationView) this.view).cancelAnimation();
            ((LottieAnimationView) this.view).setProgress(0.0F);
        }

        @Override
        public final void onNext(CatalogProductAddToWishlistResponse catalogProductAddToWishlistResponse) {
            super.onNext(catalogProductAddToWishlistResponse);
            this.upsellProductWishlist.inProgress = false;
            // Success marks the entry at itemIndex as wishlisted and stores the server's new
            // wishlist item id on it.
            if (catalogProductAddToWishlistResponse.isSuccess()) {
                ((ProductData) this.upsellProductWishlist.host.productData.getUpsellProductListData().get(this.upsellProductWishlist.itemIndex)).setInWishlist(true);
                ((ProductData) this.upsellProductWishlist.host.productData.getUpsellProductListData().get(this.upsellProductWishlist.itemIndex)).setWishlistItemId(catalogProductAddToWishlistResponse.getItemId());
            } else {
                ((LottieAnimationView) this.view).cancelAnimation();
                ((LottieAnimationView) this.view).setProgress(0.0F);
                SweetAlertHelper.showAlert(this.upsellProductWishlist.host.getHostActivity(), SweetAlertDialog.ERROR_TYPE, this.upsellProductWishlist.host.getHostActivity().getString(R.string.something_went_wrong), catalogProductAddToWishlistResponse.getMessage());
            }
        }
    }

    /**
     * Shows the server message as a toast whether or not the compare request succeeded; errors get
     * only the base handling.
     */
    public static final class AddToCompareObserver extends LoadingObserver<BaseModel> {
        final UpsellProductWishlist upsellProductWishlist;

        public AddToCompareObserver(UpsellProductWishlist upsellProductWishlist, Context context) {
            super(context);
            this.upsellProductWishlist = upsellProductWishlist;
        }

        @Override
        public final void onError(Throwable ex) {
            super.onError(ex);
        }

        @Override
        public final void onNext(BaseModel baseModel) {
            super.onNext(baseModel);
            ToastHelper.showToast(this.upsellProductWishlist.host.getHostActivity(), baseModel.getMessage(), 0, 0);
        }
    }

    /**
     * Receives an add-to-cart result for the upsell product. The host activity must be a
     * BaseActivity, because a success casts it to refresh the cart count.
     */
    public static final class AddToCartObserver extends LoadingObserver<ProductAddToCartResponse> {
        final UpsellProductWishlist upsellProductWishlist;

        public AddToCartObserver(UpsellProductWishlist upsellProductWishlist, Context context) {
            super(context);
            this.upsellProductWishlist = upsellProductWishlist;
        }

        @Override
        public final void onError(Throwable ex) {
            super.onError(ex);
        }

        @Override
        public final void onNext(ProductAddToCartResponse productAddToCartResponse) {
            super.onNext(productAddToCartResponse);
            // Success shows the message as a toast, may store the quote id, and then updates the
            // cart count from the response.
            if (productAddToCartResponse.getSuccess()) {
                ToastHelper.showToast(this.upsellProductWishlist.host.getHostActivity(), productAddToCartResponse.getMessage(), 1, 0);
                // A quote id of 0 leaves the stored quote id unchanged; any other value replaces
                // it.
                if (productAddToCartResponse.getQuoteId() != 0) {
                    SessionHelper.saveQuoteId(this.upsellProductWishlist.host.getHostActivity(), productAddToCartResponse.getQuoteId());
                }

                ((BaseActivity) this.upsellProductWishlist.host.getHostActivity()).updateCartCount(productAddToCartResponse.getCartCount());
            } else {
                // Failure alerts under the title field with the server message, and the cart count
                // is left alone.
                SweetAlertHelper.showAlert(this.upsellProductWishlist.host.getHostActivity(), SweetAlertDialog.ERROR_TYPE, this.upsellProductWishlist.title, productAddToCartResponse.getMessage());
            }
        }
    }
}
