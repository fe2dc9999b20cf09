/*
 * Casts the given Context to ChangePasswordActivity and keeps it for ChangePasswordCallback; any
 * other Context throws ClassCastException.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.activity.ChangePasswordActivity;

@SuppressWarnings("WeakerAccess")
public final class ChangePasswordHolder{
    public ChangePasswordActivity activity;

    public ChangePasswordHolder(Context context) {
        activity = (ChangePasswordActivity)context;
    }
}
