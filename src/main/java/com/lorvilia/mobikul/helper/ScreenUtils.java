package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.alharamainperfumes.alharamain.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Screen sizes, keyboard, badges and small view effects.
 */
public final class ScreenUtils {

    /**
     * Width of the display in pixels; the server sizes its images to it.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp, Context context) {
        return convertDpToPixel(dp, context);
    }

    /**
     * The device's first non-loopback IPv4 address, or "" when it has none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Does nothing unless the context is an activity.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Puts the count badge in the icon's ic_badge layer; a count of 0 hides it.
     */
    public static void setCartBadge(Context context, LayerDrawable icon, int count) {
        Drawable layer = icon.findDrawableByLayerId(R.id.ic_badge);
        BadgeDrawable badge = layer instanceof BadgeDrawable ? (BadgeDrawable) layer : new BadgeDrawable(context);
        badge.text = String.valueOf(count);
        badge.visible = count > 0;
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
        badge.invalidateSelf();
    }

    public static void updateCartBadge(Context context, LayerDrawable icon, int count) {
        setCartBadge(context, icon, count);
    }

    /**
     * Rebuilds the activity's options menu, which shows the unread notification count.
     */
    public static void updateNotificationCount(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).invalidateOptionsMenu();
        }
    }

    public static void refreshNotificationCount(Context context) {
        updateNotificationCount(context);
    }

    /**
     * Removes the app's notifications from the tray once one has been opened.
     */
    public static void clearNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        updateNotificationCount(context);
    }

    public static void setItemAnimation(View view, int position, int animation, Context context) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animation));
    }

    /**
     * Shows the message in a snackbar over the view, for fields that cannot show an error.
     */
    public static void showMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
