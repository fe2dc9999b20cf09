package com.lorvilia.mobikul.helper;

import android.support.design.widget.TextInputLayout;

/**
 * Binding setter for a field's error, as ViewUtils.setInputError.
 */
public final class TextInputLayoutHelper {

    public static void setError(TextInputLayout input, String error, boolean shouldShowError) {
        ViewUtils.setInputError(input, error, shouldShowError);
    }
}
