/*
 * Keeps the Context given at construction in a private final field.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class ContextHolder5 {

    private final Context context;

    public ContextHolder5(Context context) {
        this.context = context;
    }

}
