/*
 * Checks that the manifest routes the instance-id event to FCMInstanceIDListenerService, then
 * calls its onTokenRefresh directly with a preset token. It confirms that the server records this
 * token for the signed-in customer with os "android", and that the store topic is subscribed.
 */
package com.lorvilia.mobikul.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** A refreshed push token reaches the server with the signed-in customer, and the store's topic is subscribed. */
@RunWith(RobolectricTestRunner.class)
public class FCMInstanceIDListenerServiceTest {

    @Test
    public void aRefreshedTokenReachesTheServerWithTheCustomer() {
        ShopServer server = ShopHost.server();
        Context app = RuntimeEnvironment.getApplication();
        NewCustomer customer = NewCustomer.signIn(app);
        // The nanoTime suffix keeps this token distinct from device tokens already on the server,
        // so the lookup below finds this test's row.
        String token = "push-token-" + System.nanoTime();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(FCMInstanceIDListenerService.class.getName(), services.get(0).serviceInfo.name);

        FirebaseInstanceId.setToken(token);
        Robolectric.buildService(FCMInstanceIDListenerService.class).create().get().onTokenRefresh();
        // The token reaches the server asynchronously, so its row is awaited before it is read.
        ShopHost.idleUntil(() -> server.deviceTokens().stream().anyMatch(d -> token.equals(d.get("token"))));

        Map<String, Object> device = server.deviceTokens().stream().filter(d -> token.equals(d.get("token"))).findFirst().get();
        assertEquals(server.customerId(customer.email), ((Number) device.get("customerId")).intValue());
        assertEquals("android", device.get("os"));
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("alhalalperfume_android"));
    }
}
