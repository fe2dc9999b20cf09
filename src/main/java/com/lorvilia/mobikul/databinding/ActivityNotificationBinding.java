/*
 * Binds a loading flag to the notification screen so that only one of its progress bar and its
 * list is shown at a time. setLoading stores the value, marks bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears flags under the lock, then sets both visibilities from the
 * flag. The constructor's 0x2 bit forces a first pass, so while loading is still false the list is
 * visible and the progress bar gone.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class ActivityNotificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final RelativeLayout progressContainer;

    private final ProgressBar progressBar;

    public final RecyclerView recyclerView;
    // variables
    private boolean loading;
    /**
     * Bit 0x1 comes from setLoading and 0x2 from the constructor's first pass. Bits 0x4 to 0x20
     * only record which branch executeBindings took for the loading test.
     */
    private long flags = -1L;

    private ActivityNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.progressContainer = (RelativeLayout) bindings[0];
        this.progressContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            flags = 0x2L;
        }
        requestRebind();
    }

    public static ActivityNotificationBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any root tag other than the activity_new_notification layout tag, null included, throws.
        if (!"layout/activity_notification_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityNotificationBinding(bindingComponent, root);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            flags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        // loading is a plain boolean rather than an observed object, so changes arrive only
        // through setLoading.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.flags;
            this.flags = 0;
        }
        boolean loading;
        // loading ? View.VISIBLE : View.GONE
        int loadingViewVISIBLEViewGONE1 = 0;
        // loading ? View.GONE : View.VISIBLE
        int loadingViewGONEViewVISIBLE = 0;
        // data binding convert loading to boolean
        boolean dataBindingConvertLoadingToBoolean = false;
        loading = this.loading;

        if ((flags & 0x3L) != 0) {


            // read data binding convert loading to boolean
            dataBindingConvertLoadingToBoolean = DynamicUtil.safeUnbox(loading);

            if ((flags & 0x3L) != 0) {
                if (dataBindingConvertLoadingToBoolean) {
                    flags |= 0x8L | 0x20L;
                } else {
                    flags |= 0x4L | 0x10L;
                }
            }


            // read loading ? View.GONE : View.VISIBLE
            loadingViewGONEViewVISIBLE = ((dataBindingConvertLoadingToBoolean) ? (View.GONE) : (View.VISIBLE));


            // read loading ? View.VISIBLE : View.GONE
            loadingViewVISIBLEViewGONE1 = ((dataBindingConvertLoadingToBoolean) ? (View.VISIBLE) : (View.GONE));
        }

        // Both visibilities are written together, so the two views stay opposite. Loading true
        // gives the bar VISIBLE and the list GONE, and false gives the reverse.
        if ((flags & 0x3L) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE1);
            this.recyclerView.setVisibility(loadingViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (flags != 0) {
                return true;
            }
        }
        return false;
    }
}
