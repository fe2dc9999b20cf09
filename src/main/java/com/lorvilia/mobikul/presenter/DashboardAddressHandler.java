package com.lorvilia.mobikul.presenter;

import android.content.Context;

/**
 * Handler of the address book: its clicks (edit billing, edit shipping, add new) open
 * NewAddressActivity from this context.
 */
public final class DashboardAddressHandler {

    public final Context context;

    public DashboardAddressHandler(Context context) {
        this.context = context;
    }
}
