/*
 * Runnable that hides the catalog screen's search view and shows its action bar again; it does
 * nothing if the search is still open when it runs.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;

public final class HideSearchRunnable implements Runnable {
    final CatalogProductActivity activity;

    public HideSearchRunnable(CatalogProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.binding.searchView.isSearchOpen) {
            return;
        }
        activity.binding.searchView.setVisibility(View.GONE);
        if (activity.actionBar != null) {
            activity.actionBar.show();
        }
    }
}
