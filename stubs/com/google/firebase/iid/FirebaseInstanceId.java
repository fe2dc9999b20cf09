/*
 * Stand-in for Firebase Instance ID's FirebaseInstanceId (the support-library era library is not
 * served; current Firebase has no such class): holds the device's push token in memory. A test sets
 * a new token with setToken and then calls the app's FirebaseInstanceIdService.onTokenRefresh.
 */
package com.google.firebase.iid;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static volatile String token = "stand-in-push-token";

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current token; null when a test has cleared it (no token yet). */
    public String getToken() {
        return token;
    }

    public static void setToken(String newToken) {
        token = newToken;
    }
}
