/*
 * Dialog button listener with an empty handler; AlertDialog still dismisses itself after a button
 * click, so the button only closes the dialog.
 */
package com.lorvilia.mobikul.helper;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final ForgotPasswordHelper helper;

    public NoOpDialogListener(ForgotPasswordHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
