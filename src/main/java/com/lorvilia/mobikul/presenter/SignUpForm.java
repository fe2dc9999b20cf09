/*
 * Drives the account creation screen: toggles password masking, fills the date-of-birth field from
 * a date picker and sends CreateAccountFormData to the sign-up endpoint. submitForm validates
 * through the AccountCallback, then sends the form values plus FCM token, store id and quote id.
 * On success it stores the returned customer session in preferences and finishes the
 * LoginAndSignUpActivity with a result. The context and the callback's parent activity must both
 * be LoginAndSignUpActivity instances, because several steps cast them. Mode 1 makes the
 * constructor submit at once without validation, and every send resets mode to 0.
 */
package com.lorvilia.mobikul.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.fragments.AccountCallback;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import java.util.Calendar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SignUpForm {

    protected Context context;
    /**
     * Gives access to the screen's view bindings and host activity; every view change here goes
     * through it.
     */
    public AccountCallback ui;
    /**
     * This Will be data holder for sign up screen
     */
    private CreateAccountFormData formData;
    /**
     * Sign up mode; 1 submits the form on creation without validating it
     */
    private int mode = 0;

    /**
     * One flag per field records whether it currently shows plain text, so the two fields toggle
     * independently.
     */
    private boolean mPasswordVisible = false;
    private boolean mConfirmPasswordVisible = false;

    /**
     * With mode 1 the form is sent before the constructor returns. calendar is already initialised
     * by then, because field initializers run before the constructor body even though it is
     * declared below.
     */
    public SignUpForm(Context context, int mode, AccountCallback callback, CreateAccountFormData formData) {
        this.context = context;
        this.mode = mode;
        this.ui = callback;
        this.formData = formData;

        if (this.mode == 1) {
            submitForm(this.formData);
        }
    }

    /**
     * Holds the chosen date of birth; DateOfBirthSetListener writes into it.
     */
    public final Calendar calendar = Calendar.getInstance();

    /**
     * isPassword selects the password field, otherwise the confirm-password field. Showing
     * switches to the visible-password variation and puts a strikethrough drawable on the toggle
     * view. Hiding restores class text with password variation and clears the background.
     */
    public final void togglePasswordVisibility(View view, boolean isPassword) {
        if (isPassword) {
            if (!mPasswordVisible) {
                ui.binding.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // Moving the selection to the text length puts the cursor back at the end after
                // the input type change.
                ui.binding.passwordInput.setSelection(ui.binding.passwordInput.length());
                mPasswordVisible = true;
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_strikethrough_diagonal));
            } else {
                ui.binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ui.binding.passwordInput.setSelection(ui.binding.passwordInput.length());
                mPasswordVisible = false;
                view.setBackground(null);
            }
        } else {
            if (!mConfirmPasswordVisible) {
                ui.binding.confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ui.binding.confirmPasswordInput.setSelection(ui.binding.confirmPasswordInput.length());
                mConfirmPasswordVisible = true;
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_strikethrough_diagonal));
            } else {
                ui.binding.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ui.binding.confirmPasswordInput.setSelection(ui.binding.confirmPasswordInput.length());
                mConfirmPasswordVisible = false;
                view.setBackground(null);
            }
        }
    }

    /**
     * Outside mode 1, a form that fails isFormValidated only gets a snackbar and nothing is sent.
     */
    public final void submitForm(CreateAccountFormData formData) {
        this.formData = formData;

        if (mode != 1 && !this.formData.isFormValidated(ui)) {
            SnackbarHelper.createStyledSnackbar((LoginAndSignUpActivity) ui.getHostActivity(), context.getString(R.string.msg_fill_req_field)).show();

        } else {
            ScreenUtils.hideKeyboard((LoginAndSignUpActivity) context);
            SweetAlertHelper.showProgress(ui.getHostActivity());

            // A non-empty mobile number held by the parent activity replaces whatever mobile the
            // form holds before the values are read.
            if(((LoginAndSignUpActivity) ui.getParentActivity()).mobileNumber!=null && !((LoginAndSignUpActivity) ui.getParentActivity()).mobileNumber.isEmpty())
                this.formData.setMobile(((LoginAndSignUpActivity) ui.getParentActivity()).mobileNumber);

            // The FCM token and the stored quote and store ids are read at send time rather than
            // kept on the form.
            String mFcmToken = FirebaseInstanceId.getInstance().getToken();
            int mQuoteId = SessionHelper.getQuoteId(context);
            int mStoreId = SessionHelper.getStoreId(context);
            String mPrefix = this.formData.getPrefix();
            String mFirstName = this.formData.getFirstName();
            String mMiddleName = this.formData.getMiddleName();
            String mLastName = this.formData.getLastName();
            String mSuffix = this.formData.getSuffix();
            String mDob = this.formData.getDob();
            String mTaxVat = this.formData.getTaxVat();
            int mGender = this.formData.getGender();
            String mEmailAddress = this.formData.getEmailAddr();
            String mPassword = this.formData.getPassword();
            String mPictureUrl = this.formData.getPictureURL();
            // Captures the mode this call started with, since mode is reset to 0 right after the
            // request is subscribed.
            int mMode = this.mode;
            String mMobile = this.formData.getMobile();
            String mShopUrl = this.formData.getShopURL();
            boolean mSellerSignup = this.formData.isSignUpAsSeller();

            // The seller choice is sent as 1 or 0, and the mobile sent is the one possibly
            // replaced above.
            NetworkClient.getRetrofit()
                    .create(ApiInterface.class)
                    .getSignUpData(0, 0, mFcmToken, mStoreId, 1, mQuoteId, mPrefix, mFirstName, mMiddleName, mLastName, mSuffix, mDob, mTaxVat,
                            mGender, mEmailAddress, mPassword, mPictureUrl, mMode, mMobile, mShopUrl, mSellerSignup ? 1 : 0, "android")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingObserver<SignUpResponseData>(context) {

                        @Override
                        public final void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public final void onNext(SignUpResponseData data) {
                            super.onNext(data);
                            // Dismisses the progress dialog opened before sending, for both a
                            // successful and a failed response.
                            SweetAlertHelper.dismissProgress(context);
                            if (data.isSuccess()) {
                                /* Send it to Firebase*/
                                if (FirebaseEventLogger.analytics == null) {
                                    FirebaseEventLogger.analytics = FirebaseAnalytics.getInstance(context);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("item_name", data.getCustomerName());
                                FirebaseEventLogger.analytics.logEvent("sign_up", bundle);
                                ((LoginAndSignUpActivity) context).updateCartCount(data.getCartCount());

                                try {
                                    // Saves the returned session under customerPreference and
                                    // resets quoteId to 0. If this throws, the stack trace is
                                    // printed and the toast, result and finish below still run.
                                    SharedPreferences.Editor editor = SessionHelper.getPreferencesEditor(context, "customerPreference");
                                    editor.putBoolean("isLoggedIn", true);
                                    editor.putInt("customerId", data.getCustomerId());
                                    editor.putString("customerName", data.getCustomerName());
                                    editor.putString("customerEmail", data.getCustomerEmail());
                                    editor.putString("customerToken", data.getCustomerToken());
                                    editor.putString("customerProfileImage", data.getCustomerProfileImage());
                                    editor.putString("customerBannerImage", data.getCustomerBannerImage());
                                    editor.putInt("quoteId", 0);
                                    editor.apply();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                ToastHelper.showToast(ui.getHostActivity(), data.getMessage(), 1, 0);
                                // An account that still needs confirmation finishes with
                                // RESULT_CANCELED, otherwise with RESULT_OK, each with an empty
                                // Intent.
                                if (data.isConfirmationRequired()) {
                                    ((LoginAndSignUpActivity) context).setResult(Activity.RESULT_CANCELED, new Intent());
                                } else {
                                    ((LoginAndSignUpActivity) context).setResult(Activity.RESULT_OK, new Intent());
                                }
                                ((LoginAndSignUpActivity) context).finish();
                            } else {
                                // A failed sign-up keeps the screen open. It hides the progress
                                // view, reruns validation so invalid fields are marked again, and
                                // shows the server message.
                                ui.binding.categoryProgress.setVisibility(View.GONE);
                                formData.isFormValidated(ui);
                                SnackbarHelper.createStyledSnackbar((LoginAndSignUpActivity) context, data.getMessage()).show();
                            }
                        }
                    });
            // Makes later submits validate again. This runs as soon as the request is subscribed,
            // before any result arrives.
            mode = 0;
        }
    }


    /**
     * Stores the picked date in the form's calendar, keeping its time of day, and writes it to the
     * date-of-birth input. Month is zero-based in both DatePicker and Calendar, so it is copied
     * unchanged. Locale.US fixes the digits and month names; for example, pattern dd/MM/yyyy with
     * 1990, 4, 7 gives 07/05/1990.
     */
    public static final class DateOfBirthSetListener implements DatePickerDialog.OnDateSetListener {
        final SignUpForm signUpForm;
        final String dateFormat;

        public DateOfBirthSetListener(SignUpForm signUpForm, String dateFormat) {
            this.signUpForm = signUpForm;
            this.dateFormat = dateFormat;
        }

        @Override
        public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            this.signUpForm.calendar.set(Calendar.YEAR, year);
            this.signUpForm.calendar.set(Calendar.MONTH, month);
            this.signUpForm.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat dateFormatter = new SimpleDateFormat(this.dateFormat, Locale.US);
            this.signUpForm.ui.binding.dobInput.setText(dateFormatter.format(this.signUpForm.calendar.getTime()));
        }
    }
}
