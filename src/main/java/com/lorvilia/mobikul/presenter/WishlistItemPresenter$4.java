package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Handles the result of a wishlist change. On success it reloads the whole list through
 * loadWishlist instead of editing rows, so context must be a WishlistActivty.
 */
public final class WishlistItemPresenter$4 extends LoadingObserver
{
    final WishlistItemPresenter presenter;
    
    public WishlistItemPresenter$4(final WishlistItemPresenter presenter, final Context context) {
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
        if (baseModel.isSuccess()) {
            ToastHelper.showToast(this.presenter.context, baseModel.getMessage(), 1, 0);
            ((WishlistActivty)this.presenter.context).loadWishlist();
        }
        else {
            // On failure the list is left as is and the server message is shown in an alert.
            SweetAlertHelper.showAlert(this.presenter.context, 1, this.presenter.context.getString(R.string.something_went_wrong), baseModel.getMessage());
        }
    }
}
