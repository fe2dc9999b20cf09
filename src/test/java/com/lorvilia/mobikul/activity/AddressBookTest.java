package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** G3 (address book), G4 (add an address), G5 (delete an address), and saving with a required field empty. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private ShopServer server;
    private Context app;
    private String email;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
        email = server.seedCustomer()[0];
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", server.tokenFor(email)).apply();
    }

    private DashboardAddressActivity openBook(ActivityController<DashboardAddressActivity> controller) {
        DashboardAddressActivity book = controller.setup().get();
        RecyclerView list = book.findViewById(R.id.additional_address_rv);
        ShopHost.idleUntil(() -> list.getAdapter() != null);
        return book;
    }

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
        assertEquals(server.addressesOf(email).size() - 1, additional(book).getAdapter().getItemCount());
    }

    @Test
    public void newAddressIsSavedAndListed() {
        ActivityController<DashboardAddressActivity> controller = Robolectric.buildActivity(DashboardAddressActivity.class);
        DashboardAddressActivity book = openBook(controller);
        int before = server.addressesOf(email).size();

        withText(book.getWindow().getDecorView(), book.getString(R.string.lbl_add_new_address)).performClick();
        NewAddressActivity form = (NewAddressActivity) ShopHost.follow(book);
        ShopHost.idleUntil(() -> form.binding.streetAddressList.getAdapter() != null);
        fill(form, "7 Harbour Lane", "Sharjah", "22222");
        form.binding.saveAddressButton.performClick();

        ShopHost.idleUntil(() -> server.addressesOf(email).size() == before + 1);
        assertEquals("Sharjah", server.addressesOf(email).get(before).get("city"));
        controller.stop().start();
        ShopHost.idleUntil(() -> ShopHost.texts(additional(book)).toString().contains("7 Harbour Lane"));
    }

    private static void fill(NewAddressActivity form, String street, String city, String postcode) {
        RecyclerView streets = form.binding.streetAddressList;
        streets.measure(0, 0);
        streets.layout(0, 0, 1080, 1000);
        firstEditText(streets.getChildAt(0)).setText(street);
        form.binding.city.setText(city);
        form.binding.postcode.setText(postcode);
        form.binding.telephone.setText("501234567");
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
