package com.lorvilia.mobikul.presenter;

import android.view.MotionEvent;
import android.view.View;

/**
 * The type Repeat stop touch listener.
 */
public final class RepeatStopTouchListener implements View.OnTouchListener {

    final ProductPresenter presenter;

    /**
     * Instantiates a new Repeat stop touch listener.
     *
     * @param productPresenter the product presenter
     */
    public RepeatStopTouchListener(ProductPresenter productPresenter) {
        this.presenter = productPresenter;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            presenter.handler.removeCallbacks(presenter.qtyRepeater);
            // Also resets the direction, so the repeater decrements on its next run unless
            // increasing is set again. Returning false keeps normal click handling.
            presenter.increasing = false;
        }
        return false;
    }
}
