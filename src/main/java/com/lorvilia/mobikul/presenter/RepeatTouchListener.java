package com.lorvilia.mobikul.presenter;

import android.view.MotionEvent;
import android.view.View;

/**
 * The type Repeat touch listener.
 */
public final class RepeatTouchListener implements View.OnTouchListener {

    final ProductPresenter presenter;

    /**
     * Instantiates a new Repeat touch listener.
     *
     * @param productPresenter the product presenter
     */
    public RepeatTouchListener(ProductPresenter productPresenter) {
        this.presenter = productPresenter;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Stops the quantity repeater when the finger lifts or the gesture is cancelled. Returning
        // false leaves the event to the view's own handling.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            presenter.handler.removeCallbacks(presenter.qtyRepeater);
        }
        return false;
    }
}
