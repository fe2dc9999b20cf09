package com.lorvilia.mobikul.presenter;

import android.content.Context;

/**
 * View model of the catalog screen's binding: the sort, filter and grid handlers reach the
 * CatalogProductActivity through its context.
 */
public final class CatalogProductHelper {

    public final Context context;

    public CatalogProductHelper(Context context) {
        this.context = context;
    }
}
