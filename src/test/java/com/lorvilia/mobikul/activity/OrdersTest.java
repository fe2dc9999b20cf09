/*
 * Drives the customer's order screens through Robolectric against a ShopServer fixture and checks
 * what they show against the server's own records. setUp stores a seeded customer's id and token
 * in the "customerPreference" preferences before any activity is built, so the screens built
 * afterwards act for that customer unless a test signs in someone else. oudOrder and openDetail
 * pick a pending order from the server's data and open its detail screen by increment id.
 * qtyInCart reads the server-side cart, so the reorder's effect is checked where it lands rather
 * than in the UI.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alharamainperfumes.alharamain.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.fragments.TrackDeliveryBoyFragment;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** My orders (none yet), my reviews (none yet), and an order's detail: reorder; call and track the delivery person. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private ShopServer server;
    private Context app;
    private String email;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
        email = server.seedCustomer()[0];
        // The session must be written before any activity is built, because the screens read these
        // three keys when they start; the email is the first element of what seedCustomer returns.
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", server.tokenFor(email)).apply();
    }

    /** The customer's seed order of the Royal Oud Oil, still on its way. */
    private Map<String, Object> oudOrder() {
        // Returns the first pending order whose items, rendered as a string, mention the oil; if
        // no order matches, the loop ends and the test fails with an AssertionError instead of
        // receiving a null.
        for (Map<String, Object> order : server.ordersOf(email)) {
            if ("pending".equals(order.get("status")) && order.get("items").toString().contains("Royal Oud Oil")) {
                return order;
            }
        }
        throw new AssertionError("no open oud order");
    }

    private OrderDetailActivity openDetail(String incrementId) {
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("incrementId", incrementId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The detail screen counts as loaded once its product list has an adapter, and callers
        // rely on this before reading texts or clicking buttons.
        ShopHost.idleUntil(() -> detail.binding.productInfoList.getAdapter() != null);
        return detail;
    }

    @Test
    public void customerWithoutOrdersOrReviewsSeesTheEmptyText() {
        // Replaces the seeded session with a fresh customer, so the order and review lists are
        // expected to be empty.
        NewCustomer.signIn(app);

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ShopHost.idleUntil(() -> orders.binding.emptyText.isShown());
        assertEquals(app.getString(R.string.lbl_no_orders), orders.binding.emptyText.getText().toString());
        // The same activity lists reviews instead of orders when it is started with the "from"
        // extra set to "review".
        MyOrderActivity reviews = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(app, MyOrderActivity.class).putExtra("from", "review")).setup().get();
        ShopHost.idleUntil(() -> reviews.binding.emptyText.isShown());
        assertEquals(app.getString(R.string.lbl_no_reviews), reviews.binding.emptyText.getText().toString());
    }

    @Test
    public void myOrdersListsTheNewestOrderWithItsTotalAndOpensIt() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = orders.binding.orderRecycler;
        ShopHost.idleUntil(() -> list.getAdapter() != null);
        List<Map<String, Object>> placed = server.ordersOf(email);
        // Takes the last element as the newest order, which relies on ordersOf returning orders
        // oldest first.
        Map<String, Object> newest = placed.get(placed.size() - 1);
        // Forcing a measure and a 1080 by 4000 layout makes the RecyclerView create its rows, so
        // getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        String row = ShopHost.texts(list.getChildAt(0)).toString();
        assertTrue(row, row.contains((String) newest.get("incrementId")));
        // Locale.US keeps the decimal separator a dot; for example, a grand total of 129.5 must
        // appear in the row as "129.50".
        assertTrue(row, row.contains(String.format(Locale.US, "%.2f", (Double) newest.get("grandTotal"))));
        ShopHost.withText(list.getChildAt(0), orders.getString(R.string.l2_view_order)).performClick();
        Activity detail = ShopHost.follow(orders);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        assertEquals(newest.get("incrementId"), detail.getIntent().getStringExtra("incrementId"));
    }

    @Test
    public void reorderPutsTheOrdersItemsBackInTheCart() {
        Map<String, Object> order = oudOrder();
        OrderDetailActivity detail = openDetail((String) order.get("incrementId"));
        // Counted before the reorder, so the assertion below holds whatever quantity of this sku
        // the cart already held.
        int before = qtyInCart("OUD-ROYAL-OIL");

        ShopHost.withText(detail.binding.getRoot(), detail.getString(R.string.lbl_reorder)).performClick();
        // The confirm button is clicked only once the latest dialog is showing and its button is
        // visible; otherwise the latest dialog could still be an earlier one.
        ShopHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).isShown());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        assertEquals(before + 1, qtyInCart("OUD-ROYAL-OIL"));
        // Besides adding one unit to the server cart, the reorder must start the cart screen.
        assertEquals(CartActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deliveryPersonIsCalledAndTracked() {
        // Granted before the detail opens, because the tap on the mobile number is expected to
        // start an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderDetailActivity detail = openDetail((String) oudOrder().get("incrementId"));
        assertTrue(ShopHost.texts(detail.binding.getRoot()).contains("Yousef Ali"));

        detail.binding.mobileText.performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+971509876543", call.getDataString());

        ShopHost.withText(detail.binding.getRoot(), detail.getString(R.string.lbl_track_order)).performClick();
        // Runs the pending main-looper work so that the fragment transaction started by the click
        // is committed before the fragment is looked up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TrackDeliveryBoyFragment track = (TrackDeliveryBoyFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(TrackDeliveryBoyFragment.class.getSimpleName());
        // A one-element array holds the map because a lambda can capture only effectively final
        // locals.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) track.getView().findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The first marker's position is read only after the map has at least one marker.
        ShopHost.idleUntil(() -> !map[0].getMarkers().isEmpty());
        LatLng at = map[0].getMarkers().get(0).getPosition();
        assertEquals(25.2048, at.latitude, 1e-6);
        assertEquals(55.2708, at.longitude, 1e-6);
    }

    private int qtyInCart(String sku) {
        // Adds up qty over every cart line with the sku, so duplicate lines are summed; a sku that
        // is not in the cart gives 0.
        int qty = 0;
        for (Map<String, Object> line : server.cartLinesOfCustomer(email)) {
            if (sku.equals(line.get("sku"))) {
                qty += ((Number) line.get("qty")).intValue();
            }
        }
        return qty;
    }

}
