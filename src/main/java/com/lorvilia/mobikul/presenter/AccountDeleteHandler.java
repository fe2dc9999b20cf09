/*
 * Runs account deletion from a confirmation dialog. The cancel listener only closes the dialog.
 * The delete listener shows a progress dialog and sends a delete request with the stored customer
 * id and token on an IO thread, delivering the result on the main thread. The observer closes the
 * progress dialog on every outcome. On success it wipes the customerPreference store, toasts the
 * server message and restarts at the home activity in a fresh task; on failure it only toasts the
 * message.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.DialogInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import android.content.Intent;
import android.content.SharedPreferences;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.DeleteAccountModel;

public final class AccountDeleteHandler {
    /**
     * Shared by both listeners and the observer for session lookups, dialogs, toasts and starting
     * the home activity; it is public and mutable, so whatever value it holds when a callback runs
     * is the one used.
     */
    public Context context;

    public AccountDeleteHandler(Context context) {
        this.context = context;
    }

    public static final class CancelClickListener implements android.content.DialogInterface.OnClickListener {

        final AccountDeleteHandler accountDeleteHandler;

        public CancelClickListener(AccountDeleteHandler accountDeleteHandler) {
            this.accountDeleteHandler = accountDeleteHandler;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Cancelling has no side effect beyond closing the dialog; no request is made.
            dialog.dismiss();
        }
    }

    public static final class DeleteClickListener implements android.content.DialogInterface.OnClickListener {

        final AccountDeleteHandler accountDeleteHandler;

        public DeleteClickListener(AccountDeleteHandler accountDeleteHandler) {
            this.accountDeleteHandler = accountDeleteHandler;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            AccountDeleteHandler handler = this.accountDeleteHandler;
            // The progress dialog is shown before subscribing; the observer closes it in both
            // onError and onNext.
            SweetAlertHelper.showProgressDialog(handler.context);
            // The request runs on an IO thread, and results are observed on the main thread so the
            // observer can touch dialogs, toasts and activities.
            ApiRequests.deleteAccount2("delete", SessionHelper.getCustomerId(handler.context), SessionHelper.getToken(handler.context)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DeleteAccountObserver(handler, handler.context));
            // The confirmation dialog closes right after subscribing; the request carries on
            // asynchronously and reports to the observer.
            dialog.dismiss();
        }
    }

    static final class DeleteAccountObserver extends LoadingObserver {

        final AccountDeleteHandler accountDeleteHandler;

        DeleteAccountObserver(AccountDeleteHandler accountDeleteHandler, Context context) {
            super(context);
            this.accountDeleteHandler = accountDeleteHandler;
        }

        @Override
        public final void onError(Throwable e) {
            // The base error handling runs first, and then the progress dialog is closed so it
            // does not stay on screen after a failure.
            super.onError(e);
            SweetAlertHelper.dismissProgressDialog(this.accountDeleteHandler.context);
        }

        @Override
        public final void onNext(Object o) {
            // The cast assumes the stream emits DeleteAccountModel; any other type throws
            // ClassCastException here.
            DeleteAccountModel model = (DeleteAccountModel) o;
            super.onNext(model);
            // The progress dialog is closed before branching, so both success and failure close
            // it.
            SweetAlertHelper.dismissProgressDialog(this.accountDeleteHandler.context);
            // A failed deletion only shows the server's message.
            if (!model.isSuccess()) {
                ToastHelper.showToast(this.accountDeleteHandler.context, model.message, 0, 0);
                return;
            }
            // Every entry in customerPreference is cleared, not chosen keys.
            SharedPreferences.Editor editor = SessionHelper.getPreferencesEditor(this.accountDeleteHandler.context, "customerPreference");
            editor.clear();
            editor.apply();
            ToastHelper.showToast(this.accountDeleteHandler.context, model.message, 0, 0);
            Context context = this.accountDeleteHandler.context;
            this.accountDeleteHandler.context.getApplicationContext();
            Class homeActivityClass = MobikulApplication.getHomeActivityClass();
            // The target activity class comes from MobikulApplication rather than a fixed class.
            Intent intent = new Intent(context, homeActivityClass);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            // With the task-clearing flags, home becomes the root of a new task, so Back cannot
            // return to screens from before the deletion.
            this.accountDeleteHandler.context.startActivity(intent);
        }
    }
}
