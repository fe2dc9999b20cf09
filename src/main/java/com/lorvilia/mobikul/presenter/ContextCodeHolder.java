/*
 * Pairs a fixed Android context with an integer code that callers may reassign later.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class ContextCodeHolder {
    public final Context context;
    public int code;

    public ContextCodeHolder(Context context, int code) {
        this.context = context;
        this.code = code;
    }
}
