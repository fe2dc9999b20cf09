package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Observer for the change-password request. Every response toasts the server message; only a
 * successful one also leaves the screen.
 */
public final class ChangePasswordCallback extends LoadingObserver {
    final ChangePasswordHolder holder;

    public ChangePasswordCallback(ChangePasswordHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onNext(Object response) {
        BaseModel baseResponseModel = (BaseModel) response;
        super.onNext(baseResponseModel);
        // A failed response shows the server's message and leaves the screen open.
        if (baseResponseModel.success) {
            SweetAlertHelper.dismissProgress(holder.activity);
            ToastHelper.showToast(holder.activity, baseResponseModel.message, Toast.LENGTH_SHORT, 0);
            holder.activity.onBackPressed();
        } else {
            ToastHelper.showToast(holder.activity, baseResponseModel.message, Toast.LENGTH_SHORT, 0);
        }
    }
}
