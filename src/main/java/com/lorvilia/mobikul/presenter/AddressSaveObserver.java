/*
 * Shows the result of an address save request to the user. LoadingObserver's own handling runs
 * first. A successful reply then gets a success dialog whose confirm button closes the address
 * screen. A failed reply gets an error dialog with the server's message, and the screen stays
 * open.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.BaseModel;

public final class AddressSaveObserver extends LoadingObserver<BaseModel> {

    /**
     * Supplies the context used for the dialogs, their strings and the screen that is closed after
     * a successful save.
     */
    final AddressSaver saver;

    /**
     * The context given to the superclass can differ from saver.context, and only saver.context is
     * used for the dialogs below.
     */
    public AddressSaveObserver(final AddressSaver saver, Context context) {
        super(context);
        this.saver = saver;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(BaseModel response) {
        super.onNext(response);

        // The server's message is shown in both branches: as the dialog body on success and as the
        // error text on failure.
        if (response.isSuccess()) {
            SweetAlertHelper.showConfirmAlert(
                    saver.context,
                    SweetAlertDialog.SUCCESS_TYPE,
                    saver.context.getString(R.string.message_address_saved),
                    response.getMessage(),
                    "",
                    "",
                    new SweetAlertDialog.OnSweetClickListener() {
                        // The confirm action casts saver.context, so the saver must have been
                        // built with a NewAddressActivity for this click to work.
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            ((NewAddressActivity) saver.context).finish();
                        }
                    },
                    null);

        } else {
            SweetAlertHelper.showAlert(
                    saver.context,
                    SweetAlertDialog.ERROR_TYPE,
                    saver.context.getString(R.string.error),
                    response.getMessage());
        }
    }
}
