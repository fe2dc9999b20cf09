/*
 * Turns a failed request into user feedback and offers a connectivity check. handleError dismisses
 * the progress dialog and picks the message by error type: timeouts, and I/O errors while online,
 * show a timeout snackbar; other errors show a request-failed snackbar. I/O errors while offline
 * show a no-network snackbar on HomeActivity or replace the screen with an EmptyFragment
 * elsewhere.
 */
package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.fragments.EmptyFragment;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class NetworkErrorHandler {

    public static void handleError(Throwable t, Activity activity) {
        if (activity == null) {
            return;
        }
        SweetAlertHelper.dismissProgress(activity);
        t.printStackTrace();
        if (t instanceof SocketTimeoutException) {
            SnackbarHelper.createStyledSnackbar(activity, activity.getString(R.string.error_request_timeout)).show();
        } else if (t instanceof IOException) {
            if (isNetworkAvailable(activity)) {
                SnackbarHelper.createStyledSnackbar(activity, activity.getString(R.string.error_request_timeout)).show();
            } else {
                // Any activity other than HomeActivity and SplashScreenActivity must be a
                // BaseActivity for the cast below; the splash screen gets no feedback at all when
                // offline.
                if (activity instanceof HomeActivity) {
                    SnackbarHelper.createStyledSnackbar(activity, activity.getString(R.string.error_no_network)).show();
                } else if (!(activity instanceof SplashScreenActivity)) {
                    ((BaseActivity) activity).getSupportFragmentManager().beginTransaction().replace(android.R.id.content, EmptyFragment.newInstance(activity.getString(R.string.no_internet), ""),
                            EmptyFragment.class.getSimpleName()).commit();
                }
            }
        } else {
            SnackbarHelper.createStyledSnackbar(activity, activity.getString(R.string.error_request_failed)).show();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        }
        // A null context is treated as connected, so callers such as the offline cart sync go
        // ahead.
        return true;
    }
}
