/*
 * Runs a two-step phone check: a number dialog sends an OTP, then an OTP dialog verifies it. On
 * success it opens LoginAndSignUpActivity for result code 101. The number dialog's country picker
 * is preset from an IP-based country lookup. showEnterNumberDialog must run first, because it
 * fills numberBinding and phoneNumber, which the OTP step reads later. The constructor used
 * decides whether the result goes to the host fragment or to the activity context.
 */
package com.lorvilia.mobikul.dialog;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.EnterNumberDialogBinding;
import com.lorvilia.mobikul.databinding.EnterOtpDialogLayoutBinding;
import com.lorvilia.mobikul.fragments.NavHeaderFragment;
import com.lorvilia.mobikul.helper.AppSignatureHelper;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.CountryCodeIP;
import com.lorvilia.mobikul.model.SendOTPResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PhoneOtpVerifier {

    Context context;
    /**
     * True when built from a Context, in which case that context is cast to BaseActivity to start
     * the login screen; false when built from a NavHeaderFragment host.
     */
    boolean fromActivity;
    NavHeaderFragment host;
    public EnterNumberDialogBinding numberBinding;
    public EnterOtpDialogLayoutBinding otpBinding;
    public AlertDialog otpDialog;
    public String phoneNumber;
    /**
     * -1 when idle, 0 once the number field has been touched; it arms the invalid-number checks
     * below.
     */
    int focusState = -1;

    public PhoneOtpVerifier(NavHeaderFragment host) {
        context = host.getContext();
        this.host = host;
        fromActivity = false;
    }

    public PhoneOtpVerifier(Context context) {
        this.context = context;
        fromActivity = true;
    }

    public final void showEnterNumberDialog() {
        numberBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.enter_number_dialog_layout, null, false);
        // Links the picker to the edit text so the picker can validate the full number in
        // isValidFullNumber().
        numberBinding.countryCodePicker.setEditText_registeredCarrierNumber(numberBinding.phoneNumberEdit);
        numberBinding.phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText fires this watcher again, so leading zeros are removed one per pass,
                // e.g. "007" becomes "07", then "7".
                if (s.toString().startsWith("0")) {
                    numberBinding.phoneNumberEdit.setText(s.toString().substring(1, s.toString().length()));
                }
            }
        });
        numberBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error shows only when the field was touched, still has focus and the
                // picker's isValidFullNumber() check fails.
                if (focusState == 0 && numberBinding.phoneNumberEdit.hasFocus() && !numberBinding.countryCodePicker.isValidFullNumber()) {
                    numberBinding.phoneNumberEdit.setError("Invalid Number.");
                }
            }
        });
        numberBinding.phoneNumberEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the edit text for focus and typing.
                focusState = 0;
                return false;
            }
        });

        numberBinding.phoneNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field after touching it sets the error when the number is invalid,
                // and disarms the flag.
                if (!hasFocus && focusState == 0) {
                    focusState = -1;
                    if (!numberBinding.countryCodePicker.isValidFullNumber()) {
                        numberBinding.phoneNumberEdit.setError("Invalid Number.");
                    }
                }
            }
        });
        // Runs the root click check once at start; focusState is still -1, so no error is shown.
        numberBinding.rootLayout.performClick();
        new StringBuilder("enterNumberDialog: ").append(new AppSignatureHelper(context).getAppSignatures());

        // The lookup is asynchronous; if it fails or returns no country code, the picker keeps its
        // default country.
        ApiRequests.getCountryCode2("http://ipinfo.io/" + ScreenUtils.getIpAddress(context)).enqueue(new Callback<CountryCodeIP>() {
            @Override
            public void onResponse(Call<CountryCodeIP> call, Response<CountryCodeIP> response) {
                if (response.body() != null && response.body().getGeopluginCountryCode() != null) {
                    numberBinding.countryCodePicker.setCountryForNameCode(response.body().getGeopluginCountryCode());
                }
            }

            @Override
            public void onFailure(Call<CountryCodeIP> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // The Send OTP listener is empty here because validation happens in a View listener set
        // after show().
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder1.setView(numberBinding.getRoot())
                .setPositiveButton("Send OTP", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // handled by the positive button's own click listener below
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        final AlertDialog enterNumberDialog = builder1.show();
        enterNumberDialog.show();
        // Replacing the button's View listener after show() stops the dialog from dismissing on
        // its own, so it stays open while the input is invalid.
        enterNumberDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: empty, then invalid for the chosen country, and
                        // only then is the OTP sent.
                        if (numberBinding.phoneNumberEdit.getText().toString().isEmpty()) {
                            numberBinding.phoneNumberEdit.setError("Required fields cannot be empty.");
                        } else if (!numberBinding.countryCodePicker.isValidFullNumber()) {
                            numberBinding.phoneNumberEdit.setError("Enter Valid Phone Number.");
                        } else {
                            phoneNumber = numberBinding.phoneNumberEdit.getText().toString();
                            // Spaces are removed before sending, e.g. code "+971" and typed "50
                            // 123 4567" send "+971" and "501234567".
                            verifyNumber2(numberBinding.countryCodePicker.getSelectedCountryCodeWithPlus(), phoneNumber.replace(" ", "").trim().toString());
                            // The number dialog closes and the OTP dialog opens without waiting
                            // for the send response.
                            enterNumberDialog.dismiss();
                            // Enter OTP dialog
                            otpBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.enter_otp_dialog_layout, null, false);
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                            builder1.setView(otpBinding.getRoot())
                                    .setPositiveButton("Verify OTP", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // handled by the positive button's own click listener below
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            // Kept in a field so the verify call can close it on success.
                            otpDialog = builder1.show();
                            otpDialog.show();
                            // The same override as on the number dialog keeps the OTP dialog open
                            // until verification succeeds.
                            otpDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (otpBinding.otpEditText.getText().toString().isEmpty()) {
                                                otpBinding.otpEditText.setError("Required fields cannot be empty.");
                                            } else {
                                                // The spinner is hidden when a verify response
                                                // or an error arrives.
                                                otpBinding.progressBar.setVisibility(View.VISIBLE);
                                                // Reuses the stored phoneNumber and the picker's
                                                // current code, so the verified number matches the
                                                // one the OTP was sent to.
                                                verifyOtp2(otpDialog, otpBinding, numberBinding.countryCodePicker.getSelectedCountryCodeWithPlus(), phoneNumber.replace(" ", "").trim().toString(), otpBinding.otpEditText.getText().toString());
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Requests an OTP for the "register" purpose, using the store id from SessionHelper as the
     * session value.
     */
    private void verifyNumber2(String countryCode, String phoneNumber) {
        int sessionId = SessionHelper.getStoreId(context);
        ApiRequests.sendOtp2("register", sessionId, countryCode, phoneNumber, "").subscribeOn(((io.reactivex.schedulers.Schedulers) null).io())
                .observeOn(((io.reactivex.android.schedulers.AndroidSchedulers) null).mainThread()).subscribe(new LoadingObserver(context) {
            @Override
            public void onNext(Object response) {
                // The response is cast to SendOTPResponse and its message is shown whether or not
                // sending succeeded.
                SendOTPResponse sendOTPResponse = (SendOTPResponse) response;
                super.onNext(sendOTPResponse);
                ToastHelper.showToast(context, sendOTPResponse.message, 0, 0);
            }
        });
    }

    /**
     * The store id goes with the code, number and entered OTP; the result decides between opening
     * the login screen and showing an error toast.
     */
    public final void verifyOtp2(final AlertDialog dialog, final EnterOtpDialogLayoutBinding otpBinding, final String countryCode, final String phoneNumber, String strOtp) {
        int sessionId = SessionHelper.getStoreId(context);
        NetworkClient.getRetrofit().create(ApiInterface.class).verifyOtp(countryCode, phoneNumber, sessionId, strOtp).subscribeOn(((io.reactivex.schedulers.Schedulers) null).io())
                .observeOn(((io.reactivex.android.schedulers.AndroidSchedulers) null).mainThread()).subscribe(new LoadingObserver(context) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Hides the spinner on failure so the user can try again.
                otpBinding.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onNext(Object response) {
                SendOTPResponse sendOTPResponse = (SendOTPResponse) response;
                super.onNext(sendOTPResponse);
                otpBinding.progressBar.setVisibility(View.INVISIBLE);
                // Only a successful verify closes the dialog; otherwise it stays open and the
                // server message is shown.
                if (sendOTPResponse.getSuccess()) {
                    dialog.dismiss();
                    Intent loginIntent = new Intent(context, LoginAndSignUpActivity.class);
                    // selectPage 1 and the full number, e.g. "+971501234567", go to the login
                    // screen for result code 101.
                    loginIntent.putExtra("selectPage", 1);
                    loginIntent.putExtra("mobileNumber", countryCode + phoneNumber);
                    // The request is started from whichever object created this verifier, so that
                    // object receives onActivityResult.
                    if (fromActivity)
                        ((BaseActivity) context).startActivityForResult(loginIntent, 101);
                    else
                        host.startActivityForResult(loginIntent, 101);
                } else {
                    ToastHelper.showToast(context, sendOTPResponse.getMessage(), 0, 0); // Error
                }
            }
        });
    }

}
