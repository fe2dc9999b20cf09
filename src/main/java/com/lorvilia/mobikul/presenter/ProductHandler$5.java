package com.lorvilia.mobikul.presenter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener set by a long press on the decrement button: when the finger lifts or the
 * gesture is cancelled, the quantity repeat stops.
 */
public final class ProductHandler$5 implements View.OnTouchListener {
    final ProductHandler this$0;

    public ProductHandler$5(ProductHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this$0.repeatHandler.removeCallbacks(this$0.repeatRunnable);
        }
        // false leaves the event to the view's own handling.
        return false;
    }
}
