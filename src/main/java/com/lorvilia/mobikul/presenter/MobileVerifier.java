package com.lorvilia.mobikul.presenter;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.lorvilia.mobikul.activity.VerifiedMobileNumbersActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.MessageConfirmationDialogBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.SendOTPResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives the mobile-number OTP flow for VerifiedMobileNumbersActivity. The listener classes in
 * this package read its public fields directly, so these fields are shared state.
 */
public final class MobileVerifier {
    public String mobileNumber;
    public VerifiedMobileNumbersActivity activity; public MessageConfirmationDialogBinding binding; public AlertDialog dialog; public EditText[] codeFields;
	public MobileVerifier(VerifiedMobileNumbersActivity activity) {
        // Four code fields, one character each. The verify click joins them in array order to form
        // the code.
        this.codeFields = new EditText[4];
        
		this.activity = activity;
	}
	
    /**
     * Checks the typed number, then requests an OTP. On success it hides the send layout and shows
     * the OTP and verify layouts. On failure only the progress bar is hidden.
     */
    public final void sendOtp() {
        if (this.activity.binding.phoneNumberEditText.getText().toString().isEmpty()) {
            this.activity.binding.phoneNumberEditText.setError("Field can not be empty");
            return;
        }
        // When isValidFullNumber() returns false nothing is sent and the field shows an error.
        if (!this.activity.binding.countryCodePicker.isValidFullNumber()) {
            this.activity.binding.phoneNumberEditText.setError("Please enter valid mobile number.");
            return;
        }
        // 0 is View.VISIBLE; onNext hides it again with 8, View.GONE.
        this.activity.binding.progressBar.setVisibility(0);
        // Kept as typed so that verification later sends the same number. Spaces are stripped only
        // in the request itself.
        this.mobileNumber = this.activity.binding.phoneNumberEditText.getText().toString();
        ApiRequests.sendOtp("update", SessionHelper.getCustomerToken(this.activity), this.activity.binding.countryCodePicker.getSelectedCountryCodeWithPlus(), this.mobileNumber.replace(" ", "").trim().toString(),SessionHelper.getStoreId(this.activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((new LoadingObserver(this.activity) {
            @Override
            public final void onError(final Throwable obj) {
                super.onError(obj);
                MobileVerifier.this.activity.binding.progressBar.setVisibility(8);
                ToastHelper.showToast(MobileVerifier.this.activity, "Request Failed. Please try again", 0, 0);
            }
            
            @Override
            public final void onNext(final Object o) {
                final SendOTPResponse sendOTPResponse = (SendOTPResponse)o;
                super.onNext(sendOTPResponse);
                MobileVerifier.this.activity.binding.progressBar.setVisibility(8);
                if (sendOTPResponse.getSuccess()) {
                    ToastHelper.showToast(MobileVerifier.this.activity, sendOTPResponse.message, 0, 0);
                    MobileVerifier.this.activity.binding.sendButton.setVisibility(8);
                    MobileVerifier.this.activity.binding.changeNumberButton.setVisibility(0);
                    MobileVerifier.this.activity.binding.verifyButton.setVisibility(0);
                }
            }
        }));
    }
}
