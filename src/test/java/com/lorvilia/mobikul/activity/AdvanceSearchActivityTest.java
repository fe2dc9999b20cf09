/*
 * Tests the advanced search screen, whose input fields are built from a form fetched from the shop
 * server. openForm waits until that form has arrived and its fields have been added to the
 * container. One test fills a text field and ticks a checkbox, follows the search to the product
 * list and checks the results, the last server call and the criteria shown. The other presses
 * search with nothing entered and expects an alert and no new activity.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The advanced search form built from the server's fields, its search, and the alert when nothing is entered. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceSearchActivityTest {
    private ShopServer server;
    private Context app;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The fields are created only after formData arrives, so both conditions are needed before the
     * tests can look them up.
     */
    private AdvanceSearchActivity openForm() {
        AdvanceSearchActivity form = Robolectric.buildActivity(AdvanceSearchActivity.class,
                new Intent(app, AdvanceSearchActivity.class)).setup().get();
        ShopHost.idleUntil(() -> form.formData != null && form.binding.advanceSearchFieldContainer.getChildCount() > 0);
        return form;
    }

    @Test
    public void theServersFormFindsTheMatchingProducts() {
        AdvanceSearchActivity form = openForm();
        View fields = form.binding.advanceSearchFieldContainer;
        ((EditText) fields.findViewWithTag("inputType/0")).setText("oud");
        ArrayList<View> oil = new ArrayList<>();
        // findViewsWithText matches on contained text, so this picks up the checkbox whose label
        // holds "Perfume Oil".
        fields.findViewsWithText(oil, "Perfume Oil", View.FIND_VIEWS_WITH_TEXT);
        ((CheckBox) oil.get(0)).setChecked(true);

        form.binding.searchButton.performClick();
        CatalogProductActivity results = (CatalogProductActivity) ShopHost.follow(form);
        // A non-negative total with no load in progress means the first page of results has
        // arrived.
        ShopHost.idleUntil(() -> results.productData.getTotalCount() >= 0 && !results.productData.isLazyLoading());

        assertEquals(app.getString(R.string.title_activity_Advance_search), results.getTitle().toString());
        // The last recorded call must be the advanced-search request, showing the results came
        // from that endpoint.
        assertEquals("catalog/advancedSearchResult", server.calls().get(server.calls().size() - 1));
        ArrayList<String> names = new ArrayList<>();
        for (ProductData product : results.productData.getCatalogProductCollection()) {
            names.add(product.getName());
        }
        // Compares the exact names in order, so both which products match and the server's
        // ordering are checked.
        assertEquals(Arrays.asList("Royal Oud Oil", "Cambodian Oud Oil", "Oud Muattar"), names);
        assertTrue(ShopHost.texts(results.binding.criteriaRecyclerView).contains("Product Name: oud"));
    }

    @Test
    public void searchingWithNothingEnteredShowsTheAlert() {
        AdvanceSearchActivity form = openForm();

        form.binding.searchButton.performClick();

        // With nothing entered the search is refused with a SweetAlert whose title carries the
        // message.
        TextView title = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text);
        assertEquals(app.getString(R.string.advance_search_nothing_selected), title.getText().toString());
        // No activity was started, so the empty search never reached the results screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
