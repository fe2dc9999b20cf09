package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Observer for the change-password request. Only a successful response dismisses the progress
 * dialog, toasts the server message and leaves the screen.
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
        // A failed response leaves the screen open.
        if (baseResponseModel.success) {
            SweetAlertHelper.dismissProgress(holder.activity);
            ToastHelper.showToast(holder.activity, baseResponseModel.message, Toast.LENGTH_SHORT, 0);
            holder.activity.onBackPressed();
        }
    }
}
