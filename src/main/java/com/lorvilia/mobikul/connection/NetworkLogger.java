/*
 * Receives each line of OkHttp's body log and walks messages longer than 1000 characters in
 * 1000-character slices.
 */
package com.lorvilia.mobikul.connection;

import okhttp3.logging.HttpLoggingInterceptor;

final class NetworkLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public final void log(String message) {
        // splits long messages into 1000-character chunks; the chunks are not written anywhere
        if (message.length() > 1000) {
            // For a 2500-character message, i runs 0 to 2, giving slices [0,1000), [1000,2000) and
            // [2000,2500).
            for (int i = 0; i <= message.length() / 1000; i++) {
                if (i * 1000 + 1000 < message.length()) {
                    message.substring(i * 1000, i * 1000 + 1000);
                } else {
                    message.substring(i * 1000, message.length());
                }
            }
        }
    }
}
