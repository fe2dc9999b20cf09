/*
 * Text watcher that removes a leading zero from the phone number field of the helper's form.
 */
package com.lorvilia.mobikul.helper;

import android.text.Editable;
import android.text.TextWatcher;

public final class LeadingZeroWatcher implements TextWatcher {
    final ForgotPasswordHelper helper;

    public LeadingZeroWatcher(ForgotPasswordHelper helper) {
        this.helper = helper;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().startsWith("0")) {
            // Writing the field fires the watcher again if it is attached to that field, so each
            // leading zero is removed in turn: '007' becomes '07', then '7'.
            helper.formBinding.phoneNumberEdit.setText(s.toString().substring(1, s.toString().length()));
        }
    }
}
