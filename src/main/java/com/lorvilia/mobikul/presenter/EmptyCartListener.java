/*
 * Empties the whole cart once the user confirms in a SweetAlert dialog. It dismisses the dialog,
 * calls emptyCart with the store id and session values, and handles the reply on the main thread.
 * Success hides the cart's scroll view, sets the badge to 0 and puts an EmptyFragment over the
 * content area. Failure shows a generic error alert titled with the cart screen name. The context
 * in cartActions must be a CartActivity.
 */
package com.lorvilia.mobikul.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.fragments.EmptyFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class EmptyCartListener implements SweetAlertDialog.OnSweetClickListener {
    final CartActions cartActions;

    public EmptyCartListener(CartActions cartActions) {
        this.cartActions = cartActions;
    }

    /**
     * this method is used to execute on listened click action
     *
     * @param sweetAlertDialog the listening {@link SweetAlertDialog}
     */
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        SweetAlertHelper.showProgress(cartActions.context);
        int storeId = SessionHelper.getStoreId(cartActions.context);
        int customerId = SessionHelper.getQuoteId(cartActions.context);
        // No item data is sent; the request identifies the cart only by the store id and these
        // session values.
        String customerToken = SessionHelper.getSessionKey(cartActions.context);

        NetworkClient.getRetrofit().create(ApiInterface.class)
                .emptyCart(0, 0, storeId, customerId, customerToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BaseModel>(cartActions.context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        if (baseModel.isSuccess()) {
                            ((CartActivity) cartActions.context).binding.scrollView.setVisibility(View.GONE);
                            ((CartActivity) cartActions.context).updateCartCount(0);
                            FragmentManager fm = ((CartActivity) cartActions.context).getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            // Replacing android.R.id.content covers the entire activity layout,
                            // and the fragment is tagged with its simple class name so it can be
                            // found by that tag.
                            ft.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart, cartActions.context.getString(R.string.empty_bag), cartActions.context.getString(R.string.add_item_to_your_bag_now)), EmptyFragment.class.getSimpleName());
                            ft.commit();
                        } else {
                            // A fixed message is shown on failure instead of the server's message.
                            SweetAlertHelper.showAlert(cartActions.context, SweetAlertDialog.ERROR_TYPE, cartActions.context.getString(R.string.title_activity_cart), cartActions.context.getString(R.string.something_went_wrong));
                        }
                    }
                });
    }
}
