package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Observer for the price-drop alert subscription: the server's message is toasted.
 */
public final class ProductHandler$11 extends LoadingObserver<BaseModel> {
    final ProductHandler this$0;

    public ProductHandler$11(ProductHandler this$0, Context context) {
        super(context);
        this.this$0 = this$0;
    }

    @Override
    public final void onNext(BaseModel baseModel) {
        super.onNext(baseModel);
        ToastHelper.showToast(this.this$0.fragment.getContext(), baseModel.getMessage(), Toast.LENGTH_SHORT, 0);
    }
}
