/*
 * Drives the customer address screens against a local shop server, checking both the screen and
 * the server's stored addresses after each action. Each test starts from setUp, which seeds a
 * customer and writes that customer's login into the app's preferences so the activities open
 * signed in. openBook waits for the address list to load, and additional lays that list out so its
 * rows exist as child views. The form tests fill NewAddressActivity through fill, which uses first
 * to find the street EditText inside the first street row. The tests that count addresses read the
 * server's list before and after an action, so they rely on new addresses being appended at the
 * end.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The address book, adding an address, deleting an address, and saving with a required field empty. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    /**
     * Shop server handle, fetched fresh before each test; every assertion about stored addresses
     * reads from it.
     */
    private ShopServer server;
    private Context app;
    /**
     * Email of the customer seeded in setUp, used as the key for the server's address, token and
     * id lookups.
     */
    private String email;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
        email = server.seedCustomer()[0];
        // The session must be written before any activity is built, because the activities read
        // isLoggedIn, customerId and customerToken from "customerPreference" when they load.
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", server.tokenFor(email)).apply();
    }

    /**
     * Runs the activity through create, start and resume, then waits until the additional-address
     * list has an adapter, which the tests treat as the sign that the addresses have arrived.
     */
    private DashboardAddressActivity openBook(ActivityController<DashboardAddressActivity> controller) {
        DashboardAddressActivity book = controller.setup().get();
        RecyclerView list = book.findViewById(R.id.additional_address_rv);
        ShopHost.idleUntil(() -> list.getAdapter() != null);
        return book;
    }

    /**
     * Under Robolectric a RecyclerView gets no layout pass by itself, so its rows have no child
     * views until measure and layout are called; measure(0, 0) asks for an unspecified size, and
     * the 1080 by 4000 box is tall enough to hold every row the tests look for.
     */
    private static RecyclerView additional(Activity book) {
        RecyclerView list = book.findViewById(R.id.additional_address_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void bookShowsDefaultAndAdditionalAddresses() {
        DashboardAddressActivity book = openBook(Robolectric.buildActivity(DashboardAddressActivity.class));

        List<String> texts = ShopHost.texts(book.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("12 Palm Street")));
        // One of the server's addresses is the default shown outside this list, so the list holds
        // the rest: with three stored addresses the adapter should report two.
        assertEquals(server.addressesOf(email).size() - 1, additional(book).getAdapter().getItemCount());
    }

    @Test
    public void newAddressIsSavedAndListed() {
        ActivityController<DashboardAddressActivity> controller = Robolectric.buildActivity(DashboardAddressActivity.class);
        DashboardAddressActivity book = openBook(controller);
        // Count taken after the book has loaded, so the later wait for before + 1 only passes once
        // the form's save reaches the server.
        int before = server.addressesOf(email).size();

        ShopHost.withText(book.getWindow().getDecorView(), book.getString(R.string.lbl_add_new_address)).performClick();
        // follow hands back the activity that the label click started, which is the new-address
        // form.
        NewAddressActivity form = (NewAddressActivity) ShopHost.follow(book);
        // The street rows only exist once this adapter is set; filling earlier would find no
        // EditText.
        ShopHost.idleUntil(() -> form.binding.streetAddressList.getAdapter() != null);
        fill(form, "7 Harbour Lane", "Sharjah", "22222");
        form.binding.middlename.setText("Q.");
        form.binding.saveAddressButton.performClick();

        // The new address is appended, so its index in the server's list equals the old count:
        // with two stored addresses it sits at index 2.
        ShopHost.idleUntil(() -> server.addressesOf(email).size() == before + 1);
        assertEquals("Sharjah", server.addressesOf(email).get(before).get("city"));
        assertEquals("Q.", server.addressesOf(email).get(before).get("middlename"));
        // Stopping and starting the same activity is what makes the book fetch its addresses
        // again; the wait then looks for the new street among the laid-out rows.
        controller.stop().start();
        ShopHost.idleUntil(() -> ShopHost.texts(additional(book)).toString().contains("7 Harbour Lane"));
    }

    @Test
    public void deletedAddressIsGoneFromServerAndList() throws Exception {
        // nanoTime makes the street unique, so the row search and the final checks can only match
        // the address this test created.
        String street = "9 Old Souk Road " + System.nanoTime();
        // The address is created straight through the API before the book opens, so the book's
        // first load already includes it.
        NewCustomer.call("customer/saveAddress", "customerToken", server.tokenFor(email), "addressId", "0", "addressData",
                "{\"firstname\":\"Jane\",\"lastname\":\"Doe\",\"telephone\":\"+971501234567\",\"street\":[\"" + street
                        + "\"],\"city\":\"Dubai\",\"region_id\":602,\"postcode\":\"00000\",\"country_id\":\"AE\"}");
        DashboardAddressActivity book = openBook(Robolectric.buildActivity(DashboardAddressActivity.class));
        RecyclerView list = additional(book);
        // Row count taken before the delete; the wait below expects exactly one fewer.
        int rows = list.getAdapter().getItemCount();
        View row = null;
        // Scans only the rows currently laid out, keeping the last one whose texts contain the
        // unique street.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ShopHost.texts(list.getChildAt(i)).toString().contains(street)) {
                row = list.getChildAt(i);
            }
        }

        // The row's first ImageView, in depth-first order, is the control that starts the delete.
        first(row, ImageView.class).performClick();
        // The delete only goes through after the confirm button of the SweetAlert dialog is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        ShopHost.idleUntil(() -> additional(book).getAdapter().getItemCount() == rows - 1);
        assertFalse(server.addressesOf(email).toString().contains(street));
        assertFalse(ShopHost.texts(additional(book)).toString().contains(street));
    }

    /**
     * Swaps the geocoder for the shadow in CheckoutActivityTest, whose static places list is what
     * a lookup returns.
     */
    @Test
    @Config(shadows = CheckoutActivityTest.PlaceGeocoder.class)
    public void editedAddressTakesTheLocationAndIsSaved() throws Exception {
        String street = "4 Creek Road " + System.nanoTime();
        NewCustomer.call("customer/saveAddress", "customerToken", server.tokenFor(email), "addressId", "0", "addressData",
                "{\"firstname\":\"Jane\",\"lastname\":\"Doe\",\"telephone\":\"+971501234567\",\"street\":[\"" + street
                        + "\"],\"city\":\"Dubai\",\"region_id\":602,\"postcode\":\"00000\",\"country_id\":\"AE\"}");
        List<Map<String, Object>> book = server.addressesOf(email);
        // The address just saved is the last in the server's list, so its entity_id is the one the
        // form will edit.
        String id = (String) book.get(book.size() - 1).get("entity_id");
        android.location.Address found = new android.location.Address(Locale.US);
        found.setAdminArea("Sharjah");
        found.setLocality("Sharjah");
        found.setPostalCode("22222");
        found.setCountryCode("AE");
        found.setAddressLine(0, "3 Corniche Street");
        // The single place every geocoder lookup in this test resolves to; the form should copy
        // its city, postcode and street line.
        CheckoutActivityTest.PlaceGeocoder.places = Collections.singletonList(found);
        // Granting the permission up front lets requestLocation go on to the location request
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // billingAddressId opens the form on an existing address, so saving should update it
        // rather than add one.
        Intent intent = new Intent(app, NewAddressActivity.class).putExtra("billingAddressId", Integer.parseInt(id))
                .putExtra("activityTitle", app.getString(R.string.title_activity_new_address));
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, intent).setup().get();
        // Waits for the stored address to be loaded into the form; "Dubai" is the city saved
        // above.
        ShopHost.idleUntil(() -> "Dubai".equals(form.binding.city.getText().toString()));

        form.requestLocation();
        // the location settings dialog of Play services: the user turns location on
        shadowOf(form.locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Delivers the settings dialog's OK result directly, with the request code the test passes
        // as 2002, after the network provider has been turned on.
        form.onActivityResult(2002, Activity.RESULT_OK, null);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(25.35);
        fix.setLongitude(55.39);
        // The simulated fix is what triggers the geocoder lookup, which returns the Sharjah place
        // set above.
        shadowOf(form.locationManager).simulateLocation(fix);
        ShopHost.idleUntil(() -> "Sharjah".equals(form.binding.city.getText().toString()));
        form.binding.saveAddressButton.performClick();

        // Polls until the saved street appears on the server, since the save runs asynchronously.
        ShopHost.idleUntil(() -> server.addressesOf(email).toString().contains("3 Corniche Street"));
        // Reads the same index as before the save: an edit must update in place, and the unchanged
        // entity_id confirms no new address was added.
        Map<String, Object> saved = server.addressesOf(email).get(book.size() - 1);
        assertEquals(id, saved.get("entity_id"));
        assertEquals("Sharjah", saved.get("city"));
        assertEquals("22222", saved.get("postcode"));
    }

    @Test
    public void emptyCityIsNotSaved() {
        // Count before the attempt; it must be unchanged at the end.
        int before = server.addressesOf(email).size();
        Intent intent = new Intent(app, NewAddressActivity.class).putExtra("activityTitle", app.getString(R.string.title_activity_new_address));
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, intent).setup().get();
        ShopHost.idleUntil(() -> form.binding.streetAddressList.getAdapter() != null);
        fill(form, "7 Harbour Lane", "", "22222");

        // The assertions follow the click with no wait, so the empty city has to be rejected
        // before any request is sent.
        form.binding.saveAddressButton.performClick();

        assertEquals(View.VISIBLE, form.binding.cityError.getVisibility());
        assertEquals(app.getString(R.string.fill_city), form.binding.cityError.getText().toString());
        assertEquals(before, server.addressesOf(email).size());
    }

    /**
     * Lays out the street list so its first row's EditText exists, then sets the fields a save
     * needs; the telephone is fixed because no test varies it.
     */
    private static void fill(NewAddressActivity form, String street, String city, String postcode) {
        RecyclerView streets = form.binding.streetAddressList;
        streets.measure(0, 0);
        streets.layout(0, 0, 1080, 1000);
        first(streets.getChildAt(0), EditText.class).setText(street);
        form.binding.city.setText(city);
        form.binding.postcode.setText(postcode);
        form.binding.telephone.setText("501234567");
    }

    /**
     * Depth-first pre-order search that returns the view itself when it matches, otherwise the
     * first match among its descendants, or null when none is found.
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
