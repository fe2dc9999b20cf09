package com.lorvilia.mobikul.helper;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the faded-out view once its fade has finished.
 */
public final class FadeAnimationListener extends ViewPropertyAnimatorListenerAdapter {

    @Override
    public void onAnimationEnd(View view) {
        view.setVisibility(View.GONE);
    }
}
