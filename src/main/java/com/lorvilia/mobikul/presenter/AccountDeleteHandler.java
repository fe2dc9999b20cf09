package com.lorvilia.mobikul.presenter;

import android.content.Context;

/**
 * Holds the context used by the delete-account listeners and observer.
 */
public final class AccountDeleteHandler {
    public Context context;

    public AccountDeleteHandler(Context context) {
        this.context = context;
    }
}
