/*
 * Checks the compare screen for a signed-in customer. Products are put on the compare list, and on
 * the wishlist, through NewCustomer calls before the activity opens. The test then clicks controls
 * found by content description and checks both the views and the server's lists. columns reads how
 * many values each attribute row's inner RecyclerView holds, which must equal the number of
 * compared products.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The compare list with its attribute rows; removing a product drops it and its column. */
@RunWith(RobolectricTestRunner.class)
public class CompareProductsActivityTest {

    /** The number of values in each attribute row. */
    private static List<Integer> columns(CompareProductsActivity compare) {
        // Each row is taken to be a ViewGroup whose second child, index 1, is the RecyclerView of
        // values; two compared products give a list such as [2, 2, 2].
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < compare.binding.attributesContainer.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) compare.binding.attributesContainer.getChildAt(i);
            out.add(((RecyclerView) row.getChildAt(1)).getAdapter().getItemCount());
        }
        return out;
    }

    @Test
    public void removingAProductDropsItAndItsColumn() {
        ShopServer server = ShopHost.server();
        Context app = RuntimeEnvironment.getApplication();
        NewCustomer customer = NewCustomer.signIn(app);
        NewCustomer.call("catalog/addtocompare", "customerToken", customer.token, "productId", "1");
        NewCustomer.call("catalog/addtocompare", "customerToken", customer.token, "productId", "2");

        CompareProductsActivity compare = Robolectric.buildActivity(CompareProductsActivity.class,
                new Intent(app, CompareProductsActivity.class)).setup().get();
        // Waits until both product cards are laid out, not merely in the adapter.
        ShopHost.idleUntil(() -> compare.binding.productsRecyclerView.getChildCount() == 2);
        assertTrue(compare.binding.attributesContainer.getChildCount() > 0);
        // Every attribute row must hold one value per compared product.
        assertTrue(columns(compare).stream().allMatch(n -> n == 2));
        View first = compare.binding.productsRecyclerView.getChildAt(0);
        assertTrue(ShopHost.texts(first).contains("Amber Nights"));

        ArrayList<View> remove = new ArrayList<>();
        // The remove control is matched inside the first card by its content description, so only
        // the first product is removed.
        first.findViewsWithText(remove, app.getString(R.string.l2_remove), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        remove.get(0).performClick();
        // The adapter count drops first; the laid-out children are waited for separately further
        // down.
        ShopHost.idleUntil(() -> compare.binding.productsRecyclerView.getAdapter().getItemCount() == 1);

        // The server's compare list must now hold only product 2.
        assertEquals(Arrays.asList(2), server.compareListOf(customer.email));
        assertTrue(columns(compare).stream().allMatch(n -> n == 1));
        ShopHost.idleUntil(() -> compare.binding.productsRecyclerView.getChildCount() == 1);
        // The one card left must show "Rose Dew".
        assertTrue(ShopHost.texts(compare.binding.productsRecyclerView.getChildAt(0)).contains("Rose Dew"));
    }

    @Test
    public void confirmedHeartTakesTheProductOffTheWishlist() {
        ShopServer server = ShopHost.server();
        Context app = RuntimeEnvironment.getApplication();
        NewCustomer customer = NewCustomer.signIn(app);
        NewCustomer.call("catalog/addtocompare", "customerToken", customer.token, "productId", "1");
        // Product 1 is both compared and on the wishlist, so its heart starts in the on state.
        NewCustomer.call("catalog/addtoWishlist", "customerToken", customer.token, "productId", "1", "qty", "1");

        CompareProductsActivity compare = Robolectric.buildActivity(CompareProductsActivity.class,
                new Intent(app, CompareProductsActivity.class)).setup().get();
        ShopHost.idleUntil(() -> compare.binding.productsRecyclerView.getChildCount() == 1);
        ArrayList<View> heart = new ArrayList<>();
        compare.binding.productsRecyclerView.getChildAt(0).findViewsWithText(heart, app.getString(R.string.l2_wishlist), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        heart.get(0).performClick();
        // The heart asks for confirmation; only the confirm button sends the removal.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        // The server's wishlist empties first, then the screen's own product model must drop its
        // wishlist flag.
        ShopHost.idleUntil(() -> server.wishlistOf(customer.email).isEmpty());
        ShopHost.idleUntil(() -> !compare.compareList.getProductList().get(0).isInWishlist());
    }
}
