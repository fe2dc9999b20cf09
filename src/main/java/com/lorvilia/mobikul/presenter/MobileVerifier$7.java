package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.SendOTPResponse;

/**
 * Handles a verification result by updating only the status label. Unlike MobileVerifier$6 it
 * touches neither the dialog nor the resend button.
 */
public final class MobileVerifier$7 extends LoadingObserver
{
    final MobileVerifier verifier;
    
    public MobileVerifier$7(final MobileVerifier verifier, final Context context) {
        super(context);
        this.verifier = verifier;
    }
    
    @Override
    public final void onNext(final Object o) {
        final SendOTPResponse sendOTPResponse = (SendOTPResponse)o;
        super.onNext(sendOTPResponse);
        this.verifier.activity.binding.progressBar.setVisibility(8);
        // On failure the label text is reset and any green background set by an earlier success
        // is cleared.
        if (!sendOTPResponse.getSuccess()) {
            this.verifier.activity.binding.statusTextView.setText(R.string.not_verified);
            this.verifier.activity.binding.statusTextView.setBackgroundResource(0);
            ToastHelper.showToast(this.verifier.activity, sendOTPResponse.message, 0, 0);
        }
        else {
            this.verifier.activity.binding.statusTextView.setText(R.string.verified);
            this.verifier.activity.binding.statusTextView.setBackgroundColor(this.verifier.activity.getResources().getColor(R.color.green_400));
        }
    }
}
