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

/**
 * Handler of the product page (fragment_product): wishlist, add to cart or buy now, and the
 * quantity repeat while a quantity button is held. The fragment's productData is the product shown.
 */
public final class ProductHandler {

    public final CustomOptionsFragment fragment;
    public Handler repeatHandler = new Handler();
    /**
     * Direction of the repeat: true counts up, false counts down.
     */
    public boolean increment;
    /**
     * The quantity the repeat starts from; set when a quantity button is long-pressed.
     */
    public int quantity;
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
            if (increment) {
                fragment.productData.setQty(String.valueOf(++quantity));
            } else if (quantity > 1) {
                fragment.productData.setQty(String.valueOf(--quantity));
            }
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
        wishlistInProgress = true;
        FirebaseEventLogger.logAddToWishlist(fragment.getContext(), fragment.productData.getId(), fragment.productData.getName());
        fragment.productData.setIsInWishlist(true);
        ApiRequests.addToWishlist(SessionHelper.getStoreId(fragment.getContext()), fragment.productData.getId(),
                SessionHelper.getCustomerToken(fragment.getContext()), fragment.getOptionParams(),
                Integer.parseInt(fragment.productData.getQty()), null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver(fragment.getContext()) {
                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);
                        wishlistInProgress = false;
                        fragment.productData.setIsInWishlist(false);
                        ((LottieAnimationView) wishlistIcon).cancelAnimation();
                        ((LottieAnimationView) wishlistIcon).setProgress(0);
                    }

                    @Override
                    public final void onNext(Object value) {
                        CatalogProductAddToWishlistResponse response = (CatalogProductAddToWishlistResponse) value;
                        super.onNext(response);
                        wishlistInProgress = false;
                        if (response.isSuccess()) {
                            fragment.productData.setWishlistItemId(response.getItemId());
                        } else {
                            fragment.productData.setIsInWishlist(false);
                            ((LottieAnimationView) wishlistIcon).cancelAnimation();
                            ((LottieAnimationView) wishlistIcon).setProgress(0);
                            SweetAlertHelper.showAlert(fragment.getContext(), 1, fragment.productData.getName(), response.getMessage());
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
        if (!fragment.hasRequiredOptions()) {
            showMessage(fragment.getString(R.string.you_need_choose_options_for_your_item));
            return;
        }
        final JSONObject params = fragment.getOptionParams();
        final int qty = Integer.parseInt(fragment.productData.getQty());
        FirebaseEventLogger.logAddToCart(fragment.getContext(), fragment.productData.getId(), fragment.productData.getName());
        if (!NetworkErrorHandler.isNetworkAvailable(fragment.getContext())) {
            SweetAlertHelper.showAlert(fragment.getContext(), 2, fragment.getString(R.string.added_to_offline_bag), fragment.getString(R.string.offline_mode_add_to_cart_message));
            ((BaseActivity) fragment.getContext()).offlineBagHelper.addCartItem(
                    SessionHelper.getStoreId(fragment.getContext()), fragment.productData.getId(), qty,
                    params.toString(), new JSONArray().toString(),
                    SessionHelper.getQuoteId(fragment.getContext()), SessionHelper.getCustomerToken(fragment.getContext()), fragment.productData.getName());
            return;
        }
        SweetAlertHelper.showProgress(fragment.getContext());
        io.reactivex.Observable<ProductAddToCartResponse> call;
        if (fragment.editProduct) {
            call = NetworkClient.getRetrofit().create(ApiInterface.class).updateproduct(0, 0,
                    SessionHelper.getStoreId(fragment.getContext()), fragment.productData.getId(), qty,
                    RequestBody.create(MediaType.parse("text/plain"), params.toString()),
                    RequestBody.create(MediaType.parse("text/plain"), new JSONArray().toString()),
                    SessionHelper.getQuoteId(fragment.getContext()),
                    RequestBody.create(MediaType.parse("text/plain"), SessionHelper.getCustomerToken(fragment.getContext())),
                    null, fragment.itemId);
        } else {
            call = ApiRequests.addToCart(SessionHelper.getStoreId(fragment.getContext()), fragment.productData.getId(), qty,
                    params, new JSONArray(), SessionHelper.getQuoteId(fragment.getContext()),
                    SessionHelper.getCustomerToken(fragment.getContext()), null);
        }
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver(fragment.getContext()) {
                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public final void onNext(Object value) {
                        ProductAddToCartResponse response = (ProductAddToCartResponse) value;
                        super.onNext(response);
                        if (fragment.getContext() == null) {
                            return;
                        }
                        if (response.getSuccess()) {
                            ToastHelper.showToast(fragment.getContext(), response.getMessage(), Toast.LENGTH_LONG, 0);
                            if (response.getQuoteId() != 0) {
                                SessionHelper.setQuoteId(fragment.getContext(), response.getQuoteId());
                            }
                            ((BaseActivity) fragment.getContext()).updateCartCount(response.getCartCount());
                            if (fragment.editProduct) {
                                fragment.getActivity().finish();
                            } else if (buyNow) {
                                fragment.startActivity(new Intent(fragment.getContext(), CartActivity.class));
                            }
                        } else {
                            SweetAlertHelper.showAlert(fragment.getContext(), 1, fragment.productData.getName(), response.getMessage());
                        }
                    }
                });
    }
}
