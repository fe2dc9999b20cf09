/*
 * Pairs a Context with one suggestion tag; the tag is final, while the context may be reassigned.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.model.extra.SuggestionTagData;

public final class SuggestionTagHolder {

    public Context context;
    public final SuggestionTagData tag;

    public SuggestionTagHolder(Context context, SuggestionTagData tag) {
        this.context = context;
        this.tag = tag;
    }
}
