package com.lorvilia.mobikul.presenter;

import android.content.Context;

/**
 * Handler variable of the extra fee screen. It keeps the fragment's context; the screen's
 * inputs are read by ExtraFeeFragment itself.
 */
public final class ExtraFeeHandler {

    public final Context context;

    public ExtraFeeHandler(Context context) {
        this.context = context;
    }
}
