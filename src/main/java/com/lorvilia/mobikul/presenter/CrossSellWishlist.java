/*
 * Holds cart-screen state and callbacks for cross-sell products: removing from the wishlist after
 * confirmation, adding to the wishlist, comparing and adding to the cart. The wishlist callbacks
 * use index to find the product in the activity's cartDetails cross-sell list, then update its
 * wishlist flag and item id. They also drive a Lottie animation on the tapped view and reset its
 * frame when a request fails. inProgress is set when a removal is confirmed and cleared by every
 * wishlist result or error.
 */
package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.activity.CartActivity;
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
import android.content.Context;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

public final class CrossSellWishlist {
    public CartActivity activity;
    /**
     * Set true when a removal is confirmed; each wishlist callback clears it, whether the request
     * succeeds, fails or errors.
     */
    public boolean inProgress;
    public int position;
    /**
     * Used as the alert heading when adding to the wishlist or the cart fails.
     */
    public String title;
    /**
     * Position in activity.cartDetails.getCrossSellList(), not in the products field; it is read
     * when the response arrives, so changing it while a request is in flight changes which product
     * gets updated.
     */
    public int index;
    private int quantity = 1;
    public ArrayList<ProductData> products;

    public CrossSellWishlist(CartActivity activity, ArrayList<ProductData> products) {
        this.activity = activity;
        this.products = products;
    }

    public static final class RemoveConfirmListener implements SweetAlertDialog.OnSweetClickListener {

        final View view;
        /**
         * Wishlist item id sent to the server to identify the entry to remove.
         */
        final int itemId;
        final CrossSellWishlist crossSellWishlist;

        public RemoveConfirmListener(CrossSellWishlist crossSellWishlist, View view, int itemId) {
            this.crossSellWishlist = crossSellWishlist;
            this.view = view;
            this.itemId = itemId;
        }

        @Override
        public final void onClick(SweetAlertDialog sweetAlertDialog) {

            sweetAlertDialog.dismiss();
            // Setting the flag before the request makes it cover the whole round trip until a
            // callback clears it.
            this.crossSellWishlist.inProgress = true;
            ((LottieAnimationView) this.view).resumeAnimation();
            // The request uses the session token and customer id, and runs on an IO thread with
            // results delivered on the main thread.
            ApiRequests.removeFromWishlist(SessionHelper.getToken(this.crossSellWishlist.activity), SessionHelper.getCustomerId(this.crossSellWishlist.activity), this.itemId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver(this.crossSellWishlist.activity) {
                @Override
                public final void onError(Throwable e) {
                    super.onError(e);
                    // A failed removal snaps the animation to its end frame (1.0), while a failed
                    // add snaps it to its start frame (0.0).
                    RemoveConfirmListener.this.crossSellWishlist.inProgress = false;
                    ((LottieAnimationView) RemoveConfirmListener.this.view).cancelAnimation();
                    ((LottieAnimationView) RemoveConfirmListener.this.view).setProgress(1.0F);
                }

                @Override
                public final void onNext(Object o) {
                    BaseModel model = (BaseModel) o;
                    super.onNext(model);
                    RemoveConfirmListener.this.crossSellWishlist.inProgress = false;
                    // On success the product's wishlist flag is turned off and its stored wishlist
                    // item id is reset to 0.
                    if (model.isSuccess()) {
                        ((ProductData) RemoveConfirmListener.this.crossSellWishlist.activity.cartDetails.getCrossSellList().get(RemoveConfirmListener.this.crossSellWishlist.index)).setInWishlist(false);
                        ((ProductData) RemoveConfirmListener.this.crossSellWishlist.activity.cartDetails.getCrossSellList().get(RemoveConfirmListener.this.crossSellWishlist.index)).setWishlistItemId(0);
                    } else {
                        ((LottieAnimationView) RemoveConfirmListener.this.view).cancelAnimation();
                        ((LottieAnimationView) RemoveConfirmListener.this.view).setProgress(1.0F);
                        // On failure the error alert uses the generic heading rather than title,
                        // and shows the server's message.
                        SweetAlertHelper.showAlertDialog(RemoveConfirmListener.this.crossSellWishlist.activity, 1, RemoveConfirmListener.this.crossSellWishlist.activity.getString(R.string.something_went_wrong), model.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Result handler for adding a cross-sell product to the wishlist; it clears inProgress on
     * every outcome.
     */
    public static final class AddToWishlistObserver extends LoadingObserver {

        final View view;
        final CrossSellWishlist crossSellWishlist;

        public AddToWishlistObserver(CrossSellWishlist crossSellWishlist, Context context, View view) {
            super(context);
            this.crossSellWishlist = crossSellWishlist;
            this.view = view;
        }

        @Override
        public final void onError(Throwable e) {
            super.onError(e);
            this.crossSellWishlist.inProgress = false;
            ((LottieAnimationView) this.view).cancelAnimation();
            ((LottieAnimationView) this.view).setProgress(0.0F);
        }

        @Override
        public final void onNext(Object o) {
            CatalogProductAddToWishlistResponse response = (CatalogProductAddToWishlistResponse) o;
            super.onNext(response);
            this.crossSellWishlist.inProgress = false;
            // On success the item id from the response is stored on the product along with its
            // wishlist flag.
            if (response.isSuccess()) {
                ((ProductData) this.crossSellWishlist.activity.cartDetails.getCrossSellList().get(this.crossSellWishlist.index)).setInWishlist(true);
                ((ProductData) this.crossSellWishlist.activity.cartDetails.getCrossSellList().get(this.crossSellWishlist.index)).setWishlistItemId(response.getItemId());
            } else {
                ((LottieAnimationView) this.view).cancelAnimation();
                ((LottieAnimationView) this.view).setProgress(0.0F);
                SweetAlertHelper.showAlertDialog(this.crossSellWishlist.activity, 1, this.crossSellWishlist.title, response.getMessage());
            }
        }
    }

    /**
     * Reports a compare request; it toasts the server message whether or not the request
     * succeeded.
     */
    public static final class AddToCompareObserver extends LoadingObserver {

        final CrossSellWishlist crossSellWishlist;

        public AddToCompareObserver(CrossSellWishlist crossSellWishlist, Context context) {
            super(context);
            this.crossSellWishlist = crossSellWishlist;
        }

        @Override
        public final void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public final void onNext(Object o) {
            BaseModel model = (BaseModel) o;
            super.onNext(model);
            // No success check is made, so success and failure messages are shown the same way.
            ToastHelper.showToast(this.crossSellWishlist.activity, model.getMessage(), 0, 0);
        }
    }

    public static final class AddToCartObserver extends LoadingObserver {

        final CrossSellWishlist crossSellWishlist;

        public AddToCartObserver(CrossSellWishlist crossSellWishlist, Context context) {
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
            // A successful add toasts the message, may update the quote id, and refreshes the cart
            // badge; a failure only shows an alert.
            if (response.getSuccess()) {
                ToastHelper.showToast(outer.activity, response.getMessage(), 1, 0);
                // A quote id of 0 is skipped, so a response without one never overwrites the
                // stored quote id.
                if (response.getQuoteId() != 0) {
                    SessionHelper.setQuoteId(outer.activity, response.getQuoteId());
                }

                // The cart count comes from the response rather than being incremented locally.
                outer.activity.updateCartCount(response.getCartCount());
            } else {
                SweetAlertHelper.showAlertDialog(outer.activity, 1, outer.title, response.getMessage());
            }
        }
    }
}
