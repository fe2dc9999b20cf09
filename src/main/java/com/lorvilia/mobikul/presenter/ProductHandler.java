/*
 * Carries out the product page's actions for CustomOptionsFragment, reading the product, its
 * quantity string and the chosen options from the fragment on each call. Requests run on an IO
 * thread, and their answers are handled on the main thread, where they update productData, the
 * session's quote id, the cart badge and the heart animation. Wishlist changes are optimistic: the
 * model and the animation change first, wishlistInProgress stays true until the answer, and both
 * are put back on an error or an unsuccessful answer. repeatRunnable shares quantity, increment
 * and repeatDelay with the release listeners, which stop it by removing it from repeatHandler.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.fragments.CustomOptionsFragment;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.view.MotionEvent;
import android.content.Context;
import com.lorvilia.mobikul.model.BaseModel;
import android.widget.PopupWindow;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Handler of the product page (fragment_product): wishlist, add to cart or buy now, and the
 * quantity repeat while a quantity button is held. The fragment's productData is the product shown.
 */
public final class ProductHandler {

    /**
     * Every action takes its product, its options and the context for toasts, dialogs and requests
     * from this fragment; its context is null once the fragment is detached.
     */
    public final CustomOptionsFragment fragment;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates this
     * handler; on a thread without a looper the constructor throws.
     */
    public Handler repeatHandler = new Handler();
    /**
     * Direction of the repeat: true counts up, false counts down.
     */
    public boolean increment;
    /**
     * The quantity the repeat starts from; set when a quantity button is long-pressed.
     */
    public int quantity;
    /**
     * Milliseconds before the next repeat run. Each run posts with the current value and then
     * lowers it by 5 while it is above 80, so the posts wait 200, 195, ... 85, and then 80 from
     * the 25th run on.
     */
    int repeatDelay = 200;
    /**
     * True only while a wishlist request is pending.
     */
    public boolean wishlistInProgress;
    /**
     * Changes the quantity by one per run and reposts itself until removeCallbacks is called,
     * each run a little sooner (200 ms down to 80 ms).
     */
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public final void run() {
            // Counting up has no upper bound; the quantity is written back as the string that the
            // cart and wishlist calls later parse.
            if (increment) {
                fragment.productData.setQty(String.valueOf(++quantity));
            } else if (quantity > 1) {
                // quantity is above 1 here, so the lowest value written is 1, e.g. 2 becomes "1".
                fragment.productData.setQty(String.valueOf(--quantity));
            }
            // Every run reposts, even at quantity 1 while counting down, so only removeCallbacks
            // ends the chain; this post uses the delay from before this run's decrease.
            repeatHandler.postDelayed(this, repeatDelay);
            if (repeatDelay > 80) {
                repeatDelay = repeatDelay - 5;
            }
        }
    };

    public ProductHandler(CustomOptionsFragment fragment) {
        this.fragment = fragment;
    }

    public final void showMessage(String message) {
        ToastHelper.showToast(fragment.getContext(), message, Toast.LENGTH_SHORT, 0);
    }

    /**
     * Adds the product, with its chosen options, to the wishlist. The heart and the model change
     * at once and are put back if the request fails.
     */
    public final void addToWishlist(final View wishlistIcon) {
        ((LottieAnimationView) wishlistIcon).playAnimation();
        // Set before the request and cleared in both callbacks, so it is true only between the tap
        // and the answer.
        wishlistInProgress = true;
        // Logged on the tap, before the server answers, so failed adds are counted too.
        FirebaseEventLogger.logAddToWishlist(fragment.getContext(), fragment.productData.getId(), fragment.productData.getName());
        // Optimistic: the model says in-wishlist before the server does, and both failure paths
        // below set it back.
        fragment.productData.setIsInWishlist(true);
        // Sends the store id, product id, customer token, chosen options and quantity;
        // Integer.parseInt throws NumberFormatException if the quantity string is not a whole
        // number.
        ApiRequests.addToWishlist(SessionHelper.getStoreId(fragment.getContext()), fragment.productData.getId(),
                SessionHelper.getCustomerToken(fragment.getContext()), fragment.getOptionParams(),
                Integer.parseInt(fragment.productData.getQty()), null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver(fragment.getContext()) {
                    @Override
                    public final void onError(Throwable e) {
                        // After LoadingObserver's own error handling, the optimistic change is
                        // undone: the flag is cleared, the model is set back and the animation
                        // stops at its start.
                        super.onError(e);
                        wishlistInProgress = false;
                        fragment.productData.setIsInWishlist(false);
                        ((LottieAnimationView) wishlistIcon).cancelAnimation();
                        ((LottieAnimationView) wishlistIcon).setProgress(0);
                    }

                    @Override
                    public final void onNext(Object value) {
                        // LoadingObserver is used raw, so the answer arrives as Object and is cast
                        // to this call's response type.
                        CatalogProductAddToWishlistResponse response = (CatalogProductAddToWishlistResponse) value;
                        super.onNext(response);
                        wishlistInProgress = false;
                        if (response.isSuccess()) {
                            // The returned item id is kept on the model; a successful removal from
                            // the wishlist sets it back to 0.
                            fragment.productData.setWishlistItemId(response.getItemId());
                        } else {
                            // An unsuccessful answer is undone as on an error, and the server's
                            // message is shown under the product's name.
                            fragment.productData.setIsInWishlist(false);
                            ((LottieAnimationView) wishlistIcon).cancelAnimation();
                            ((LottieAnimationView) wishlistIcon).setProgress(0);
                            SweetAlertHelper.showAlert(fragment.getContext(), SweetAlertDialog.ERROR_TYPE, fragment.productData.getName(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Adds the product with its quantity and chosen options to the cart; buyNow then opens the
     * cart. Opened from a cart line (editProduct), the line's options are updated instead and the
     * page closes. Without a network the item goes to the offline bag.
     */
    public final void onProductAction(final View view, final boolean buyNow) {
        // Checked first, so a missing required option stops the action before any event is logged
        // or any request is sent.
        if (!fragment.hasRequiredOptions()) {
            showMessage(fragment.getString(R.string.you_need_choose_options_for_your_item));
            return;
        }
        // Options and quantity are read once and used by every branch below; parseInt throws
        // NumberFormatException on a quantity string that is not a whole number.
        final JSONObject params = fragment.getOptionParams();
        final int qty = Integer.parseInt(fragment.productData.getQty());
        // Logged for add, buy now and edit alike, and also when offline.
        FirebaseEventLogger.logAddToCart(fragment.getContext(), fragment.productData.getId(), fragment.productData.getName());
        // Offline: a success alert, then the item is saved through the activity's
        // offlineBagHelper, with the options as a JSON string and an empty array "[]". The context
        // must be a BaseActivity for the cast, and no request or progress dialog follows.
        if (!NetworkErrorHandler.isNetworkAvailable(fragment.getContext())) {
            SweetAlertHelper.showAlert(fragment.getContext(), SweetAlertDialog.SUCCESS_TYPE, fragment.getString(R.string.added_to_offline_bag), fragment.getString(R.string.offline_mode_add_to_cart_message));
            ((BaseActivity) fragment.getContext()).offlineBagHelper.addCartItem(
                    SessionHelper.getStoreId(fragment.getContext()), fragment.productData.getId(), qty,
                    params.toString(), new JSONArray().toString(),
                    SessionHelper.getQuoteId(fragment.getContext()), SessionHelper.getCustomerToken(fragment.getContext()), fragment.productData.getName());
            return;
        }
        // Shown only on the network path, once the offline case has returned.
        SweetAlertHelper.showProgress(fragment.getContext());
        io.reactivex.Observable<ProductAddToCartResponse> call;
        // Opened from a cart line: the line fragment.itemId is updated through updateproduct, with
        // each text part sent as a text/plain body. The leading zeros and the null go as they
        // stand.
        if (fragment.editProduct) {
            call = NetworkClient.getRetrofit().create(ApiInterface.class).updateproduct(0, 0,
                    SessionHelper.getStoreId(fragment.getContext()), fragment.productData.getId(), qty,
                    RequestBody.create(MediaType.parse("text/plain"), params.toString()),
                    RequestBody.create(MediaType.parse("text/plain"), new JSONArray().toString()),
                    SessionHelper.getQuoteId(fragment.getContext()),
                    RequestBody.create(MediaType.parse("text/plain"), SessionHelper.getCustomerToken(fragment.getContext())),
                    null, fragment.itemId);
        } else {
            // Otherwise a plain add through ApiRequests, passing the options and an empty
            // JSONArray as objects.
            call = ApiRequests.addToCart(SessionHelper.getStoreId(fragment.getContext()), fragment.productData.getId(), qty,
                    params, new JSONArray(), SessionHelper.getQuoteId(fragment.getContext()),
                    SessionHelper.getCustomerToken(fragment.getContext()), null);
        }
        // Add and update share one observer, so their answers are handled the same way.
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver(fragment.getContext()) {
                    @Override
                    public final void onError(Throwable e) {
                        // Only LoadingObserver's own handling; no model change was made before
                        // this request, so there is nothing to put back.
                        super.onError(e);
                    }

                    @Override
                    public final void onNext(Object value) {
                        ProductAddToCartResponse response = (ProductAddToCartResponse) value;
                        super.onNext(response);
                        // The answer can arrive after the fragment is detached; getContext is then
                        // null, and every step below needs it, so the answer is dropped.
                        if (fragment.getContext() == null) {
                            return;
                        }
                        if (response.getSuccess()) {
                            ToastHelper.showToast(fragment.getContext(), response.getMessage(), Toast.LENGTH_LONG, 0);
                            // A non-zero quote id replaces the session's; 0 leaves the stored id
                            // as it is.
                            if (response.getQuoteId() != 0) {
                                SessionHelper.setQuoteId(fragment.getContext(), response.getQuoteId());
                            }
                            ((BaseActivity) fragment.getContext()).updateCartCount(response.getCartCount());
                            // Edit wins over buyNow: an edited line closes the page even when
                            // buyNow is true, and a plain add without buyNow stays on the page.
                            if (fragment.editProduct) {
                                fragment.getActivity().finish();
                            } else if (buyNow) {
                                fragment.startActivity(new Intent(fragment.getContext(), CartActivity.class));
                            }
                        } else {
                            // On failure the quote id, badge and page stay unchanged, and the
                            // server's message is shown under the product's name.
                            SweetAlertHelper.showAlert(fragment.getContext(), SweetAlertDialog.ERROR_TYPE, fragment.productData.getName(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Touch listener set by a long press on the decrement button: when the finger lifts or the
     * gesture is cancelled, the quantity repeat stops.
     */
    public static final class DecrementReleaseListener implements View.OnTouchListener {
        final ProductHandler productHandler;

        public DecrementReleaseListener(ProductHandler productHandler) {
            this.productHandler = productHandler;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // Only the end of the gesture stops the repeat; moves while the button is held keep it
            // running.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Each run posts the next one, so removing the pending post ends the chain; the
                // quantity keeps its last value.
                productHandler.repeatHandler.removeCallbacks(productHandler.repeatRunnable);
            }
            // false leaves the event to the view's own handling.
            return false;
        }
    }

    /**
     * Touch listener set by a long press on the increment button: when the finger lifts or the
     * gesture is cancelled, the quantity repeat stops and the direction is reset.
     */
    public static final class IncrementReleaseListener implements View.OnTouchListener {
        final ProductHandler productHandler;

        public IncrementReleaseListener(ProductHandler productHandler) {
            this.productHandler = productHandler;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Same stop as in DecrementReleaseListener.
                productHandler.repeatHandler.removeCallbacks(productHandler.repeatRunnable);
                // Also resets the direction, so a later repeat counts down unless increment is set again.
                productHandler.increment = false;
            }
            // false leaves the event to the view's own handling.
            return false;
        }
    }

    /**
     * Observer for adding the product to the compare list: the server's message is toasted.
     */
    public static final class AddToCompareObserver extends LoadingObserver<BaseModel> {
        /**
         * Kept to reach the fragment's context when the answer arrives.
         */
        final ProductHandler productHandler;

        public AddToCompareObserver(ProductHandler productHandler, Context context) {
            super(context);
            this.productHandler = productHandler;
        }

        @Override
        public final void onNext(BaseModel baseModel) {
            super.onNext(baseModel);
            // The message is toasted whatever the answer's success flag, using the context read at
            // answer time.
            ToastHelper.showToast(this.productHandler.fragment.getContext(), baseModel.getMessage(), Toast.LENGTH_SHORT, 0);
        }
    }

    /**
     * "Add another" in the wishlist popup: closes the popup and adds the product to the wishlist
     * again.
     */
    public static final class AddAnotherClickListener implements View.OnClickListener {
        final ProductHandler productHandler;
        final PopupWindow popup;
        /**
         * The heart view that the re-add animates and reverts.
         */
        final View wishlistIcon;

        public AddAnotherClickListener(ProductHandler productHandler, PopupWindow popup, View wishlistIcon) {
            this.productHandler = productHandler;
            this.popup = popup;
            this.wishlistIcon = wishlistIcon;
        }

        @Override
        public final void onClick(View view) {
            // The popup is closed before the request starts.
            popup.dismiss();
            // Sends the same product, options and current quantity again, with the same optimistic
            // change and rollback as the first add.
            productHandler.addToWishlist(wishlistIcon);
        }
    }

    /**
     * "Remove" in the wishlist popup: after a confirm, removes wishlistItemId from the wishlist. The
     * heart and the model change at once and are put back if the request fails.
     */
    public static final class RemoveFromWishlistClickListener implements View.OnClickListener {
        final ProductHandler productHandler;
        final PopupWindow popup;
        final View wishlistIcon;
        /**
         * Fixed at construction; the request below removes this id, not the model's current
         * wishlistItemId.
         */
        final int wishlistItemId;

        public RemoveFromWishlistClickListener(ProductHandler productHandler, PopupWindow popup, View wishlistIcon, int wishlistItemId) {
            this.productHandler = productHandler;
            this.popup = popup;
            this.wishlistIcon = wishlistIcon;
            this.wishlistItemId = wishlistItemId;
        }

        @Override
        public final void onClick(View view) {
            popup.dismiss();
            // Local copy used by the nested dialog and observer classes.
            final ProductHandler handler = productHandler;
            // Nothing below changes until the confirm button's listener runs.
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
                            // Optimistic: marked out of the wishlist before the server answers,
                            // and both failure paths set it back to true.
                            handler.fragment.productData.setIsInWishlist(false);
                            // Takes the customer token first, then the store id, then the item id
                            // given at construction, an order unlike the add call's.
                            ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(handler.fragment.getContext()),
                                    SessionHelper.getStoreId(handler.fragment.getContext()), wishlistItemId)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new LoadingObserver(handler.fragment.getContext()) {
                                        @Override
                                        public final void onError(Throwable e) {
                                            // After LoadingObserver's error handling, the removal
                                            // is undone and the heart is set to the end of its
                                            // animation, progress 1.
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
                                                // Success clears the stored item id to 0, so it no
                                                // longer names the removed item.
                                                handler.fragment.productData.setWishlistItemId(0);
                                            } else {
                                                // An unsuccessful answer is undone as on an error,
                                                // and the server's message is shown under a generic
                                                // title.
                                                handler.fragment.productData.setIsInWishlist(true);
                                                ((LottieAnimationView) wishlistIcon).cancelAnimation();
                                                ((LottieAnimationView) wishlistIcon).setProgress(1);
                                                SweetAlertHelper.showAlert(handler.fragment.getContext(), SweetAlertDialog.ERROR_TYPE, handler.fragment.getString(R.string.something_went_wrong), baseModel.getMessage());
                                            }
                                        }
                                    });
                        }
                    }
                    , null);
        }
    }

    /**
     * Observer for the price-drop alert subscription: the server's message is toasted.
     */
    public static final class PriceAlertObserver extends LoadingObserver<BaseModel> {
        final ProductHandler productHandler;

        public PriceAlertObserver(ProductHandler productHandler, Context context) {
            super(context);
            this.productHandler = productHandler;
        }

        @Override
        public final void onNext(BaseModel baseModel) {
            super.onNext(baseModel);
            // Toasted for any answer, successful or not.
            ToastHelper.showToast(this.productHandler.fragment.getContext(), baseModel.getMessage(), Toast.LENGTH_SHORT, 0);
        }
    }

    /**
     * Observer for the back-in-stock alert subscription: the server's message is toasted.
     */
    public static final class StockAlertObserver extends LoadingObserver<BaseModel> {
        final ProductHandler productHandler;

        public StockAlertObserver(ProductHandler productHandler, Context context) {
            super(context);
            this.productHandler = productHandler;
        }

        @Override
        public final void onNext(BaseModel baseModel) {
            super.onNext(baseModel);
            // Same as PriceAlertObserver: the message is toasted whatever the success flag.
            ToastHelper.showToast(this.productHandler.fragment.getContext(), baseModel.getMessage(), Toast.LENGTH_SHORT, 0);
        }
    }
}
