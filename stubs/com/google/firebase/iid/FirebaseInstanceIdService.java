/*
 * Stand-in for Firebase Instance ID's FirebaseInstanceIdService (not served): a service the app
 * extends; onTokenRefresh is called when the token changes (tests call it after setToken).
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
