/*
 * Drives the sign-in screen, hosted either by NewLoginActivity (activityPresenter null and context
 * is that activity) or by a LoginScreen. login validates the input and sends the sign-in request
 * by mobile number or by email. On success it saves or clears remembered credentials, logs an
 * analytics event, writes the customer session into the customerPreference store and refreshes the
 * cart badge. An activity host then loads the home page and restarts at IndexActivity; a
 * LoginScreen host returns RESULT_OK and closes its activity. It also switches between email and
 * mobile input and opens the forgot-password and registration dialogs, recording which in mode.
 */
package com.lorvilia.mobikul.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.IndexActivity;
import com.lorvilia.mobikul.activity.NewLoginActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.EnterNumberDialogBinding;
import com.lorvilia.mobikul.dialog.PhoneOtpVerifier;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.fragments.LoginScreen;
import com.lorvilia.mobikul.helper.AppSignatureHelper;
import com.lorvilia.mobikul.helper.ForgotPasswordHelper;
import com.lorvilia.mobikul.helper.LeadingZeroWatcher;
import com.lorvilia.mobikul.helper.NumberFocusChangeListener;
import com.lorvilia.mobikul.helper.CountryCodeCallback;
import com.lorvilia.mobikul.helper.NoOpDialogListenerAlt;
import com.lorvilia.mobikul.helper.DismissDialogListener;
import com.lorvilia.mobikul.helper.NoOpDialogListener;
import com.lorvilia.mobikul.helper.SendOtpClickListener;
import com.lorvilia.mobikul.helper.OpenForgotPasswordClickListener;
import com.lorvilia.mobikul.helper.TouchFocusListener;
import com.lorvilia.mobikul.helper.ValidateNumberClickListener;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.OfflineDatabase;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.customer.signin.SignInData;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

public final class SignInPresenter {
    /**
     * Receives the login type chosen by toggleLoginType, so it must be set before that method
     * runs.
     */
    public SignInData signInData;

    /**
     * Working credentials for the current attempt; mobileNumber is never assigned in this class,
     * so it stays empty and the remembered username is always the username value.
     */
    private String
            username = "",
            mobileNumber = "",
            password = "";

    /**
     * Single input for either a phone number or an email; toggleLoginType changes its hint and
     * input type and clears it.
     */
    public EditText inputField;

    /**
     * Supplies the dialling code sent with a mobile login and decides whether the entered number
     * is a valid full number.
     */
    public CountryCodePicker countryCodePicker;

    /**
     * The casts in this class require it to be a BaseActivity, and a NewLoginActivity whenever
     * activityPresenter is null.
     */
    Context context;
    /**
     * Null when NewLoginActivity hosts the presenter; every branch on it reads form and home-page
     * data from the matching host.
     */
    LoginScreen activityPresenter;

    /**
     * Made visible in email mode and hidden in mobile mode by toggleLoginType.
     */
    public ImageView emailIcon;

    /**
     * Created anew by each showForgotPasswordDialog call; null before the first.
     */
    public ForgotPasswordHelper forgotPasswordDialog;

    /**
     * Created anew by each openRegistration call; null before the first.
     */
    public PhoneOtpVerifier registration;

    /**
     * Set to "ForgotPass" by showForgotPasswordDialog and to "Registration" by openRegistration.
     */
    public String mode;

    /**
     * Its tag, read as a boolean, picks the login path in login: true means mobile number,
     * anything else means email.
     */
    public TextView loginTypeButton;

    public SignInPresenter(Context context, LoginScreen activityPresenter) {
        this.context = context;
        this.activityPresenter = activityPresenter;
    }

    /**
     * Restarts the app at IndexActivity with the home-page data taken from whichever host is in
     * use; NEW_TASK together with CLEAR_TASK removes the login screen and everything beneath it
     * from the back stack.
     */
    public final void openHome() {
        Intent intent_index = new Intent(context, IndexActivity.class);

        HomePageResponseData homePageResponseData;

        if (activityPresenter == null) {
            homePageResponseData = ((NewLoginActivity) context).homePageData;
        } else {
            homePageResponseData = activityPresenter.homePageData;
        }
        intent_index.putExtra("HomePageResponseData", homePageResponseData);
        intent_index.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent_index);
    }

    /**
     * The sign-in page's close button: leaves the login screen.
     */
    public final void close() {
        ((BaseActivity) context).finish();
    }

    /**
     * The tag holds the current mode: a tag reading "true" (any case) switches to email, anything
     * else switches to mobile, and the button text then offers the other mode. The view's tag must
     * not be null, since its text is read.
     */
    public final void toggleLoginType(View v) {
        if (Boolean.parseBoolean(v.getTag().toString())) {
            ((TextView) v).setText("Login With Mobile Number.");
            v.setTag(false);
            countryCodePicker.setVisibility(View.GONE);
            emailIcon.setVisibility(View.VISIBLE);
            inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            signInData.SetLoginType("email");
            inputField.setHint("Email");
        } else {
            countryCodePicker.setVisibility(View.VISIBLE);
            emailIcon.setVisibility(View.GONE);
            ((TextView) v).setText("Login With Email.");
            v.setTag(true);
            inputField.setHint("Mobile");
            // Mobile mode accepts digits, space and the characters - . + ( ) before the keyboard
            // is set to phone type.
            inputField.setKeyListener(DigitsKeyListener.getInstance("0123456789 -.+()"));
            inputField.setInputType(InputType.TYPE_CLASS_PHONE);
            signInData.SetLoginType("mobile");
        }
        // Clearing the field drops text typed for the previous mode.
        inputField.setText("");
    }

    /**
     * isEmailValid and isPasswordValid are read only on the email path; the mobile path checks the
     * number with countryCodePicker instead. registeredCarrierNumber is the phone number or email,
     * depending on the mode.
     */
    public final void login(boolean isEmailValid, boolean isPasswordValid, String registeredCarrierNumber, String password) {
        username = registeredCarrierNumber;
        this.password = password;

        if (Boolean.parseBoolean(loginTypeButton.getTag().toString())) { //number

            username = registeredCarrierNumber;

            // An empty number toasts, then pushes the typed values back into the host's SignInData
            // with error display on and rebinds it, so the form shows its errors.
            if (TextUtils.isEmpty(registeredCarrierNumber)) {
                Toast.makeText(context, "Enter Phone Number.", Toast.LENGTH_SHORT).show();

                if (activityPresenter == null) {
                    ((NewLoginActivity) context).signInData.setCanDisplayError(true);
                    ((NewLoginActivity) context).signInData.setUsername(registeredCarrierNumber);
                    ((NewLoginActivity) context).signInData.setPassword(password);
                    ((NewLoginActivity) context).binding.setSignInData(((NewLoginActivity) context).signInData);
                } else {
                    activityPresenter.signInData.setCanDisplayError(true);
                    activityPresenter.signInData.setUsername(registeredCarrierNumber);
                    activityPresenter.signInData.setPassword(password);
                    activityPresenter.binding.setSignInData(activityPresenter.signInData);
                }
            } else if (!countryCodePicker.isValidFullNumber()) {
                // A number the picker does not accept as a full number for the selected country
                // takes the same error-display route as an empty one.
                Toast.makeText(context, "Enter Valid Phone Number.", Toast.LENGTH_SHORT).show();

                if (activityPresenter == null) {
                    ((NewLoginActivity) context).signInData.setCanDisplayError(true);
                    ((NewLoginActivity) context).signInData.setUsername(registeredCarrierNumber);
                    ((NewLoginActivity) context).signInData.setPassword(password);
                    ((NewLoginActivity) context).binding.setSignInData(((NewLoginActivity) context).signInData);
                } else {
                    activityPresenter.signInData.setCanDisplayError(true);
                    activityPresenter.signInData.setUsername(registeredCarrierNumber);
                    activityPresenter.signInData.setPassword(password);
                    activityPresenter.binding.setSignInData(activityPresenter.signInData);
                }
            } else {
                // The keyboard is hidden and a progress dialog shown; the rejection branch of the
                // reply dismisses that dialog.
                ScreenUtils.hideKeyboard(context);
                SweetAlertHelper.showProgress(context);
                // Spaces are stripped from the number and the picker's dialling code goes
                // separately, so "12 345 678" is sent as "12345678". The request runs on the io
                // scheduler and its reply is handled on the main thread, where the UI calls are
                // allowed.
                ApiRequests.getSignInData2(
                        username.replace(" ", "").trim().toString(),
                        countryCodePicker.getSelectedCountryCodeWithPlus(),
                        password,
                        ScreenUtils.getScreenWidth(),
                        SessionHelper.getQuoteId(context),
                        SessionHelper.getStoreId(context),
                        context.getResources().getDisplayMetrics().density,
                        FirebaseInstanceId.getInstance().getToken(), mobileNumber,
                        "android")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object result) {
                        SignInResponseData signInResponseData = (SignInResponseData) result;

                        // With remember-me on the host's SignInData, the username and password are
                        // saved; with it off, both saved values are overwritten with empty
                        // strings.
                        if (signInResponseData.getSuccess()) {
                            if (activityPresenter == null) {
                                if (((NewLoginActivity) context).signInData.isRememberMe()) {
                                    // mobileNumber is always empty here, so the username is what
                                    // gets saved.
                                    String usernameToSave = mobileNumber.isEmpty() ? username : mobileNumber;
                                    SessionHelper.saveUsername(context, usernameToSave);
                                    SessionHelper.savePassword(context, SignInPresenter.this.password);
                                } else {
                                    SessionHelper.saveUsername(context, "");
                                    SessionHelper.savePassword(context, "");
                                }
                            } else {
                                if (activityPresenter.signInData.isRememberMe()) {
                                    String usernameToSave = mobileNumber.isEmpty() ? username : mobileNumber;
                                    SessionHelper.saveUsername(context, usernameToSave);
                                    SessionHelper.savePassword(context, SignInPresenter.this.password);
                                } else {
                                    SessionHelper.saveUsername(context, "");
                                    SessionHelper.savePassword(context, "");
                                }
                            }
                            Context context_ = context;

                            String name = signInResponseData.getCustomerName();

                            // The shared analytics instance is created on first use and kept in
                            // FirebaseEventLogger for later events.
                            if (FirebaseEventLogger.analytics == null) {
                                FirebaseEventLogger.analytics = FirebaseAnalytics.getInstance(context_);
                            }
                            Bundle bundle = new Bundle();
                            // The login event carries the customer id as text and the customer
                            // name.
                            bundle.putString("item_id", String.valueOf(signInResponseData.getCustomerId()));
                            bundle.putString("item_name", name);
                            FirebaseEventLogger.analytics.logEvent("login", bundle);
                            int cartCount = signInResponseData.getCartCount();
                            // The reply's cart count is stored, and the badge is refreshed only
                            // when the host activity has a cart menu item; the cast needs context
                            // to be a BaseActivity.
                            SessionHelper.getPreferencesEditor(context_, "customerPreference").putInt("cartCount", cartCount).apply();
                            BaseActivity activity = (BaseActivity) context_;
                            if (activity.cartMenuItem != null) {
                                LayerDrawable icon = (LayerDrawable) activity.cartMenuItem.getIcon();
                                ScreenUtils.updateCartBadge(context_, icon, SessionHelper.getCartCount(context_));
                            }

                            // The whole session goes through one editor and a single apply:
                            // quoteId reset to 0, the logged-in flag set, and the customer's id,
                            // token, name, email and images stored. Any exception is printed and
                            // sign-in continues.
                            try {
                                SharedPreferences.Editor editor = SessionHelper.getPreferencesEditor(context_, "customerPreference");
                                editor.putInt("quoteId", 0);
                                editor.putBoolean("isLoggedIn", true);
                                editor.putInt("cartCount", signInResponseData.getCartCount());
                                editor.putInt("customerId", signInResponseData.getCustomerId());
                                editor.putString("customerToken", signInResponseData.getCustomerToken());
                                editor.putString("customerName", signInResponseData.getCustomerName());
                                editor.putString("customerEmail", signInResponseData.getCustomerEmail());
                                editor.putString("customerProfileImage", signInResponseData.getCustomerProfileImage());
                                editor.putString("customerBannerImage", signInResponseData.getCustomerBannerImage());
                                editor.apply();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // An activity host fetches the home page before restarting at
                            // IndexActivity; a LoginScreen host reports RESULT_OK to its activity
                            // and closes it.
                            if (activityPresenter == null) {
                                loadHomePage();
                            } else {
                                activityPresenter.getActivity().setResult(Activity.RESULT_OK);
                                activityPresenter.getActivity().finish();
                            }
                        } else {
                            // On rejection the progress dialog is dismissed and the server's
                            // message shown in a snackbar, leaving the typed input in place.
                            SweetAlertHelper.dismissProgress(context);
                            SnackbarHelper.createStyledSnackbar((BaseActivity) context, signInResponseData.getMessage()).show();
                        }
                    }
                });
            }
        } else {
            // The email path needs both flags true; otherwise it falls to the error-display branch
            // below.
            if (isEmailValid && isPasswordValid) {
                ScreenUtils.hideKeyboard(context);
                SweetAlertHelper.showProgress(context);
                // The email is sent as typed, without trimming, and with an empty dialling code.
                ApiRequests.getSignInData2(
                        username,
                        "",
                        password,
                        ScreenUtils.getScreenWidth(),
                        SessionHelper.getQuoteId(context),
                        SessionHelper.getStoreId(context),
                        context.getResources().getDisplayMetrics().density,
                        FirebaseInstanceId.getInstance().getToken(),
                        mobileNumber,
                        "android")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object result) {
                        SignInResponseData signInResponseData = (SignInResponseData) result;

                        // Success and rejection are handled exactly as on the mobile path above.
                        if (signInResponseData.getSuccess()) {
                            if (activityPresenter == null) {
                                if (((NewLoginActivity) context).signInData.isRememberMe()) {
                                    String usernameToSave = mobileNumber.isEmpty() ? username : mobileNumber;
                                    SessionHelper.saveUsername(context, usernameToSave);
                                    SessionHelper.savePassword(context, SignInPresenter.this.password);
                                } else {
                                    SessionHelper.saveUsername(context, "");
                                    SessionHelper.savePassword(context, "");
                                }
                            } else {
                                if (activityPresenter.signInData.isRememberMe()) {
                                    String usernameToSave = mobileNumber.isEmpty() ? username : mobileNumber;
                                    SessionHelper.saveUsername(context, usernameToSave);
                                    SessionHelper.savePassword(context, SignInPresenter.this.password);
                                } else {
                                    SessionHelper.saveUsername(context, "");
                                    SessionHelper.savePassword(context, "");
                                }
                            }
                            Context context_ = context;

                            String name = signInResponseData.getCustomerName();

                            if (FirebaseEventLogger.analytics == null) {
                                FirebaseEventLogger.analytics = FirebaseAnalytics.getInstance(context_);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", String.valueOf(signInResponseData.getCustomerId()));
                            bundle.putString("item_name", name);
                            FirebaseEventLogger.analytics.logEvent("login", bundle);

                            int cartCount = signInResponseData.getCartCount();

                            SessionHelper.getPreferencesEditor(context_, "customerPreference").putInt("cartCount", cartCount).apply();

                            BaseActivity activity = (BaseActivity) context_;
                            if (activity.cartMenuItem != null) {
                                LayerDrawable icon = (LayerDrawable) activity.cartMenuItem.getIcon();
                                ScreenUtils.updateCartBadge(context_, icon, SessionHelper.getCartCount(context_));
                            }

                            try {
                                SharedPreferences.Editor editor = SessionHelper.getPreferencesEditor(context_, "customerPreference");
                                editor.putInt("quoteId", 0);
                                editor.putBoolean("isLoggedIn", true);
                                editor.putInt("cartCount", signInResponseData.getCartCount());
                                editor.putInt("customerId", signInResponseData.getCustomerId());
                                editor.putString("customerToken", signInResponseData.getCustomerToken());
                                editor.putString("customerName", signInResponseData.getCustomerName());
                                editor.putString("customerEmail", signInResponseData.getCustomerEmail());
                                editor.putString("customerProfileImage", signInResponseData.getCustomerProfileImage());
                                editor.putString("customerBannerImage", signInResponseData.getCustomerBannerImage());
                                editor.apply();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (activityPresenter == null) {
                                loadHomePage();
                            } else {
                                activityPresenter.getActivity().setResult(Activity.RESULT_OK);
                                activityPresenter.getActivity().finish();
                            }
                        } else {
                            SweetAlertHelper.dismissProgress(context);
                            SnackbarHelper.createStyledSnackbar((BaseActivity) context, signInResponseData.getMessage()).show();
                        }
                    }
                });
            } else {
                // Invalid email or password enables error display with the typed values, as the
                // mobile path does.
                if (activityPresenter == null) {
                    ((NewLoginActivity) context).signInData.setCanDisplayError(true);
                    ((NewLoginActivity) context).signInData.setUsername(registeredCarrierNumber);
                    ((NewLoginActivity) context).signInData.setPassword(password);
                    ((NewLoginActivity) context).binding.setSignInData(((NewLoginActivity) context).signInData);
                } else {
                    activityPresenter.signInData.setCanDisplayError(true);
                    activityPresenter.signInData.setUsername(registeredCarrierNumber);
                    activityPresenter.signInData.setPassword(password);
                    activityPresenter.binding.setSignInData(activityPresenter.signInData);
                }
            }
        }
    }

    /**
     * Builds the forgot-password dialog around a new ForgotPasswordHelper, whose inflated form and
     * context every listener below shares.
     */
    public final void showForgotPasswordDialog() {
        this.forgotPasswordDialog = new ForgotPasswordHelper(context);
        ForgotPasswordHelper forgotPasswordHelper = this.forgotPasswordDialog;
        forgotPasswordHelper.formBinding = (EnterNumberDialogBinding) android.databinding.DataBindingUtil.inflate(LayoutInflater.from(forgotPasswordHelper.context),
                R.layout.enter_number_dialog_layout, null, false);
        forgotPasswordHelper.formBinding.registerHeading.setText(forgotPasswordHelper.context.getString(R.string.forget_password_heading));
        // Ties the picker to the phone field, so the picker reads and validates the number typed
        // there.
        forgotPasswordHelper.formBinding.countryCodePicker.setEditText_registeredCarrierNumber(forgotPasswordHelper.formBinding.phoneNumberEdit);
        forgotPasswordHelper.formBinding.phoneNumberEdit.addTextChangedListener(new LeadingZeroWatcher(forgotPasswordHelper));
        forgotPasswordHelper.formBinding.phoneNumberEdit.setOnTouchListener(new TouchFocusListener(forgotPasswordHelper));
        forgotPasswordHelper.formBinding.rootLayout.setOnClickListener(new ValidateNumberClickListener(forgotPasswordHelper));
        // Fires the root layout's click listener once, immediately after it is attached.
        forgotPasswordHelper.formBinding.rootLayout.performClick();
        forgotPasswordHelper.formBinding.phoneNumberEdit.setOnFocusChangeListener(new NumberFocusChangeListener(forgotPasswordHelper));
        // The built message is never used
        new StringBuilder("enterNumberDialog: ").append(new AppSignatureHelper(forgotPasswordHelper.context).getSignatures());
        // Asks the public ipinfo.io service about the device's IP address; the reply goes to
        // CountryCodeCallback with the helper.
        ApiRequests.getIpInfo("http://ipinfo.io/" + ScreenUtils.getIpAddress(forgotPasswordHelper.context))
                .enqueue(new CountryCodeCallback(forgotPasswordHelper));
        AlertDialog.Builder builder = new AlertDialog.Builder(forgotPasswordHelper.context, R.style.AlertDialogTheme);
        AlertDialog.Builder configuredBuilder = builder.setView(forgotPasswordHelper.formBinding.rootLayout)
                .setPositiveButton("Send OTP", new NoOpDialogListener(forgotPasswordHelper))
                .setNegativeButton("Cancel", new DismissDialogListener(forgotPasswordHelper));
        NoOpDialogListenerAlt useEmailListener = new NoOpDialogListenerAlt(forgotPasswordHelper);
        configuredBuilder.setNeutralButton("Use Email", useEmailListener);
        configuredBuilder.create();
        // builder.show creates and displays the dialog whose buttons are changed below; the dialog
        // made by create just above is discarded.
        AlertDialog dialog = builder.show();
        dialog.show();
        // -1 and -3 are the positive and neutral buttons, which getButton returns only once the
        // dialog is shown. Replacing their click listeners stops the dialog closing on its own
        // when Send OTP or Use Email is tapped.
        dialog.getButton(-1).setOnClickListener(new SendOtpClickListener(forgotPasswordHelper, dialog));
        dialog.getButton(-3).setOnClickListener(new OpenForgotPasswordClickListener(forgotPasswordHelper, dialog));
        // The mode changes only after the dialog is on screen.
        mode = "ForgotPass";
    }

    /**
     * Marks registration mode and opens the number dialog of a fresh PhoneOtpVerifier, replacing
     * any earlier one.
     */
    public final void openRegistration() {
        mode = "Registration";
        registration = new PhoneOtpVerifier(context);
        registration.showEnterNumberDialog();
    }

    /**
     * Fetches home-page data for the signed-in customer, sending the ids of products viewed in the
     * current store. On success the data goes to the host and openHome runs. A failed reply, an
     * exception while handling one, or a request error each show a dialog: try again calls
     * loadHomePage again, and no finishes the activity.
     */
    public final void loadHomePage() {
        OfflineDatabase offlineDatabase = new OfflineDatabase(context);
        // The store id is passed as text, so store 1 is looked up as "1".
        ArrayList<ProductData> recentLyViewed = offlineDatabase.getRecentlyViewed("" + SessionHelper.getStoreId(context));

        ArrayList<Integer> entityIds = new ArrayList<>();
        // Ids keep the order returned by getRecentlyViewed; with nothing viewed, an empty id list
        // is sent.
        if (recentLyViewed.size() > 0) {
            for (int j = 0; j < recentLyViewed.size(); j++)
                entityIds.add(recentLyViewed.get(j).getEntityId());
        }

        // The request runs on the io scheduler and the reply is handled on the main thread, which
        // the dialogs and navigation below require.
        ApiRequests.getHomePage(SessionHelper.getStoreId(context), SessionHelper.getCustomerId(context), SessionHelper.getCustomerToken(context), ScreenUtils.getScreenWidth(), context.getResources().getDisplayMetrics().density, 0, "", SessionHelper.getCurrencyCode(context), entityIds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver(context) {
            @Override
            public void onNext(Object result) {
                HomePageResponseData homePageResponseData = (HomePageResponseData) result;
                super.onNext(homePageResponseData);
                try {
                    if (homePageResponseData.getSuccess()) {
                        // The data must be on the host before openHome, which reads it back from
                        // that same host.
                        if (activityPresenter == null) {
                            ((NewLoginActivity) context).homePageData = homePageResponseData;
                        } else {
                            activityPresenter.homePageData = homePageResponseData;
                        }

                        String L_IN_MSG = context.getString(R.string.login_successful_message);
                        ToastHelper.show(context, L_IN_MSG, 0, 0);
                        openHome();
                    } else {
                        // The error text depends on connectivity: the server-down message when a
                        // network is available, the no-network message otherwise.
                        if (NetworkErrorHandler.isNetworkAvailable(context)) {
                            SweetAlertHelper.showConfirmAlert(context, SweetAlertDialog.ERROR_TYPE, context.getString(R.string.oops), context.getString(R.string.server_down_error), context.getString(R.string.try_again), context.getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // Retry re-runs the whole method, reading the viewed-product
                                    // ids again.
                                    loadHomePage();
                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Declining finishes the host activity, leaving the user
                                    // signed in but off the login screen.
                                    sweetAlertDialog.dismissWithAnimation();
                                    ((BaseActivity) context).finish();
                                }
                            });
                        } else {
                            SweetAlertHelper.showConfirmAlert(context, SweetAlertDialog.ERROR_TYPE, context.getString(R.string.oops), context.getString(R.string.error_no_network), context.getString(R.string.try_again), context.getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    loadHomePage();
                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    ((BaseActivity) context).finish();
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    // Exceptions thrown while handling a reply, for example from openHome, get the
                    // same connectivity-based retry dialogs.
                    e.printStackTrace();
                    if (NetworkErrorHandler.isNetworkAvailable(context)) {
                        SweetAlertHelper.showConfirmAlert(context, SweetAlertDialog.ERROR_TYPE, context.getString(R.string.oops), context.getString(R.string.server_down_error), context.getString(R.string.try_again), context.getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                loadHomePage();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                ((BaseActivity) context).finish();
                            }
                        });
                    } else {
                        SweetAlertHelper.showConfirmAlert(context, SweetAlertDialog.ERROR_TYPE, context.getString(R.string.oops), context.getString(R.string.error_no_network), context.getString(R.string.try_again), context.getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                loadHomePage();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                ((BaseActivity) context).finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request failures do not call LoadingObserver's onError; they print the error and
                // show the same retry dialogs.
                e.printStackTrace();
                if (NetworkErrorHandler.isNetworkAvailable(context)) {
                    SweetAlertHelper.showConfirmAlert(context, SweetAlertDialog.ERROR_TYPE, context.getString(R.string.oops), context.getString(R.string.server_down_error), context.getString(R.string.try_again), context.getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            loadHomePage();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            ((BaseActivity) context).finish();
                        }
                    });
                } else {
                    SweetAlertHelper.showConfirmAlert(context, SweetAlertDialog.ERROR_TYPE, context.getString(R.string.oops), context.getString(R.string.error_no_network), context.getString(R.string.try_again), context.getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            loadHomePage();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            ((BaseActivity) context).finish();
                        }
                    });
                }
            }
        });
    }
}
