package com.lorvilia.mobikul.presenter;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.helper.SessionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Verify click: joins the four fields into the code and sends it with the number stored by
 * sendOtp.
 */
public final class MobileVerifier$5 implements View.OnClickListener {
    final MobileVerifier verifier;
    
    public MobileVerifier$5(final MobileVerifier verifier) {
        this.verifier = verifier;
    }
    
    @Override
    public final void onClick(final View view) {
        final StringBuilder sb = new StringBuilder();
        for (final EditText editText : this.verifier.codeFields) {
            // Any empty field stops the click before the request, so a partial code is never sent.
            if (editText.getText().toString().isEmpty()) {
                Toast.makeText(this.verifier.activity, "Empty Code", 0).show();
                return;
            }
            sb.append(editText.getText().toString());
        }
        // 4 is View.INVISIBLE, so the timer is hidden but keeps its space.
        this.verifier.binding.timerLayout.setVisibility(4);
        final MobileVerifier verifier = this.verifier;
        final String code = sb.toString();
        verifier.activity.binding.progressBar.setVisibility(0);
        // The response is handled by MobileVerifier$6 on the main thread.
        ApiRequests.verifyOtp(SessionHelper.getStoreId(verifier.activity), verifier.activity.binding.countryCodePicker.getSelectedCountryCodeWithPlus(), verifier.mobileNumber.replace(" ", "").trim().toString(), code, SessionHelper.getCustomerToken(verifier.activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MobileVerifier$6(verifier, verifier.activity));
    }
}
