/*
 * On a click after the field was touched and while it still has focus, marks an invalid full
 * number with an error; unlike the focus listener, it leaves numberFocusState at 0.
 */
package com.lorvilia.mobikul.helper;

import android.view.View;

public final class ValidateNumberClickListener implements View.OnClickListener {
    final ForgotPasswordHelper helper;

    public ValidateNumberClickListener(ForgotPasswordHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        if (helper.numberFocusState == 0) {
            if (helper.formBinding.phoneNumberEdit.hasFocus()) {
                if (!helper.formBinding.countryCodePicker.isValidFullNumber()) {
                    helper.formBinding.phoneNumberEdit.setError("Invalid Number.");
                }
            }
        }
    }
}
