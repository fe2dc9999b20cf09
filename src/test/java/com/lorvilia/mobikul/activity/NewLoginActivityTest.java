/*
 * Robolectric tests of sign-in, browsing without an account, sign-up and password reset, each
 * starting from the login screen that the splash opens, against ShopServer. The helpers build on
 * one another: enterNumber and enterOtp drive the number and OTP dialogs and read the code from
 * server.lastOtp. signInByEmail fills the e-mail form, and signUpPage, fillSignUp and submitSignUp
 * drive the AccountCallback fragment. Results from activities started for a result are handed back
 * by hand with receiveResult. The state the tests share is the app's SharedPreferences, read
 * through SessionHelper, and the server, which keeps calls, mails, OTPs, tokens, passwords and
 * cart lines.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.Signature;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.fragments.AccountCallback;
import com.lorvilia.mobikul.fragments.LoginScreen;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Sign-in (guest cart kept), continue without login, sign-up and the sign-in mistakes, from the login screen a new user reaches. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    /**
     * setUp refreshes both fields for each test; the signing info it writes into the package info
     * stays on the package manager of that test.
     */
    private ShopServer server;
    private Context app;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
        // a device's app is signed; the number dialogs compute the SMS hash from it
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082010a")};
    }

    private NewLoginActivity openLogin() {
        return (NewLoginActivity) ShopHost.follow(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    /** A fresh UAE mobile number, national part: "50" and seven digits. */
    private static String newMobile() {
        // nextInt(9000000) gives 0 to 8999999, so adding 1000000 always gives seven digits; for
        // example 234567 becomes "501234567".
        return "50" + (1000000 + new Random().nextInt(9000000));
    }

    /**
     * Because findViewsWithText also matches texts that contain the query, the last match is taken
     * as the clickable control.
     */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
    }

    /** Waits for the enter-number dialog's picker to take the server's country, types the number and sends the OTP. */
    private AlertDialog enterNumber(String mobile) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CountryCodePicker picker = dialog.findViewById(R.id.ccp);
        // The number is typed only after the picker shows "+971", so the OTP is sent with the
        // server's country code.
        ShopHost.idleUntil(() -> "+971".equals(picker.getText().toString()));
        ((EditText) dialog.findViewById(R.id.phone_number_edit_text)).setText(mobile);
        // The positive button asks the server to send the OTP to the full number.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** Waits for the OTP dialog and the server's OTP, types it and verifies. */
    private void enterOtp(Dialog numberDialog, String mobile) {
        // The wait requires a new AlertDialog, not the number dialog, and an OTP stored for "+971"
        // plus the mobile, so both the UI and the server are ready.
        ShopHost.idleUntil(() -> ShadowDialog.getLatestDialog() != numberDialog && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && server.lastOtp("+971" + mobile) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.otp_edit_text)).setText(server.lastOtp("+971" + mobile));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Switches the screen to e-mail, types the e-mail and password and presses the login button. */
    private void signInByEmail(NewLoginActivity login, String email, String password) {
        login.binding.signUpLink.performClick();
        login.binding.usernameField.setText(email);
        login.binding.passwordField.setText(password);
        ArrayList<View> found = new ArrayList<>();
        login.binding.getRoot().findViewsWithText(found, login.getString(R.string.login), View.FIND_VIEWS_WITH_TEXT);
        // Each Button carrying the login text is clicked, while plain TextViews with the same text
        // are passed over.
        for (View view : found) {
            if (view instanceof Button) {
                view.performClick();
            }
        }
    }

    @Test
    public void continueWithoutLoginOpensIndexWithTheHomeData() {
        NewLoginActivity login = openLogin();

        ArrayList<View> back = new ArrayList<>();
        login.binding.getRoot().findViewsWithText(back, login.getString(R.string.lbl_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // As in openIndex, the back control is found by its content description and leads to the
        // index as a guest.
        back.get(0).performClick();
        Activity index = ShopHost.follow(login);

        assertTrue(index instanceof IndexActivity);
        // Both screens must show the same number of featured categories, which ties the index to
        // the data the login screen fetched.
        assertEquals(login.homePageData.getFeaturedCategories().size(),
                ((IndexActivity) index).homePageResponseData.getFeaturedCategories().size());
    }

    @Test
    public void seedCustomerSignsInByEmailAndTheSessionHoldsTheServersToken() {
        String[] seed = server.seedCustomer();
        NewLoginActivity login = openLogin();

        signInByEmail(login, seed[0], seed[2]);
        Activity index = ShopHost.follow(login);

        assertTrue(index instanceof IndexActivity);
        assertTrue(SessionHelper.isLoggedIn(app));
        // The stored token must map back to this e-mail on the server, which proves it is the
        // server's token for this customer.
        assertEquals(seed[0], server.emailOfToken(SessionHelper.getCustomerToken(app)));
        assertEquals(server.customerId(seed[0]), SessionHelper.getCustomerId(app));
        // remember me is on: the sign-in is remembered, but the password is kept nowhere on the device
        assertEquals(seed[0], SessionHelper.getSavedUsername(app));
        // Every value in "configurationPreference" is checked, so the password must appear under
        // no key at all.
        assertFalse(app.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getAll().containsValue(seed[2]));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        NewLoginActivity login = openLogin();

        signInByEmail(login, server.seedCustomer()[0], "not-the-password");

        ShopHost.idleUntil(() -> ShopHost.texts(login.getWindow().getDecorView()).contains("Invalid login or password."));
        assertFalse(SessionHelper.isLoggedIn(app));
    }

    @Test
    public void emailInAWrongFormIsRefusedBeforeAnyCall() {
        NewLoginActivity login = openLogin();
        // The call count is taken before signing in so that any request the bad e-mail triggers
        // would show up as a difference.
        int calls = server.calls().size();

        // This address has no dot after the "@", so the form is expected to reject it locally.
        signInByEmail(login, "jane.doe@example", "Secret@123");

        ShopHost.idleUntil(() -> ShopHost.texts(login.binding.getRoot()).contains(login.getString(R.string.enter_valid_email)));
        assertEquals(calls, server.calls().size());
    }

    @Test
    public void newMobileVerifiedByOtpCreatesAnAccountThatSignsIn() {
        String mobile = newMobile();
        String email = "new" + mobile + "@example.com";
        NewLoginActivity login = openLogin();

        // "Create account" opens the number dialog; after the OTP is verified the login screen
        // starts the sign-up activity.
        click(login.binding.getRoot(), login.getString(R.string.lbl_create_account));
        enterOtp(enterNumber(mobile), mobile);
        LoginAndSignUpActivity signUp = (LoginAndSignUpActivity) ShopHost.follow(login);
        submitSignUp(signUp, email);
        // The sign-up result is handed back to the login screen, which then moves on to the index.
        shadowOf(login).receiveResult(signUp.getIntent(), shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());

        assertTrue(ShopHost.follow(login) instanceof IndexActivity);
        assertEquals("+971" + mobile, server.mobileOf(email));
        assertEquals(email, server.emailOfToken(SessionHelper.getCustomerToken(app)));
        // Clearing "customerPreference" signs the customer out, so the next openLogin shows the
        // login screen again.
        SessionHelper.getPreferencesEditor(app, "customerPreference").clear().apply();
        NewLoginActivity again = openLogin();
        // Setting the picker to AE gives the typed mobile the +971 prefix under which the account
        // was created.
        again.binding.countryCodePicker.setCountryForNameCode("AE");
        again.binding.usernameField.setText(mobile);
        // The password is the one fillSignUp used, so this sign-in proves the new account works.
        again.binding.passwordField.setText("Sunny@2024");
        click(again.binding.getRoot(), again.getString(R.string.login));
        // follow lets the sign-in complete before the token stored in the session is compared.
        ShopHost.follow(again);
        assertEquals(email, server.emailOfToken(SessionHelper.getCustomerToken(app)));
    }

    @Test
    public void createAccountOnTheDrawersSignInTabEndsTheTabsAsASignIn() {
        String mobile = newMobile();
        HomeActivity home = HomeActivityTest.openHome(IndexActivityTest.openIndex());
        home.binding.drawerLayout.openDrawer(GravityCompat.END, false);
        IndexActivityTest.clickText(home.binding.navViewEnd, home.getString(R.string.login));
        // The tabs activity is built from the intent home started for a result, as the drawer's
        // login entry does.
        LoginAndSignUpActivity tabs = Robolectric.buildActivity(LoginAndSignUpActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();

        LoginScreen signIn = (LoginScreen) tabs.getSupportFragmentManager().getFragments().get(0);
        // The create-account control on the sign-in tab uses its own string resource, which
        // differs from the login screen's.
        click(signIn.binding.getRoot(), tabs.getString(R.string.l2_create_account));
        enterOtp(enterNumber(mobile), mobile);
        LoginAndSignUpActivity signUp = (LoginAndSignUpActivity) ShopHost.follow(tabs);
        submitSignUp(signUp, "new" + mobile + "@example.com");
        shadowOf(tabs).receiveResult(signUp.getIntent(), shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());

        // Once sign-up returns, the tabs activity must finish with RESULT_OK, as a sign-in would.
        assertTrue(tabs.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tabs).getResultCode());
    }

    /** Fills the sign-up page as a new customer with the e-mail, submits it and waits for the page to close. */
    private static void submitSignUp(LoginAndSignUpActivity signUp, String email) {
        fillSignUp(signUpPage(signUp), email).binding.submitButton.performClick();
        ShopHost.idleUntil(signUp::isFinishing);
    }

    private static AccountCallback fillSignUp(AccountCallback page, String email) {
        page.binding.firstNameInput.setText("Sam");
        page.binding.lastNameInput.setText("Hill");
        page.binding.emailInput.setText(email);
        page.binding.taxVatInput.setText("100200300");
        page.binding.passwordInput.setText("Sunny@2024");
        page.binding.confirmPasswordInput.setText("Sunny@2024");
        return page;
    }

    /** The sign-up page once the shop's form data has come and been bound. */
    private static AccountCallback signUpPage(LoginAndSignUpActivity signUp) {
        AccountCallback[] page = new AccountCallback[1];
        // The loop keeps the last AccountCallback among the fragments. Only a visible tax field
        // counts as ready, since the field shows once the shop's form data is bound.
        ShopHost.idleUntil(() -> {
            for (Fragment fragment : signUp.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AccountCallback) {
                    page[0] = (AccountCallback) fragment;
                }
            }
            return page[0] != null && page[0].binding.taxVatInput.isShown();
        });
        return page[0];
    }

    @Test
    public void signUpFormAsksForTheTaxNumberTheShopRequires() {
        // selectPage 1 opens the sign-up page directly, without going through login.
        LoginAndSignUpActivity signUp = Robolectric.buildActivity(LoginAndSignUpActivity.class,
                new android.content.Intent(app, LoginAndSignUpActivity.class).putExtra("selectPage", 1)).setup().get();
        AccountCallback page = signUpPage(signUp);
        int calls = server.calls().size();

        // Every field except the tax number is filled, so the tax rule alone can stop the submit.
        page.binding.firstNameInput.setText("Sam");
        page.binding.lastNameInput.setText("Hill");
        page.binding.emailInput.setText("sam.hill@example.com");
        page.binding.passwordInput.setText("Sunny@2024");
        page.binding.confirmPasswordInput.setText("Sunny@2024");
        page.binding.submitButton.performClick();

        // String.valueOf turns a missing error into "null", so the check fails clearly when no
        // error is set.
        assertEquals(signUp.getString(R.string.fill_tax_error), String.valueOf(page.binding.taxVatInput.getError()));
        // An unchanged call count shows the form was refused locally, before any request.
        assertEquals(calls, server.calls().size());
        // the shop's form shows the mobile field
        assertEquals(View.VISIBLE, page.binding.mobileInput.getVisibility());
    }

    @Test
    public void takenEmailIsToldWithNoProgressLeftShowing() {
        LoginAndSignUpActivity signUp = Robolectric.buildActivity(LoginAndSignUpActivity.class,
                new android.content.Intent(app, LoginAndSignUpActivity.class).putExtra("selectPage", 1)).setup().get();
        // The seeded e-mail already belongs to an account, so the server must refuse the sign-up.
        AccountCallback page = fillSignUp(signUpPage(signUp), server.seedCustomer()[0]);

        page.binding.submitButton.performClick();
        // The texts are joined into one string so that "already" can match inside a longer server
        // message.
        ShopHost.idleUntil(() -> ShopHost.texts(signUp.getWindow().getDecorView()).toString().contains("already"));

        assertFalse(signUp.isFinishing());
        // After the refusal the page stays open and its progress view must be GONE.
        assertEquals(View.GONE, page.binding.categoryProgress.getVisibility());
    }

    @Test
    public void guestCartMovesIntoTheCustomersCartAtSignIn() {
        // A random e-mail keeps this account apart from those made in earlier runs against the
        // same server.
        String email = "guestcart" + new Random().nextInt(1_000_000_000) + "@example.com";
        // The customer is added with an empty mobile, so only e-mail sign-in applies.
        server.addCustomer(email, "Secret@123", "");
        NewLoginActivity login = openLogin();
        // A guest cart is made by a direct addtoCart call with quoteId 0 for 2 of product 1, and
        // the returned quoteId is stored as the guest quote before sign-in.
        SessionHelper.setQuoteId(app, NewCustomer.call("checkout/addtoCart", "storeId", "1", "productId", "1", "qty", "2",
                "quoteId", "0", "params", "{}").get("quoteId").getAsInt());

        signInByEmail(login, email, "Secret@123");
        ShopHost.follow(login);

        // After sign-in the customer's cart must hold exactly that one line with product 1 and
        // quantity 2.
        assertEquals(1, server.cartLinesOfCustomer(email).size());
        // The values are read as Number because the type the map holds for them is not fixed.
        assertEquals(1, ((Number) server.cartLinesOfCustomer(email).get(0).get("productId")).intValue());
        assertEquals(2, ((Number) server.cartLinesOfCustomer(email).get(0).get("qty")).intValue());
    }

    @Test
    public void forgotPasswordByEmailSendsTheResetMail() {
        String email = server.seedCustomer()[0];
        NewLoginActivity login = openLogin();
        // The mail count before the request gives the index at which the reset mail must appear.
        int mails = server.mails().size();

        click(login.binding.getRoot(), login.getString(R.string.forget_password_heading));
        AlertDialog numberDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // From the number dialog the neutral button leads to another dialog, which this test uses
        // for the e-mail route.
        numberDialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShopHost.idleUntil(() -> ShadowDialog.getLatestDialog() != numberDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // The submit view is looked up before typing; the first match is clicked after the field
        // is filled.
        dialog.getWindow().getDecorView().findViewsWithText(found, login.getString(R.string.lbl_submit), View.FIND_VIEWS_WITH_TEXT);
        EditText emailField = findEditText(dialog.getWindow().getDecorView());
        emailField.setText(email);
        found.get(0).performClick();

        // The dialog closes once the request is done, and only then is the mail list checked.
        ShopHost.idleUntil(() -> !dialog.isShowing());
        assertEquals(mails + 1, server.mails().size());
        assertEquals(email, server.mails().get(mails).get("to"));
    }

    /**
     * Pre-order depth-first search of the dialog's views, returning the first EditText or null if
     * there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The new-password screen that "forgot password" opens once the OTP sent to the customer's mobile is entered. */
    private ChangePasswordActivity newPasswordScreen(String mobile) {
        NewLoginActivity login = openLogin();
        click(login.binding.getRoot(), login.getString(R.string.forget_password_heading));
        enterOtp(enterNumber(mobile), mobile);
        // After the OTP is verified the login screen starts ChangePasswordActivity, which follow
        // returns.
        return (ChangePasswordActivity) ShopHost.follow(login);
    }

    private static void submitNewPassword(ChangePasswordActivity change) {
        change.binding.passwordEdit.setText("New@12345");
        change.binding.confirmPasswordEdit.setText("New@12345");
        // Both fields hold the same new password, so only the server can refuse the change.
        click(change.binding.getRoot(), change.getString(R.string.lbl_submit));
    }

    @Test
    public void forgotPasswordByMobileOtpSetsANewPassword() {
        String mobile = newMobile();
        String email = "forgot" + mobile + "@example.com";
        // The customer's stored mobile is "+971" plus the national part, matching what the number
        // dialog sends.
        server.addCustomer(email, "Old@1234", "+971" + mobile);

        ChangePasswordActivity change = newPasswordScreen(mobile);
        submitNewPassword(change);

        ShopHost.idleUntil(change::isFinishing);
        // The server must now hold the new password for this e-mail.
        assertEquals("New@12345", server.passwordOf(email));
    }

    @Test
    public void newPasswordWithAStaleCodeIsRefusedWithTheServersMessage() {
        String mobile = newMobile();
        String email = "stale" + mobile + "@example.com";
        server.addCustomer(email, "Old@1234", "+971" + mobile);
        ChangePasswordActivity change = newPasswordScreen(mobile);
        // This is the OTP that opened the screen, which the screen will send with the new
        // password.
        String used = server.lastOtp("+971" + mobile);
        // New "forgot" OTPs are requested until the latest one differs, so the code the screen
        // holds is no longer the latest.
        while (used.equals(server.lastOtp("+971" + mobile))) {
            NewCustomer.call("customer/sendOtp", "type", "forgot", "countryCode", "971", "mobile", mobile);
        }

        submitNewPassword(change);

        // The refusal arrives as a toast carrying the server's text, which is waited for.
        ShopHost.idleUntil(() -> "The OTP is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // The screen stays open and the server keeps the old password.
        assertEquals("Old@1234", server.passwordOf(email));
    }
}
