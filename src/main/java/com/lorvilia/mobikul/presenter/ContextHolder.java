/*
 * Keeps an Android context in a private final field with no accessor shown.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class ContextHolder {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
