/*
 * Handles the reply to moving one cart item to the wishlist, using the position and name stored on
 * CartItemActions. On success it patches the cart in place or restarts CartActivity, following the
 * same checkout-flag rule as item removal. On failure it shows the server message in an error
 * alert. After either branch, the badge count is set from the reply. The context must be a
 * CartActivity.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.fragments.EmptyFragment;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class MoveToWishlistObserver extends LoadingObserver<CartDetailsResponse> {
    final CartItemActions cartItemActions;

    public MoveToWishlistObserver(CartItemActions cartItemActions, Context context) {
        super(context);
        this.cartItemActions = cartItemActions;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(CartDetailsResponse cartDetailsResponse) {
        super.onNext(cartDetailsResponse);
        // The badge update sits after this whole if/else, so the server's count is applied on
        // success and failure alike.
        if (cartDetailsResponse.isSuccess()) {
            // Uses the checkout flag from the cart as last loaded. When it is false, the row is
            // not patched and CartActivity is started again.
            if (((CartActivity) cartItemActions.context).cartDetails.isCanProcceedToCheckout()) {
                // The toast text is the item name, a space, then the moved-to-wishlist string.
                ToastHelper.showToast(cartItemActions.context, cartItemActions.itemName + " " + cartItemActions.context.getString(R.string.has_been_moved_to_your_wishlist), Toast.LENGTH_SHORT, 0);
                ((CartActivity) cartItemActions.context).cartItemAdapter.removeItem(cartItemActions.position);
                ((CartActivity) cartItemActions.context).cartDetails.setTax(cartDetailsResponse.getTax());
                ((CartActivity) cartItemActions.context).cartDetails.setSubtotal(cartDetailsResponse.getSubtotal());
                ((CartActivity) cartItemActions.context).cartDetails.setDiscount(cartDetailsResponse.getDiscount());
                ((CartActivity) cartItemActions.context).cartDetails.setShipping(cartDetailsResponse.getShipping());
                ((CartActivity) cartItemActions.context).cartDetails.setGrandTotal(cartDetailsResponse.getGrandTotal());
                ((CartActivity) cartItemActions.context).binding.setCartDetails(((CartActivity) cartItemActions.context).cartDetails);
                // One second after the row is removed, the whole adapter is refreshed on the main
                // thread, where this handler runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((CartActivity) cartItemActions.context).cartItemAdapter.notifyDataSetChanged();
                    }
                }, 1000);
                // With zero items left, the scroll view is hidden and EmptyFragment replaces the
                // activity content.
                if (cartDetailsResponse.getCartCount() == 0) {
                    ((CartActivity) cartItemActions.context).binding.scrollView.setVisibility(View.GONE);
                    FragmentManager fm = ((CartActivity) cartItemActions.context).getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart, cartItemActions.context.getString(R.string.empty_bag), cartItemActions.context.getString(R.string.add_item_to_your_bag_now)), EmptyFragment.class.getSimpleName());
                    ft.commit();
                }
            } else {
                cartItemActions.context.startActivity(new Intent(cartItemActions.context, CartActivity.class));
            }
        } else {
            // The title is the item name and the body is the server message.
            SweetAlertHelper.showAlert(cartItemActions.context, SweetAlertDialog.ERROR_TYPE, cartItemActions.itemName, cartDetailsResponse.getMessage());
        }
        ((CartActivity) cartItemActions.context).updateCartCount(cartDetailsResponse.getCartCount());
    }
}
