/*
 * Pairs a Context with one suggested product entry. Both references are final, so a holder always
 * keeps the pair it was built with.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.model.extra.SuggestionProductData;

public final class SuggestionProductHolder {

    public final Context context;
    public final SuggestionProductData suggestion;

    public SuggestionProductHolder(Context context, SuggestionProductData suggestion) {
        this.context = context;
        this.suggestion = suggestion;
    }
}
