/*
 * Passes every call straight on to SweetAlertHelper, keeping its argument order and adding no
 * logic.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

/**
 * The alert and progress dialogs of SweetAlertHelper, for callers in the bindings.
 */
public final class AlertDialogHelper {

    /**
     * The confirm text and listener come before the cancel ones, in the same order
     * SweetAlertHelper takes them.
     */
    public static void showAlertDialog(Context context, int alertType, String title, String message, String confirmButtonText, String cancelButtonText, OnSweetClickListener confirmButtonClickListener, OnSweetClickListener cancelButtonClickListener) {
        SweetAlertHelper.showConfirmAlert(context, alertType, title, message, confirmButtonText, cancelButtonText, confirmButtonClickListener, cancelButtonClickListener);
    }

    public static void showProgressDialog(Context context) {
        SweetAlertHelper.showProgress(context);
    }
}
