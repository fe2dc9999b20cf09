/*
 * Opens the popular search terms screen and taps the "amber" term. It then checks that the
 * catalogue screen this starts is titled with the term, made catalog/searchResult its last server
 * call, and lists the expected product first.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikul.ShopHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The store's popular search terms, a tap searching for the term. */
@RunWith(RobolectricTestRunner.class)
public class SearchTermsActivityTest {

    @Test
    public void tappingAPopularTermShowsItsResults() {
        ShopServer server = ShopHost.server();
        Context app = RuntimeEnvironment.getApplication();
        SearchTermsActivity terms = Robolectric.buildActivity(SearchTermsActivity.class,
                new Intent(app, SearchTermsActivity.class)).setup().get();
        RecyclerView list = terms.binding.searchTermsRecycler;
        ShopHost.idleUntil(() -> list.getChildCount() > 0);
        List<String> shown = ShopHost.texts(list);
        assertTrue(shown.contains("amber"));

        // Uses the index of "amber" among the collected texts as a child index, which holds only
        // while each row contributes exactly one text and rows appear in order.
        View amber = list.getChildAt(shown.indexOf("amber"));
        amber.performClick();
        CatalogProductActivity results = (CatalogProductActivity) ShopHost.follow(terms);
        // The results count as arrived when the total count is zero or more and lazy loading has
        // finished.
        ShopHost.idleUntil(() -> results.productData.getTotalCount() >= 0 && !results.productData.isLazyLoading());

        assertEquals("amber", results.getTitle().toString());
        assertEquals("catalog/searchResult", server.calls().get(server.calls().size() - 1));
        assertEquals("Amber Nights", results.productData.getCatalogProductCollection().get(0).getName());
    }
}
