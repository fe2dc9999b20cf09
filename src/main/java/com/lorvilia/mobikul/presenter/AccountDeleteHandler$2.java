package com.lorvilia.mobikul.presenter;

import android.content.DialogInterface;

import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;

public final class AccountDeleteHandler$2 implements android.content.DialogInterface.OnClickListener {

    final AccountDeleteHandler accountDeleteHandler;

    public AccountDeleteHandler$2(AccountDeleteHandler accountDeleteHandler) {
        this.accountDeleteHandler = accountDeleteHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AccountDeleteHandler handler = this.accountDeleteHandler;
        // The progress dialog opens before the request starts, so the observer's dismiss always
        // finds one.
        SweetAlertHelper.showProgressDialog(handler.context);
        ApiRequests.deleteAccount2("delete", SessionHelper.getCustomerId(handler.context), SessionHelper.getToken(handler.context)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AccountDeleteHandler$3(handler, handler.context));
        // The confirmation dialog closes only after the request has been started.
        dialog.dismiss();
    }
}
