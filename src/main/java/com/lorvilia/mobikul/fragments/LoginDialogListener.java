/*
 * Handles the confirm button of the 'customer exists' alert by opening the login and sign-up
 * screen, then closing the alert with its animation. The launch goes through the host
 * CheckoutActivity with selectPage 0 and request code 100, so the result reaches that activity;
 * any other host makes the cast fail.
 */
package com.lorvilia.mobikul.fragments;

import android.content.Intent;

import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

final class LoginDialogListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {    final BillingShippingFragment fragment;



    LoginDialogListener(BillingShippingFragment billingShippingFragment) {
        fragment = billingShippingFragment;
    }

    @Override
    public final void onClick(final cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
        ((CheckoutActivity) fragment.getContext()).startActivityForResult(new Intent(fragment.getContext(), LoginAndSignUpActivity.class).putExtra("selectPage", 0), 100);
        sweetAlertDialog.dismissWithAnimation();
    }
}
