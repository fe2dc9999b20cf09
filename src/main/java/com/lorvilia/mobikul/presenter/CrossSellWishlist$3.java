package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Errors go only to LoadingObserver; no state here changes on any outcome.
 */
public final class CrossSellWishlist$3 extends LoadingObserver {

    final CrossSellWishlist crossSellWishlist;

    public CrossSellWishlist$3(CrossSellWishlist crossSellWishlist, Context context) {
        super(context);
        this.crossSellWishlist = crossSellWishlist;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    /**
     * The toast shows the returned message whatever the response says; no success flag is checked.
     */
    @Override
    public final void onNext(Object o) {
        BaseModel model = (BaseModel) o;
        super.onNext(model);
        ToastHelper.showToast(this.crossSellWishlist.activity, model.getMessage(), 0, 0);
    }
}
