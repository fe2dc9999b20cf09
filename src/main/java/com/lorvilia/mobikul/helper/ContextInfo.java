package com.lorvilia.mobikul.helper;

import android.content.Context;

/**
 * The session's store, for views that only hold a context.
 */
public final class ContextInfo {

    public static int getStoreId(Context context) {
        return SessionHelper.getStoreId(context);
    }
}
