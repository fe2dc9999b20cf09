package com.lorvilia.mobikul.presenter;

import android.content.Context;

/**
 * Handler of a search-term row: the context the row's click starts the search results from.
 */
public final class SearchTermHolder {
    public final Context context;

    public SearchTermHolder(Context context) {
        this.context = context;
    }
}
