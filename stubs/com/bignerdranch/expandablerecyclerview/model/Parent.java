/*
 * Stand-in for the expandable RecyclerView library's Parent (com.bignerdranch.android:
 * expandablerecyclerview, not served; the code names it com.c.a.a.b_2): a group row of an
 * ExpandableRecyclerAdapter with its child items.
 */
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {

    List<C> getChildList();

    boolean isInitiallyExpanded();
}
