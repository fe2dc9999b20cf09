package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;

public final class SweetAlertHelper {

    /**
     * Every helper here casts context to BaseActivity (ClassCastException otherwise). Each call
     * replaces the activity's single sweetAlertDialog, so only the latest dialog can be dismissed.
     */
    public static void showProgress(Context context) {
        ((BaseActivity) context).sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        ((BaseActivity) context).sweetAlertDialog.a(context.getString(R.string.please_wait));
        ((BaseActivity) context).sweetAlertDialog.a.a(context.getResources().getColor(R.color.colorAccent));
        ((BaseActivity) context).sweetAlertDialog.setCancelable(false);
        ((BaseActivity) context).sweetAlertDialog.show();
    }

    public static void showAlert(Context context, int alertType, String title, String message) {
        ((BaseActivity) context).sweetAlertDialog = new SweetAlertDialog(context, alertType).a(title).b(message).d(context.getString(R.string.yes));
        ((BaseActivity) context).sweetAlertDialog.c = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public final void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.a(false);
            }
        };
        ((BaseActivity) context).sweetAlertDialog.setCancelable(true);
        ((BaseActivity) context).sweetAlertDialog.show();

        // Must follow show(): the dialog builds its views on first show, so findViewById before
        // that finds no buttons.
        styleButtons(context);
    }

    /**
     * Both button texts must be non-null. An empty text keeps the dialog's default label.
     */
    public static void showConfirmAlert(Context context, int alertType, String title, String message, String confirmButtonText, String cancelButtonText, OnSweetClickListener confirmButtonClickListener, OnSweetClickListener cancelButtonClickListener) {
        ((BaseActivity) context).sweetAlertDialog = new SweetAlertDialog(context, alertType);
        ((BaseActivity) context).sweetAlertDialog.a(title).b(message);
        if (!confirmButtonText.isEmpty()) {
            ((BaseActivity) context).sweetAlertDialog.d(confirmButtonText);
        }
        if (!cancelButtonText.isEmpty()) {
            ((BaseActivity) context).sweetAlertDialog.c(cancelButtonText);
        }
        ((BaseActivity) context).sweetAlertDialog.c = confirmButtonClickListener;
        // A null cancel listener keeps the dialog's existing cancel behaviour.
        if (cancelButtonClickListener != null) {
            ((BaseActivity) context).sweetAlertDialog.b = cancelButtonClickListener;
        }
        ((BaseActivity) context).sweetAlertDialog.setCancelable(false);
        ((BaseActivity) context).sweetAlertDialog.show();

        styleButtons(context);
    }

    public static void showProgressWithMessage(Context context, String message) {
        ((BaseActivity) context).sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        ((BaseActivity) context).sweetAlertDialog.a(message);
        ((BaseActivity) context).sweetAlertDialog.a.a(context.getResources().getColor(R.color.colorAccent));
        ((BaseActivity) context).sweetAlertDialog.setCancelable(false);
        ((BaseActivity) context).sweetAlertDialog.show();
    }

    /**
     * Dismissing can throw, for example after the activity's window is gone. That exception is
     * logged and swallowed.
     */
    public static void dismissProgress(Context context) {
        try {
            if (((BaseActivity) context).sweetAlertDialog != null) ((BaseActivity) context).sweetAlertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void styleButtons(Context context) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(R.dimen.contextual_icon_dimens));
        // Margins and padding here are raw pixels, not dp, so spacing varies with screen density.
        // The height comes from a dimension resource.
        params.setMargins(15, 5, 15, 5);

        ((BaseActivity) context).sweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
        ((BaseActivity) context).sweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 0, 30, 0);

        ((BaseActivity) context).sweetAlertDialog.findViewById(R.id.cancel_button).setLayoutParams(params);
        ((BaseActivity) context).sweetAlertDialog.findViewById(R.id.cancel_button).setPadding(30, 0, 30, 0);
    }
}
