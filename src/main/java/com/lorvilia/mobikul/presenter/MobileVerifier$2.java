package com.lorvilia.mobikul.presenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once this field holds one character, focus jumps to the next field so digits can be typed
 * straight through. index + 1 must be a position in codeFields.
 */
public final class MobileVerifier$2 implements TextWatcher
{
    final MobileVerifier verifier;
    final int index;
    
    public MobileVerifier$2(final MobileVerifier verifier, final int index) {
        this.verifier = verifier;
        this.index = index;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        if (editable.toString().length() == 1) {
            this.verifier.codeFields[this.index + 1].requestFocus();
        }
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
