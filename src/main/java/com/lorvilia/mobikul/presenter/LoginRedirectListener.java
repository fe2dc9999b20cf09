/*
 * Sends a signed-out user to the login and sign-up screen from a confirm dialog's button. It opens
 * the first page (selectPage 0) for a result under request code 100, then dismisses the dialog
 * with its animation.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Intent;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class LoginRedirectListener implements SweetAlertDialog.OnSweetClickListener {
    final ProductWishlistHandler handler;

    LoginRedirectListener(ProductWishlistHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        Intent loginSignUpIntent = new Intent(handler.activity, LoginAndSignUpActivity.class);
        loginSignUpIntent.putExtra("selectPage", 0);
        handler.activity.startActivityForResult(loginSignUpIntent, 100);
        sweetAlertDialog.dismissWithAnimation();
    }
}
