/*
 * Shows and dismisses SweetAlertDialog progress spinners and alerts for screens that are
 * BaseActivity instances. Each show method builds a new dialog, stores it in the activity's
 * sweetAlertDialog field and shows it, so dismissProgress closes whichever dialog that activity
 * showed last, alert or progress. The progress methods also keep the dialog in a static field,
 * which hidePDialog uses when no context is at hand. Most other public methods forward to these,
 * and alerts get their buttons resized by styleButtons after showing.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;

public final class SweetAlertHelper {

    /**
     * The last progress dialog shown, for hidePDialog.
     */
    private static SweetAlertDialog progressDialog;

    /**
     * Only ERROR exists, and show ignores its style argument.
     */
    public enum STYLE {
        ERROR
    }

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException. The dialog cannot
     * be cancelled by the user, so it stays until dismissed in code.
     */
    public static void showProgress(Context context) {
        ((BaseActivity) context).sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        ((BaseActivity) context).sweetAlertDialog.setTitleText(context.getString(R.string.please_wait));
        ((BaseActivity) context).sweetAlertDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.colorAccent));
        ((BaseActivity) context).sweetAlertDialog.setCancelable(false);
        ((BaseActivity) context).sweetAlertDialog.show();
        // A later showProgress or showProgressWithMessage overwrites this, so only the most recent
        // spinner is reachable through hidePDialog.
        progressDialog = ((BaseActivity) context).sweetAlertDialog;
    }

    /**
     * The confirm button, labelled with the yes string, only dismisses the dialog, and the dialog
     * is cancelable by the user as well.
     */
    public static void showAlert(Context context, int alertType, String title, String message) {
        ((BaseActivity) context).sweetAlertDialog = new SweetAlertDialog(context, alertType).setTitleText(title).setContentText(message).setConfirmText(context.getString(R.string.yes));
        ((BaseActivity) context).sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public final void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        ((BaseActivity) context).sweetAlertDialog.setCancelable(true);
        ((BaseActivity) context).sweetAlertDialog.show();

        // Called after show so the button views looked up by id are already in the dialog's
        // layout.
        styleButtons(context);
    }

    /**
     * Both button texts must be non-null, since isEmpty is called on them; an empty text skips the
     * matching setter. The confirm listener is set even when null, but a null cancel listener is
     * left unset. The dialog is not cancelable, so the user has to press a button.
     */
    public static void showConfirmAlert(Context context, int alertType, String title, String message, String confirmButtonText, String cancelButtonText, OnSweetClickListener confirmButtonClickListener, OnSweetClickListener cancelButtonClickListener) {
        ((BaseActivity) context).sweetAlertDialog = new SweetAlertDialog(context, alertType);
        ((BaseActivity) context).sweetAlertDialog.setTitleText(title).setContentText(message);
        if (!confirmButtonText.isEmpty()) {
            ((BaseActivity) context).sweetAlertDialog.setConfirmText(confirmButtonText);
        }
        if (!cancelButtonText.isEmpty()) {
            ((BaseActivity) context).sweetAlertDialog.setCancelText(cancelButtonText);
        }
        ((BaseActivity) context).sweetAlertDialog.setConfirmClickListener(confirmButtonClickListener);
        if (cancelButtonClickListener != null) {
            ((BaseActivity) context).sweetAlertDialog.setCancelClickListener(cancelButtonClickListener);
        }
        ((BaseActivity) context).sweetAlertDialog.setCancelable(false);
        ((BaseActivity) context).sweetAlertDialog.show();

        styleButtons(context);
    }

    public static void showProgressWithMessage(Context context, String message) {
        ((BaseActivity) context).sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        ((BaseActivity) context).sweetAlertDialog.setTitleText(message);
        ((BaseActivity) context).sweetAlertDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.colorAccent));
        ((BaseActivity) context).sweetAlertDialog.setCancelable(false);
        ((BaseActivity) context).sweetAlertDialog.show();
        progressDialog = ((BaseActivity) context).sweetAlertDialog;
    }

    /**
     * Closes the dialog most recently shown on this activity, of any kind, and does nothing if
     * none was shown; an exception from the cast or from dismiss is printed and swallowed.
     */
    public static void dismissProgress(Context context) {
        try {
            if (((BaseActivity) context).sweetAlertDialog != null) ((BaseActivity) context).sweetAlertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showProgressDialog(Context context) {
        showProgress(context);
    }

    public static void dismissProgressDialog(Context context) {
        dismissProgress(context);
    }

    public static void dismissDialog(Context context) {
        dismissProgress(context);
    }

    /**
     * Dismisses the last progress dialog shown, on whichever screen it is.
     */
    public static void hidePDialog() {
        // Does nothing before any progress dialog has been shown; exceptions from dismiss are
        // printed and swallowed.
        try {
            if (progressDialog != null) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAlert(Context context, String title, String message, int alertType) {
        showAlert(context, alertType, title, message);
    }

    public static void showAlertDialog(Context context, int alertType, String title, String message) {
        showAlert(context, alertType, title, message);
    }

    public static void showAlertDialog(Context context, int alertType, String title, String message, String confirmButtonText, String cancelButtonText, OnSweetClickListener confirmButtonClickListener, OnSweetClickListener cancelButtonClickListener) {
        showConfirmAlert(context, alertType, title, message, confirmButtonText, cancelButtonText, confirmButtonClickListener, cancelButtonClickListener);
    }

    /**
     * Always shows an error alert titled with the error string, whatever style is passed.
     */
    public static void show(Context context, String message, STYLE style) {
        showAlert(context, SweetAlertDialog.ERROR_TYPE, context.getString(R.string.error), message);
    }

    public static void showErrorAlert(Context context) {
        showAlert(context, SweetAlertDialog.ERROR_TYPE, context.getString(R.string.oops), context.getString(R.string.something_went_wrong));
    }

    /**
     * Gives both buttons of the activity's current dialog one shared layout: wrap-content width,
     * height from the contextual_icon_dimens dimension, 15 px left and right margins and 5 px top
     * and bottom. Both buttons also get 30 px horizontal padding.
     */
    private static void styleButtons(Context context) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(R.dimen.contextual_icon_dimens));
        params.setMargins(15, 5, 15, 5);

        ((BaseActivity) context).sweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
        ((BaseActivity) context).sweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 0, 30, 0);

        ((BaseActivity) context).sweetAlertDialog.findViewById(R.id.cancel_button).setLayoutParams(params);
        ((BaseActivity) context).sweetAlertDialog.findViewById(R.id.cancel_button).setPadding(30, 0, 30, 0);
    }
}
