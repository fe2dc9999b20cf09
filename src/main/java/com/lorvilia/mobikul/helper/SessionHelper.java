/*
 * Reads and writes session values by key in three private SharedPreferences files. Each getter
 * gives a fixed default when its key is unset, and many methods are aliases that call a single
 * underlying getter. Setters write with apply, so the new value can be read at once while the disk
 * write happens later.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the session in SharedPreferences. The customer's values live in "customerPreference"
 * (cleared on sign-out), the store's in "configurationPreference" and the price format in
 * "priceFormatPreference".
 */
public final class SessionHelper {

    /**
     * AppSharedPref and PreferenceUtils use these file names as literals, so renaming one here
     * splits the stored data.
     */
    private static final String CUSTOMER_PREFERENCE = "customerPreference";
    private static final String CONFIGURATION_PREFERENCE = "configurationPreference";
    private static final String PRICE_FORMAT_PREFERENCE = "priceFormatPreference";

    /**
     * MODE_PRIVATE keeps each file readable only by this app.
     */
    private static SharedPreferences preferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Every one of these returns an editor; the caller commits it.
     */
    public static SharedPreferences.Editor getPreferencesEditor(Context context, String name) {
        return preferences(context, name).edit();
    }

    /**
     * Alias of getPreferencesEditor, and so is getPreferences below, which also returns an editor
     * and not the preferences.
     */
    public static SharedPreferences.Editor getPreferenceEditor(Context context, String name) {
        return getPreferencesEditor(context, name);
    }

    public static SharedPreferences.Editor getPreferences(Context context, String name) {
        return getPreferencesEditor(context, name);
    }

    /* customer */

    public static boolean isLoggedIn(Context context) {
        // False until something stores "isLoggedIn", so a fresh install counts as a guest.
        return preferences(context, CUSTOMER_PREFERENCE).getBoolean("isLoggedIn", false);
    }

    public static boolean isGuest(Context context) {
        return !isLoggedIn(context);
    }

    /**
     * 0 when no customer is signed in.
     */
    public static int getCustomerId(Context context) {
        return preferences(context, CUSTOMER_PREFERENCE).getInt("customerId", 0);
    }

    public static int getUserId(Context context) {
        return getCustomerId(context);
    }

    /**
     * Empty when no customer is signed in.
     */
    public static String getCustomerToken(Context context) {
        // The six methods below all return this same value, and PreferenceUtils.saveSession writes
        // it under the same key.
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerToken", "");
    }

    public static String getAccessToken(Context context) {
        return getCustomerToken(context);
    }

    public static String getToken(Context context) {
        return getCustomerToken(context);
    }

    public static String getSessionKey(Context context) {
        return getCustomerToken(context);
    }

    public static String getEncryptedId(Context context) {
        return getCustomerToken(context);
    }

    public static String getSession(Context context) {
        return getCustomerToken(context);
    }

    public static String getCustomerName(Context context) {
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerName", "");
    }

    public static String getCustomerEmail(Context context) {
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerEmail", "");
    }

    /**
     * The caller supplies the fallback, for example a placeholder image, used when no profile
     * image is stored.
     */
    public static String getProfileImage(Context context, String defaultValue) {
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerProfileImage", defaultValue);
    }

    public static String getBannerImage(Context context, String defaultValue) {
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerBannerImage", defaultValue);
    }

    /**
     * The guest cart's id; 0 until the server gives one.
     */
    public static int getQuoteId(Context context) {
        return preferences(context, CUSTOMER_PREFERENCE).getInt("quoteId", 0);
    }

    public static void setQuoteId(Context context, int quoteId) {
        // apply returns before the write reaches disk, but a getQuoteId straight after already
        // sees the new id.
        getPreferencesEditor(context, CUSTOMER_PREFERENCE).putInt("quoteId", quoteId).apply();
    }

    public static void saveQuoteId(Context context, int quoteId) {
        setQuoteId(context, quoteId);
    }

    public static int getCartCount(Context context) {
        return preferences(context, CUSTOMER_PREFERENCE).getInt("cartCount", 0);
    }

    public static void setCartCount(Context context, int cartCount) {
        getPreferencesEditor(context, CUSTOMER_PREFERENCE).putInt("cartCount", cartCount).apply();
    }

    /* store */

    /**
     * The default store, 1, until the home page data names another.
     */
    public static int getStoreId(Context context) {
        // Stored in the configuration file, so it stays the same across customer sign-outs.
        return preferences(context, CONFIGURATION_PREFERENCE).getInt("storeId", 1);
    }

    public static void setStoreId(Context context, int storeId) {
        getPreferencesEditor(context, CONFIGURATION_PREFERENCE).putInt("storeId", storeId).apply();
    }

    public static String getStoreCode(Context context) {
        // This "en" default is also the default language, because the three language getters below
        // return the store code.
        return preferences(context, CONFIGURATION_PREFERENCE).getString("storeCode", "en");
    }

    public static void setStoreCode(Context context, String storeCode) {
        getPreferencesEditor(context, CONFIGURATION_PREFERENCE).putString("storeCode", storeCode).apply();
    }

    /**
     * The store code doubles as the language code ("en", "ar").
     */
    public static String getLanguage(Context context) {
        return getStoreCode(context);
    }

    public static String getLanguageCode(Context context) {
        return getStoreCode(context);
    }

    public static String getLocale(Context context) {
        return getStoreCode(context);
    }

    /**
     * Empty until the home page data gives the default currency.
     */
    public static String getCurrency(Context context) {
        return preferences(context, CONFIGURATION_PREFERENCE).getString("currency", "");
    }

    public static void setCurrency(Context context, String currency) {
        getPreferencesEditor(context, CONFIGURATION_PREFERENCE).putString("currency", currency).apply();
    }

    public static String getCurrencyCode(Context context) {
        return getCurrency(context);
    }

    public static void setCurrencyCode(Context context, String currencyCode) {
        setCurrency(context, currencyCode);
    }

    /**
     * The catalog's list (1) or grid (2) view, read back by CatalogProductActivity as "viewType".
     */
    public static void setViewMode(Context context, int viewMode) {
        // Stored under "viewType", not "viewMode", which is the key a reader of this setting must
        // use.
        getPreferencesEditor(context, CONFIGURATION_PREFERENCE).putInt("viewType", viewMode).apply();
    }

    public static boolean isMobileLogin(Context context) {
        // False unless setMobileLoginEnabled has stored true.
        return preferences(context, CONFIGURATION_PREFERENCE).getBoolean("mobileLoginEnabled", false);
    }

    public static void setMobileLoginEnabled(Context context, boolean enabled) {
        getPreferencesEditor(context, CONFIGURATION_PREFERENCE).putBoolean("mobileLoginEnabled", enabled).apply();
    }

    public static void setApiKey(Context context, String apiKey) {
        getPreferencesEditor(context, CONFIGURATION_PREFERENCE).putString("apiKey", apiKey).apply();
    }

    /**
     * The remembered sign-in is kept apart from the customer's values, so signing out keeps it.
     */
    public static void saveUsername(Context context, String username) {
        getPreferencesEditor(context, CONFIGURATION_PREFERENCE).putString("savedUsername", username).apply();
    }

    /**
     * Keeps only whether a password was remembered, never the password itself. Its one reader, the
     * fingerprint check, asks no more than that.
     */
    public static void savePassword(Context context, String password) {
        // Only two values are ever written: savePassword(context, "abc") stores "remembered", and
        // savePassword(context, "") or a null password stores "".
        getPreferencesEditor(context, CONFIGURATION_PREFERENCE).putString("savedPassword", TextUtils.isEmpty(password) ? "" : "remembered").apply();
    }

    public static String getSavedUsername(Context context) {
        return preferences(context, CONFIGURATION_PREFERENCE).getString("savedUsername", "");
    }

    public static String getSavedEmail(Context context) {
        return getSavedUsername(context);
    }

    public static String getSavedPassword(Context context) {
        // Returns "" or "remembered", never a password.
        return preferences(context, CONFIGURATION_PREFERENCE).getString("savedPassword", "");
    }

    /* price format */

    /**
     * The price pattern, with "%s" where the amount goes.
     */
    public static String getCurrencySymbol(Context context) {
        // The default "%s" leaves the amount with no symbol around it, for example "12.50" stays
        // "12.50".
        return preferences(context, PRICE_FORMAT_PREFERENCE).getString("pattern", "%s");
    }

    public static int getDecimalPlaces(Context context) {
        // Two decimal places until the price format file gives a "precision".
        return preferences(context, PRICE_FORMAT_PREFERENCE).getInt("precision", 2);
    }
}
