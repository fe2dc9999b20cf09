/*
 * Builds a long-duration Snackbar on the activity's content view with the themed background, white
 * message text, bottom-centre placement and a hidden action button; getSnackbar returns the same
 * styled Snackbar.
 */
package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.SnackbarContentLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

/**
 * Helper class to show the Snackbar view.
 */
public final class SnackbarHelper {

    public static Snackbar createStyledSnackbar(Activity context, String message) {

        Snackbar customSnackbar = Snackbar.make(context.findViewById(android.R.id.content),
                message, Snackbar.LENGTH_LONG);

        ViewGroup snackbarLayout = (ViewGroup) customSnackbar.getView();
        snackbarLayout.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context.getApplicationContext(), R.color.snackbar_background));

        TextView tv = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);

        // The cast expects the Snackbar view's layout params to be FrameLayout params, which
        // depends on the parent Snackbar attached it to; other params would throw
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        snackbarLayout.setLayoutParams(params);

        // The action view is the TextView inside the first child of the Snackbar view; hiding it
        // and clearing its listener leaves only the message.
        TextView textView = ((SnackbarContentLayout) ((ViewGroup) customSnackbar.getView()).getChildAt(0)).getActionView();
        TextUtils.isEmpty("Undo");
        textView.setVisibility(View.GONE);
        textView.setOnClickListener(null);
        ((SnackbarContentLayout) ((ViewGroup) customSnackbar.getView()).getChildAt(0)).getActionView().setTextColor(Color.RED);
        return customSnackbar;
    }

    public static Snackbar getSnackbar(Activity context, String message) {
        return createStyledSnackbar(context, message);
    }
}
