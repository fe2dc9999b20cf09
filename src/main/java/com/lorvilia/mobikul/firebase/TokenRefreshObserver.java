/*
 * Receives the result of the push token upload, building on LoadingObserver with the service as
 * its context; errors go straight to LoadingObserver's handling.
 */
package com.lorvilia.mobikul.firebase;

import android.content.Context;

import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.model.firebase.RefreshToken;

final class TokenRefreshObserver extends LoadingObserver<RefreshToken> {

    final FCMInstanceIDListenerService service;

    TokenRefreshObserver(FCMInstanceIDListenerService fcmiidls, Context context) {
        super(context);
        this.service = fcmiidls;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
