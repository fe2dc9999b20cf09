/*
 * Checks that the app's manifest registers NetworkChangeReceiver for the connectivity broadcast,
 * and that a listener added to a receiver is called only once the network is connected. Before
 * each onReceive call, the Robolectric shadow of ConnectivityManager sets the active network. Each
 * broadcast also carries a no-connectivity extra that matches that state, so the result holds
 * whichever of the two the receiver reads.
 */
package com.lorvilia.mobikul.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The connectivity watcher, registered for the system's connectivity broadcast; a listener hears the network come back. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    @Test
    public void aListenerHearsTheNetworkComeBack() {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own declared receivers, so the first match
        // must be the app's.
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(change, 0);
        assertEquals(NetworkChangeReceiver.class.getName(), receivers.get(0).activityInfo.name);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        AtomicInteger heard = new AtomicInteger();
        // The counter grows by one on each listener call: 0 after the lost-network broadcast, then
        // 1 after the connected one.
        receiver.addListener(heard::incrementAndGet);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        receiver.onReceive(app, new Intent(change).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        assertEquals(0, heard.get());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(app, new Intent(change).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        assertEquals(1, heard.get());
    }
}
