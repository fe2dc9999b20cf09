/*
 * Drives the product page end to end against a local shop server. Each test opens
 * NewProductActivity through an intent and waits on ShopHost.idleUntil until the page fragment has
 * its product data. It then acts on the bound views and checks either what the server recorded
 * (cart lines, mails, alerts, reviews, calls) or what the app stored locally (quote id, cart
 * count, recently viewed). The helpers open, choose, shown, field and withText find the page, its
 * option rows, a displayed fragment and form fields by tag, hint or text. signIn writes a
 * logged-in session into the preferences, and the e-mail and alert tests call it before opening
 * the page.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.databinding.ItemProductCreateReviewRatingBinding;
import com.lorvilia.mobikul.fragments.CreateReviewFragment;
import com.lorvilia.mobikul.fragments.CustomOptionsFragment;
import com.lorvilia.mobikul.fragments.ProductEmailFragment;
import com.lorvilia.mobikul.fragments.ReviewsFragment;
import com.lorvilia.mobikul.helper.OfflineDatabase;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.ProductShortData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The product page, its lists, gallery and recently viewed; adding with options, editing a cart line, share and e-mail, alerts, reviews. */
@RunWith(RobolectricTestRunner.class)
public class NewProductActivityTest {
    /**
     * Set in setUp before each test; its recorded cart lines, mails, alerts and calls are what the
     * assertions read.
     */
    private ShopServer server;
    private Context app;
    /**
     * Address of the customer seeded in setUp; signIn and the sender check in the e-mail test both
     * use it.
     */
    private String email;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
        // Only the first element of the seeded customer is kept; the customer's id and token are
        // later looked up on the server by this address.
        email = server.seedCustomer()[0];
    }

    private void signIn() {
        // Writes the preferences the app reads as a signed-in session: the flag, the server's id
        // and token for the seeded address, and a display name, all committed through apply()
        // before any page is built.
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", server.tokenFor(email))
                .putString("customerEmail", email).putString("customerName", "Jane Doe").apply();
    }

    /** The product page as a product card opens it, once the page data has arrived. */
    private CustomOptionsFragment open(Intent intent) {
        // setup() takes the activity through create, start and resume, so the page begins loading
        // its product data right away.
        NewProductActivity page = Robolectric.buildActivity(NewProductActivity.class, intent).setup().get();
        // The fragment list stays empty until the activity attaches its page, so reading index 0
        // before this wait would throw.
        ShopHost.idleUntil(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        CustomOptionsFragment fragment = (CustomOptionsFragment) page.getSupportFragmentManager().getFragments().get(0);
        // A non-null description signals that the server's product response has been bound; tests
        // that assert on texts or options depend on it.
        ShopHost.idleUntil(() -> fragment.productData.getDescription() != null);
        return fragment;
    }

    /**
     * Builds the intent a product card sends, carrying only the id and the name; the first test
     * checks that this name becomes the action bar title.
     */
    private CustomOptionsFragment open(int productId, String name) {
        return open(new Intent(app, NewProductActivity.class).putExtra("productId", productId).putExtra("productName", name));
    }

    /** Checks the option labelled so in the row of the configurable attribute with this index. */
    private static void choose(CustomOptionsFragment page, int attribute, String label) {
        // Each configurable attribute row is tagged "config" plus the index the test passes, so 0
        // and 1 address the two attribute rows used below.
        RadioGroup row = page.binding.customOptionsLayout.findViewWithTag("config" + attribute);
        for (int i = 0; i < row.getChildCount(); i++) {
            // Labels must match exactly; if none matches, nothing is clicked and only a later cart
            // assertion fails.
            if (((RadioButton) row.getChildAt(i)).getText().toString().equals(label)) {
                row.getChildAt(i).performClick();
            }
        }
    }

    private static <T extends Fragment> T shown(NewProductActivity page, Class<T> type) {
        // The cast and get() run only after a fragment of the requested type is attached; when
        // several are attached, the first one is returned.
        ShopHost.idleUntil(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The edit text of a form with this hint. */
    private static EditText field(View root, int hint) {
        // Depth-first search: a view matches when it is an EditText whose hint equals the resolved
        // string, for example the text of R.string.message for the message box.
        if (root instanceof EditText && root.getContext().getString(hint).equals(String.valueOf(((EditText) root).getHint()))) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = field(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        // If no match is found anywhere below root, the method returns null, so a caller's setText
        // then fails with a NullPointerException.
        return null;
    }

    private static View withText(View root, int text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so a
        // longer label holding the same words can also be found.
        root.findViewsWithText(found, root.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        // The first match is returned; when nothing matches, get(0) throws
        // IndexOutOfBoundsException.
        return found.get(0);
    }

    @Test
    public void pageShowsTheServersProductAndItsGalleryInFullScreen() {
        CustomOptionsFragment page = open(1, "Amber Nights");

        List<String> texts = ShopHost.texts(page.binding.getRoot());
        assertEquals("Amber Nights", ((NewProductActivity) page.getActivity()).getSupportActionBar().getTitle().toString());
        assertTrue(texts.contains("$39.00"));
        assertTrue(texts.contains("Warm amber with a hint of smoke."));
        // Passing the collected texts as the message prints the whole page content when one of
        // these labels is missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(app.getString(R.string.lbl_additional_information), "SKU", "PF-AMBER-NIGHTS",
                app.getString(R.string.lbl_cross_sell), "Vetiver Noir", app.getString(R.string.product_reviews))));
        // The cross-sell product must be the very next text after its heading, for example heading
        // at index 10 and "Vetiver Noir" at 11.
        assertEquals(texts.indexOf(app.getString(R.string.lbl_cross_sell)) + 1, texts.indexOf("Vetiver Noir"));
        // One slider page matches the single gallery URL that the full-screen checks below expect.
        assertEquals(1, page.binding.productSliderPager.getAdapter().getCount());

        // Tapping the first slider page starts the full-screen gallery; follow is used to get the
        // activity that tap started.
        page.binding.productSliderPager.getChildAt(0).performClick();
        Activity gallery = ShopHost.follow(page.getActivity());

        assertTrue(gallery instanceof FullScreenImageScrollActivity);
        assertEquals(1, gallery.getIntent().getStringArrayListExtra("largeImageGalleryData").size());
        // Gallery URLs must be absolute and rooted at the test server's base URL.
        assertTrue(gallery.getIntent().getStringArrayListExtra("largeImageGalleryData").get(0).startsWith(server.baseUrl()));
    }

    @Test
    public void onlyTheShownProductPagesBecomeRecentlyViewed() {
        ArrayList<ProductShortData> list = new ArrayList<>();
        list.add(new ProductShortData(1, "Amber Nights", ""));
        list.add(new ProductShortData(2, "Rose Dew", ""));
        list.add(new ProductShortData(3, "Citrus Breeze", ""));
        // Three products arrive as a list, and selectedProductnumber 1 picks index 1, so Rose Dew
        // (id 2) is the page on screen while the pager still creates its neighbours.
        NewProductActivity page = Robolectric.buildActivity(NewProductActivity.class, new Intent(app, NewProductActivity.class)
                .putParcelableArrayListExtra("productPageDataList", list).putExtra("selectedProductnumber", 1)).setup().get();
        // Waits until all three pages have their data, so the check below shows that the two
        // off-screen neighbours, though loaded, were not recorded.
        ShopHost.idleUntil(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomOptionsFragment && ((CustomOptionsFragment) f).productData.getDescription() != null).count() == 3);
        // After the first load, only the shown product, id 2, is recorded.
        assertEquals(Arrays.asList(2), recentIds());

        // Index 2 is Citrus Breeze, id 3; moving to it should add it to the list.
        page.binding.viewPager.setCurrentItem(2);
        ShopHost.idleUntil(() -> recentIds().size() == 2);
        // Newest first: 3 comes before the earlier 2.
        assertEquals(Arrays.asList(3, 2), recentIds());
    }

    private List<Integer> recentIds() {
        List<Integer> ids = new ArrayList<>();
        // Reads the current store's recently viewed products from the local database, in the order
        // it returns them, and keeps only their ids.
        for (ProductData product : new OfflineDatabase(app).getRecentlyViewed(String.valueOf(SessionHelper.getStoreId(app)))) {
            ids.add(product.getEntityId());
        }
        return ids;
    }

    @Test
    public void chosenOptionsReachTheServersCartAndTheBadge() {
        CustomOptionsFragment page = open(15, "Signature Eau de Parfum");

        choose(page, 0, "Gold");
        choose(page, 1, "50 ml");
        page.binding.addToCartButton.performClick();
        // The quote id stays 0 until the add-to-cart response has been stored, so a non-zero id
        // marks the request as done.
        ShopHost.idleUntil(() -> SessionHelper.getQuoteId(app) != 0);

        List<Map<String, Object>> lines = server.cartLinesOfQuote(SessionHelper.getQuoteId(app));
        // Child product 151 on the cart line is the one expected for Gold with 50 ml, which shows
        // that both choices were sent.
        assertEquals(151, ((Number) lines.get(0).get("childId")).intValue());
        // The badge count is read back from the session helper after the add.
        assertEquals(1, SessionHelper.getCartCount(app));
    }

    @Test
    public void filledCustomOptionsReachTheServersCartLine() {
        CustomOptionsFragment page = open(40, "Engraved Gift Bottle");
        // The option label carries its surcharge and a trailing asterisk, exactly as the page
        // renders it for this product.
        assertTrue(ShopHost.texts(page.binding.customOptionsLayout).contains("Engraving text + $5.00 *"));

        ((EditText) page.binding.customOptionsLayout.findViewWithTag("option401")).setText("For Mina");
        ((Spinner) page.binding.customOptionsLayout.findViewWithTag("option402")).setSelection(2);
        // Both options were filled through their "option" tags above; spinner position 2 is the
        // colour the server records as Gold.
        page.binding.addToCartButton.performClick();
        ShopHost.idleUntil(() -> SessionHelper.getQuoteId(app) != 0);

        List<Map<String, Object>> lines = server.cartLinesOfQuote(SessionHelper.getQuoteId(app));
        assertEquals(40, ((Number) lines.get(0).get("productId")).intValue());
        // The line's options keep the page's order: the text field's value first, then the
        // spinner's chosen title.
        assertEquals("[{label=Engraving text, value=[For Mina]}, {label=Gift wrap colour, value=[Gold]}]",
                lines.get(0).get("options").toString());
    }

    @Test
    public void chosenBundleProductsReachTheServersCartLine() {
        CustomOptionsFragment page = open(41, "Discovery Set");

        // Each bundle option row is tagged "bundle" plus its option id; the radio group and the
        // quantity controls are looked up inside that row.
        View mini = page.binding.customOptionsLayout.findViewWithTag("bundle411");
        RadioGroup minis = mini.findViewById(R.id.bundle_option_rg);
        for (int i = 0; i < minis.getChildCount(); i++) {
            if (((RadioButton) minis.getChildAt(i)).getText().toString().equals("Velvet Musk mini + $18.00")) {
                minis.getChildAt(i).performClick();
            }
        }
        // One tap on the increment raises the chosen mini's quantity so that the server reports "2
        // x Velvet Musk mini".
        mini.findViewById(R.id.increment_qty_iv).performClick();
        ((Spinner) page.binding.customOptionsLayout.findViewWithTag("bundle412").findViewById(R.id.dropdown_bundle_option_spinner)).setSelection(2);
        page.binding.addToCartButton.performClick();
        ShopHost.idleUntil(() -> SessionHelper.getQuoteId(app) != 0);

        // Spinner position 2 on the candle row arrives as "1 x Fig Leaf Candle", with no quantity
        // change made.
        List<Map<String, Object>> lines = server.cartLinesOfQuote(SessionHelper.getQuoteId(app));
        assertEquals(41, ((Number) lines.get(0).get("productId")).intValue());
        assertEquals("[{label=Perfume mini, value=[2 x Velvet Musk mini]}, {label=Candle, value=[1 x Fig Leaf Candle]}]",
                lines.get(0).get("options").toString());
    }

    @Test
    public void changedOptionsOfACartLineReachTheServer() {
        CustomOptionsFragment page = open(15, "Signature Eau de Parfum");
        choose(page, 0, "Gold");
        choose(page, 1, "50 ml");
        page.binding.addToCartButton.performClick();
        ShopHost.idleUntil(() -> SessionHelper.getQuoteId(app) != 0);
        // The quote and the cart line id come from the first add, so the edit targets that line
        // and the result is read from the same quote.
        int quoteId = SessionHelper.getQuoteId(app);
        int itemId = ((Number) server.cartLinesOfQuote(quoteId).get(0).get("id")).intValue();

        // itemId together with editProduct set to true opens the page for the existing cart line
        // instead of as a fresh add.
        CustomOptionsFragment edit = open(new Intent(app, NewProductActivity.class).putExtra("productId", 15)
                .putExtra("productName", "Signature Eau de Parfum").putExtra("itemId", itemId).putExtra("editProduct", true));
        choose(edit, 0, "Gold");
        choose(edit, 1, "100 ml");
        edit.binding.addToCartButton.performClick();
        // In this mode the page finishing is the completion signal, not a change of quote id.
        ShopHost.idleUntil(() -> edit.getActivity().isFinishing());

        List<Map<String, Object>> lines = server.cartLinesOfQuote(quoteId);
        // Still one line: the edit replaced the line rather than adding a second one, and child
        // 152 is the 100 ml choice.
        assertEquals(1, lines.size());
        assertEquals(152, ((Number) lines.get(0).get("childId")).intValue());
    }

    @Test
    public void shareSendsTheLinkAndTheEmailReachesTheRecipients() {
        signIn();
        CustomOptionsFragment page = open(1, "Amber Nights");
        NewProductActivity activity = (NewProductActivity) page.getActivity();

        page.binding.shareButton.performClick();
        // The started intent is a chooser; the actual send intent sits in its EXTRA_INTENT extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected link drops "index.php/" from the base URL and appends the product's URL
        // key, for example base plus "amber-nights.html".
        assertEquals(server.baseUrl().replace("index.php/", "") + "amber-nights.html", share.getStringExtra(Intent.EXTRA_TEXT));

        page.binding.emailIcon.performClick();
        ProductEmailFragment form = shown(activity, ProductEmailFragment.class);
        // The name and address fields live inside the invitee list, so its first row must be bound
        // before they can be found.
        ShopHost.idleUntil(() -> form.binding.inviteeRv.getChildCount() > 0);
        // The message is searched from the form root, while invitee fields are searched only
        // inside the list, so fields with the same hint elsewhere cannot be picked.
        field(form.binding.getRoot(), R.string.message).setText("Try this one");
        field(form.binding.inviteeRv, R.string.l2_name).setText("Sam");
        field(form.binding.inviteeRv, R.string.email_address).setText("sam@example.com");
        withText(form.binding.getRoot(), R.string.lbl_send_email).performClick();
        ShopHost.idleUntil(() -> server.mails().stream().anyMatch(m -> "sam@example.com".equals(m.get("to"))));

        Map<String, Object> mail = server.mails().stream().filter(m -> "sam@example.com".equals(m.get("to"))).findFirst().get();
        // The sender must be the signed-in customer's address, and the body must begin with the
        // typed message.
        assertEquals(email, mail.get("from"));
        assertTrue(((String) mail.get("body")).startsWith("Try this one"));
    }

    @Test
    public void priceAndStockAlertsAreKeptForTheCustomer() {
        signIn();
        // Looked up once so that both alert checks can match the entry to this customer.
        int customerId = server.customerId(email);
        CustomOptionsFragment page = open(1, "Amber Nights");
        page.binding.priceAlertText.performClick();
        // Tapping the price alert text must leave a price alert on the server for this customer
        // and product 1.
        ShopHost.idleUntil(() -> server.alerts().stream().anyMatch(a -> a.get("type").equals("price")
                && a.get("customerId").equals(customerId) && a.get("productId").equals(1)));

        // Product 12 is opened as the sold-out product, where the stock alert text is the one
        // tapped.
        CustomOptionsFragment soldOut = open(12, "Peony Bloom");
        soldOut.binding.stockAlertText.performClick();
        ShopHost.idleUntil(() -> server.alerts().stream().anyMatch(a -> a.get("type").equals("stock")
                && a.get("customerId").equals(customerId) && a.get("productId").equals(12)));
        // Success is also shown to the user as a toast naming the product.
        ShopHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("Peony Bloom"));
    }

    /** Fills the review form (stars 4 and 5 when rated) and submits it. */
    private CreateReviewFragment reviewForm(CustomOptionsFragment page, String title, boolean rated) {
        // The write-your-review link opens the form as a fragment in the product page's activity.
        withText(page.binding.getRoot(), R.string.write_your_review).performClick();
        CreateReviewFragment form = shown((NewProductActivity) page.getActivity(), CreateReviewFragment.class);
        RecyclerView ratings = form.binding.ratingRecyclerView;
        // The test expects two rating rows; waiting for both keeps getChildAt(1) from returning
        // null.
        ShopHost.idleUntil(() -> ratings.getChildCount() == 2);
        // bind returns the data binding of each already inflated row, which gives access to its
        // rating bar.
        if (rated) {
            ((ItemProductCreateReviewRatingBinding) DataBindingUtil.bind(ratings.getChildAt(0))).ratingBar.setRating(4);
            ((ItemProductCreateReviewRatingBinding) DataBindingUtil.bind(ratings.getChildAt(1))).ratingBar.setRating(5);
        }
        field(form.binding.getRoot(), R.string.lbl_nickname).setText("Nadia");
        field(form.binding.getRoot(), R.string.lbl_summary).setText(title);
        field(form.binding.getRoot(), R.string.lbl_review).setText("Soft and long lasting.");
        // Submitting only clicks; callers wait for the outcome themselves, whether a stored review
        // or a validation message.
        withText(form.binding.getRoot(), R.string.lbl_submit_review).performClick();
        return form;
    }

    @Test
    public void writtenReviewIsStoredAndListed() {
        CustomOptionsFragment page = open(3, "Citrus Breeze");
        // The number of reviews already stored is the index the new review must take.
        int before = server.reviewsOf(3).size();

        reviewForm(page, "Pretty rose", true);
        ShopHost.idleUntil(() -> server.reviewsOf(3).size() == before + 1);
        assertEquals("Pretty rose", server.reviewsOf(3).get(before).get("title"));
        // The two stars, 4 then 5, are stored as the values of the ratings map in row order.
        assertEquals("{2=4, 3=5}", server.reviewsOf(3).get(before).get("ratings").toString());

        CustomOptionsFragment again = open(3, "Citrus Breeze");
        ((View) withText(again.binding.getRoot(), R.string.product_reviews).getParent()).performClick();
        // Tapping the parent of the reviews heading opens the list fragment, which must then show
        // the new title.
        ReviewsFragment list = shown((NewProductActivity) again.getActivity(), ReviewsFragment.class);
        ShopHost.idleUntil(() -> list.getView() != null && ShopHost.texts(list.getView()).contains("Pretty rose"));
    }

    @Test
    public void reviewWithoutStarsOrTitleIsNotSent() {
        CustomOptionsFragment page = open(2, "Rose Dew");
        // Calls made before this point are excluded, so only requests caused by the two submits
        // are checked.
        int calls = server.calls().size();

        CreateReviewFragment unrated = reviewForm(page, "Fresh", false);
        // An unrated form shows the rate-product message instead of sending.
        ShopHost.idleUntil(() -> ShopHost.texts(unrated.getActivity().getWindow().getDecorView()).contains(app.getString(R.string.msg_rate_product)));
        // Pops the top back-stack entry, so the second reviewForm call starts again from the
        // product page.
        page.getActivity().getSupportFragmentManager().popBackStackImmediate();
        CreateReviewFragment form = reviewForm(page, "", true);

        // Neither submit reached the save-review endpoint.
        assertFalse(server.calls().subList(calls, server.calls().size()).contains("customer/saveReview"));
        // The form without a title stays attached and shows the required-field message.
        assertTrue(form.isAdded());
        ShopHost.idleUntil(() -> ShopHost.texts(form.getActivity().getWindow().getDecorView()).contains(app.getString(R.string.msg_fill_req_field)));
    }
}
