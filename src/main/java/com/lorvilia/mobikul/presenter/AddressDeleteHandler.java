package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class AddressDeleteHandler {
    /**
     * Called only after the server reports success.
     */
    final OnDeleteListener listener;
    public final Context context;
    /**
     * Must be set before the confirm listener runs, because it is read at click time.
     */
    public int addressId;

    public AddressDeleteHandler(Context context, OnDeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDeleted();
    }
}
