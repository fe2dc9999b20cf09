package com.lorvilia.mobikul.helper;

import android.content.Context;

/**
 * The session values that the checkout and product bindings read, taken from SessionHelper.
 */
public final class AppSharedPref {

    public static int getStoreId(Context context) {
        return SessionHelper.getStoreId(context);
    }

    public static String getCustomerToken(Context context) {
        return SessionHelper.getCustomerToken(context);
    }

    public static int getQuoteId(Context context) {
        return SessionHelper.getQuoteId(context);
    }

    public static String getCurrencyCode(Context context) {
        return SessionHelper.getCurrencyCode(context);
    }

    public static boolean isLoggedIn(Context context) {
        return SessionHelper.isLoggedIn(context);
    }

    /**
     * False unless "notificationDisabled" is set in "configurationPreference".
     */
    public static boolean isNotificationDisabled(Context context) {
        return context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getBoolean("notificationDisabled", false);
    }
}
