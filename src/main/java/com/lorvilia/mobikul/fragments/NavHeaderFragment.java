/*
 * Hosts the logged-out navigation header and binds a ProductDataHolder presenter to its layout.
 * After a RESULT_OK for request code 100 or 101, it restarts the home activity in a cleared task.
 * While the fragment is resumed, a local broadcast receiver takes "otp" messages and fills in and
 * verifies the code through the presenter's productOptions. The receiver is registered in
 * onResume() and unregistered in onPause(), so it only acts between those two calls.
 */
package com.lorvilia.mobikul.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.CustomNavEndHeaderLoggedoutBinding;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.presenter.ProductDataHolder;

public class NavHeaderFragment extends android.support.v4.app.Fragment {

    private CustomNavEndHeaderLoggedoutBinding binding;
    ProductDataHolder presenter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_nav_end_header_loggedout, container, false);
        presenter = new ProductDataHolder(this);
        binding.setPresenter(presenter);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Builds a new presenter instead of using the field; here it serves only to reach a
        // context through productData.
        final ProductDataHolder presenter = new ProductDataHolder(this);
        // Other request codes, and results other than RESULT_OK, are ignored.
        if ((requestCode == 100 || requestCode == 101) && resultCode == Activity.RESULT_OK) {
            Context context = presenter.productData.getContext();
            presenter.productData.getContext().getApplicationContext();
            Class homeActivityClass = MobikulApplication.getHomeActivityClass();
            Intent intent = new Intent(context, homeActivityClass);
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the home
            // activity becomes the only screen in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            presenter.productData.getContext().startActivity(intent);
        }
    }


    // Fills in and verifies the OTP delivered through a local broadcast.
    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits deliveries to the "otp" action; this check repeats it,
            // ignoring case.
            if (intent.getAction().equalsIgnoreCase("otp")) {
                String otp = intent.getStringExtra("message");
                // When no OTP dialog binding exists yet, the broadcast is dropped without filling
                // or verifying anything.
                if (presenter != null
                        && presenter.productOptions != null
                        && presenter.productOptions.otpBinding != null) {
                    presenter.productOptions.otpBinding.getRoot().setVisibility(View.VISIBLE);
                    presenter.productOptions.otpBinding.otpEditText.setText(otp);
                    // Verification gets the dialog, its binding, the picker's default country code
                    // with a leading plus, the stored phone number and the received code.
                    presenter.productOptions.verifyOtp2(
                            presenter.productOptions.otpDialog,
                            presenter.productOptions.otpBinding,
                            presenter.productOptions.numberBinding.countryCodePicker.getDefaultCountryCodeWithPlus(),
                            presenter.productOptions.phoneNumber,
                            otp);
                }
            }
        }
    };

    @Override
    public void onResume() {
        // Must register the same otpReceiver instance that onPause() unregisters, or the unregister call
        // has nothing to remove.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(otpReceiver, new IntentFilter("otp"));
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(otpReceiver);
    }
}
