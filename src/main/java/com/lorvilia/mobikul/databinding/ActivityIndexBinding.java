/*
 * Binds the index screen layout, which has no variables. It only exposes seven views found by tag
 * or id, and each pass clears a single dirty bit.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.alharamainperfumes.alharamain.R;

public final class ActivityIndexBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final DrawerLayout drawerLayout;
    public final RecyclerView indexRv;
    public final LinearLayout loginLayout;
    public final RecyclerView navDrawerEndRv;
    public final RecyclerView navDrawerIndexRv;
    public final NavigationView navViewEnd;
    public final Toolbar toolbar;
    private long mDirtyFlags;

    private ActivityIndexBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observed fields, which is why onFieldChange(int, int) always returns false.
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Slot 0, the drawer, is found by its binding tag. Slots 1 to 6 come from sViewsWithIds.
        final Object as[] = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        drawerLayout = (DrawerLayout) as[0];
        // Only the root carries a binding tag, so only its tag is cleared.
        drawerLayout.setTag(null);
        indexRv = (RecyclerView) as[1];
        loginLayout = (LinearLayout) as[5];
        navDrawerEndRv = (RecyclerView) as[6];
        navDrawerIndexRv = (RecyclerView) as[3];
        navViewEnd = (NavigationView) as[4];
        toolbar = (Toolbar) as[2];
        setRootTag(view);
        synchronized (this) {
            // One bit means an initial pass is pending; requestRebind() then schedules that pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public static ActivityIndexBinding bind(View view, DataBindingComponent bindingcomponent) {
        // Throws with the actual tag when the root view is not tagged for this layout.
        if (!"layout/activity_index_0".equals(view.getTag()))
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        else
            return new ActivityIndexBinding(bindingcomponent, view);
    }

    @Override
    protected final boolean onFieldChange(int i, int j) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag and hasPendingBindings() turns
        // false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    static {
        // Slots 1 to 6, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index_rv, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nav_drawer_index_rv, 3);
        sViewsWithIds.put(R.id.nav_view_end, 4);
        sViewsWithIds.put(R.id.login_layout, 5);
        sViewsWithIds.put(R.id.nav_drawer_end_recycler_view, 6);
    }
}
