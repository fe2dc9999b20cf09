package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.dialog.FilterByFragment;

public final class BackPressHandler {
    private final FilterByFragment host;

    public BackPressHandler(FilterByFragment host) {
        this.host = host;
    }

    /**
     * Delegates to onBackPressed on whatever host.getActivity() returns at call time.
     */
    public final void goBack() {
        this.host.getActivity().onBackPressed();
    }
}
