/*
 * Carries one Android context in a public final field set at construction.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class ContextCarrier {
    public final Context context;

    public ContextCarrier(Context context) {
        this.context = context;
    }
}
