/*
 * Pairs a context with a bottom-sheet dialog; the context is fixed once constructed, while the
 * sheet can be swapped later through the public field.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;

public final class BottomSheetHolder
{
    public final Context context;
    public BottomSheetDialog sheet;
    
    public BottomSheetHolder(final Context context, final BottomSheetDialog sheet) {
        this.context = context;
        this.sheet = sheet;
    }
}
