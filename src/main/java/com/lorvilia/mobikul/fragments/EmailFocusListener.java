/*
 * Checks, when a guest leaves the billing email field, whether that email already belongs to a
 * customer of the current store, and if so offers to log in. A well-formed address triggers an
 * asynchronous checkCustomerByEmail call on the io scheduler, with the reply handled on the main
 * thread. The fragment's progress bar shows while the call runs and is hidden on either reply or
 * error. A positive reply opens a confirm alert whose confirm button is handled by
 * LoginDialogListener.
 */
package com.lorvilia.mobikul.fragments;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.customer.address.CheckCustomerByEmailResponseData;

/**
 * On focus listener for the email field.
 */
final class EmailFocusListener implements View.OnFocusChangeListener { final BillingShippingFragment fragment;

                                EmailFocusListener(BillingShippingFragment billingShippingFragment) {
        fragment = billingShippingFragment;
    }

    /**
     * On focus change , validate the email and also check if the user with this email exists.
     * if yes, then show this user already exists,please login first
     *
     * @param view    view
     * @param hasFocus boolean
     */
    @Override
    public final void onFocusChange(final View view, boolean hasFocus) {
        // Only a loss of focus counts, and only when the value is not blank and matches
        // EMAIL_PATTERN after trimming; an empty, blank or malformed field sends no request.
        if (!hasFocus && !(((TextInputEditText) view).getText().toString().trim().isEmpty()) &&
                ValidationPatterns.EMAIL_PATTERN.matcher(((TextInputEditText) view).getText().toString()
                        .trim()).matches()) {
            fragment.binding.progressBar.setVisibility(View.VISIBLE);
            int Id = SessionHelper.getStoreId(fragment.getContext());
            String email = ((TextInputEditText) view).getText().toString();
            NetworkClient.getRetrofit().create(ApiInterface.class).checkCustomerByEmail(0, 0, Id, email)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LoadingObserver(fragment.getContext()) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Hidden here too, so a failed call does not leave the progress bar
                            // running; LoadingObserver's own error handling runs first.
                            fragment.binding.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(Object response) {
                            CheckCustomerByEmailResponseData checkCustomerByEmailResponseData = (CheckCustomerByEmailResponseData) response;
                            super.onNext(checkCustomerByEmailResponseData);
                            fragment.binding.progressBar.setVisibility(View.GONE);
                            // The alert appears only when the call succeeded and an account
                            // exists; any other reply just hides the progress bar and lets the
                            // guest carry on.
                            if (checkCustomerByEmailResponseData.isSuccess()) {
                                if (checkCustomerByEmailResponseData.isCustomerExist()) {

                                    // The confirm button goes to LoginDialogListener; the second
                                    // button is given no listener of its own.
                                    SweetAlertHelper.showConfirmAlert(fragment.getContext(),
                                            0,
                                            fragment.getContext().getResources().getString(R.string.login),
                                            fragment.getContext().getString(R.string.customer_exist),
                                            fragment.getContext().getResources().getString(R.string.login),
                                            fragment.getContext().getResources().getString(R.string.checkout_btn_continue_shipping_billing),
                                            new LoginDialogListener(fragment),
                                            null);
                                }
                            }
                        }
                    });
        }
    }
}
