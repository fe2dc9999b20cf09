/*
 * Pairs a FragmentManager with a cancelable flag; the constructor copies isAvailableInOfflineMode
 * into cancelable, overwriting its false initializer.
 */
package com.lorvilia.mobikul.presenter;

import android.support.v4.app.FragmentManager;

@SuppressWarnings("WeakerAccess")
public final class FragmentConfig {
    public boolean cancelable = false;
    public final FragmentManager fragmentManager;

    public FragmentConfig(FragmentManager fragmentManager, boolean isAvailableInOfflineMode) {
        this.cancelable = isAvailableInOfflineMode;
        this.fragmentManager = fragmentManager;
    }
}
