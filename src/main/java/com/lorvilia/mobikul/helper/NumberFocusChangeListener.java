/*
 * When the phone field loses focus after being touched, checks the full number with the country
 * picker; if it is invalid, marks the field with an error and clears the touched state.
 */
package com.lorvilia.mobikul.helper;

import android.view.View;

public final class NumberFocusChangeListener implements View.OnFocusChangeListener {
    final ForgotPasswordHelper helper;

    public NumberFocusChangeListener(ForgotPasswordHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (helper.numberFocusState == 0) {
                if (!helper.formBinding.countryCodePicker.isValidFullNumber()) {
                    helper.numberFocusState = -1;
                    helper.formBinding.phoneNumberEdit.setError("Invalid Number.");
                }
            }
        }
    }
}
