/*
 * Drives the checkout screens under Robolectric against a ShopServer, once as a signed-in customer
 * and once as a guest. customerWithCart and guestCart build the starting state through NewCustomer
 * calls and session preferences. checkoutFromCart or guestCheckout then opens the checkout. The
 * step helpers walk the fragments in order: address, shipping method, payment method, order
 * review, place order. Each helper clicks the previous step's continue control and then looks up
 * the next fragment by its simple class name as tag, so they must be called in that order.
 * Assertions read both the views and the server's recorded calls, orders, cart lines and mails.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.fragments.BillingShippingFragment;
import com.lorvilia.mobikul.fragments.OrderReviewFragment;
import com.lorvilia.mobikul.fragments.PaymentMethodFragment;
import com.lorvilia.mobikul.fragments.ShippingMethodFragment;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The checkout steps, reached from the cart's "proceed to checkout", up to the order-placed screen. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {
    /**
     * Tests read this server's recorded calls, orders, totals and mails to check what the app
     * actually sent.
     */
    private ShopServer server;
    private Context app;

    @Before
    public void setUp() {
        server = ShopHost.server();
        // Application context used for the session preferences, the intents and the string
        // resources.
        app = RuntimeEnvironment.getApplication();
        // an installed app is signed; the address step reads its signature
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0123456789abcdef")};
    }

    /** A new customer with one saved address, signed in as sign-in leaves the session, with the products in the cart. */
    private String customerWithCart(int... productIds) throws Exception {
        // A fresh random email on every call, so the account, its cart, address and orders belong
        // to this test alone.
        String email = "checkout-" + UUID.randomUUID() + "@example.com";
        NewCustomer.call("customer/createAccount", "storeId", "1", "firstName", "Check", "lastName", "Out", "email", email, "password", "Secret@123");
        // The token comes straight from the server rather than from a sign-in through the app.
        String token = server.tokenFor(email);
        // The address is flagged as default billing and shipping; customerSeesTheSavedAddresses
        // expects it as the spinner's first item, which shippingStep continues with.
        NewCustomer.call("customer/saveAddress", "storeId", "1", "customerToken", token, "addressId", "0", "addressData",
                "{\"firstname\":\"Check\",\"lastname\":\"Out\",\"telephone\":\"+971501112233\",\"street\":[\"7 Creek Road\"],"
                        + "\"city\":\"Dubai\",\"region_id\":602,\"postcode\":\"00000\",\"country_id\":\"AE\",\"default_billing\":1,\"default_shipping\":1}");
        // isLoggedIn, customerId and customerToken are taken from the server's record for this
        // email; customerEmail is the value customerSeesTheSavedAddresses expects back as the
        // billing email.
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", token)
                .putString("customerName", "Check Out").putString("customerEmail", email).apply();
        // One unit of each product is added with quoteId 0 and the customer's token; with no ids
        // the cart stays empty.
        for (int id : productIds) {
            NewCustomer.call("checkout/addtoCart", "storeId", "1", "productId", String.valueOf(id), "qty", "1", "quoteId", "0",
                    "customerToken", token, "params", "{}");
        }
        return email;
    }

    /** The cart's "proceed to checkout", followed to the address step with its data loaded. */
    private CheckoutActivity checkoutFromCart() {
        // setup() takes the cart activity through create, start and resume before the test waits
        // on its cart details.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, new Intent(app, CartActivity.class)).setup().get();
        // The proceed button is clicked only after cartDetails is set, so the click acts on a
        // loaded cart.
        ShopHost.idleUntil(() -> cart.cartDetails != null);
        cart.binding.proceedCheckoutButton.performClick();
        // The cast fails with ClassCastException if the button started anything other than the
        // checkout.
        CheckoutActivity checkout = (CheckoutActivity) ShopHost.follow(cart);
        // A non-null addressData marks the address step as loaded; returning earlier would let
        // tests read a half-filled form.
        ShopHost.idleUntil(() -> billing(checkout).addressData != null);
        return checkout;
    }

    /**
     * The tag is the fragment's simple class name, the same convention step() uses for the later
     * steps.
     */
    private static BillingShippingFragment billing(CheckoutActivity checkout) {
        return (BillingShippingFragment) checkout.getSupportFragmentManager().findFragmentByTag("BillingShippingFragment");
    }

    /** A new guest's cart with the products, its quote id kept as the app keeps it. */
    private int guestCart(int... productIds) throws Exception {
        // The first product goes in with quoteId 0, and each answer's quoteId is passed into the
        // next call, so all products land in one guest quote. With no ids the loop is skipped and
        // 0 is stored.
        int quoteId = 0;
        for (int id : productIds) {
            JsonObject answer = NewCustomer.call("checkout/addtoCart", "storeId", "1", "productId", String.valueOf(id), "qty", "1",
                    "quoteId", String.valueOf(quoteId), "params", "{}");
            quoteId = answer.get("quoteId").getAsInt();
        }
        // Stored in the session so the checkout opened afterwards works on this quote; guestCart
        // must therefore run before guestCheckout.
        SessionHelper.setQuoteId(app, quoteId);
        return quoteId;
    }

    /** The guest's checkout, opened with the intent the cart's bottom sheet sends, its address step loaded. */
    private CheckoutActivity guestCheckout() {
        // The intent carries no extras; the only link to the guest's cart is the quote id
        // guestCart left in the session.
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, new Intent(app, CheckoutActivity.class)).setup().get();
        ShopHost.idleUntil(() -> billing(checkout).addressData != null);
        return checkout;
    }

    /**
     * Waits until the fragment is present, then casts it; for example step(checkout,
     * ShippingMethodFragment.class) looks for the tag "ShippingMethodFragment".
     */
    private static <T extends Fragment> T step(CheckoutActivity checkout, Class<T> type) {
        ShopHost.idleUntil(() -> checkout.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(checkout.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /**
     * Depth-first search for the first EditText whose hint equals the text; returns null when none
     * matches, so a caller that sets text on the result fails with NullPointerException on a
     * missing field.
     */
    private static EditText withHint(View view, String hint) {
        // String.valueOf turns a null hint into "null", so fields without a hint are compared
        // instead of causing an exception.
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

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches case-insensitively on contained text;
     * get(0) throws IndexOutOfBoundsException when nothing in the tree matches.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Fills the guest's new billing address (shipping to the same address), leaving out the given field. */
    private void fillGuestAddress(BillingShippingFragment step, String email, int skippedHint) {
        // Only this form is searched, so fields elsewhere on the step cannot be matched by the
        // hint search.
        View form = step.binding.billingNewAddressForm;
        // hints and values are parallel arrays: the field with the i-th hint gets the i-th value,
        // so lbl_city gets "Dubai". Passing 0 as skippedHint fills every field, because no
        // resource id is 0; passing R.string.lbl_city leaves the city empty.
        int[] hints = {R.string.lbl_first_name, R.string.lbl_last_name, R.string.lbl_email, R.string.lbl_city, R.string.lbl_zip};
        String[] values = {"Guest", "Buyer", email, "Dubai", "00000"};
        for (int i = 0; i < hints.length; i++) {
            if (hints[i] != skippedHint) {
                withHint(form, step.getString(hints[i])).setText(values[i]);
            }
        }
        // The telephone and the street are set directly through the binding rather than by the
        // hint search.
        step.binding.billingTelephoneField.setText("501234567");
        // Street rows are added to the list after the form appears, so the first row is used only
        // once the list has at least one child.
        ShopHost.idleUntil(() -> step.binding.billingStreetAddressList.getChildCount() > 0);
        withEditText(step.binding.billingStreetAddressList.getChildAt(0)).setText("9 Marina Walk");
    }

    /**
     * Depth-first search returning the first EditText in the subtree, or null when there is none.
     */
    private static EditText withEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof check comes first in the loop condition, so a leaf view that is not an
        // EditText returns null without being cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = withEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Continues from the address step with the saved (first) address. */
    private ShippingMethodFragment shippingStep(CheckoutActivity checkout) {
        // On the address step the continue control is placeOrderButton; guests reach this after
        // fillGuestAddress, customers with the saved address already selected.
        billing(checkout).binding.placeOrderButton.performClick();
        return step(checkout, ShippingMethodFragment.class);
    }

    private PaymentMethodFragment paymentStep(CheckoutActivity checkout, ShippingMethodFragment shipping) {
        // The flat-rate method is picked by its view tag; if the server offered no such method,
        // findViewWithTag returns null and performClick throws.
        shipping.binding.shippingMethodGroup.findViewWithTag("flatrate_flatrate").performClick();
        shipping.binding.continueButton.performClick();
        PaymentMethodFragment payment = step(checkout, PaymentMethodFragment.class);
        // every method's icon arrives; no icon load is left running behind the test
        ShopHost.idleUntil(() -> {
            ViewGroup methods = payment.binding.paymentMethodGroup;
            for (int i = 0; i < methods.getChildCount(); i++) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, the method's icon.
                // The condition holds only when the group has children and each RadioButton has a
                // BitmapDrawable with a bitmap; other children are not checked.
                Drawable icon = ((TextView) methods.getChildAt(i)).getCompoundDrawables()[2];
                if (methods.getChildAt(i) instanceof RadioButton && (!(icon instanceof BitmapDrawable) || ((BitmapDrawable) icon).getBitmap() == null)) {
                    return false;
                }
            }
            return methods.getChildCount() > 0;
        });
        return payment;
    }

    private OrderReviewFragment reviewStep(CheckoutActivity checkout, PaymentMethodFragment payment, String code) {
        // code is the payment method's code used as its view tag, such as "checkmo",
        // "cashondelivery" or "nolpay".
        payment.binding.paymentMethodGroup.findViewWithTag(code).performClick();
        payment.binding.continueButton.performClick();
        OrderReviewFragment review = step(checkout, OrderReviewFragment.class);
        // The review fragment can be found before its view exists, so the test also waits for
        // getView() to be non-null.
        ShopHost.idleUntil(() -> review.getView() != null);
        return review;
    }

    private void placeOrder(CheckoutActivity checkout, OrderReviewFragment review) {
        // Pending main-looper work runs first, so the review has drawn its place-order control
        // before it is searched by text.
        shadowOf(Looper.getMainLooper()).idle();
        withText(review.getView(), checkout.getString(R.string.lbl_place_order)).performClick();
    }

    /**
     * The test fails if it runs longer than 120000 ms, that is, two minutes.
     */
    @Test(timeout = 120000)
    public void cartStepOfTheHeaderGoesBackToTheAddressStep() throws Exception {
        guestCart(3);
        CheckoutActivity checkout = guestCheckout();
        fillGuestAddress(billing(checkout), "guest-" + UUID.randomUUID() + "@example.com", 0);
        shippingStep(checkout);
        // Lets the header update for the shipping step before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> cartStep = new ArrayList<>();
        // The header's cart step is matched by its content description, not its visible text,
        // hence FIND_VIEWS_WITH_CONTENT_DESCRIPTION.
        checkout.binding.getRoot().findViewsWithText(cartStep, checkout.getString(R.string.title_activity_cart), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        cartStep.get(0).performClick();

        // Only the back-stack count is checked, not which fragment is on screen.
        assertEquals(1, checkout.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void customerSeesTheSavedAddresses() throws Exception {
        String email = customerWithCart(1);

        CheckoutActivity checkout = checkoutFromCart();

        BillingShippingFragment step = billing(checkout);
        // The first spinner item is the address saved by customerWithCart; its string form must
        // contain the street.
        String saved = step.binding.billingAddressSpinner.getAdapter().getItem(0).toString();
        assertTrue(saved, saved.contains("7 Creek Road"));
        assertEquals(email, step.addressData.getBillingEmail());
    }

    @Test
    public void guestWithAnAccountsEmailIsAskedToLogIn() throws Exception {
        guestCart(3);
        CheckoutActivity checkout = guestCheckout();
        BillingShippingFragment step = billing(checkout);

        // seedCustomer()[0] is an email the server already holds an account for.
        step.binding.billingEmailField.setText(server.seedCustomer()[0]);
        // Focus loss is simulated by calling the listener directly with hasFocus false, which
        // starts the email check.
        step.binding.billingEmailField.getOnFocusChangeListener().onFocusChange(step.binding.billingEmailField, false);
        ShopHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog must start the login screen, and the server must have received the
        // email check call.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        assertEquals(LoginAndSignUpActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.calls().contains("customer/checkCustomerByEmail"));
    }

    @Test
    public void guestsAddressGetsTheServersShippingMethods() throws Exception {
        guestCart(3);
        CheckoutActivity checkout = guestCheckout();
        // A skippedHint of 0 fills every field of the guest form.
        fillGuestAddress(billing(checkout), "guest-" + UUID.randomUUID() + "@example.com", 0);

        ShippingMethodFragment shipping = shippingStep(checkout);

        List<String> texts = ShopHost.texts(shipping.getView());
        assertTrue(texts.toString(), texts.contains("Flat Rate"));
        // flatrate_flatrate is the method's code, used as the radio's tag; the test checks that
        // its option is visible, not merely present.
        assertEquals(View.VISIBLE, shipping.binding.shippingMethodGroup.findViewWithTag("flatrate_flatrate").getVisibility());
    }

    @Test
    public void emptyRequiredAddressFieldKeepsTheStep() throws Exception {
        guestCart(3);
        CheckoutActivity checkout = guestCheckout();
        // Every field is filled except the city.
        fillGuestAddress(billing(checkout), "guest-" + UUID.randomUUID() + "@example.com", R.string.lbl_city);
        // The call count is taken before the click, so any request the click makes would show as a
        // larger count.
        int calls = server.calls().size();

        billing(checkout).binding.placeOrderButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(calls, server.calls().size());
        // A null lookup means the shipping method fragment was never added, so the checkout stayed
        // on the address step.
        assertEquals(null, checkout.getSupportFragmentManager().findFragmentByTag("ShippingMethodFragment"));
    }

    @Test
    public void chosenShippingMethodLeadsToTheServersPaymentMethods() throws Exception {
        customerWithCart(1);
        CheckoutActivity checkout = checkoutFromCart();
        ShippingMethodFragment shipping = shippingStep(checkout);

        PaymentMethodFragment payment = paymentStep(checkout, shipping);

        // The chosen method code is read back from shippingInfo, the record the shipping step
        // keeps.
        assertEquals("flatrate_flatrate", shipping.shippingInfo.getSelectedShippingMethodCode());
        assertTrue(ShopHost.texts(payment.getView()).contains("Cash On Delivery"));
    }

    @Test
    public void chosenPaymentMethodShowsTheOrderReview() throws Exception {
        // Two products, 1 and 3, so the review lists more than one line.
        String email = customerWithCart(1, 3);
        CheckoutActivity checkout = checkoutFromCart();
        PaymentMethodFragment payment = paymentStep(checkout, shippingStep(checkout));

        OrderReviewFragment review = reviewStep(checkout, payment, "checkmo");

        List<String> texts = ShopHost.texts(review.getView());
        assertTrue(texts.toString(), texts.contains("Amber Nights"));
        // The grand total is formatted as in the review, US locale with two decimals; a total of
        // 105.0 would be "$105.00".
        assertTrue(texts.toString(), texts.contains(String.format(java.util.Locale.US, "$%.2f", server.cartTotalsOfCustomer(email).get("grandTotal"))));
        // The server's shipping amount for the flat-rate choice must be 5.0, within 0.001.
        assertEquals(5.0, server.cartTotalsOfCustomer(email).get("shipping"), 0.001);
    }

    @Test
    public void placedOrderHoldsTheCartsItemsAndOpensOrderPlaced() throws Exception {
        String email = customerWithCart(1, 3);
        CheckoutActivity checkout = checkoutFromCart();
        // Cash on delivery, so placing the order leads straight to the order-placed screen.
        OrderReviewFragment review = reviewStep(checkout, paymentStep(checkout, shippingStep(checkout)), "cashondelivery");

        placeOrder(checkout, review);
        OrderPlacedActivity placed = (OrderPlacedActivity) ShopHost.follow(checkout);

        // The test's customer is new, so the order just placed is the first in ordersOf.
        Map<String, Object> order = server.ordersOf(email).get(0);
        // Both cart products become order items, and the server's cart for the customer is
        // emptied.
        assertEquals(2, ((List<?>) order.get("items")).size());
        assertEquals(0, server.cartLinesOfCustomer(email).size());
        // The order-placed screen must show the order's increment id.
        assertTrue(ShopHost.texts(placed.getWindow().getDecorView()).toString().contains((String) order.get("incrementId")));
    }

    @Test
    public void webPaymentSuccessCompletesTheOrder() throws Exception {
        // "nolpay" is chosen below; with it placing the order opens a web payment screen rather
        // than the order-placed screen.
        String email = customerWithCart(3);
        CheckoutActivity checkout = checkoutFromCart();
        OrderReviewFragment review = reviewStep(checkout, paymentStep(checkout, shippingStep(checkout)), "nolpay");

        placeOrder(checkout, review);
        // The payment screen is started asynchronously, so the test waits until a started activity
        // is recorded before taking it.
        ShopHost.idleUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent pay = shadowOf(checkout).getNextStartedActivity();
        // Built from the exact intent the app sent, so it receives the same startPaymentUrl extra.
        WebPaymentActivity web = Robolectric.buildActivity(WebPaymentActivity.class, pay).setup().get();
        // the web view's part: open the payment page and follow its redirect
        HttpURLConnection page = (HttpURLConnection) new URL(pay.getStringExtra("startPaymentUrl")).openConnection();
        // Redirects are not followed, so getHeaderField opens the connection and returns the
        // redirect target instead of the final page.
        page.setInstanceFollowRedirects(false);
        String redirect = page.getHeaderField("Location");
        WebView view = web.binding.paymentWebView;
        // shouldOverrideUrlLoading is called directly with the redirect, since Robolectric's web
        // view loads no pages; the payment activity must finish on it.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, redirect);
        assertTrue(web.isFinishing());
        // Robolectric delivers no result between separately built activities, so the payment
        // screen's result code and data are handed to the checkout by hand.
        shadowOf(checkout).receiveResult(pay, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        OrderPlacedActivity placed = (OrderPlacedActivity) ShopHost.follow(checkout);

        // A successful web payment must leave the order in "processing" and the order-placed
        // screen showing its number.
        assertEquals("processing", server.ordersOf(email).get(0).get("status"));
        assertTrue(ShopHost.texts(placed.getWindow().getDecorView()).toString().contains((String) server.ordersOf(email).get(0).get("incrementId")));
    }

    @Test
    public void orderPlacedOffersViewOrderAndTheGuestsAccount() throws Exception {
        guestCart(3);
        // Kept because the guest's order and mail are looked up by this email afterwards.
        String email = "guest-" + UUID.randomUUID() + "@example.com";
        CheckoutActivity checkout = guestCheckout();
        fillGuestAddress(billing(checkout), email, 0);
        OrderReviewFragment review = reviewStep(checkout, paymentStep(checkout, shippingStep(checkout)), "checkmo");
        placeOrder(checkout, review);
        OrderPlacedActivity placed = (OrderPlacedActivity) ShopHost.follow(checkout);

        placed.binding.createAccountButton.performClick();
        // The condition is that the most recent recorded mail is addressed to the guest, so the
        // account request was sent before the order number is clicked.
        ShopHost.idleUntil(() -> !server.mails().isEmpty() && email.equals(server.mails().get(server.mails().size() - 1).get("to")));
        // The order number on the order-placed screen is the control that opens the order's
        // details.
        withText(placed.getWindow().getDecorView(), (String) server.ordersOf(email).get(0).get("incrementId")).performClick();

        Intent detail = shadowOf(placed).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the same increment id as the server's order.
        assertEquals(server.ordersOf(email).get(0).get("incrementId"), detail.getStringExtra("incrementId"));
    }

    /** The geocoder's answer for any fix: Robolectric's own keeps its answers per instance, and the app makes its own instance. */
    @Implements(android.location.Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so the test sets the answer before the app makes its own Geocoder; it keeps its
         * value across tests.
         */
        static List<android.location.Address> places;

        @Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored; every call returns the list the test
            // stored.
            return places;
        }
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void locationFillsTheBillingAddress() throws Exception {
        guestCart(3);
        CheckoutActivity checkout = guestCheckout();
        BillingShippingFragment step = billing(checkout);
        // Fine location is granted before the toggle is clicked.
        shadowOf(checkout.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Address found = new android.location.Address(java.util.Locale.US);
        found.setAdminArea("Sharjah");
        found.setLocality("Sharjah");
        found.setPostalCode("22222");
        found.setCountryCode("AE");
        found.setAddressLine(0, "3 Corniche Street");
        // The shadow geocoder will answer every lookup with this one address.
        PlaceGeocoder.places = java.util.Collections.singletonList(found);

        // The toggle starts the location flow for the billing address.
        step.binding.billingToggleButton.performClick();
        // the location settings dialog of Play services: the user turns location on
        shadowOf(step.locationManager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        // The activity's result callback is called directly with RESULT_OK after the network
        // provider is turned on.
        checkout.onActivityResult(2002, android.app.Activity.RESULT_OK, null);
        // The fix's coordinates do not matter to the shadow geocoder, which answers with places
        // for any fix.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(25.35);
        fix.setLongitude(55.39);
        shadowOf(step.locationManager).simulateLocation(fix);
        // Runs the queued location and geocoder callbacks on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // Locality and admin area are both "Sharjah", so this check passes whichever of the two
        // the app uses as the city.
        assertEquals("Sharjah", step.addressData.getBillingCity());
        assertTrue(ShopHost.texts(step.binding.billingNewAddressForm).contains("Sharjah"));
    }
}
