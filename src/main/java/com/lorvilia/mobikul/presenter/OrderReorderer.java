/*
 * Carries the context and order number that ReorderObserver uses for its dialog titles and
 * navigation.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class OrderReorderer {
    public String orderNumber;
    public final Context context;

    public OrderReorderer(Context context) {
        this.context = context;
    }
}
