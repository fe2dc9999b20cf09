/*
 * Keeps a changeable reference to a Context for later use.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class ContextHolder {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
