/*
 * Exercises the cart screen against the shop server: listing, quantity change, removal, moving to
 * the wishlist, emptying, coupons, extra fees and guest checkout. guestCart and customerCart build
 * a cart through the API before the screen opens, either as a guest quote kept in the session or
 * as a signed-in customer. openCart waits for the cart details to load, and row binds the item at
 * a position once its view holder exists. Most tests act through the screen, then compare the
 * server's lines and totals with the text shown, using money to format amounts as the screen does.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.databinding.ItemCartBinding;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The cart screen, reached with the intent the cart icon sends, after products were added. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {
    private ShopServer server;
    private Context app;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** A new guest's cart with qty 2 of the first product and 1 of each other; its quote id is kept as the app keeps it. */
    private int guestCart(int... productIds) throws Exception {
        // Zero asks the server for a new quote; the first answer's quoteId is then reused for
        // every later product.
        int quoteId = 0;
        for (int id : productIds) {
            JsonObject answer = NewCustomer.call("checkout/addtoCart", "storeId", "1", "productId", String.valueOf(id),
                    "qty", quoteId == 0 ? "2" : "1", "quoteId", String.valueOf(quoteId), "params", "{}");
            quoteId = quoteId == 0 ? answer.get("quoteId").getAsInt() : quoteId;
        }
        // Storing the id in the session is what lets CartActivity find this guest cart when it
        // opens.
        SessionHelper.setQuoteId(app, quoteId);
        return quoteId;
    }

    private CartActivity openCart() {
        // Waits for cartDetails, which is set once the cart request has returned.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, new Intent(app, CartActivity.class)).setup().get();
        ShopHost.idleUntil(() -> cart.cartDetails != null);
        return cart;
    }

    private static String money(double value) {
        // Locale.US keeps a dot as the decimal separator whatever the default locale, so 12.5
        // becomes "$12.50".
        return String.format(java.util.Locale.US, "$%.2f", value);
    }

    /** A new customer, signed in as sign-in leaves the session, with qty 2 of the first product and 1 of each other in the cart. */
    private String customerCart(int... productIds) throws Exception {
        // A random address keeps each run's account and cart separate from any other test's.
        String email = "cart-" + UUID.randomUUID() + "@example.com";
        NewCustomer.call("customer/createAccount", "storeId", "1", "firstName", "Cart", "lastName", "Tester", "email", email, "password", "Secret@123");
        String token = server.tokenFor(email);
        // The same preference keys a sign-in writes, so the cart screen loads this customer's cart
        // by token.
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", token)
                .putString("customerName", "Cart Tester").putString("customerEmail", email).apply();
        boolean first = true;
        for (int id : productIds) {
            // Each add sends quoteId 0 with the customer's token, so every product lands in the
            // customer's cart rather than a guest quote.
            NewCustomer.call("checkout/addtoCart", "storeId", "1", "productId", String.valueOf(id), "qty", first ? "2" : "1",
                    "quoteId", "0", "customerToken", token, "params", "{}");
            first = false;
        }
        return email;
    }

    private ItemCartBinding row(CartActivity cart, int position) {
        // A view holder only exists once the row is laid out, so the wait comes before binding.
        ShopHost.idleUntil(() -> cart.binding.productsRecyclerView.findViewHolderForAdapterPosition(position) != null);
        return DataBindingUtil.bind(cart.binding.productsRecyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view whose text contains the string; an empty result makes get(0)
        // throw.
        return found.get(0);
    }

    private static EditText withHint(View view, String hint) {
        // String.valueOf turns a null hint into "null", so views without a hint compare safely and
        // never match a real hint.
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = withHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void confirm() {
        // Presses the confirm button of the newest SweetAlert dialog, which the delete and empty
        // actions wait for.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void viewShowsTheServersLinesAndTotals() throws Exception {
        int quoteId = guestCart(1, 3);

        CartActivity cart = openCart();

        List<String> texts = ShopHost.texts(cart.binding.getRoot());
        // Two products were added, so two rows are expected.
        assertEquals(2, cart.cartItemAdapter.getItemCount());
        assertTrue(texts.toString(), texts.contains("Amber Nights"));
        assertTrue(texts.toString(), texts.contains(money(server.cartTotalsOfQuote(quoteId).get("grandTotal"))));
    }

    @Test
    public void changedQuantityChangesTheServersLineAndTheShownTotals() throws Exception {
        int quoteId = guestCart(3);
        CartActivity cart = openCart();

        // The quantity starts at 2 and the plus button raises it to 3 before the update is sent.
        row(cart, 0).plusIcon.performClick();
        cart.binding.updateCartButton.performClick();
        // Updating the cart starts a fresh cart intent instead of redrawing in place.
        ShopHost.idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent reload = shadowOf(cart).getNextStartedActivity();
        // the cart on top takes its own reload, as a device hands a singleTop activity the intent
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager().getActivityInfo(reload.getComponent(), 0).launchMode);
        cart.onNewIntent(reload);
        ShopHost.idleUntil(() -> ShopHost.texts(cart.binding.getRoot()).contains(money(server.cartTotalsOfQuote(quoteId).get("grandTotal"))));

        // 2 + 1 = 3 on the server, and the row shows the same after the reload.
        assertEquals(3, server.cartLinesOfQuote(quoteId).get(0).get("qty"));
        assertEquals("3", row(cart, 0).qtyInput.getText().toString());
    }

    @Test
    public void removedItemLeavesTheServersCartAndTheList() throws Exception {
        int quoteId = guestCart(1, 3);
        CartActivity cart = openCart();

        // Row 0 is product 1, so after the confirm only product 3 remains.
        row(cart, 0).deleteIcon.performClick();
        confirm();
        ShopHost.idleUntil(() -> cart.cartItemAdapter.getItemCount() == 1);

        assertEquals(1, server.cartLinesOfQuote(quoteId).size());
        // Citrus Breeze is product 3, the line that should be left.
        assertEquals("Citrus Breeze", server.cartLinesOfQuote(quoteId).get(0).get("name"));
        assertTrue(ShopHost.texts(cart.binding.getRoot()).contains(money(server.cartTotalsOfQuote(quoteId).get("grandTotal"))));
    }

    @Test
    public void movedItemGoesToTheWishlist() throws Exception {
        String email = customerCart(1, 3);
        CartActivity cart = openCart();

        withText(row(cart, 0).getRoot(), cart.getString(R.string.l2_move_to_wishlist)).performClick();
        ShopHost.idleUntil(() -> cart.cartItemAdapter.getItemCount() == 1);

        assertEquals(1, server.cartLinesOfCustomer(email).size());
        // The JSON number may come back as any Number type, so it is compared through intValue.
        assertEquals(1, ((Number) server.wishlistOf(email).get(0).get("productId")).intValue());
    }

    @Test
    public void emptiedCartShowsTheEmptyBag() throws Exception {
        int quoteId = guestCart(1, 3);
        CartActivity cart = openCart();

        withText(cart.binding.getRoot(), cart.getString(R.string.lbl_empty_cart)).performClick();
        confirm();
        // The empty state is shown as a fragment tagged EmptyFragment; its presence means the
        // emptying finished.
        ShopHost.idleUntil(() -> cart.getSupportFragmentManager().findFragmentByTag("EmptyFragment") != null);

        assertEquals(0, server.cartLinesOfQuote(quoteId).size());
        // The cart count held in the session must drop to zero as well, not only the server's
        // lines.
        assertEquals(0, SessionHelper.getCartCount(app));
        assertFalse(cart.binding.proceedCheckoutButton.isShown());
    }

    @Test
    public void seedCouponLowersTheGrandTotalAndCancellingRestoresIt() throws Exception {
        int quoteId = guestCart(1);
        double before = server.cartTotalsOfQuote(quoteId).get("grandTotal");
        CartActivity cart = openCart();

        withHint(cart.binding.getRoot(), cart.getString(R.string.lbl_enter_discount_code)).setText("SAVE10");
        cart.binding.applyCouponText.performClick();
        // Applying a coupon starts a new cart activity, so the assertions read the followed
        // instance.
        CartActivity applied = (CartActivity) ShopHost.follow(cart);
        ShopHost.idleUntil(() -> applied.cartDetails != null);

        assertTrue(server.cartTotalsOfQuote(quoteId).get("grandTotal") < before);
        assertTrue(ShopHost.texts(applied.binding.getRoot()).contains(money(server.cartTotalsOfQuote(quoteId).get("grandTotal"))));

        applied.binding.removeCouponText.performClick();
        ShopHost.follow(applied);
        // Removing the coupon must restore the exact earlier total; the 0.001 tolerance absorbs
        // floating-point rounding.
        assertEquals(before, server.cartTotalsOfQuote(quoteId).get("grandTotal"), 0.001);
    }

    @Test
    public void unknownCouponShowsTheServersMessage() throws Exception {
        int quoteId = guestCart(1);
        CartActivity cart = openCart();

        withHint(cart.binding.getRoot(), cart.getString(R.string.lbl_enter_discount_code)).setText("NOPE");
        cart.binding.applyCouponText.performClick();
        ShopHost.idleUntil(() -> ShadowToast.getLatestToast() != null);

        // The toast must repeat the rejected code, showing the server's message is passed through.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("NOPE"));
        assertEquals(0.0, server.cartTotalsOfQuote(quoteId).get("discount"), 0.001);
    }

    @Test
    public void chosenCartFeeIsAppliedToTheTotals() throws Exception {
        int quoteId = guestCart(1);
        CartActivity cart = openCart();

        cart.binding.extraFeesText.performClick();
        // Idling the main looper lets the fee fragment's transaction commit so it can be found by
        // tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ExtraFeeFragment fees = (ExtraFeeFragment) cart.getSupportFragmentManager().findFragmentByTag("ExtraFeeFragment");
        Spinner spinner = fees.getView().findViewById(R.id.custom_spinner);
        // Picks the spinner's second entry, the fee choice this test expects to cost 3.00.
        spinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Going back closes the fee panel; the wait then expects the fee on the server and the
        // progress bar hidden.
        cart.onBackPressed();
        ShopHost.idleUntil(() -> server.cartTotalsOfQuote(quoteId).get("fee") > 0 && cart.binding.progressBar.getVisibility() == View.GONE);

        assertEquals(3.0, server.cartTotalsOfQuote(quoteId).get("fee"), 0.001);
        assertEquals(View.VISIBLE, cart.binding.cartFeesContainer.getVisibility());
        assertTrue(ShopHost.texts(cart.binding.getRoot()).contains(money(server.cartTotalsOfQuote(quoteId).get("grandTotal"))));
    }

    @Test
    public void guestProceedsToCheckoutThroughTheBottomSheet() throws Exception {
        guestCart(1);
        CartActivity cart = openCart();

        cart.binding.proceedCheckoutButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The bottom sheet opened by proceed is the newest dialog; its guest option goes straight
        // to checkout.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cart.getString(R.string.lbl_checkout_as_guest)).performClick();

        assertEquals(CheckoutActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }
}
