package com.lorvilia.mobikul.customviews;

/**
 * A view inside ExtendedViewPager that can itself scroll sideways, such as a zoomed image: the
 * pager lets it take the drag while it can still scroll in that direction.
 */
public interface HorizontallyScrollable {

    /**
     * Whether the view can scroll horizontally in the given direction (negative: toward its left
     * edge).
     */
    boolean canScrollHorizontally(int direction);
}
