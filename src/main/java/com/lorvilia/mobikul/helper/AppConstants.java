package com.lorvilia.mobikul.helper;

/**
 * Intent keys shared by the compare list and the screens it opens.
 */
public final class AppConstants {

    /**
     * Boolean extra telling LoginActivity to open on the sign-in form.
     */
    public static final String INTENT_KEY_IS_LOGIN = "isLogin";

    /**
     * Broadcast action, and the key of its product id extra, sent when a product leaves the
     * compare list.
     */
    public static final String INTENT_KEY_REMOVE_COMPARE = "removeCompare";
}
