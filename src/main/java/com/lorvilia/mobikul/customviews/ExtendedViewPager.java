/*
 * A ViewPager that, before paging, asks children implementing HorizontallyScrollable whether they
 * can scroll. Other views get the default ViewPager check.
 */
package com.lorvilia.mobikul.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ExtendedViewPager extends ViewPager {


    public ExtendedViewPager(Context context) {
        super(context);

    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Lets horizontally scrollable children consume the drag before the pager switches pages
    @Override
    protected final boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        if (view instanceof HorizontallyScrollable) {
            // dx is the drag delta, so its sign is flipped to give a scroll direction: a rightward
            // drag (dx > 0) asks whether the child can scroll back toward its start.
            return ((HorizontallyScrollable) view).canScrollHorizontally(-dx);
        } else {
            return super.canScroll(view, checkV, dx, x, y);
        }
    }
}
