/*
 * Exercises the wishlist screen against the server. The cases are moving an item to the cart, rows
 * that keep only their own option lines after scrolling, the lower bound of the minus step, and a
 * quantity that is not a number. setUp signs in a new customer and wishlists product 1 with
 * quantity 1, so each test starts with that product on the list. firstRow waits for the first row,
 * and find locates views inside a row by type and optional label, so the tests click the real
 * buttons.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.adapter.WishlistAdapter;
import com.lorvilia.mobikul.databinding.WishlistItemBinding;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The wishlist (moving an item to the cart, the minus step) and its harmless mistake (a quantity that is not a number). */
@RunWith(RobolectricTestRunner.class)
public class WishlistActivtyTest {
    private ShopServer server;
    private Context app;
    private NewCustomer customer;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
        customer = NewCustomer.signIn(app);
        NewCustomer.call("catalog/addtoWishlist", "customerToken", customer.token, "productId", "1", "qty", "1");
    }

    /** The wishlist as the drawer opens it, with its first row shown. */
    private View firstRow(WishlistActivty wishlist) {
        ShopHost.idleUntil(() -> wishlist.binding.wishlistRecycler.getChildCount() > 0);
        return wishlist.binding.wishlistRecycler.getChildAt(0);
    }

    /**
     * Searches depth first in child order and returns the first view of the given type whose text
     * equals text. A null text accepts any view of that type, and null is returned when nothing
     * matches. When text is given, the type must be a TextView subclass, or the cast throws.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void movingAnItemToTheCartMovesItOnTheServer() {
        WishlistActivty wishlist = Robolectric.buildActivity(WishlistActivty.class, new Intent(app, WishlistActivty.class)).setup().get();
        View row = firstRow(wishlist);
        assertTrue(ShopHost.texts(row).contains("Amber Nights"));

        find(row, Button.class, app.getString(R.string.add_to_cart)).performClick();
        // The move is answered asynchronously, so the server cart is awaited until it has a line.
        ShopHost.idleUntil(() -> !server.cartLinesOfCustomer(customer.email).isEmpty());

        assertEquals(1, ((Number) server.cartLinesOfCustomer(customer.email).get(0).get("productId")).intValue());
        // The move must also remove the item from the wishlist.
        assertTrue(server.wishlistOf(customer.email).isEmpty());
        ShopHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You added Amber Nights to your shopping cart.", ShadowToast.getTextOfLatestToast());
        // After the move the screen starts WishlistActivty again.
        assertEquals(WishlistActivty.class.getName(), shadowOf(wishlist).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrolledRowsShowOnlyTheirOwnOptions() {
        // Product 40 is the only item added with an option value, so its row is the only one that
        // should build option lines.
        NewCustomer.call("catalog/addtoWishlist", "customerToken", customer.token, "productId", "40", "qty", "1",
                "params", "{\"options\":{\"401\":\"For Mina\"}}");
        // Together with product 1 from setUp these make twelve rows, so scrolling through them can
        // make rows reuse views.
        for (int id : new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11}) {
            NewCustomer.call("catalog/addtoWishlist", "customerToken", customer.token, "productId", String.valueOf(id), "qty", "1");
        }
        WishlistActivty wishlist = Robolectric.buildActivity(WishlistActivty.class, new Intent(app, WishlistActivty.class)).setup().get();
        firstRow(wishlist);

        for (int position = 1; position < 12; position++) {
            // Each position from 1 to 11 is scrolled to and the looper is run, so the rows are
            // bound afresh before they are checked.
            wishlist.binding.wishlistRecycler.scrollToPosition(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int i = 0; i < wishlist.binding.wishlistRecycler.getChildCount(); i++) {
                View child = wishlist.binding.wishlistRecycler.getChildAt(i);
                // Maps each visible child back to its adapter position and compares its option
                // table's child count with the item's option count, which is 0 when the item has
                // none. A reused view that kept another item's option lines fails here, with the
                // item name as the message.
                WishlistItemData item = ((WishlistAdapter) wishlist.binding.wishlistRecycler.getAdapter()).items.get(wishlist.binding.wishlistRecycler.getChildAdapterPosition(child));
                assertEquals(item.getName(), item.getItemOption() == null ? 0 : item.getItemOption().size(),
                        ((WishlistItemBinding) DataBindingUtil.bind(child)).optionsTable.getChildCount());
            }
        }
    }

    @Test
    public void minusStopsAtAQuantityOfOne() {
        WishlistActivty wishlist = Robolectric.buildActivity(WishlistActivty.class, new Intent(app, WishlistActivty.class)).setup().get();
        View qty = find(firstRow(wishlist), TextInputEditText.class, null);
        ViewGroup steps = (ViewGroup) qty.getParent();

        // The view just before the quantity field in its parent is taken as the minus button.
        steps.getChildAt(steps.indexOfChild(qty) - 1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Starting from 1, one tap on minus must leave the field at "1".
        assertEquals("1", find(firstRow(wishlist), TextInputEditText.class, null).getText().toString());
    }

    @Test
    public void aQuantityThatIsNotANumberIsRefused() {
        WishlistActivty wishlist = Robolectric.buildActivity(WishlistActivty.class, new Intent(app, WishlistActivty.class)).setup().get();
        View row = firstRow(wishlist);

        // "two" cannot be parsed as a number, so update must show the error dialog and leave the
        // server quantity alone.
        find(row, TextInputEditText.class, null).setText("two");
        find(row, Button.class, app.getString(R.string.l2_update)).performClick();
        ShopHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().length() > 0);

        TextView message = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text);
        assertEquals("Please enter a number as the quantity.", message.getText().toString());
        // The server quantity is still the 1 that setUp wishlisted.
        assertEquals(1, ((Number) server.wishlistOf(customer.email).get(0).get("qty")).intValue());
    }
}
