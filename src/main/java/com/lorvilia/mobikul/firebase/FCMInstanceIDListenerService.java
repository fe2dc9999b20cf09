/*
 * Reacts to a refreshed push registration token by waiting ten seconds on the main thread. It then
 * sends the new token with the stored customer token to the server, and subscribes the device to
 * each store code topic. The upload runs on an IO thread, and TokenRefreshObserver receives its
 * result on the main thread. Topic subscription starts right after the upload is started and does
 * not wait for its result.
 */
package com.lorvilia.mobikul.firebase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.constants.AppConstants;
import com.lorvilia.mobikul.helper.SessionHelper;

public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {

    /**
     * Subscribes once for each entry in AppConstants.storeCodes; an empty array subscribes to
     * nothing.
     */
    static void subscribeToTopics() {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        for (String topic : AppConstants.storeCodes) {
            firebaseMessaging.subscribeToTopic(topic);
        }
    }

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {

        // Send the updated InstanceID token after a delay.
        Handler handler = new Handler(Looper.getMainLooper());
        // The Runnable runs on the main looper 10000 ms later, so both tokens are read at that
        // moment rather than when the refresh arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new StringBuilder("sendRegistrationToServer: Token send : ").append(FirebaseInstanceId.getInstance().getToken());
                String refreshedToken = FirebaseInstanceId.getInstance().getToken();

                // The customer token goes up with the push token.
                String cartId = SessionHelper.getCustomerToken(FCMInstanceIDListenerService.this);
                NetworkClient.getRetrofit().create(ApiInterface.class).uploadTokenData(0, 0, refreshedToken, cartId, "android").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TokenRefreshObserver(FCMInstanceIDListenerService.this, FCMInstanceIDListenerService.this));

                // Subscribes to Topic.
                subscribeToTopics();
            }
        }, 10000L);
    }
}
