package com.lorvilia.mobikul.helper;

import android.content.Context;

/**
 * The progress dialog of SweetAlertHelper; the context must be a BaseActivity.
 */
public final class ProgressDialogHelper {

    public static void show(Context context) {
        SweetAlertHelper.showProgress(context);
    }
}
