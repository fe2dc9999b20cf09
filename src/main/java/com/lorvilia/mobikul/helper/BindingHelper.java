package com.lorvilia.mobikul.helper;

import android.widget.TextView;

/**
 * Binding setters for texts the server sends as HTML.
 */
public final class BindingHelper {

    /**
     * Addresses come with HTML line breaks; a null address leaves the text as it is.
     */
    public static void setAddressText(TextView textView, String address) {
        ViewUtils.setHtmlText(textView, address);
    }
}
