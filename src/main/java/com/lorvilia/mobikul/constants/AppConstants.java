/*
 * Declares two shared string arrays: one store code and four payment method codes.
 */
package com.lorvilia.mobikul.constants;

public interface AppConstants {
    String[] storeCodes = new String[]{"alhalalperfume_android"};
    String[] offlinePaymentMethods = new String[]{"cashondelivery", "banktransfer", "checkmo", "nolpay"};
}
