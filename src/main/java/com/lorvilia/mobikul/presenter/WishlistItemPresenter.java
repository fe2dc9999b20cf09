/*
 * Handles wishlist row actions for the wishlist screen. RemoveConfirmListener closes its
 * confirmation dialog, asks the server to remove the item and, on success, drops the row at the
 * presenter's position, lowers the total count and, a second later, refreshes the list and rebinds
 * the empty state. AddToCartObserver reports moving an item to the cart and opens the product page
 * when the server asks for options; WishlistUpdateObserver reloads the list after an update.
 * position and productId are read from the presenter when the answer arrives, so the caller sets
 * them for the row before the request.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.adapter.WishlistAdapter;

import org.json.JSONArray;
import android.os.Handler;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.content.Intent;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.model.customer.wishlist.AddToCartFromWishListResponse;

public final class WishlistItemPresenter {
    public final Context context;
    public final WishlistAdapter adapter;
    public String message;
    public int itemId;
    public int quantity;
    public JSONArray items;
    public int productId;
    
    /**
     * Must equal the row's index in the adapter's items when the removal answer arrives; it is
     * read then, not when the listener is created.
     */
    public int position;


    public WishlistItemPresenter(final Context context, final WishlistAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public static final class RemoveConfirmListener implements SweetAlertDialog.OnSweetClickListener
    {
        final WishlistItemPresenter presenter;
        /**
         * The id sent to the server is fixed at construction, while the row to drop comes from
         * presenter.position at response time.
         */
        final int itemId;

        public RemoveConfirmListener(final WishlistItemPresenter presenter, final int itemId) {
            this.presenter = presenter;
            this.itemId = itemId;
        }

        @Override
        public final void onClick(final SweetAlertDialog sweetAlertDialog) {
            sweetAlertDialog.dismiss();
            // The request runs on the io scheduler and its callbacks on the main thread, where the
            // list views are changed.
            ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(this.presenter.context), SessionHelper.getStoreId(this.presenter.context), this.itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((new LoadingObserver(this.presenter.context) {
                @Override
                public final void onError(final Throwable obj) {
                    super.onError(obj);
                }

                @Override
                public final void onNext(final Object o) {
                    final BaseModel obj = (BaseModel)o;
                    super.onNext(obj);
                    final WishlistItemPresenter presenter = RemoveConfirmListener.this.presenter;
                    if (obj.isSuccess()) {
                        ToastHelper.showToast(presenter.context, obj.getMessage(), 0, 0);
                        // The adapter is fetched from the recycler on the activity, so the context
                        // must be a WishlistActivty.
                        final WishlistAdapter adapter = (WishlistAdapter) ((WishlistActivty)presenter.context).binding.wishlistRecycler.getAdapter();
                        final int position = presenter.position;
                        // Removes by the stored position, so position must still match the row in
                        // adapter.items. The same index is then passed to notifyItemRemoved().
                        adapter.items.remove(position);
                        adapter.notifyItemRemoved(position);
                        ((WishlistActivty)presenter.context).wishListData.setTotalCount(((WishlistActivty)presenter.context).wishListData.getTotalCount() - 1);
                        // The full refresh waits 1000 ms after notifyItemRemoved, so the row's
                        // removal animation is not cut short by notifyDataSetChanged.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                ((WishlistActivty)presenter.context).binding.wishlistRecycler.getAdapter().notifyDataSetChanged();
                                // Only when the last row is gone is the wishlist data rebound, and
                                // executePendingBindings applies it at once instead of on the next
                                // frame.
                                if (((WishlistActivty)presenter.context).binding.wishlistRecycler.getAdapter().getItemCount() == 0) {
                                    ((WishlistActivty)presenter.context).binding.setWishlist(((WishlistActivty)presenter.context).wishListData);
                                    ((WishlistActivty)presenter.context).binding.executePendingBindings();
                                }
                            }
                        }, 1000L);
                    }
                    else {
                        // A failed removal leaves the list and count untouched and shows the
                        // server message in an error alert.
                        SweetAlertHelper.showAlert(presenter.context, SweetAlertDialog.ERROR_TYPE, presenter.context.getString(R.string.something_went_wrong), obj.getMessage());
                    }
                }
            }));
            // Shown after subscribing; the main-thread callbacks cannot run before this click
            // handler returns, so the progress dialog is up while the request is pending.
            SweetAlertHelper.showProgress(this.presenter.context);
        }
    }

    public static final class AddToCartObserver extends LoadingObserver
    {
        final WishlistItemPresenter presenter;

        public AddToCartObserver(final WishlistItemPresenter presenter, final Context context) {
            super(context);
            this.presenter = presenter;
        }

        @Override
        public final void onError(final Throwable t) {
            super.onError(t);
        }

        @Override
        public final void onNext(final Object o) {
            final AddToCartFromWishListResponse addToCartFromWishListResponse = (AddToCartFromWishListResponse)o;
            super.onNext(addToCartFromWishListResponse);
            // The whole handling is wrapped, so a failed cast of the context or a null message is
            // printed and swallowed with no toast shown.
            try {
                if (addToCartFromWishListResponse.isSuccess()) {
                    ToastHelper.showToast(this.presenter.context, addToCartFromWishListResponse.getMessage(), 1, 0);
                    ((BaseActivity)this.presenter.context).updateCartCount(addToCartFromWishListResponse.getCartCount());
                    this.presenter.context.startActivity(new Intent(this.presenter.context, WishlistActivty.class));
                }
                else {
                    // Any of three message fragments, two English and one in another language,
                    // means the product needs options, so its page opens with presenter.productId
                    // and an empty name; the toast below is still shown.
                    if (addToCartFromWishListResponse.getMessage().contains("You need to choose") || addToCartFromWishListResponse.getMessage().contains("Please specify") || addToCartFromWishListResponse.getMessage().contains("تحتاج إلى تحديد خيارات هذا المنتج")) {
                        final Intent intent = new Intent(this.presenter.context, NewProductActivity.class);
                        intent.putExtra("productId", this.presenter.productId);
                        intent.putExtra("productName", "");
                        this.presenter.context.startActivity(intent);
                    }
                    // An empty message falls back to the generic something-went-wrong string so
                    // the toast is never blank.
                    if (addToCartFromWishListResponse.getMessage().isEmpty()) {
                        ToastHelper.showToast(this.presenter.context, this.presenter.context.getString(R.string.something_went_wrong), 1, 0);
                    }
                    else {
                        ToastHelper.showToast(this.presenter.context, addToCartFromWishListResponse.getMessage(), 1, 0);
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static final class WishlistUpdateObserver extends LoadingObserver
    {
        final WishlistItemPresenter presenter;

        public WishlistUpdateObserver(final WishlistItemPresenter presenter, final Context context) {
            super(context);
            this.presenter = presenter;
        }

        @Override
        public final void onError(final Throwable t) {
            super.onError(t);
        }

        @Override
        public final void onNext(final Object o) {
            final BaseModel baseModel = (BaseModel)o;
            super.onNext(baseModel);
            // Success shows the message and reloads the whole list from the activity; failure
            // leaves it and shows an error alert with the server message.
            if (baseModel.isSuccess()) {
                ToastHelper.showToast(this.presenter.context, baseModel.getMessage(), 1, 0);
                ((WishlistActivty)this.presenter.context).loadWishlist();
            }
            else {
                SweetAlertHelper.showAlert(this.presenter.context, SweetAlertDialog.ERROR_TYPE, this.presenter.context.getString(R.string.something_went_wrong), baseModel.getMessage());
            }
        }
    }
}
