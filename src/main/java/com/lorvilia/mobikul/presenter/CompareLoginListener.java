/*
 * Dialog click handler that sends a signed-out user from the compare screen to the login page. It
 * opens LoginAndSignUpActivity for a result with request code 100 and selectPage 0 on
 * actions.context, which must be a CompareProductsActivity, then dismisses the dialog with
 * animation.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Intent;

import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CompareLoginListener implements SweetAlertDialog.OnSweetClickListener {
    final CompareProductActions actions;

    public CompareLoginListener(CompareProductActions actions) {
        this.actions = actions;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        Intent intent = new Intent(actions.context, LoginAndSignUpActivity.class);
        intent.putExtra("selectPage", 0);
        ((CompareProductsActivity) actions.context).startActivityForResult(intent, 100);
        sweetAlertDialog.dismissWithAnimation();
    }
}
