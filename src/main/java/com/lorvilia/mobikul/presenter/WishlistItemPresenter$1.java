package com.lorvilia.mobikul.presenter;

import android.os.Handler;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.adapter.WishlistAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm handler for removing itemId. It dismisses the dialog, sends the removal and then shows
 * progress.
 */
public final class WishlistItemPresenter$1 implements SweetAlertDialog.OnSweetClickListener
{
    final WishlistItemPresenter presenter;
    final int itemId;
    
    public WishlistItemPresenter$1(final WishlistItemPresenter presenter, final int itemId) {
        this.presenter = presenter;
        this.itemId = itemId;
    }
    
    @Override
    public final void onClick(final SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // The request runs on a background scheduler and its result is delivered on the main
        // thread.
        ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(this.presenter.context), SessionHelper.getStoreId(this.presenter.context), this.itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((new LoadingObserver(this.presenter.context) {
            @Override
            public final void onError(final Throwable obj) {
                super.onError(obj);
            }
            
            @Override
            public final void onNext(final Object o) {
                final BaseModel obj = (BaseModel)o;
                super.onNext(obj);
                final WishlistItemPresenter presenter = WishlistItemPresenter$1.this.presenter;
                if (obj.isSuccess()) {
                    ToastHelper.showToast(presenter.context, obj.getMessage(), 0, 0);
                    // context must be a WishlistActivty or this cast throws.
                    final WishlistAdapter adapter = (WishlistAdapter) ((WishlistActivty)presenter.context).binding.wishlistRecycler.getAdapter();
                    final int position = presenter.position;
                    // Removes by the stored position, so position must still match the row in
                    // adapter.items. The same index is then passed to notifyItemRemoved().
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                    ((WishlistActivty)presenter.context).wishListData.setTotalCount(((WishlistActivty)presenter.context).wishListData.getTotalCount() - 1);
                    // The Handler is created on the main thread, so run() executes there one
                    // second (1000 ms) later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ((WishlistActivty)presenter.context).binding.wishlistRecycler.getAdapter().notifyDataSetChanged();
                            // When the last item is gone, the stored wishlist data is rebound to
                            // the screen.
                            if (((WishlistActivty)presenter.context).binding.wishlistRecycler.getAdapter().getItemCount() == 0) {
                                ((WishlistActivty)presenter.context).binding.setWishlist(((WishlistActivty)presenter.context).wishListData);
                                ((WishlistActivty)presenter.context).binding.executePendingBindings();
                            }
                        }
                    }, 1000L);
                }
                else {
                    // On failure the list is left unchanged and the server message is shown in an
                    // alert.
                    SweetAlertHelper.showAlert(presenter.context, 1, presenter.context.getString(R.string.something_went_wrong), obj.getMessage());
                }
            }
        }));
        SweetAlertHelper.showProgress(this.presenter.context);
    }
}
