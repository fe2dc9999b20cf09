package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.support.design.widget.c_2;

/**
 * Pairs a context with a sheet. The context is fixed, but the sheet can be reassigned.
 */
public final class BottomSheetHolder
{
    public final Context context;
    public c_2 sheet;
    
    public BottomSheetHolder(final Context context, final c_2 sheet) {
        this.context = context;
        this.sheet = sheet;
    }
}
