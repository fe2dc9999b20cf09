package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a toast. duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1); a non-zero icon is
 * a drawable shown before the text.
 */
public final class ToastHelper {

    public static void showToast(Context context, String message, int duration, int icon) {
        Toast toast = Toast.makeText(context, message, duration);
        if (icon != 0) {
            TextView textView = new TextView(context);
            textView.setText(message);
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            toast.setView(textView);
        }
        toast.show();
    }

    public static void show(Context context, String message, int duration, int icon) {
        showToast(context, message, duration, icon);
    }
}
