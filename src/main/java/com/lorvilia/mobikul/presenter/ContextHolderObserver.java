/*
 * Handles a BaseModel response by showing its message in a styled snackbar and, on success only,
 * popping the top back stack entry. holder.context must be set before a response arrives. It must
 * be a BaseActivity that is also an AppCompatActivity, since both casts are applied to it.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * The type Context holder observer.
 */
public final class ContextHolderObserver extends LoadingObserver {

    /**
     * The Holder.
     */
    final ContextHolder2 holder;

    /**
     * Instantiates a new Context holder observer.
     *
     * @param contextHolder2 the context holder 2
     * @param context        the context
     */
    public ContextHolderObserver(ContextHolder2 contextHolder2, final Context context) {
        super(context);
        this.holder = contextHolder2;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public final void onNext(Object value) {
        BaseModel baseModel2 = (BaseModel) value;
        super.onNext(baseModel2);
        SnackbarHelper.createStyledSnackbar(((BaseActivity) (holder.context)), baseModel2.getMessage()).show();
        // On failure the back stack is left alone, so the user stays on the current screen with
        // the message.
        if (baseModel2.isSuccess()) {
            ((android.support.v7.app.AppCompatActivity) (holder.context)).getSupportFragmentManager().popBackStack();
        }
    }
}
