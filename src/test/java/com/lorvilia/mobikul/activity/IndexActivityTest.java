/*
 * Robolectric test of the index tiles, plus static helpers that the other activity tests reuse.
 * openIndex walks from splash to the login screen and taps its back control to reach the index.
 * clickText waits until a visible TextView shows exactly the given text and clicks its nearest
 * ancestor that has a click listener.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

import com.lorvilia.mobikul.ShopHost;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The index tiles that a new user reaches after "continue without login". */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /** The index screen as a new user reaches it: splash, login, "continue without login". */
    static IndexActivity openIndex() {
        NewLoginActivity login = (NewLoginActivity) ShopHost.follow(
                Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        ArrayList<View> back = new ArrayList<>();
        // The back control has no text, so it is found by content description instead.
        login.binding.getRoot().findViewsWithText(back, login.getString(R.string.lbl_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        return (IndexActivity) ShopHost.follow(login);
    }

    /** Clicks the first shown row under the root whose text is the given one (the row's clickable view), once shown. */
    static void clickText(View root, String text) {
        // The lambda cannot assign a local variable, so a one-element array carries the found view
        // out of the wait.
        View[] row = new View[1];
        ShopHost.idleUntil(() -> (row[0] = shownText(root, text)) != null);
        View view = row[0];
        // The listener may sit on a row container above the TextView, so the walk climbs through
        // parents until it finds a view with one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View shownText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // findViewsWithText also matches text that merely contains the query, ignoring case.
            // Requiring an exact match and a shown view keeps "Oud" from picking a longer label or
            // a hidden row.
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void oudTileOpensTheOudCategory() {
        ShopServer server = ShopHost.server();
        IndexActivity index = openIndex();

        clickText(index.binding.indexRv, index.getString(R.string.oud));
        Activity catalog = ShopHost.follow(index);

        assertEquals(CatalogProductActivity.class, catalog.getClass());
        // The Oud tile must open the catalog with categoryId 3; the default of 0 makes a missing
        // extra fail.
        assertEquals(3, catalog.getIntent().getIntExtra("categoryId", 0));
        // The catalog's own texts must come to include "Oud" before the product-list call is
        // checked.
        ShopHost.idleUntil(() -> ShopHost.texts(catalog.getWindow().getDecorView()).contains("Oud"));
        assertTrue(server.calls().contains("catalog/categoryProductList"));
    }
}
