/*
 * Binds the downloadable-products screen, showing its progress bar while the loading flag is true
 * and hiding it otherwise. setLoading() stores the flag, sets bit 2 and requests a rebind.
 * executeBindings() takes and clears the bits under the lock and updates the progress bar only
 * when bit 2 or the initial-bind bit 4 is set.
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

import com.alharamainperfumes.alharamain.R;

public final class ActivityMyDownloadableProductsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    private final ProgressBar progressBar;
    public final RecyclerView myDownloadableRv;
    /**
     * Null is treated as false when bound.
     */
    public Boolean loading;
    private long mDirtyFlags;

    private ActivityMyDownloadableProductsBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        mDirtyFlags = -1L;
        // Slots 0 and 1 are found by binding tag and slot 2 by id, so only the first two have
        // their tags cleared.
        final Object as[] = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        rootLayout = (RelativeLayout) as[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) as[1];
        progressBar.setTag(null);
        myDownloadableRv = (RecyclerView) as[2];
        setRootTag(view);
        synchronized (this) {
            // Bit 4 is the initial bind, which falls inside mask 6, so the first pass sets the
            // progress bar even if setLoading() was never called.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public static ActivityMyDownloadableProductsBinding bind(View view, DataBindingComponent bindingcomponent) {
        if (!"layout/activity_my_downloadable_products_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new ActivityMyDownloadableProductsBinding(bindingcomponent, view);
        }
    }

    /**
     * Sets bit 1 for change id 0. Bit 1 is outside mask 6, so a change reported only this way does
     * not touch the progress bar.
     */
    private boolean onChangeLoading(int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                break;
        }
        return true;
    }

    /**
     * Bit 2 marks the change for executeBindings(), and the property notification informs any observers of this
     * binding.
     */
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, int j) {
        switch (i) {
            default:
                return false;

            case 0:
                return onChangeLoading(j);
        }
    }

    @Override
    protected final void executeBindings() {
        int visibility = 0;
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean isLoading = false;
        boolean showProgress;
        Boolean loadingValue = loading;
        // Mask 6 is bit 2 (setLoading) or bit 4 (first bind).
        if ((6L & l) != 0L) {
            // safeUnbox turns null into false, so an unset flag hides the progress bar.
            isLoading = DynamicUtil.safeUnbox(loadingValue);
            if ((6L & l) != 0L)
                if (isLoading)
                    l |= 16L;
                else
                    l |= 8L;
        }
        showProgress = false;
        if (isLoading)
            showProgress = true;
        // The same mask gates the view update, so a pass without bits 2 or 4 leaves the progress
        // bar as it is.
        if ((6L & l) != 0L) {
            if (showProgress)
                visibility = 0;
            else
                visibility = 8;
            // For example, TRUE gives 0 (VISIBLE), while FALSE or null gives 8 (GONE).
            progressBar.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    static {
        // Only the RecyclerView in slot 2 is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_downloadable_rv, 2);
    }
}
