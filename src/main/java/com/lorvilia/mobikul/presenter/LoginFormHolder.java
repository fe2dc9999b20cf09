/*
 * Pairs a context with a NotificationItemBinding kept as loginForm; it has no behaviour, and
 * loginForm can be reassigned after construction.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.databinding.NotificationItemBinding;

public final class LoginFormHolder {
    public final Context context;

    public NotificationItemBinding loginForm;

    public LoginFormHolder(Context context, NotificationItemBinding loginForm) {
        this.context = context;

        this.loginForm = loginForm;

    }
}
