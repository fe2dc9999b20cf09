package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * The type Product presenter observer.
 */
public final class ProductPresenterObserver extends LoadingObserver {

    /**
     * The Presenter.
     */
    final ProductPresenter presenter;

    /**
     * Instantiates a new Product presenter observer.
     *
     * @param productPresenter the product presenter
     * @param context          the context
     */
    public ProductPresenterObserver(ProductPresenter productPresenter, final Context context) {
        super(context);
        this.presenter = productPresenter;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public final void onNext(Object value) {
        // Only the message is shown, as a short toast, for success and failure alike. No product
        // state or list is changed here.
        BaseModel response = (BaseModel) value;
        super.onNext(response);
        ToastHelper.showToast(presenter.view.getContext(), response.getMessage(), Toast.LENGTH_SHORT, 0);
    }
}
