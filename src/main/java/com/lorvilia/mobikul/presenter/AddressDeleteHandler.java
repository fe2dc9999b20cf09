/*
 * Deletes a saved address after the user confirms in a SweetAlert dialog. The caller sets
 * addressId before confirming. The confirm listener then closes the dialog, sends the delete
 * request with the session token on an IO thread, and shows a progress dialog. The response
 * arrives on the main thread and shows a success or error alert with the server message. Only on
 * success does it notify the OnDeleteListener.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.BaseModel;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class AddressDeleteHandler {
    /**
     * Notified only after a successful deletion, never on failure or error.
     */
    final OnDeleteListener listener;
    public final Context context;
    /**
     * Must be set before the confirm click; it is read at click time, and it stays 0 if never
     * assigned.
     */
    public int addressId;

    public AddressDeleteHandler(Context context, OnDeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface OnDeleteListener {
        /**
         * Called on the main thread, right after the success alert is shown.
         */
        void onDeleted();
    }

    public static final class DeleteConfirmListener implements SweetAlertDialog.OnSweetClickListener {

        final AddressDeleteHandler addressDeleteHandler;

        public DeleteConfirmListener(AddressDeleteHandler addressDeleteHandler) {
            this.addressDeleteHandler = addressDeleteHandler;
        }

        @Override
        public final void onClick(SweetAlertDialog sweetAlertDialog) {

            sweetAlertDialog.dismiss();
            // The token and address id are read when the user confirms, not when the handler is
            // built.
            String token = SessionHelper.getToken(this.addressDeleteHandler.context);
            int addressId = this.addressDeleteHandler.addressId;
            NetworkClient.getRetrofit().create(ApiInterface.class).deleteAddress(0, 0, token, addressId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver(this.addressDeleteHandler.context) {
                @Override
                public final void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public final void onNext(Object o) {
                    BaseModel model = (BaseModel) o;
                    super.onNext(model);
                    // A success shows the deleted alert and then notifies the listener; a failure
                    // shows a generic error heading with the server's message and does not notify.
                    if (model.isSuccess()) {
                        SweetAlertHelper.showAlertDialog(DeleteConfirmListener.this.addressDeleteHandler.context, 2, DeleteConfirmListener.this.addressDeleteHandler.context.getString(R.string.message_deleted), model.getMessage());
                        DeleteConfirmListener.this.addressDeleteHandler.listener.onDeleted();
                    } else {
                        SweetAlertHelper.showAlertDialog(DeleteConfirmListener.this.addressDeleteHandler.context, 1, DeleteConfirmListener.this.addressDeleteHandler.context.getString(R.string.something_went_wrong), model.getMessage());
                    }
                }
            });
            // Results are posted to the main thread, so onNext cannot run before this click
            // handler returns; the progress dialog is therefore up before any result arrives.
            SweetAlertHelper.showProgressDialog(this.addressDeleteHandler.context);
        }
    }
}
