/*
 * Keeps the AdvanceSearchActivity it was built with and a mutable JSON payload that starts as
 * null.
 */
package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.activity.AdvanceSearchActivity;

import org.json.JSONObject;

public final class SearchPresenter {
    public JSONObject payload;
    public final AdvanceSearchActivity activity;
    
    public SearchPresenter(final AdvanceSearchActivity activity) {
        this.activity = activity;
    }
}
