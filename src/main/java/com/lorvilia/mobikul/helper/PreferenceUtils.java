package com.lorvilia.mobikul.helper;

import android.content.Context;

/**
 * Writes the given session (the customer token) back to "customerPreference".
 */
public final class PreferenceUtils {

    public static void saveSession(Context context, String session) {
        SessionHelper.getPreferencesEditor(context, "customerPreference").putString("customerToken", session).apply();
    }
}
