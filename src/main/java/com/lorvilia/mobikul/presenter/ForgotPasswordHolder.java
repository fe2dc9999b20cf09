/*
 * Holds the context and forgot-password dialog for an observer that handles the reset-request
 * response. On success it toasts a fixed localized confirmation and closes the dialog. On failure
 * it toasts the server's message and leaves the dialog open. On a transport error it closes the
 * dialog after the base error handling.
 */
package com.lorvilia.mobikul.presenter;

import android.app.Dialog;
import android.content.Context;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;

public final class ForgotPasswordHolder {
    public final Context context;
    public final Dialog dialog;

    public ForgotPasswordHolder(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public static final class ForgotPasswordObserver extends LoadingObserver {

        final ForgotPasswordHolder forgotPasswordHolder;

        public ForgotPasswordObserver(ForgotPasswordHolder forgotPasswordHolder, Context context) {
            super(context);
            this.forgotPasswordHolder = forgotPasswordHolder;
        }

        @Override
        public final void onError(Throwable e) {
            super.onError(e);
            this.forgotPasswordHolder.dialog.dismiss();
        }

        @Override
        public final void onNext(Object o) {
            SignInForgotPasswordResponse response = (SignInForgotPasswordResponse) o;
            super.onNext(response);
            ForgotPasswordHolder holder = this.forgotPasswordHolder;
            if (response.isSuccess()) {
                // Success shows a fixed localized string rather than the server's message.
                ToastHelper.showToast(holder.context, holder.context.getString(R.string.link_to_resend_login_password_send), 1, 0);
                holder.dialog.dismiss();
            } else {
                // The dialog is left open, so the user can correct the input and resend.
                ToastHelper.showToast(holder.context, response.getMessage(), 0, 0);
            }
        }
    }
}
