package com.lorvilia.mobikul.helper;

/**
 * The authKey header value for requests made outside Retrofit, taken from AuthHelper.
 */
public final class AuthKeyManager {

    public static void initialize() {
        AuthHelper.prepare();
    }

    public static String getAuthKey() {
        return AuthHelper.getAuthKey();
    }
}
