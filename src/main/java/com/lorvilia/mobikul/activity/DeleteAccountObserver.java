/*
 * Receives the deletion details for DeleteAccountActivity on the main thread. It hides the
 * activity's progress bar on both success and error, and on success binds the model after
 * normalising its notice text.
 */
package com.lorvilia.mobikul.activity;

import android.content.Context;
import android.view.View;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.model.DeleteAccountModel;

final class DeleteAccountObserver extends LoadingObserver {

    final DeleteAccountActivity activity;

    DeleteAccountObserver(DeleteAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onNext(Object t) {
        DeleteAccountModel deleteAccount = (DeleteAccountModel) t;
        super.onNext(deleteAccount);
        activity.binding.progressBar.setVisibility(View.GONE);
        // Collapses each run of whitespace, line breaks included, into one space before binding,
        // so "a\n\n  b" is shown as "a b".
        deleteAccount.setCustomerNotifyText((deleteAccount.getCustomerNotifyText()).replaceAll("\\s+", " "));
        activity.binding.setModel(deleteAccount);
    }
}
