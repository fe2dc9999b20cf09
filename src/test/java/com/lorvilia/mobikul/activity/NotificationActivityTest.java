/*
 * Checks what a tapped push notification does and how the notifications list shows read state. tap
 * builds the extras the splash screen receives, and the tests check which activity starts next and
 * which notification ids the local database keeps. In the list test, an id is stored before the
 * list opens, which gives one row a different bell from the first row. Opening that row clears the
 * stored ids, swaps its bell and shows the text page.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.helper.OfflineDatabase;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push notification's tap (the intent the system delivers to the splash screen), its harmless mistake (a
 * notification of another store) and the notifications list (read marks and an "others" notification's text).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private Context app;

    @Before
    public void setUp() {
        // Called only so the shop server is in place; these tests read no server state.
        ShopHost.server();
        app = RuntimeEnvironment.getApplication();
    }

    private Intent tap(String storeIds) {
        // The store id is the part that varies: with "0" the notification is acted on, while "2"
        // is treated as another store's notification.
        return new Intent(app, SplashScreenActivity.class).putExtra("message", "Saffron, rose and oud in our newest perfume.")
                .putExtra("notificationType", "product").putExtra("store_id", storeIds).putExtra("id", "1")
                .putExtra("productId", "6").putExtra("productName", "Saffron Silk");
    }

    @Test
    public void aProductNotificationOpensThatProduct() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, tap("0")).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("productId", 0));
        assertEquals("Saffron Silk", next.getStringExtra("productName"));
        assertTrue(next.getBooleanExtra("fromNotification", false));
        assertTrue(splash.isFinishing());
        // Opening the product records the notification id "1" in the local database.
        assertEquals(Collections.singletonList("1"), new OfflineDatabase(app).getNotificationIds());
    }

    @Test
    public void aNotificationOfAnotherStoreIsIgnored() {
        // With store "2", the splash carries on as if no notification had come and reaches login,
        // and nothing is stored.
        Activity next = ShopHost.follow(Robolectric.buildActivity(SplashScreenActivity.class, tap("2")).setup().get());

        assertEquals(NewLoginActivity.class, next.getClass());
        assertTrue(new OfflineDatabase(app).getNotificationIds().isEmpty());
    }

    private static Drawable.ConstantState bell(TextView title) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; its constant state
        // identifies which bell image is shown.
        return title.getCompoundDrawables()[2].getConstantState();
    }

    @Test
    public void openingAnUnreadNotificationClearsItsMarkAndShowsItsText() {
        new OfflineDatabase(app).insertNotification("4");
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, new Intent(app, NotificationActivity.class)).setup().get();
        ShopHost.idleUntil(() -> list.binding.recyclerView.getChildCount() > 0);
        // The first row's title supplies the bell used as the reference for a read notification.
        TextView read = (TextView) ((ViewGroup) list.binding.recyclerView.getChildAt(0)).getChildAt(0);
        Drawable.ConstantState readBell = bell(read);
        list.binding.recyclerView.scrollToPosition(3);
        // RecyclerView binds only rows near the screen, so the test scrolls and waits until
        // position 3 has a holder.
        ShopHost.idleUntil(() -> list.binding.recyclerView.findViewHolderForAdapterPosition(3) != null);
        View others = list.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView;
        TextView title = (TextView) ((ViewGroup) others).getChildAt(0);
        assertEquals("Store hours", title.getText().toString());
        Drawable.ConstantState unread = bell(title);
        assertNotEquals(readBell, unread);

        // Clicking the row starts the text page and clears the stored id, after which its bell
        // matches the read one.
        others.performClick();
        Activity text = ShopHost.follow(list);

        assertTrue(new OfflineDatabase(app).getNotificationIds().isEmpty());
        assertEquals(readBell, bell(title));
        assertEquals(OtherNotificationActivity.class, text.getClass());
        OtherNotificationActivity shown = (OtherNotificationActivity) text;
        ShopHost.idleUntil(() -> ShopHost.texts(text.getWindow().getDecorView()).contains("Store hours"));
        // The body goes into the web view as loaded data, so its text is checked through the last
        // loadData call.
        assertTrue(shadowOf(shown.binding.contentWebView).getLastLoadData().data.contains("Our shops open from 10:00 to 22:00"));
    }
}
