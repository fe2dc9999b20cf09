/*
 * Closes the custom search view and hides the soft keyboard; the view's context must be an
 * Activity, since it is cast to one for hideKeyboard.
 */
package com.lorvilia.mobikul.presenter;

import android.app.Activity;

import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.helper.ScreenUtils;

public final class SearchViewController {
    public MaterialSearchView searchView;

    public SearchViewController(MaterialSearchView viewById) {
        searchView = viewById;
    }

    public final void dismissSearch() {
        searchView.closeSearch();
        ScreenUtils.hideKeyboard((Activity) searchView.getContext());
    }
}
