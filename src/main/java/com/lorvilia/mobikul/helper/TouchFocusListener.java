/*
 * Marks the phone field as touched by setting numberFocusState to 0, which enables the later
 * validity checks. It returns false, so the touch still focuses the field as usual.
 */
package com.lorvilia.mobikul.helper;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFocusListener implements View.OnTouchListener {
    final ForgotPasswordHelper helper;

    public TouchFocusListener(ForgotPasswordHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        helper.numberFocusState = 0;
        return false;

    }
}
