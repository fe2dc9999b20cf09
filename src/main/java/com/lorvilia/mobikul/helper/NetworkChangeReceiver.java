/*
 * Tracks connectivity broadcasts and calls registered listeners only when the network is found
 * connected. onReceive updates a shared three-state flag and then notifies every listener.
 * addListener notifies a new listener at once if the last broadcast showed a connection.
 */
package com.lorvilia.mobikul.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Broadcast receiver to check the network connection state
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {

    protected Set<ConnectivityListener> listeners;
    /**
     * null until the first broadcast with extras, so listeners added before that are not called.
     */
    protected Boolean isConnected;

    public NetworkChangeReceiver() {
        // A set, so adding the same listener twice keeps one entry and it is notified once per
        // broadcast.
        listeners = new HashSet<>();
        isConnected = null;
    }

    private void notifyListener(ConnectivityListener listener) {
        if (isConnected == null || listener == null) {
            return;
        }
        if (isConnected) {
            listener.onConnectivityChanged();
        }
    }

    public final void addListener(ConnectivityListener listener) {
        listeners.add(listener);
        notifyListener(listener);
    }

    public final void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();

            // When neither case applies, the previous value is kept and listeners are notified
            // again with it; a lost connection never reaches listeners, only a present one does.
            if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
                isConnected = true;
            } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                isConnected = false;
            }
            for (ConnectivityListener l : listeners) {
                notifyListener(l);
            }
        }
    }

    /**
     * Listener to be notified
     */
    public interface ConnectivityListener {
        void onConnectivityChanged();
    }
}
