/*
 * Opens the quick-view dialog from a product card in the Unisex category and tests what the dialog
 * does. The cases are showing the product and opening its page, sending a configurable product
 * without options to its page, the wishlist heart for a guest and then a customer, compare, and
 * adding to the offline bag with no network followed by the sync offered at the next launch. setUp
 * only seeds a customer, and signIn writes that customer's session when called, so tests begin as
 * guests unless they sign in. The offline tests chain quickView, addOffline and launchAndSync, and
 * loaded checks the product page whenever the dialog leads there.
 */
package com.lorvilia.mobikul.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.databinding.CatalogProductGridBinding;
import com.lorvilia.mobikul.databinding.CatalogProductListBinding;
import com.lorvilia.mobikul.helper.OfflineDatabase;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import shopserver.ShopServer;

/** Quick view from a catalogue card, with wishlist, compare and the offline bag from it, synced at launch (adding with options from the page: NewProductActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class ProductQuickViewFragmentTest {
    private ShopServer server;
    private Context app;
    private String email;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
        email = server.seedCustomer()[0];
    }

    private void signIn() {
        // Writes the seeded customer's id, token, email and a display name into the session; a
        // dialog that is already open picks this up on its next tap.
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", server.tokenFor(email))
                .putString("customerEmail", email).putString("customerName", "Jane Doe").apply();
    }

    /** The Unisex category as a category tile opens it, then the quick view of the named product's card. */
    private ProductQuickViewFragment quickView(String name) {
        // Category id 71 and the name "Unisex" are passed as extras, the way a category tile
        // starts the catalogue.
        Intent intent = new Intent(app, CatalogProductActivity.class).putExtra("categoryId", 71).putExtra("categoryName", "Unisex");
        CatalogProductActivity catalog = Robolectric.buildActivity(CatalogProductActivity.class, intent).setup().get();
        RecyclerView list = catalog.binding.productRecyclerView;
        ShopHost.idleUntil(() -> list.getChildCount() > 0);
        int position = 0;
        // Scans the loaded products for the name; a name that is not among them runs past the end
        // and fails with an index error.
        while (!catalog.productData.getCatalogProductCollection().get(position).getName().equals(name)) {
            position++;
        }
        list.scrollToPosition(position);
        // A copy of position for the lambda, because position itself is changed in the loop and is
        // not effectively final.
        int shown = position;
        ShopHost.idleUntil(() -> list.findViewHolderForAdapterPosition(shown) != null);
        // The card is bound as either a grid or a list item, and the instanceof check picks the
        // matching binding to reach its quick view button.
        ViewDataBinding card = DataBindingUtil.bind(list.findViewHolderForAdapterPosition(position).itemView);
        (card instanceof CatalogProductGridBinding ? ((CatalogProductGridBinding) card).quickViewButton
                : ((CatalogProductListBinding) card).quickViewButton).performClick();
        ShopHost.idleUntil(() -> catalog.getSupportFragmentManager().findFragmentByTag("ProductQuickViewFragment") != null);
        ProductQuickViewFragment dialog = (ProductQuickViewFragment) catalog.getSupportFragmentManager().findFragmentByTag("ProductQuickViewFragment");
        // The dialog is ready once its binding exists and its root view is shown.
        ShopHost.idleUntil(() -> dialog.binding != null && dialog.binding.getRoot().isShown());
        return dialog;
    }

    /** Checks that the product page opened and waits for its data, so that no reply of it lands in a later test. */
    private static void loaded(Activity page) {
        assertTrue(page instanceof NewProductActivity);
        ShopHost.idleUntil(() -> ((NewProductActivity) page).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CustomOptionsFragment && ((CustomOptionsFragment) f).productData.getDescription() != null));
    }

    @Test
    public void quickViewShowsTheProductAndOpensItsPage() {
        ProductQuickViewFragment dialog = quickView("Citrus Breeze");

        List<String> texts = ShopHost.texts(dialog.binding.getRoot());
        assertTrue(texts.contains("Citrus Breeze"));
        assertTrue(texts.contains("$29.00"));
        dialog.binding.getRoot().performClick();
        loaded(ShopHost.follow(dialog.getActivity()));
    }

    @Test
    public void configurableProductWithoutOptionsOpensItsPageInstead() {
        ProductQuickViewFragment dialog = quickView("Signature Eau de Parfum");
        // The calls recorded from this point on must not include checkout/addtoCart.
        int calls = server.calls().size();

        dialog.binding.addToCartButton.performClick();

        loaded(ShopHost.follow(dialog.getActivity()));
        assertEquals(app.getString(R.string.you_need_choose_options_for_your_item), ShadowToast.getTextOfLatestToast());
        // Only the calls made after the click are searched, so earlier add-to-cart calls cannot
        // affect the result.
        assertFalse(server.calls().subList(calls, server.calls().size()).contains("checkout/addtoCart"));
    }

    @Test
    public void heartAsksAGuestToLogInThenAddsAndRemovesOnTheServer() {
        ProductQuickViewFragment dialog = quickView("Sea Salt & Sage");
        // For a guest, the heart only shows the login toast.
        dialog.binding.loadingAnimation.performClick();
        assertEquals(app.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());

        signIn();
        dialog.binding.loadingAnimation.performClick();
        // A non-zero wishlist item id shows that the server accepted the add; product 9 is this
        // card's id on the server.
        ShopHost.idleUntil(() -> dialog.productData.getWishlistItemId() != 0);
        assertTrue(server.wishlistOf(email).stream().anyMatch(w -> ((Number) w.get("productId")).intValue() == 9));

        // Tapping a heart that is already wishlisted opens a popup, and the removal also needs the
        // confirm dialog before the item id falls back to 0.
        dialog.binding.loadingAnimation.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.remove_from_wishlist).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ShopHost.idleUntil(() -> dialog.productData.getWishlistItemId() == 0);
        assertFalse(server.wishlistOf(email).stream().anyMatch(w -> ((Number) w.get("productId")).intValue() == 9));
    }

    @Test
    public void compareAddsTheProductToTheServersList() {
        signIn();
        ProductQuickViewFragment dialog = quickView("Citrus Breeze");

        // The share button is the one that adds the product to compare, after which the server's
        // list must contain product 3.
        dialog.binding.shareButton.performClick();
        ShopHost.idleUntil(() -> server.compareListOf(email).contains(3));
        ShopHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Citrus Breeze"));
    }

    /** The quick view's add to cart while the device has no network. */
    private void addOffline(ProductQuickViewFragment dialog) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the click, because the later
        // sync needs it.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        dialog.binding.addToCartButton.performClick();
        // The offline add is confirmed only by the dialog's text, with no server call.
        assertTrue(ShopHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.added_to_offline_bag)));
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    /** The app launched again with the network back, and its "sync now" taken. */
    private void launchAndSync() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Confirms the sync prompt that the splash shows for a non-empty offline bag.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The sync counts as done once the offline bag is empty.
        ShopHost.idleUntil(() -> new OfflineDatabase(app).getCartItemCount() == 0);
    }

    @Test
    public void withoutNetworkTheItemLandsInTheOfflineBagAndLaterInTheCustomersCart() {
        NewCustomer customer = NewCustomer.signIn(app);
        ProductQuickViewFragment dialog = quickView("Iris Powder");
        // This is the baseline call count, because the offline add must not reach the server.
        int calls = server.calls().size();

        addOffline(dialog);

        assertEquals(1L, new OfflineDatabase(app).getCartItemCount());
        assertEquals(calls, server.calls().size());
        launchAndSync();
        // After the sync, the customer's cart holds product 13.
        assertEquals(13, ((Number) server.cartLinesOfCustomer(customer.email).get(0).get("productId")).intValue());
    }

    @Test
    public void aGuestsOfflineBagOfTwoReachesOneCart() {
        // Two offline adds as a guest, each from a fresh quick view, leave two rows in the bag.
        addOffline(quickView("Iris Powder"));
        addOffline(quickView("Citrus Breeze"));

        launchAndSync();

        ShopHost.idleUntil(() -> SessionHelper.getQuoteId(app) != 0);
        // Both rows must land on the single guest quote, as two lines.
        assertEquals(2, server.cartLinesOfQuote(SessionHelper.getQuoteId(app)).size());
    }
}
