package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * The type Json request observer.
 */
public final class JsonRequestObserver extends LoadingObserver {

    /**
     * The Presenter.
     */
    final JsonRequestPresenter presenter;

    /**
     * Instantiates a new Json request observer.
     *
     * @param jsonRequestPresenter the json request presenter
     * @param context              the context
     */
    public JsonRequestObserver(JsonRequestPresenter jsonRequestPresenter, final Context context) {
        super(context);
        this.presenter = jsonRequestPresenter;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public final void onNext(Object value) {
        BaseModel baseModel = (BaseModel) value;
        super.onNext(baseModel);
        // The message is toasted and onBackPressed is called whether the response reports success
        // or not, so a failed request also leaves the screen.
        ToastHelper.showToast(presenter.view.getContext(), baseModel.getMessage(), Toast.LENGTH_SHORT, 0);
        presenter.view.getActivity().onBackPressed();
    }
}
