package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Switches the app's resources to a language code such as "en" or "ar".
 */
public final class LocaleHelper {

    /**
     * The locale last set; callers may also set it and then call updateConfiguration.
     */
    public static Locale locale;

    public static void setLocale(Context context, String languageCode) {
        locale = new Locale(languageCode);
        Locale.setDefault(locale);
        updateConfiguration(context, context.getResources().getConfiguration());
    }

    public static void updateConfiguration(Context context, Configuration configuration) {
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
