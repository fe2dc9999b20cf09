/*
 * Refreshes the custom-option state after every edit to a watched text field; the before-change
 * and during-change callbacks do nothing.
 */
package com.lorvilia.mobikul.fragments;

import android.text.Editable;
import android.text.TextWatcher;

final class TextChangeListener implements TextWatcher {
    final CustomOptionsFragment fragment;

    TextChangeListener(CustomOptionsFragment mOptionsFragment) {
        this.fragment = mOptionsFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        fragment.refreshOptionState();
    }
}
