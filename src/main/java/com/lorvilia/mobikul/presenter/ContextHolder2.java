package com.lorvilia.mobikul.presenter;

import android.content.Context;

/**
 * Holds the context used by {@link ContextHolderObserver}.
 */
public final class ContextHolder2 {

    /**
     * Must be a BaseActivity: ContextHolderObserver casts it on every response.
     */
    public Context context;
}
