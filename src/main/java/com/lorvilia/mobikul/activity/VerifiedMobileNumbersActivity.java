/*
 * Shows the customer's mobile number and whether it is verified. onCreate sets a MobileVerifier as
 * the binding's presenter and links the country picker to the number field. It hides the verify
 * and change buttons and shows a progress bar while the stored number is requested with the
 * session's store id and customer token. The reply, delivered on the main thread, fills the status
 * and number texts. The progress bar is hidden on success or error.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.VerifiedMobileNumbersBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.CustomerMobileDetailResponse;
import com.lorvilia.mobikul.presenter.MobileVerifier;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The customer's mobile number and whether it is verified. A new number gets a code by OTP
 * (MobileVerifier.sendOtp); the code is entered in the confirmation dialog and verified there.
 * Resend and enter-code show once a code has been sent.
 */
public class VerifiedMobileNumbersActivity extends BaseActivity {

    public VerifiedMobileNumbersBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verified_mobile_numbers);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_verified_mobile_numbers));
        binding.setPresenter(new MobileVerifier(this));
        // Links the picker to this field, so the typed number is read together with the chosen
        // country code.
        binding.countryCodePicker.setEditText_registeredCarrierNumber(binding.phoneNumberEditText);
        // Both buttons start hidden while the progress bar shows.
        binding.verifyButton.setVisibility(View.GONE);
        binding.changeNumberButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .getVerifiedNumbers(SessionHelper.getStoreId(this), SessionHelper.getCustomerToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CustomerMobileDetailResponse>(this) {
                    @Override
                    public void onNext(CustomerMobileDetailResponse response) {
                        super.onNext(response);
                        binding.progressBar.setVisibility(View.GONE);
                        // One of the two strings is always set. Only a verified number also gets a
                        // green background, so an unverified status keeps the layout's background.
                        binding.statusTextView.setText(response.isVerified() ? R.string.verified : R.string.not_verified);
                        if (response.isVerified()) {
                            binding.statusTextView.setBackgroundColor(getResources().getColor(R.color.green_400));
                        }
                        // The number is shown exactly as the server returns it.
                        binding.phoneNumberTextView.setText(response.getMobile());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only the progress bar is hidden; the status and number texts
                        // stay as the layout sets them.
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }
}
