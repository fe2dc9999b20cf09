/*
 * Holds the context an address save flow uses, plus a mutable saved flag.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class AddressSaver {
    public boolean saved = false;
    public final Context context;

    public AddressSaver(Context context) {
        this.context = context;
    }
}
