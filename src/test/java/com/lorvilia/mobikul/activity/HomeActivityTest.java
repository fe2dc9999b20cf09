/*
 * Robolectric tests of the home screen, its featured and new-product carousels, both drawers, CMS
 * pages and the currency switch, run against ShopServer. openHome clicks the index's Home tile,
 * and openHomeSignedIn first writes a signed-in session and then walks from splash through index
 * to home. The tests click rows by their exact text through IndexActivityTest.clickText and step
 * into each started activity with ShopHost.follow. They then check intent extras, the server's
 * recorded calls or alerts, and the texts on screen. The drawer tests open the start or end drawer
 * without animation before clicking, so the rows are visible at once.
 */
package com.lorvilia.mobikul.activity;

import static com.lorvilia.mobikul.activity.IndexActivityTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alharamainperfumes.alharamain.R;

import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.databinding.ProductGridViewBinding;
import com.lorvilia.mobikul.fragments.LoginScreen;
import com.lorvilia.mobikul.fragments.ProfileImageFragment;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Home sections and the new products carousel, the start drawer (guest orders and returns), the customer menu, the guest header and sign-in from it, CMS pages and the currency. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * These fields are reset by setUp for each test; server is the source of all expected values
     * and of the record of calls.
     */
    private ShopServer server;
    private Context app;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** The home screen as the index tile "Home" opens it. */
    static HomeActivity openHome(IndexActivity index) {
        // The tile's label comes from the string resource, so the test follows the app's
        // localisation instead of a fixed word.
        clickText(index.binding.indexRv, index.getString(R.string.index_home));
        return (HomeActivity) ShopHost.follow(index);
    }

    /** A signed-in seed customer's home screen, reached from the app's start. */
    private HomeActivity openHomeSignedIn() {
        String email = server.seedCustomer()[0];
        // The session needs the server's id and token for the seeded e-mail, plus a name and
        // e-mail. It is written before the splash is built so the app starts signed in.
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", server.tokenFor(email))
                .putString("customerName", "Jane Doe").putString("customerEmail", email).apply();
        return openHome((IndexActivity) ShopHost.follow(Robolectric.buildActivity(SplashScreenActivity.class).setup().get()));
    }

    private static List<String> texts(Activity activity) {
        ShopHost.idleUntil(() -> true);
        return ShopHost.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void homeShowsTheSeedSectionsAndAFeaturedCategoryOpensIt() {
        HomeActivity home = openHome(IndexActivityTest.openIndex());

        // The seeded home data yields three banner pages, so the pager adapter's count must be 3.
        assertEquals(3, home.binding.bannerViewPager.getAdapter().getCount());
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("Perfumes"));
        // The first featured product's name is taken from the response the activity holds, which
        // ties the check to the server's seed and not to a fixed name.
        assertTrue(shown.toString(), shown.contains(home.homePageResponse.getFeaturedProductDatas().get(0).getName()));
        clickText(home.binding.featuredCategoriesRv, "Oud");
        Activity catalog = ShopHost.follow(home);

        // The extra defaults to 0, so an intent missing categoryId fails this check rather than
        // passing by chance.
        assertEquals(3, catalog.getIntent().getIntExtra("categoryId", 0));
        // Instead of asserting at once, the test waits until the opened catalog has made its
        // product-list call.
        ShopHost.idleUntil(() -> server.calls().contains("catalog/categoryProductList"));
    }

    @Test
    public void newProductsViewAllOpensTheNewProductsCollection() {
        HomeActivity home = openHome(IndexActivityTest.openIndex());
        RecyclerView carousel = home.binding.newProductsRv;
        // The carousel's last adapter position holds the view-all item; with 5 products plus that
        // item, getItemCount is 6 and viewAll is 5.
        int viewAll = carousel.getAdapter().getItemCount() - 1;

        // findViewHolderForAdapterPosition returns null for items not laid out, so the item is
        // scrolled into view before the wait. The click then goes to the view-all button's parent,
        // which carries the listener.
        carousel.scrollToPosition(viewAll);
        ShopHost.idleUntil(() -> carousel.findViewHolderForAdapterPosition(viewAll) != null);
        ((View) ((ProductGridViewBinding) DataBindingUtil.bind(carousel.findViewHolderForAdapterPosition(viewAll).itemView)).viewAllButton.getParent()).performClick();
        Activity collection = ShopHost.follow(home);

        // The collection type extra must equal the new-products identifier resource, which is what
        // chooses the list's content.
        assertEquals(home.getString(R.string.category_new_product_identifier), collection.getIntent().getStringExtra("collectionType"));
        CatalogProductActivity list = (CatalogProductActivity) collection;
        // A total count above zero shows the collection's data has loaded before the title and
        // count are compared.
        ShopHost.idleUntil(() -> list.productData.getTotalCount() > 0);
        assertEquals(home.getString(R.string.title_activity_new_products), list.getTitle().toString());
        // The collection must report exactly as many products as the home response listed as new.
        assertEquals(home.homePageResponse.getNewProducts().size(), list.productData.getTotalCount());
    }

    @Test
    public void notifyMeOnAFeaturedProductKeepsAStockAlert() {
        HomeActivity home = openHomeSignedIn();
        RecyclerView carousel = home.binding.featuredProductsRv;
        // The featured carousel's adapter position 1 holds the first featured product, index 0 of
        // the response, so position 1 is clicked and product 0's id is expected.
        ShopHost.idleUntil(() -> carousel.findViewHolderForAdapterPosition(1) != null);
        int productId = home.homePageResponse.getFeaturedProductDatas().get(0).getEntityId();

        ((ProductGridViewBinding) DataBindingUtil.bind(carousel.findViewHolderForAdapterPosition(1).itemView)).productImageView.performClick();

        // The wait succeeds once the server stores a "stock" alert for that product id. The boxed
        // int compares by equals with the stored value.
        ShopHost.idleUntil(() -> server.alerts().stream().anyMatch(a -> a.get("type").equals("stock") && a.get("productId").equals(productId)));
    }

    @Test
    public void drawerSubCategoryOpensTheCatalogWithItsId() {
        HomeActivity home = openHome(IndexActivityTest.openIndex());
        // Passing false opens the drawer without animation, so its rows are shown when clickText
        // looks for them.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);

        // Clicking "Perfumes" expands that category so that its sub-category "For Him" becomes
        // visible and clickable.
        clickText(home.binding.navViewStart, "Perfumes");
        clickText(home.binding.navViewStart, "For Him");
        Activity catalog = ShopHost.follow(home);

        assertEquals(CatalogProductActivity.class, catalog.getClass());
        // The sub-category's id must arrive as the categoryId extra of the CatalogProductActivity.
        assertEquals(69, catalog.getIntent().getIntExtra("categoryId", 0));
    }

    @Test
    public void customerMenuOpensAccountInformation() {
        HomeActivity home = openHomeSignedIn();
        home.binding.drawerLayout.openDrawer(GravityCompat.END, false);

        // In the end drawer the signed-in customer's menu holds the account information entry.
        clickText(home.binding.navViewEnd, home.getString(R.string.account_info_activity_title));
        Activity info = ShopHost.follow(home);

        assertEquals(AccountInfoActivity.class, info.getClass());
        ShopHost.idleUntil(() -> server.calls().contains("customer/accountinfoData"));
    }

    @Test
    public void signInFromTheGuestHeaderBringsHomeBackWithTheCustomersDrawer() {
        // Element 0 of the seeded array serves as the user name and element 2 as the password.
        String[] seed = server.seedCustomer();
        HomeActivity home = openHome(IndexActivityTest.openIndex());
        home.binding.drawerLayout.openDrawer(GravityCompat.END, false);

        clickText(home.binding.navViewEnd, home.getString(R.string.login));
        // Home starts the login screen for a result, and the captured request is needed later to
        // return that result.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // selectPage 0 asks for the sign-in page; the default of -1 makes a missing extra fail.
        assertEquals(0, request.intent.getIntExtra("selectPage", -1));
        // Robolectric does not launch started activities, so the login activity is built from the
        // captured intent.
        LoginAndSignUpActivity login = Robolectric.buildActivity(LoginAndSignUpActivity.class, request.intent).setup().get();
        LoginScreen page = (LoginScreen) login.getSupportFragmentManager().getFragments().get(0);
        page.binding.signInLabel.performClick();
        page.binding.usernameEdit.setText(seed[0]);
        page.binding.passwordEdit.setText(seed[2]);
        ArrayList<View> found = new ArrayList<>();
        // Several views can contain the login text, so the last match found is the one clicked, as
        // the submit control.
        page.binding.getRoot().findViewsWithText(found, login.getString(R.string.login), View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        // The login activity finishes once sign-in succeeds, and only then are its result code and
        // intent final.
        ShopHost.idleUntil(login::isFinishing);
        // The login result is handed back to home by hand, as the framework would do on a device.
        shadowOf(home).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // On that result home starts a new HomeActivity, and its data must load before the drawer
        // is checked.
        HomeActivity signedIn = (HomeActivity) ShopHost.follow(home);
        ShopHost.idleUntil(() -> signedIn.homePageResponse != null);
        signedIn.binding.drawerLayout.openDrawer(GravityCompat.END, false);

        // Signed in, the end drawer's login_layout must hold ProfileImageFragment.
        assertTrue(signedIn.getSupportFragmentManager().findFragmentById(R.id.login_layout) instanceof ProfileImageFragment);
        // This click works only if clickText finds the account entry shown in the signed-in menu.
        clickText(signedIn.binding.navViewEnd, signedIn.getString(R.string.account_info_activity_title));
    }

    @Test
    public void guestIsToldToSignInForOrdersAndReturns() {
        HomeActivity home = openHome(IndexActivityTest.openIndex());
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);

        clickText(home.binding.navViewStart, home.getString(R.string.title_activity_orders_and_returns));

        // A guest gets this toast in place of the orders screen, and the next line checks that
        // nothing was started.
        assertEquals("Please sign in to see your orders and returns", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cmsLinkShowsThePageFromTheServer() {
        HomeActivity home = openHome(IndexActivityTest.openIndex());
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);

        // "More information" expands the CMS group so that "Privacy Policy" is shown for the next
        // click.
        clickText(home.binding.navViewStart, home.getString(R.string.lbl_more_information));
        clickText(home.binding.navViewStart, "Privacy Policy");
        CMSPageDetailsActivity page = (CMSPageDetailsActivity) ShopHost.follow(home);

        // The CMS page arrives with identifier 2 as its extra, which it sends to the server.
        assertEquals(2, page.getIntent().getIntExtra("identifier", 0));
        // The page title is set from the server's answer, so it is waited for, and the cmsData
        // call must be on record.
        ShopHost.idleUntil(() -> "Privacy Policy".equals(String.valueOf(page.getSupportActionBar().getTitle())));
        assertTrue(server.calls().contains("extra/cmsData"));
    }

    @Test
    public void secondCurrencyReloadsTheHomeDataInIt() {
        HomeActivity home = openHome(IndexActivityTest.openIndex());
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);

        clickText(home.binding.navViewStart, "AED");
        // Choosing the currency leads through two starts in a row, so follow is applied twice, and
        // the second activity is a NewLoginActivity.
        Activity next = ShopHost.follow(ShopHost.follow(home));

        assertEquals("AED", SessionHelper.getCurrencyCode(app));
        // The stored currency code becomes AED, and the first featured price that was fetched
        // again is formatted with that code.
        assertTrue(((NewLoginActivity) next).homePageData.getFeaturedProductDatas().get(0).getFormatedFinalPrice().startsWith("AED"));
    }
}
