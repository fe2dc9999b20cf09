/*
 * Click listener that opens ForgotPasswordFragment with an empty argument on the helper's activity
 * and then closes the given dialog; helper.context must be a BaseActivity for the fragment manager
 * lookup.
 */
package com.lorvilia.mobikul.helper;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.dialog.ForgotPasswordFragment;

public final class OpenForgotPasswordClickListener implements View.OnClickListener {
    final ForgotPasswordHelper helper;
    final android.support.v7.app.AlertDialog dialog;

    public OpenForgotPasswordClickListener(ForgotPasswordHelper helper, android.support.v7.app.AlertDialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FragmentManager fm = ((BaseActivity) helper.context).getSupportFragmentManager();
        ForgotPasswordFragment forgotPasswordFragment = ForgotPasswordFragment.newInstance("");
        // Tagged with the class simple name, so it can be found by that tag in the fragment
        // manager.
        forgotPasswordFragment.show(fm, ForgotPasswordFragment.class.getSimpleName());
        dialog.dismiss();
    }
}
