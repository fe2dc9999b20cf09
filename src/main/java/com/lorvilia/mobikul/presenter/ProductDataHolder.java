/*
 * Carries a NavHeaderFragment given at construction and a PhoneOtpVerifier field that stays null
 * until some caller assigns it.
 */
package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.dialog.PhoneOtpVerifier;
import com.lorvilia.mobikul.fragments.NavHeaderFragment;

public final class ProductDataHolder {
    public NavHeaderFragment productData;
    public PhoneOtpVerifier productOptions;

    public ProductDataHolder(NavHeaderFragment productData) {
        this.productData = productData;
    }
}
