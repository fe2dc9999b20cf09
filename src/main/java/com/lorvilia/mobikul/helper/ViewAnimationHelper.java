package com.lorvilia.mobikul.helper;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Holds the animation listener that hides a view once its animation ends.
 */
public final class ViewAnimationHelper {

    /* Hides the view once its animation ends. */
    public static final class HideOnAnimationEndListener implements ViewPropertyAnimatorListener {

        // Animation start
        @Override
        public void onAnimationStart(View view) {
            // The drawing cache is on only while the animation runs.
            view.setDrawingCacheEnabled(true);
        }

        // Animation end
        @Override
        public void onAnimationEnd(View view) {
            view.setVisibility(View.GONE);
            // Alpha is reset to 1 so a later setVisibility(VISIBLE) shows the view, not a faded-out
            // one.
            view.setAlpha(1.f);
            view.setDrawingCacheEnabled(false);
        }

        // Animation cancel
        @Override
        public void onAnimationCancel(View view) {

        }
    }
}
