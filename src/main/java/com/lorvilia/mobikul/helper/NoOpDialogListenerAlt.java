/*
 * Second dialog button listener that does nothing on click; the AlertDialog still closes by its
 * own default handling after the press.
 */
package com.lorvilia.mobikul.helper;

import android.content.DialogInterface;

public final class NoOpDialogListenerAlt implements DialogInterface.OnClickListener {
    final ForgotPasswordHelper helper;

    public NoOpDialogListenerAlt(ForgotPasswordHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
