package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.SendOTPResponse;

/**
 * Handles the verify-OTP response.
 */
final class MobileVerifier$6 extends LoadingObserver
{
    final MobileVerifier verifier;
    
    MobileVerifier$6(final MobileVerifier verifier, final Context context) {
        super(context);
        this.verifier = verifier;
    }
    
    @Override
    public final void onError(final Throwable e) {
        super.onError(e);
        this.verifier.activity.binding.progressBar.setVisibility(8);
    }

    @Override
    public final void onNext(final Object o) {
        final SendOTPResponse sendOTPResponse = (SendOTPResponse)o;
        super.onNext(sendOTPResponse);
        this.verifier.activity.binding.progressBar.setVisibility(8);
        // On failure, marks the number not verified and shows the existing number. That number is
        // the default country code plus the typed number without spaces. It also recolours and
        // re-enables the resend button so a new code can be requested.
        if (!sendOTPResponse.getSuccess()) {
            this.verifier.activity.binding.statusTextView.setText(R.string.not_verified);
            this.verifier.activity.binding.statusTextView.setBackgroundResource(0);
            Toast.makeText(this.verifier.activity, sendOTPResponse.message, 0).show();
            this.verifier.activity.binding.phoneNumberTextView.setText("Your Existing Verified Mobile Number is : "
                    + this.verifier.activity.binding.countryCodePicker.getDefaultCountryCodeWithPlus()
                    + this.verifier.activity.binding.phoneNumberEditText.getText().toString().replace(" ", ""));
            this.verifier.binding.resendButton.setTextColor(this.verifier.activity.getResources().getColor(R.color.colorAccent));
            this.verifier.binding.resendButton.setEnabled(true);
        }
        else {
            this.verifier.activity.binding.statusTextView.setText(R.string.verified);
            this.verifier.activity.binding.statusTextView.setBackgroundColor(this.verifier.activity.getResources().getColor(R.color.green_400));
            // Only a successful check closes the dialog.
            this.verifier.dialog.dismiss();
        }
        // Runs only on success; the failure branch already shows the server message.
        if (sendOTPResponse.getSuccess()) {
            ToastHelper.showToast(this.verifier.activity, sendOTPResponse.getMessage(), 0, 0);
        }
    }
}
