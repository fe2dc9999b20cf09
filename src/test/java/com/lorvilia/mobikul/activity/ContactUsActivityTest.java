/*
 * Tests the contact-us form reached through the index's last tile, once with a signed-in customer
 * and twice with a guest. openContactUs scrolls the index list to its end so the tile exists as a
 * view, clicks it by title and follows the started activity. A successful submit is checked on the
 * server's recorded form, the toast and the finishing screen. The refusals are checked on the
 * form's error texts and on an unchanged count of server forms.
 */
package com.lorvilia.mobikul.activity;

import static com.lorvilia.mobikul.activity.IndexActivityTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import com.alharamainperfumes.alharamain.R;

import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The contact form, opened from the index tile, and its empty-field check. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    private ShopServer server;
    private Context app;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
        // An installed app is always signed; the screen hashes its signatures.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
    }

    /** Contact us, the index's last tile. */
    private static ContactUsActivity openContactUs(IndexActivity index) {
        // RecyclerView binds only the items in view, so the list is scrolled to its last position
        // before the tile is searched by text.
        index.binding.indexRv.scrollToPosition(index.binding.indexRv.getAdapter().getItemCount() - 1);
        clickText(index.binding.indexRv, index.getString(R.string.title_activity_contact_us));
        // The cast fails if the click started anything other than the contact screen.
        return (ContactUsActivity) ShopHost.follow(index);
    }

    @Test
    public void signedInCustomersFormReachesTheServer() {
        // A customer the server already holds; the session below is written for that account.
        String email = server.seedCustomer()[0];
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", server.tokenFor(email))
                .putString("customerName", "Jane Doe").putString("customerEmail", email).apply();
        // The index is reached through the splash screen, which must start it on its own.
        ContactUsActivity contact = openContactUs((IndexActivity) ShopHost.follow(
                Robolectric.buildActivity(SplashScreenActivity.class).setup().get()));
        // Waits until the country picker shows +971 before the phone is typed.
        ShopHost.idleUntil(() -> "+971".equals(contact.binding.countryCodePicker.getSelectedCountryCodeWithPlus()));

        assertEquals("Jane Doe", contact.binding.name.getText().toString());
        contact.binding.phone.setText("501234567");
        contact.binding.message.setText("Is the oud oil available in 12 ml?");
        clickText(contact.binding.getRoot(), contact.getString(R.string.lbl_submit));
        // The screen finishing is the sign that the submit succeeded.
        ShopHost.idleUntil(contact::isFinishing);

        Map<String, Object> form = server.lastContactForm();
        assertEquals(email, form.get("email"));
        assertEquals("Is the oud oil available in 12 ml?", form.get("comment"));
        // Only the start of the toast text is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks for contacting us"));
    }

    @Test
    public void emptyMessageIsNotSent() {
        ContactUsActivity contact = openContactUs(IndexActivityTest.openIndex());
        // The form count is taken first, so a refusal shows as an unchanged count.
        int forms = server.contactForms().size();

        contact.binding.name.setText("Sam");
        contact.binding.email.setText("sam@example.com");
        contact.binding.phone.setText("501234567");
        clickText(contact.binding.getRoot(), contact.getString(R.string.lbl_submit));

        // The error text is the please_fill string, a space, then the message label.
        assertEquals(contact.getString(R.string.please_fill) + " " + contact.getString(R.string.message),
                contact.binding.messageError.getText().toString());
        assertFalse(contact.isFinishing());
        assertEquals(forms, server.contactForms().size());
    }

    @Test
    public void emptyEmailIsAskedFor() {
        ContactUsActivity contact = openContactUs(IndexActivityTest.openIndex());

        contact.binding.name.setText("Sam");
        contact.binding.phone.setText("501234567");
        contact.binding.message.setText("Is the oud oil available in 12 ml?");
        clickText(contact.binding.getRoot(), contact.getString(R.string.lbl_submit));

        // String.valueOf turns a missing error into "null", so an absent error fails the
        // comparison instead of throwing.
        assertEquals(contact.getString(R.string.please_fill) + " " + contact.getString(R.string.email_address),
                String.valueOf(contact.binding.email.getError()));
    }
}
