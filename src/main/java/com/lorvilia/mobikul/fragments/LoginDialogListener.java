package com.lorvilia.mobikul.fragments;

import android.content.Intent;

import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

final class LoginDialogListener implements cn.pedant.SweetAlert.d_2.a_2 {    final BillingShippingFragment fragment;



    /**
     * The host must be a CheckoutActivity. The login screen's result returns to it under request
     * code 100.
     */
    LoginDialogListener(BillingShippingFragment billingShippingFragment) {
        fragment = billingShippingFragment;
    }

    @Override
    public final void a(final cn.pedant.SweetAlert.d_2 sweetAlertDialog) {
        ((CheckoutActivity) fragment.g()).startActivityForResult(new Intent(fragment.g(), LoginAndSignUpActivity.class).putExtra("selectPage", 0), 100);
        sweetAlertDialog.a(false);
    }
}
