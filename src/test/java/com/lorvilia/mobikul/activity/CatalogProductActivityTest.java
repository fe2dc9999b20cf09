/*
 * Tests product listing in CatalogProductActivity for categories, sorting, filtering, search
 * suggestions and collections, checking the screen against the shop server's answers and recorded
 * calls. open builds the activity from an intent and waits until the first page has loaded, which
 * each test needs before acting. The intent's extras pick the source: a category id, a collection
 * type or a notification id. Sort and filter run through fragments opened from the footer, and
 * search runs through the toolbar's search view, whose submitted query opens a new results
 * activity.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** A category's list (paged), sort and filter, search with suggestions, and collections. */
@RunWith(RobolectricTestRunner.class)
public class CatalogProductActivityTest {
    private ShopServer server;
    private Context app;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
    }

    private CatalogProductActivity open(Intent intent) {
        CatalogProductActivity activity = Robolectric.buildActivity(CatalogProductActivity.class, intent).setup().get();
        // A total of zero or more with no load in progress marks the first page as loaded.
        ShopHost.idleUntil(() -> activity.productData.getTotalCount() >= 0 && !activity.productData.isLazyLoading());
        return activity;
    }

    private static List<String> names(CatalogProductActivity activity) {
        return ShopHost.texts(activity.binding.productRecyclerView);
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() {
        CatalogProductActivity catalog = open(new Intent(app, CatalogProductActivity.class)
                .putExtra("categoryId", 68).putExtra("categoryName", "Perfumes"));
        // The category holds 15 products and the first page brings 10.
        assertEquals(10, catalog.productData.getCatalogProductCollection().size());
        int calls = server.calls().size();

        RecyclerView list = catalog.binding.productRecyclerView;
        // Scrolling to the last row is what triggers loading the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        ShopHost.idleUntil(() -> catalog.productData.getCatalogProductCollection().size() == 15);

        // The toast reports the shown count against the total as of the page already loaded, here
        // "10 of 15".
        assertEquals("10 of 15", ShadowToast.getTextOfLatestToast());
        // Index calls is the first request made after the scroll, which must be the category list
        // for the next page.
        assertEquals("catalog/categoryProductList", server.calls().get(calls));
        assertEquals(15, list.getAdapter().getItemCount());

        catalog.binding.gridToggle.performClick();
        // GridLayoutManager extends LinearLayoutManager, so the grid must be excluded to prove the
        // view switched to a plain list.
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager && !(list.getLayoutManager() instanceof GridLayoutManager));
        // The chosen view type is stored as 1; the 2 passed to getInt is only the fallback when
        // nothing is stored.
        assertEquals(1, app.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getInt("viewType", 2));
    }

    @Test
    public void sortingByPriceAscendingReordersTheList() {
        CatalogProductActivity catalog = open(new Intent(app, CatalogProductActivity.class)
                .putExtra("categoryId", 68).putExtra("categoryName", "Perfumes"));

        // The footer's first child opens the sort choices.
        catalog.binding.footerContainer.getChildAt(0).performClick();
        ShopHost.idleUntil(() -> catalog.getSupportFragmentManager().findFragmentByTag("SortByFragment") != null);
        DialogFragment sort = (DialogFragment) catalog.getSupportFragmentManager().findFragmentByTag("SortByFragment");
        ArrayList<View> found = new ArrayList<>();
        sort.getDialog().getWindow().getDecorView().findViewsWithText(found, "Price (Low to High)", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShopHost.idleUntil(() -> !catalog.productData.isLazyLoading());

        List<ProductData> shown = catalog.productData.getCatalogProductCollection();
        for (int i = 1; i < shown.size(); i++) {
            // Each price must be no higher than the next, so the whole list is in ascending order.
            assertTrue(shown.get(i - 1).getFinalPrice() <= shown.get(i).getFinalPrice());
        }
        // The sort is kept as a field code with a direction flag, here price with 0.
        assertEquals("[\"price\",0]", catalog.selectedAttributes.toString());
        assertTrue(names(catalog).contains(shown.get(0).getName()));
    }

    @Test
    public void choosingAFilterOptionNarrowsTheList() {
        CatalogProductActivity catalog = open(new Intent(app, CatalogProductActivity.class)
                .putExtra("categoryId", 68).putExtra("categoryName", "Perfumes"));

        // The footer's second child opens the filter panel.
        catalog.binding.footerContainer.getChildAt(1).performClick();
        ShopHost.idleUntil(() -> catalog.getSupportFragmentManager().findFragmentByTag("FilterByFragment") != null);
        View panel = catalog.getSupportFragmentManager().findFragmentByTag("FilterByFragment").getView();
        ArrayList<View> found = new ArrayList<>();
        panel.findViewsWithText(found, "Women (", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShopHost.idleUntil(() -> !catalog.productData.isLazyLoading());

        // Strips every non-digit from the option label, so "Women (7)" gives 7, which must equal
        // the new total.
        String count = ((RadioButton) found.get(0)).getText().toString().replaceAll("\\D", "");
        assertEquals(Integer.parseInt(count), catalog.productData.getTotalCount());
        // The filter is recorded as option ids paired with attribute codes, and choosing it closes
        // the panel.
        assertEquals("[[\"12\"],[\"gender\"]]", catalog.selectedFilters.toString());
        assertEquals(null, catalog.getSupportFragmentManager().findFragmentByTag("FilterByFragment"));
    }

    @Test
    public void aQueryShowsTheServersSuggestionsAndItsResults() {
        CatalogProductActivity catalog = open(new Intent(app, CatalogProductActivity.class)
                .putExtra("categoryId", 68).putExtra("categoryName", "Perfumes"));
        MaterialSearchView search = catalog.binding.searchView;

        shadowOf(catalog).clickMenuItem(R.id.menu_item_home_search);
        int calls = server.calls().size();
        // Two edits in a row; the checks below expect one suggestion request per edit.
        search.binding.searchEditText.setText("ou");
        search.binding.searchEditText.setText("oud");
        ShopHost.idleUntil(() -> search.binding.productsList.getChildCount() > 0);
        // A further second of idling lets any late suggestion request arrive before the calls are
        // counted.
        long settled = System.currentTimeMillis() + 1000;
        ShopHost.idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals("oud", search.binding.searchEditText.getText().toString());
        assertEquals(2, server.calls().subList(calls, server.calls().size()).stream().filter(c -> c.startsWith("extra/searchSuggestion")).count());
        // The tag list's first text is the query and its second the server's result count for it.
        List<String> tag = ShopHost.texts(search.binding.tagsList);
        List<String> suggested = ShopHost.texts(search.binding.productsList);
        assertEquals("oud", tag.get(0));

        // Submitting from the keyboard opens a new results activity titled with the query.
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CatalogProductActivity results = (CatalogProductActivity) ShopHost.follow(catalog);
        ShopHost.idleUntil(() -> results.productData.getTotalCount() >= 0 && !results.productData.isLazyLoading());

        assertEquals("oud", results.getTitle().toString());
        // The result count must match the count the suggestion tag showed, and the first product
        // the first suggestion.
        assertEquals(Integer.parseInt(tag.get(1)), results.productData.getTotalCount());
        assertEquals(suggested.get(0), results.productData.getCatalogProductCollection().get(0).getName());
        assertEquals("catalog/searchResult", server.calls().get(server.calls().size() - 1));
    }

    @Test
    public void featuredCollectionListsTheServersFeaturedProducts() {
        CatalogProductActivity featured = open(new Intent(app, CatalogProductActivity.class)
                .putExtra("categoryIdNew", 60).putExtra("collectionType", app.getString(R.string.category_featured_identifier)));

        assertEquals(app.getString(R.string.title_activity_featured_products), featured.getTitle().toString());
        assertEquals("catalog/featuredProductList", server.calls().get(server.calls().size() - 1));
        List<String> shown = names(featured);
        assertEquals(6, featured.productData.getTotalCount());
        assertTrue(shown.contains("Amber Nights") && shown.contains("Velvet Musk"));
    }

    @Test
    public void customCollectionListsItsProducts() {
        // Only a notificationId is given, and the screen loads that custom collection.
        CatalogProductActivity custom = open(new Intent(app, CatalogProductActivity.class).putExtra("notificationId", "3"));

        assertEquals(app.getString(R.string.title_activity_custom_collection), custom.getTitle().toString());
        assertEquals("extra/customcollection", server.calls().get(server.calls().size() - 1));
        assertEquals(4, custom.productData.getCatalogProductCollection().size());
        assertEquals("Amber Nights", custom.productData.getCatalogProductCollection().get(0).getName());
    }
}
