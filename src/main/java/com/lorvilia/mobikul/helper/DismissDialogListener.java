/*
 * Dialog button listener that closes the dialog it was clicked in, whichever button was pressed.
 */
package com.lorvilia.mobikul.helper;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    final ForgotPasswordHelper helper;

    public DismissDialogListener(ForgotPasswordHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
