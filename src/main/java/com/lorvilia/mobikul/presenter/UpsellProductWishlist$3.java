package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Observer for a request whose only visible result is a toast of the server message. Errors get
 * only the base observer's handling.
 */
public final class UpsellProductWishlist$3 extends LoadingObserver<BaseModel> {
    final UpsellProductWishlist this$0;

    public UpsellProductWishlist$3(UpsellProductWishlist this$0, Context context) {
        super(context);
        this.this$0 = this$0;
    }

    @Override
    public final void onError(Throwable ex) {
        super.onError(ex);
    }

    @Override
    public final void onNext(BaseModel baseModel) {
        super.onNext(baseModel);
        ToastHelper.showToast(this.this$0.host.getHostActivity(), baseModel.getMessage(), 0, 0);
    }
}
