/*
 * Exercises the signed-in customer's account screens against a ShopServer. setUp adds a customer
 * with a random email to the server and writes matching login preferences, so every test starts
 * signed in as an account of its own. Tests drive the screens by clicking text, follow started
 * activities, and check both the session values and the server's records: tokens, uploads, names,
 * mobiles and deleted accounts. The two picture tests share pickAndCrop, which walks the chooser
 * dialog, the gallery result and the cropper's result back to the host activity.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.fragments.NavHeaderFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Logout, the dashboard and drawer picture upload, account information, the verified mobile number and deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class CustomerAccountTest {
    private ShopServer server;
    private Context app;
    private String email;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
        // The address carries a random number below 1,000,000,000, so tests collide only if the
        // same number comes up twice.
        email = "acct" + new Random().nextInt(1_000_000_000) + "@example.com";
        server.addCustomer(email, "Secret@123", "");
        // customerId and customerToken are taken from the server for this email; the stored name
        // is "Test Customer".
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", server.tokenFor(email))
                .putString("customerName", "Test Customer").putString("customerEmail", email).apply();
    }

    /**
     * The last match is taken, not the first, and parents are climbed until a clickable view is
     * found, so text inside a row clicks the row. If no ancestor is clickable the climb ends in a
     * failed cast or a null.
     */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(found.size() - 1);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private HomeActivity openHome() {
        // The splash screen's follow-up is taken as the index, whose homePageResponseData is
        // passed to the home screen as an extra.
        Activity index = ShopHost.follow(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        Intent home = new Intent(app, HomeActivity.class)
                .putExtra("HomePageResponseData", ((IndexActivity) index).homePageResponseData);
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionHereAndOnTheServer() {
        // Read before logout, since afterwards the session no longer holds it.
        String token = SessionHelper.getCustomerToken(app);
        HomeActivity home = openHome();
        // Measured and laid out at 1000 by 5000 so the drawer's list binds its rows, logout among
        // them, before being searched by text.
        home.binding.navDrawerEndRv.measure(0, 0);
        home.binding.navDrawerEndRv.layout(0, 0, 1000, 5000);

        click(home.binding.navDrawerEndRv, home.getString(R.string.lbl_logout));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        // The condition is that the server no longer maps the old token to an email; the session
        // must also be logged out.
        ShopHost.idleUntil(() -> server.emailOfToken(token) == null);
        assertFalse(SessionHelper.isLoggedIn(app));
        // The next screen must be started with FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((shadowOf(home).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        HomeActivity guestHome = (HomeActivity) ShopHost.follow(home);
        ShopHost.idleUntil(() -> guestHome.binding.featuredProductsRv.getAdapter() != null);
        // The guest home must show NavHeaderFragment in the login_layout container.
        assertTrue(guestHome.getSupportFragmentManager().findFragmentById(R.id.login_layout) instanceof NavHeaderFragment);
    }

    /** Taps the edit control, picks a 300 x 200 picture from the gallery and hands the host what the cropper returns. */
    private void pickAndCrop(Activity host, int editControl) throws Exception {
        // Read access is granted first so the gallery option starts a picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 300 by 200 PNG, not square, so a square upload shows the crop took effect.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.findViewById(editControl).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The gallery request is answered with the file's URI, after which the host starts the
        // cropper.
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        // The cropper runs on the host's own intent, and its result code and data are passed back
        // to the host.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(host).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void profilePictureFromTheGalleryIsCroppedUploadedAndKept() throws Exception {
        pickAndCrop(Robolectric.buildActivity(CustomerDashboardActivity.class).setup().get(), R.id.profile_image);

        String folder = "media/customer/" + server.customerId(email) + "/profile";
        // Waits for any upload whose URL contains the customer's profile folder.
        ShopHost.idleUntil(() -> server.uploads().keySet().stream().anyMatch(url -> url.contains(folder)));
        byte[] stored = server.uploads().entrySet().stream().filter(e -> e.getKey().contains(folder)).findFirst().get().getValue();
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // Equal width and height show the 300 by 200 picture was cropped square before the upload.
        assertEquals(uploaded.getWidth(), uploaded.getHeight());
        // The stored profile image, read with "" as default, must point into the same folder.
        ShopHost.idleUntil(() -> SessionHelper.getProfileImage(app, "").contains(folder));
    }

    @Test
    public void bannerPictureFromTheDrawerHeaderIsUploaded() throws Exception {
        pickAndCrop(openHome(), R.id.edit_banner_image);

        String folder = "media/customer/" + server.customerId(email) + "/banner";
        ShopHost.idleUntil(() -> SessionHelper.getBannerImage(app, "").contains(folder));
        // The stored banner URL must be a key in the server's uploads.
        assertTrue(server.uploads().containsKey(SessionHelper.getBannerImage(app, "")));
    }

    @Test
    public void changedNameIsSavedAndShownInTheDrawer() {
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        ShopHost.idleUntil(() -> email.equals(info.binding.emailField.getText().toString()));

        info.binding.firstNameField.setText("Maya");
        // The tax field is filled as well before saving.
        info.binding.taxField.setText("100200300");
        click(info.binding.getRoot(), info.getString(R.string.lbl_save));

        // The expected full name joins the new first name with the existing last name: "Maya" and
        // "Customer".
        ShopHost.idleUntil(() -> "Maya Customer".equals(SessionHelper.getCustomerName(app)));
        assertEquals("Maya Customer", server.nameOf(email));
        // A freshly opened home's drawer must show the new name.
        assertTrue(ShopHost.texts(openHome().binding.navDrawerEndRv).contains("Maya Customer"));
    }

    @Test
    public void emptiedEmailIsRefusedBeforeAnyCall() {
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        ShopHost.idleUntil(() -> email.equals(info.binding.emailField.getText().toString()));
        // The call count before the save, so a refused save shows as an unchanged count.
        int calls = server.calls().size();

        // Change-email mode is switched on first; the password is given and the email emptied.
        click(info.binding.getRoot(), info.getString(R.string.lbl_change_email));
        info.binding.currentPasswordField.setText("Secret@123");
        info.binding.emailField.setText("");
        click(info.binding.getRoot(), info.getString(R.string.lbl_save));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("Please fill email address !!!", String.valueOf(info.binding.emailField.getError()));
        assertEquals(calls, server.calls().size());
    }

    @Test
    public void newPasswordStrengthFollowsItsLength() {
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();

        // "abc" is set first, then the status is checked at four characters, "good", and at eight,
        // "excellent".
        info.binding.newPasswordField.setText("abc");
        info.binding.newPasswordField.setText("abcd");
        assertEquals("Your password is good.", info.binding.passwordStatus.getText().toString());
        info.binding.newPasswordField.setText("abcdefgh");
        assertEquals("Your password is excellent.", info.binding.passwordStatus.getText().toString());
    }

    @Test
    public void newMobileNumberIsVerifiedByOtp() {
        // "55" followed by a seven-digit number from 1000000 to 9999999, so 55 and 1234567 give
        // 551234567.
        String mobile = "55" + (1000000 + new Random().nextInt(9000000));
        VerifiedMobileNumbersActivity screen = Robolectric.buildActivity(VerifiedMobileNumbersActivity.class).setup().get();
        // A gone progress bar marks the screen as loaded.
        ShopHost.idleUntil(() -> screen.binding.progressBar.getVisibility() == View.GONE);

        screen.binding.countryCodePicker.setCountryForNameCode("AE");
        screen.binding.phoneNumberEditText.setText(mobile);
        screen.binding.sendButton.performClick();
        // The change-number button becomes visible once the code is sent, which is when verify is
        // clicked.
        ShopHost.idleUntil(() -> screen.binding.changeNumberButton.getVisibility() == View.VISIBLE);
        click(screen.binding.getRoot(), screen.getString(R.string.lbl_verify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The server records the code under the full number, "+971" followed by the mobile.
        String otp = server.lastOtp("+971" + mobile);
        int[] digits = {R.id.code_digit_1, R.id.code_digit_2, R.id.code_digit_3, R.id.code_digit_4};
        // One digit per field across four fields, so the code needs at least four characters.
        for (int i = 0; i < 4; i++) {
            ((android.widget.EditText) dialog.findViewById(digits[i])).setText(otp.substring(i, i + 1));
        }
        dialog.findViewById(R.id.submit_btn).performClick();

        ShopHost.idleUntil(() -> !dialog.isShowing());
        assertEquals(screen.getString(R.string.verified), screen.binding.statusTextView.getText().toString());
        // The server must store the full number with its country code.
        assertEquals("+971" + mobile, server.mobileOf(email));
    }

    @Test
    public void deletedAccountCanNoLongerSignIn() {
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // Non-empty notify text marks the screen as loaded before the delete button is clicked.
        ShopHost.idleUntil(() -> delete.binding.notifyText.getText().length() > 0);

        click(delete.binding.getRoot(), delete.getString(R.string.lbl_delete_account));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ShopHost.idleUntil(() -> !SessionHelper.isLoggedIn(app));
        // A customerId of 0 and a null password mean the server no longer holds the account.
        assertEquals(0, server.customerId(email));
        assertNull(server.passwordOf(email));
    }

    @Test
    public void refusedDeletionKeepsTheSession() {
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        ShopHost.idleUntil(() -> delete.binding.notifyText.getText().length() > 0);
        // The token is logged out on the server before the delete, so the server refuses the
        // request.
        NewCustomer.call("extra/logout", "customerToken", SessionHelper.getCustomerToken(app));

        click(delete.binding.getRoot(), delete.getString(R.string.lbl_delete_account));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The refusal's toast must be shown; the session stays signed in and the account stays on
        // the server.
        ShopHost.idleUntil(() -> "Please log in first.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SessionHelper.isLoggedIn(app));
        assertTrue(server.customerId(email) != 0);
    }
}
