/*
 * Stand-in for the expandable RecyclerView library's ParentViewHolder (com.bignerdranch.android:
 * expandablerecyclerview, not served; the code names it com.c.a.c_2): the holder of a group row.
 * A click on the row expands the group, or collapses it when it is expanded.
 */
package com.bignerdranch.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bignerdranch.expandablerecyclerview.model.Parent;

public class ParentViewHolder<P extends Parent<C>, C> extends RecyclerView.ViewHolder implements View.OnClickListener {

    ExpandableRecyclerAdapter adapter;
    int parentPosition = RecyclerView.NO_POSITION;
    boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** The index of this row's group in the adapter's parent list. */
    public int getParentAdapterPosition() {
        return parentPosition;
    }

    @Override
    public void onClick(View v) {
        if (adapter == null || parentPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (expanded) {
            adapter.collapseParent(parentPosition);
        } else {
            adapter.expandParent(parentPosition);
        }
        expanded = !expanded;
    }
}
