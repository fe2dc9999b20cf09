package com.lorvilia.mobikul.presenter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener set by a long press on the increment button: when the finger lifts or the
 * gesture is cancelled, the quantity repeat stops and the direction is reset.
 */
public final class ProductHandler$6 implements View.OnTouchListener {
    final ProductHandler this$0;

    public ProductHandler$6(ProductHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this$0.repeatHandler.removeCallbacks(this$0.repeatRunnable);
            // Also resets the direction, so a later repeat counts down unless increment is set again.
            this$0.increment = false;
        }
        // false leaves the event to the view's own handling.
        return false;
    }
}
