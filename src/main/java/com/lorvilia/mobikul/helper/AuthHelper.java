package com.lorvilia.mobikul.helper;

/**
 * Holds the authKey header value. It starts empty; NetworkClient sets a new one when the server
 * answers 401 with a token.
 */
public final class AuthHelper {

    private static String authKey;

    /**
     * Call before getAuthKey, so that the key is never null.
     */
    public static void prepare() {
        if (authKey == null) {
            authKey = "";
        }
    }

    public static String getAuthKey() {
        return authKey;
    }

    public static void setAuthKey(String key) {
        authKey = key;
    }
}
