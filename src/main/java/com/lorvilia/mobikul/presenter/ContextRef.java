/*
 * Holds an Android context in a public field that callers may replace at any time.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class ContextRef {
    public Context context;

    public ContextRef(Context context) {
        this.context = context;
    }
}
