package com.lorvilia.mobikul.presenter;

import android.view.KeyEvent;
import android.view.View;

public final class MobileVerifier$3 implements View.OnKeyListener
{
    final MobileVerifier verifier;
    final int index;
    
    public MobileVerifier$3(final MobileVerifier verifier, final int index) {
        this.verifier = verifier;
        this.index = index;
    }
    
    @Override
    public final boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
        // 67 is KeyEvent.KEYCODE_DEL. Pressing delete in an already empty field moves focus back
        // one field, so index must be at least 1.
        if (n == 67 && this.verifier.codeFields[this.index].getText().toString().length() == 0) {
            this.verifier.codeFields[this.index - 1].requestFocus();
        }
        // Returning false lets the key event still reach the field.
        return false;
    }
}
