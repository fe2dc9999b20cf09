/*
 * Handles the send-OTP button of the forgot-password number dialog. It validates the number and
 * requests an OTP for the "forgot" purpose. On a successful reply it builds an OTP dialog whose
 * Verify button checks the entry and hands it to ForgotPasswordHelper.verifyOtp. The number dialog
 * closes as soon as the request starts, and the entered number and OTP dialog are kept on the
 * helper for the later verification.
 */
package com.lorvilia.mobikul.helper;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.EnterOtpDialogLayoutBinding;
import com.lorvilia.mobikul.model.SendOTPResponse;

public final class SendOtpClickListener implements View.OnClickListener {
    final ForgotPasswordHelper helper;
    final AlertDialog dialog;

    public SendOtpClickListener(ForgotPasswordHelper helper, AlertDialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The empty check comes first, so an empty field shows the required message rather than
        // the invalid-number one.
        if (helper.formBinding.phoneNumberEdit.getText().toString().isEmpty()) {
            helper.formBinding.phoneNumberEdit.setError("Required fields cannot be empty.");
        } else if (!helper.formBinding.countryCodePicker.isValidFullNumber()) {
            helper.formBinding.phoneNumberEdit.setError("Enter Valid Phone Number.");
        } else {
            helper.mobileNumber = helper.formBinding.phoneNumberEdit.getText().toString();
            String code = helper.formBinding.countryCodePicker.getSelectedCountryCodeWithPlus();
            // Spaces are removed for the request: '98765 43210' is sent as '9876543210', with the
            // country code, such as '+91', as a separate argument.
            String mobile = helper.mobileNumber.replace(" ", "").trim().toString();
            SweetAlertHelper.showProgressWithMessage(helper.context, "Sending OTP...");
            ApiRequests.sendOtp2("forgot", SessionHelper.getStoreId(helper.context), code, mobile, "")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LoadingObserver(helper.context) {
                        @Override
                        public void onNext(Object responseBody) {
                            SendOTPResponse registerResponse = (SendOTPResponse) responseBody;
                            super.onNext(registerResponse);
                            // The server message is shown on both success and failure; only
                            // success opens the OTP dialog.
                            ToastHelper.showToast(helper.context, registerResponse.message, Toast.LENGTH_SHORT, 0);
                            if (registerResponse.getSuccess()) {
                                LayoutInflater inflater = LayoutInflater.from(helper.context);
                                // A fresh binding replaces any earlier one, so the Verify handler
                                // always reads the dialog shown last.
                                helper.otpDialogBinding = (EnterOtpDialogLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.enter_otp_dialog_layout, null, false);
                                AlertDialog.Builder builder =
                                        new AlertDialog.Builder(helper.context, R.style.AlertDialogTheme);
                                builder.setView(helper.otpDialogBinding.getRoot())
                                        .setPositiveButton("Verify OTP", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create();

                                // builder.show() creates and shows the dialog; the positive button
                                // only exists after that, which is why it is looked up afterwards.
                                helper.otpDialog = builder.show();
                                helper.otpDialog.show();
                                Button b = helper.otpDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                // Setting the button's own click listener bypasses AlertDialog's
                                // automatic dismiss, so the dialog stays open while the OTP is
                                // checked; verifyOtp closes it on success.
                                b.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Not close dialog
                                        if (helper.otpDialogBinding.otpEditText.getText().toString().isEmpty()) {
                                            helper.otpDialogBinding.otpEditText.setError("Required fields cannot be empty.");
                                        } else {
                                            helper.otpDialogBinding.progressBar.setVisibility(View.VISIBLE);
                                            helper.otp = helper.otpDialogBinding.otpEditText.getText().toString();
                                            // The number for verification is rebuilt from the
                                            // picker and the stored number, e.g. '+91' and '98765
                                            // 43210' give '+919876543210', unlike the split form
                                            // used to send the OTP.
                                            helper.verifyOtp(helper.otpDialogBinding, helper.formBinding.countryCodePicker.getSelectedCountryCodeWithPlus() +
                                                            helper.mobileNumber.replace(" ", "").trim().toString(),
                                                    helper.otpDialogBinding.otpEditText.getText().toString());
                                        }

                                    }
                                });
                            }
                        }
                    });
            // Runs right after subscribing, not when the reply arrives, so the number dialog
            // closes even if sending fails.
            dialog.dismiss();
        }
    }
}
