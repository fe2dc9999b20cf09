/*
 * Stand-in for the expandable RecyclerView library's ExpandableRecyclerAdapter
 * (com.bignerdranch.android:expandablerecyclerview, not served; the code names it com.c.a.b_2): a
 * RecyclerView adapter over a list of groups (Parent) that shows each group's row followed, while
 * the group is expanded, by rows for its children. Subclasses create and bind both kinds of row.
 */
package com.bignerdranch.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.Collections;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    private final List<P> parentList;
    private final boolean[] expanded;

    public ExpandableRecyclerAdapter(List<P> parentList) {
        this.parentList = parentList;
        expanded = new boolean[parentList.size()];
        for (int i = 0; i < expanded.length; i++) {
            expanded[i] = parentList.get(i).isInitiallyExpanded();
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH parentViewHolder = onCreateParentViewHolder(viewGroup, viewType);
            parentViewHolder.adapter = this;
            return parentViewHolder;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        int[] position = positionAt(flatPosition);
        P parent = parentList.get(position[0]);
        if (position[1] < 0) {
            PVH parentViewHolder = (PVH) holder;
            parentViewHolder.parentPosition = position[0];
            parentViewHolder.expanded = expanded[position[0]];
            // Set on every bind, so a recycled row whose click was taken over toggles again.
            parentViewHolder.itemView.setOnClickListener(parentViewHolder);
            onBindParentViewHolder(parentViewHolder, position[0], parent);
        } else {
            onBindChildViewHolder((CVH) holder, position[0], position[1], childList(parent).get(position[1]));
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < parentList.size(); i++) {
            count += 1 + (expanded[i] ? childList(parentList.get(i)).size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int flatPosition) {
        return positionAt(flatPosition)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    /** Shows the children of the group at parentPosition. */
    public void expandParent(int parentPosition) {
        if (expanded[parentPosition]) {
            return;
        }
        expanded[parentPosition] = true;
        notifyItemRangeInserted(flatPositionOf(parentPosition) + 1, childList(parentList.get(parentPosition)).size());
    }

    /** Hides the children of the group at parentPosition. */
    public void collapseParent(int parentPosition) {
        if (!expanded[parentPosition]) {
            return;
        }
        expanded[parentPosition] = false;
        notifyItemRangeRemoved(flatPositionOf(parentPosition) + 1, childList(parentList.get(parentPosition)).size());
    }

    /** {parent index, child index}; the child index is -1 for the group's own row. */
    private int[] positionAt(int flatPosition) {
        int remaining = flatPosition;
        for (int i = 0; i < parentList.size(); i++) {
            if (remaining == 0) {
                return new int[]{i, -1};
            }
            remaining--;
            int children = expanded[i] ? childList(parentList.get(i)).size() : 0;
            if (remaining < children) {
                return new int[]{i, remaining};
            }
            remaining -= children;
        }
        throw new IndexOutOfBoundsException("No row at " + flatPosition);
    }

    private int flatPositionOf(int parentPosition) {
        int flatPosition = 0;
        for (int i = 0; i < parentPosition; i++) {
            flatPosition += 1 + (expanded[i] ? childList(parentList.get(i)).size() : 0);
        }
        return flatPosition;
    }

    private List<C> childList(P parent) {
        List<C> children = parent.getChildList();
        return children != null ? children : Collections.<C>emptyList();
    }
}
