/*
 * Reacts to scrolling of the custom-options scroll view by showing or hiding the stock layout,
 * based on product availability and on how much of the scroll view is on screen.
 */
package com.lorvilia.mobikul.fragments;

import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

final class ScrollVisibilityListener implements NestedScrollView.OnScrollChangeListener {
    final CustomOptionsFragment fragment;

    ScrollVisibilityListener(CustomOptionsFragment customOptionsFragment) {
        this.fragment = customOptionsFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int i1) {
        // The stock layout shows only when the product is available, the scroll view is not wholly
        // on screen (it has no visible rect, or its visible rect is smaller than its width or
        // height), and the vertical scroll i is not past the scroll view's Y position. In every
        // other case it is hidden.
        Rect scrollBounds = new Rect();
        // show the floating button while the view is not fully on screen and not yet scrolled past
        if (fragment.productData.getIsAvailable()
                && (!fragment.binding.scrollView.getGlobalVisibleRect(scrollBounds)
                || fragment.binding.scrollView.getHeight() != scrollBounds.height()
                || fragment.binding.scrollView.getWidth() != scrollBounds.width())
                && !(i > fragment.binding.scrollView.getY())) {
            fragment.binding.stockLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.stockLayout.setVisibility(View.GONE);
        }
    }
}
