/*
 * Stand-in for the expandable RecyclerView library's ChildViewHolder (com.bignerdranch.android:
 * expandablerecyclerview, not served; the code names it com.c.a.a_2): the holder of a child row.
 */
package com.bignerdranch.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildViewHolder<C> extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
