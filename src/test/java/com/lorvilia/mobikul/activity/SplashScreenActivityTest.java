/*
 * Starts SplashScreenActivity in different states and checks where it leads: a new user, a
 * signed-in customer, no network, a category deep link, pending offline-bag rows and an unknown
 * session token. launch builds the splash with the given intent and returns the activity it
 * starts, through ShopHost.follow. Any session state goes into "customerPreference" before the
 * splash is built, because the splash chooses its route at startup.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.helper.OfflineDatabase;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Launch (offline and deep-link variants), the offline-bag sync and continue without login. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private ShopServer server;
    private Context app;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
    }

    private Activity launch(Intent intent) {
        return ShopHost.follow(Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get());
    }

    @Test
    public void newUserReachesLoginWithTheServersHomeData() {
        Activity next = launch(new Intent(app, SplashScreenActivity.class));

        assertTrue(next instanceof NewLoginActivity);
        HomePageResponseData data = ((NewLoginActivity) next).homePageData;
        assertEquals("Perfumes", data.getFeaturedCategories().get(0).getCategoryName());
        // Besides the route, the first launch must leave the session currency set to USD.
        assertEquals("USD", SessionHelper.getCurrency(app));
    }

    @Test
    public void signedInCustomerReachesIndex() {
        String email = server.seedCustomer()[0];
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", server.tokenFor(email)).apply();

        Activity next = launch(new Intent(app, SplashScreenActivity.class));

        assertTrue(next instanceof IndexActivity);
        assertTrue(((IndexActivity) next).homePageResponseData.getSuccess());
    }

    @Test
    public void offlineLaunchOpensFromTheCachedAnswer() {
        // A first launch with the network on gives the app an answer it can reuse, and the call
        // count after it is the baseline that the offline launch must not exceed.
        launch(new Intent(app, SplashScreenActivity.class));
        int calls = server.calls().size();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline for the second launch.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity next = launch(new Intent(app, SplashScreenActivity.class));

        assertTrue(next instanceof IndexActivity);
        assertEquals("Perfumes", ((IndexActivity) next).homePageResponseData.getFeaturedCategories().get(0).getCategoryName());
        // An unchanged call count shows that the featured categories came from the stored answer
        // and not from a new request.
        assertEquals(calls, server.calls().size());
    }

    @Test
    public void categoryDeepLinkOpensThatCategory() {
        // The link is the server's base URL plus a category page path, and the splash must resolve
        // it to category id 3.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "oud.html"));

        Activity next = launch(link);

        assertEquals(CatalogProductActivity.class, next.getClass());
        assertEquals(3, next.getIntent().getIntExtra("categoryId", 0));
    }

    @Test
    public void offlineBagRowsReachTheServersCart() {
        // One offline-bag row is stored before the splash starts, so the splash offers to sync it
        // in a dialog; the row must reach the server with quantity 2.
        new OfflineDatabase(app).addCartItem(1, 1, 2, "{}", "[]", 0, "", "Amber Nights");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();

        prompt.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // A non-zero quote id shows that the sync created a server cart, whose lines are read
        // next.
        ShopHost.idleUntil(() -> SessionHelper.getQuoteId(app) != 0);

        List<Map<String, Object>> lines = server.cartLinesOfQuote(SessionHelper.getQuoteId(app));
        assertEquals(1, lines.size());
        assertEquals(2, ((Number) lines.get(0).get("qty")).intValue());
        // After the sync the offline bag must be empty, which is checked through a new database
        // handle.
        assertEquals(0L, new OfflineDatabase(app).getCartItemCount());
    }

    @Test
    public void unknownCustomerGetsTheServersWarning() {
        // Sets a logged-in flag with a token the server does not know and no customer id; the
        // splash is then expected to show the server's message in a dialog.
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putString("customerToken", "no-such-customer").apply();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();

        ShopHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text);
        assertEquals("This customer account no longer exists.", message.getText().toString());
    }
}
