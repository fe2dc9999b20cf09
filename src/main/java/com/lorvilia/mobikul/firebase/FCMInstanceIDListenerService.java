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
     * Strips a leading "/topics/" (8 characters), so "/topics/news" becomes "news". A null or
     * badly formed code throws IllegalArgumentException and stops the loop, leaving later codes
     * unsubscribed.
     */
    static void subscribeToTopics() {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        for (String topic : AppConstants.storeCodes) {
            if (topic != null && topic.startsWith("/topics/")) {
                Log.w("FirebaseMessaging", "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in subscribeToTopic.");
                topic = topic.substring(8);
            }
            if (topic == null || !FirebaseMessaging.a.matcher(topic).matches()) {
                throw new IllegalArgumentException("Invalid topic name: " + topic + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}");
            }
            firebaseMessaging.b.a("S!" + topic);
        }
    }

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {

        // Send the updated InstanceID token after a delay.
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main looper 10000 ms (10 s) after the refresh. The topic subscription starts
        // right after the upload is issued and does not wait for its result.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new StringBuilder("sendRegistrationToServer: Token send : ").append(FirebaseInstanceId.getInstance().e());
                String refreshedToken = FirebaseInstanceId.getInstance().e();

                // The cart id goes up with the token.
                String cartId = SessionHelper.getCartId(FCMInstanceIDListenerService.this);
                NetworkClient.getRetrofit().create(ApiInterface.class).uploadTokenData(0, 0, refreshedToken, cartId, "android").subscribeOn(a.b.i.a_2.b()).observeOn(a.b.a.b.a_2.a()).subscribe(new TokenRefreshObserver(FCMInstanceIDListenerService.this, FCMInstanceIDListenerService.this));

                // Subscribes to Topic.
                subscribeToTopics();
            }
        }, 10000L);
    }
}
