/*
 * Holds a single Context in a final field, fixed at construction.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class ContextRef {

    public final Context context;

    public ContextRef(Context context) {
        this.context = context;
    }
}
