package com.lorvilia.mobikul.presenter;

import android.app.Dialog;
import android.content.Context;

/**
 * Context and dialog shared with the forgot-password response observer.
 */
public final class ForgotPasswordHolder {
    public final Context context;
    public final Dialog dialog;

    public ForgotPasswordHolder(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
}
