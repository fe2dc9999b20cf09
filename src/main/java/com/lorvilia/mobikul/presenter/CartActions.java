/*
 * Handles cart-screen actions that need a server call or a choice of where to go next: applying or
 * cancelling a coupon, and moving on to checkout. Both methods cast the stored context to
 * CartActivity, so an instance must be built with that activity as its context. applyCoupon sends
 * the store id, session values and coupon to applyOrCancelCoupon. On success it updates the cart
 * badge and starts CartActivity again. proceedToCheckout reads the activity's adapter and
 * cartDetails to choose between a warning toast, CheckoutActivity, or a bottom sheet for
 * signed-out users.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.ExtraFeeFragment;
import com.lorvilia.mobikul.adapter.CartItemAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivityCartBinding;
import com.lorvilia.mobikul.databinding.BottomSheetCartProceedToCheckoutBinding;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.cart.Item;

import org.json.JSONArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CartActions {
    /**
     * Set to 1 when the clicked view is cancel_coupon_tv and to 0 otherwise, then sent as the last
     * argument of applyOrCancelCoupon, so one endpoint both applies and cancels coupons.
     */
    private int cancelCouponFlag;
    public ActivityCartBinding listener;
    public final Context context;
    public JSONArray items;
    public JSONArray itemOptions;
    public ExtraFeeFragment activityHelper;
    private String couponCode;

    public CartActions(Context context, ActivityCartBinding listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The clicked view decides apply versus cancel. The flag is set before the blank check, so a
     * blank code returns without a request but still leaves the flag from this click.
     */
    public final void applyCoupon(View view, String couponCode) {
        if (view.getId() == R.id.cancel_coupon_tv) {
            cancelCouponFlag = 1;
        } else {
            cancelCouponFlag = 0;
        }

        // Null, empty or whitespace-only codes such as "  " stop here, before any progress call or
        // network request.
        if ((couponCode == null) || couponCode.trim().isEmpty()) {
            return;
        }

        this.couponCode = couponCode;
        SweetAlertHelper.showProgress(context);
        // Session values are read from the view's context, while the progress call, observer and
        // toasts use the stored context.
        int storeId = SessionHelper.getStoreId(view.getContext());
        int customerId = SessionHelper.getQuoteId(view.getContext());
        String customerToken = SessionHelper.getSessionKey(view.getContext());

        NetworkClient.getRetrofit().create(ApiInterface.class)
                .applyOrCancelCoupon(0, 0, storeId, customerId, customerToken, this.couponCode, cancelCouponFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BaseModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        // The server message is shown whether or not the coupon call succeeded.
                        ToastHelper.showToast(context, baseModel.getMessage(), Toast.LENGTH_LONG, 0);
                        if (baseModel.isSuccess()) {
                            ((CartActivity) context).updateCartCount(baseModel.getCartCount());
                            // On success CartActivity is started again so the cart is rebuilt with
                            // the new totals.
                            Intent refresh = new Intent(context, CartActivity.class);
                            context.startActivity(refresh);
                        }
                    }
                });
    }

    /**
     * Proceed to checkout
     */
    public final void proceedToCheckout() {
        // Requires the products list adapter to be a CartItemAdapter, whose items carry a per-row
        // quantity-changed flag.
        CartItemAdapter adapter = (CartItemAdapter) ((CartActivity) context).binding.productsRecyclerView.getAdapter();
        boolean isItemQtyChanged = false;

        // Stops at the first item whose quantity was edited but not yet sent, because checkout
        // must wait until the cart has been updated.
        for (Item item : adapter.items) {
            if (item.isCartItemQtyChanged()) {
                isItemQtyChanged = true;

                break;
            }
        }

        if (isItemQtyChanged) {
            ToastHelper.showToast(context, context.getString(R.string.error_update_cart_to_proceed), Toast.LENGTH_SHORT, 0);
        } else if (SessionHelper.isLoggedIn(context)) {
            // the shared analytics instance is created on first use
            if (FirebaseEventLogger.analytics == null) {
                FirebaseEventLogger.analytics = FirebaseAnalytics.getInstance(context);
            }
            // The event is logged with no parameters, and only for signed-in users who are going
            // on to checkout.
            FirebaseEventLogger.analytics.logEvent("begin_checkout", null);
            Intent checkout = new Intent(context, CheckoutActivity.class);
            // isVirtual is copied from cartDetails for CheckoutActivity to read.
            checkout.putExtra("isVirtual", ((CartActivity) context).cartDetails.getIsVirtual());
            context.startActivity(checkout);
        } else {
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            BottomSheetCartProceedToCheckoutBinding layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_cart_proceed_to_checkout, null, false);
            // setLoggedIn(true) is chosen only when guest checkout is allowed and either the cart
            // has no downloadable products or guests may buy them. For example, guest checkout
            // allowed, downloadables present and downloadable guest checkout off gives false.
            if (((CartActivity) context).cartDetails.getAllowedGuestCheckout()) {
                if (((CartActivity) context).cartDetails.isContainsDownloadableProducts()) {
                    if (((CartActivity) context).cartDetails.getCanGuestCheckoutDownloadable()) {
                        layout.setLoggedIn(true);
                    } else {
                        layout.setLoggedIn(false);
                    }
                } else {
                    layout.setLoggedIn(true);
                }
            } else {
                layout.setLoggedIn(false);
            }
            // BottomSheetHolder receives the dialog so its actions can work on this sheet.
            layout.setPresenter(new BottomSheetHolder(context, dialog));
            dialog.setContentView(layout.getRoot());
            dialog.setCancelable(true);
            dialog.show();
        }
    }
}
