/*
 * Wraps one Context in a final field so it travels as a single value.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
