/*
 * Removes one cart item after the user confirms in a SweetAlert dialog. The click dismisses that
 * dialog, sends the item id from the shared CartItemActions to removeCartItem, and handles the
 * reply on the main thread. A successful reply either patches the list and totals in place, or
 * restarts CartActivity when cartDetails says checkout cannot proceed. A failed reply shows the
 * server message in an error alert titled with the item name. The context must be a CartActivity,
 * since the reply handler casts to it.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.fragments.EmptyFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CartItemRemoveListener implements SweetAlertDialog.OnSweetClickListener {
    final CartItemActions cartItemActions;

    public CartItemRemoveListener(CartItemActions cartItemActions) {
        this.cartItemActions = cartItemActions;
    }

    /**
     * Remove cart item from the cart
     *
     * @param sweetAlertDialog instance of {@link SweetAlertDialog}
     */
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        SweetAlertHelper.showProgress(cartItemActions.context);
        int storeId = SessionHelper.getStoreId(cartItemActions.context);
        int customerId = SessionHelper.getQuoteId(cartItemActions.context);
        String customerToken = SessionHelper.getSessionKey(cartItemActions.context);
        // itemId, position and itemName must be set on cartItemActions before this click, because
        // they are read here and again in the reply.
        int itemId = cartItemActions.itemId;
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .removeCartItem(0, 0, storeId, customerId, customerToken, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CartDetailsResponse>(cartItemActions.context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CartDetailsResponse cartDetailsResponse) {
                        super.onNext(cartDetailsResponse);
                        ((BaseActivity) cartItemActions.context).updateCartCount(cartDetailsResponse.getCartCount());
                        if (cartDetailsResponse.isSuccess()) {
                            // This flag comes from the cart as last loaded, not from this reply.
                            // When it is false, the whole screen is reloaded instead of patched.
                            if (((CartActivity) cartItemActions.context).cartDetails.isCanProcceedToCheckout()) {
                                // On the in-place path, the row at position is removed and tax,
                                // subtotal, discount, shipping and grand total are copied from the
                                // reply into cartDetails, which is then rebound so the totals
                                // redraw.
                                ToastHelper.showToast(cartItemActions.context, cartItemActions.itemName + " " + cartItemActions.context.getString(R.string.has_been_removed_from_cart), Toast.LENGTH_SHORT, 0);
                                ((CartActivity) cartItemActions.context).cartItemAdapter.removeItem(cartItemActions.position);
                                ((CartActivity) cartItemActions.context).cartDetails.setTax(cartDetailsResponse.getTax());
                                ((CartActivity) cartItemActions.context).cartDetails.setSubtotal(cartDetailsResponse.getSubtotal());
                                ((CartActivity) cartItemActions.context).cartDetails.setDiscount(cartDetailsResponse.getDiscount());
                                ((CartActivity) cartItemActions.context).cartDetails.setShipping(cartDetailsResponse.getShipping());
                                ((CartActivity) cartItemActions.context).cartDetails.setGrandTotal(cartDetailsResponse.getGrandTotal());
                                ((CartActivity) cartItemActions.context).binding.setCartDetails(((CartActivity) cartItemActions.context).cartDetails);
                                // A full adapter refresh follows one second later. The Handler is
                                // created on the main thread, where onNext is observed, so the
                                // Runnable also runs there.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((CartActivity) cartItemActions.context).cartItemAdapter.notifyDataSetChanged();
                                    }
                                }, 1000);
                                // A count of 0 means the last item is gone: the scroll view is
                                // hidden and an EmptyFragment, tagged with its simple class name,
                                // replaces the whole content area.
                                if (cartDetailsResponse.getCartCount() == 0) {
                                    ((CartActivity) cartItemActions.context).binding.scrollView.setVisibility(View.GONE);
                                    FragmentManager fm = ((CartActivity) cartItemActions.context).getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart, cartItemActions.context.getString(R.string.empty_bag), cartItemActions.context.getString(R.string.add_item_to_your_bag_now)), EmptyFragment.class.getSimpleName());
                                    ft.commit();
                                }
                            } else {
                                // Starting CartActivity again reloads the cart from scratch
                                // instead of patching rows.
                                cartItemActions.context.startActivity(new Intent(cartItemActions.context, CartActivity.class));
                            }
                        } else {
                            // The item name titles the error alert and the server message is its
                            // body.
                            SweetAlertHelper.showAlert(cartItemActions.context, SweetAlertDialog.ERROR_TYPE, cartItemActions.itemName, cartDetailsResponse.getMessage());
                        }
                    }
                });
    }
}
