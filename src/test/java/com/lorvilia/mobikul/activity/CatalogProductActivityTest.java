package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lorvilia.mobikul.ShopHost;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** B1 (a category's list, paged), B2 (sort and filter), B3 (search with suggestions) and B6 (collections). */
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
        assertEquals(10, catalog.productData.getCatalogProductCollection().size());
        int calls = server.calls().size();

        RecyclerView list = catalog.binding.productRecyclerView;
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        ShopHost.idleUntil(() -> catalog.productData.getCatalogProductCollection().size() == 15);

        assertEquals("10 of 15", ShadowToast.getTextOfLatestToast());
        assertEquals("catalog/categoryProductList", server.calls().get(calls));
        assertEquals(15, list.getAdapter().getItemCount());
    }
}
