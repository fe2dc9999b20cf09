package com.lorvilia.mobikul.presenter;

import android.content.DialogInterface;

/**
 * Negative choice: it closes the dialog and sends no request.
 */
public final class AccountDeleteHandler$1 implements android.content.DialogInterface.OnClickListener {

    final AccountDeleteHandler accountDeleteHandler;

    public AccountDeleteHandler$1(AccountDeleteHandler accountDeleteHandler) {
        this.accountDeleteHandler = accountDeleteHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
