/*
 * Robolectric tests that run three customer flows against the ShopServer that ShopHost provides:
 * listing downloadable products and starting a download, a guest finding an order, and a lookup
 * that the server refuses. Each test builds an activity, fills or reads its binding, clicks, and
 * then waits with ShopHost.idleUntil. It then checks rendered texts, the shadowed DownloadManager,
 * the dialog shown or the server's recorded calls. setUp seeds a customer whose e-mail keys every
 * later server lookup. The private first helper searches depth-first for the first view of a given
 * type.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Downloadable products and their download, a guest finding an order, and a lookup with a wrong last name. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsAndGuestOrdersTest {
    /**
     * These fields are set again by setUp before each test, so no test sees another test's server
     * handle or customer.
     */
    private ShopServer server;
    private Context app;
    private String email;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
        // Only element 0 of the seeded array is used here, as the e-mail by which the customer's
        // id, token and orders are fetched.
        email = server.seedCustomer()[0];
    }

    @Test
    public void downloadRequestCarriesTheLinksHash() {
        // The signed-in session is written into "customerPreference" before the activity is built,
        // so the downloads request is made as this customer.
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", server.tokenFor(email)).apply();
        // The storage write permission is granted up front so the click below is not held at a
        // runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyDownloadableProductsActivity downloads = Robolectric.buildActivity(MyDownloadableProductsActivity.class).setup().get();
        RecyclerView list = downloads.binding.myDownloadableRv;
        // The adapter is set only once the downloads data has arrived, so this waits for the data
        // rather than for the view.
        ShopHost.idleUntil(() -> list.getAdapter() != null);
        // Robolectric does not lay out a RecyclerView by itself; measuring and laying it out at
        // 1080 by 4000 creates the rows, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The first link the activity holds is compared with row 0, which assumes that the adapter
        // keeps the data's order.
        DownloadsList link = downloads.downloadsData.getDownloadsList().get(0);
        assertTrue(ShopHost.texts(list.getChildAt(0)).contains(link.getProName()));

        // The first ImageView found depth-first in the row is treated as its download control.
        first(list.getChildAt(0), ImageView.class).performClick();

        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The condition waits for exactly one enqueued request, and the request's URI is then read
        // through its shadow.
        ShopHost.idleUntil(() -> shadowOf(manager).getRequestCount() == 1);
        String url = shadowOf(shadowOf(manager).getRequest(0)).getUri().toString();
        // The URL must begin with the base URL, "media/downloadable/", the link's hash and a
        // slash. The url is passed as the message so that a failure prints it.
        assertTrue(url, url.startsWith(server.baseUrl() + "media/downloadable/" + link.getHash() + "/"));
        // The last recorded call must be downloadProduct, so no other call reached the server
        // after it.
        assertEquals("customer/downloadProduct", server.calls().get(server.calls().size() - 1));
    }

    @Test
    public void guestFindsAnOrderByNumberLastNameAndEmail() {
        // The first order of the seeded customer supplies the correct number and last name for the
        // lookup.
        Map<String, Object> order = server.ordersOf(email).get(0);
        OrdersAndReturnsActivity lookup = Robolectric.buildActivity(OrdersAndReturnsActivity.class).setup().get();
        lookup.binding.orderIdEdit.setText((String) order.get("incrementId"));
        lookup.binding.lastNameEdit.setText((String) order.get("lastname"));
        lookup.binding.emailEdit.setText(email);

        lookup.findViewById(com.alharamainperfumes.alharamain.R.id.submit_btn).performClick();

        // The activity that follow returns is cast to OrderDetailActivity, so the test fails at
        // once if the lookup opened something else.
        OrderDetailActivity detail = (OrderDetailActivity) ShopHost.follow(lookup);
        ShopHost.idleUntil(() -> detail.binding.productInfoList.getAdapter() != null);
        // The expected text is the name of the first item in the server's own order map, not a
        // fixed string.
        String item = (String) ((List<Map<String, Object>>) order.get("items")).get(0).get("name");
        // The list is laid out by hand, as in the downloads test, so that its rows exist when the
        // texts are gathered.
        detail.binding.productInfoList.measure(0, 0);
        detail.binding.productInfoList.layout(0, 0, 1080, 4000);
        assertTrue(ShopHost.texts(detail.binding.productInfoList).contains(item));
    }

    @Test
    public void wrongLastNameShowsTheServersMessage() {
        Map<String, Object> order = server.ordersOf(email).get(0);
        OrdersAndReturnsActivity lookup = Robolectric.buildActivity(OrdersAndReturnsActivity.class).setup().get();
        lookup.binding.orderIdEdit.setText((String) order.get("incrementId"));
        // The order number and e-mail are right but the last name is not, so only the last name
        // can cause the refusal.
        lookup.binding.lastNameEdit.setText("Smith");
        lookup.binding.emailEdit.setText(email);

        lookup.findViewById(com.alharamainperfumes.alharamain.R.id.submit_btn).performClick();

        // A dialog can exist before its content text is visible, so the wait requires both before
        // the message is read.
        ShopHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text).isShown());
        TextView message = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text);
        assertEquals("You entered incorrect data. Please try again.", message.getText().toString());
        // A refused lookup must leave the user on this screen, so no activity may have been
        // started.
        assertEquals(null, shadowOf(lookup).getNextStartedActivity());
    }

    /**
     * Pre-order depth-first search: the view itself wins if it matches, then each child subtree in
     * index order; it returns null if nothing matches.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
