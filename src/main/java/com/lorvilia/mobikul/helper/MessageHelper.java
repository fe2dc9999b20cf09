package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.support.design.widget.Snackbar;

/**
 * A styled snackbar from SnackbarHelper, returned for the caller to show.
 */
public final class MessageHelper {

    public static Snackbar make(Activity activity, String message) {
        return SnackbarHelper.createStyledSnackbar(activity, message);
    }
}
