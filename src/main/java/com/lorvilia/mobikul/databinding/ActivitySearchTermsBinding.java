/*
 * Data binding for the activity_search_terms layout that shows or hides the progress bar and the
 * no-results text from two Boolean variables. The setters set bit 0x1 for loading and 0x2 for
 * noResults, and 0x4 marks the first full pass. executeBindings updates only the views whose bits
 * are set.
 */
package com.lorvilia.mobikul.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

public final class ActivitySearchTermsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container and list have no expressions, so they are found by id and exposed publicly
        // for the activity.
        sViewsWithIds.put(R.id.searchTermsLayout, 3);
        sViewsWithIds.put(R.id.search_terms_rv, 4);
    }

    private long mDirtyFlags = -1L;
    public final LinearLayout searchTermsContainer;
    public final TextView noResultsText;
    public final RecyclerView searchTermsRecycler;
    private final ProgressBar loadingBar;
    private final RelativeLayout searchTermsLayout;
    private Boolean loading;
    private Boolean noResults;

    private ActivitySearchTermsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.noResultsText = (TextView) bindings[1];
        this.noResultsText.setTag(null);

        this.searchTermsLayout = (RelativeLayout) bindings[0];
        this.searchTermsLayout.setTag(null);

        this.loadingBar = (ProgressBar) bindings[2];
        this.loadingBar.setTag(null);

        this.searchTermsContainer = (LinearLayout) bindings[3];
        this.searchTermsRecycler = (RecyclerView) bindings[4];

        setRootTag(root);

        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ActivitySearchTermsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_terms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchTermsBinding(bindingComponent, view);
    }

    /**
     * For example, setLoading(true) sets 0x1. On the next pass, 0x1 & 0x5 is non-zero, so the
     * progress bar becomes VISIBLE; 0x1 & 0x6 is zero, so the no-results text is left alone.
     */
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        // No observable fields are registered, so property changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        // unboxed loading
        boolean loadingBooleanUnboxed = false;
        // viewVisible
        int viewVisible = 0;
        // viewGone
        int viewGone = 0;
        // noResults
        Boolean noResults = this.noResults;
        // loading
        Boolean loading = this.loading;
        // unboxed noResults
        boolean noResultsBooleanUnboxed = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox treats null as false, so an unset loading value hides the progress bar.
            loadingBooleanUnboxed = android.databinding.DynamicUtil.safeUnbox(loading);
            if ((dirtyFlags & 0x5L) != 0) {
                if (loadingBooleanUnboxed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            viewVisible = ((loadingBooleanUnboxed) ? (View.VISIBLE) : (View.GONE));

        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same rule applies to noResults: true shows the text, while false or null hides
            // it.
            noResultsBooleanUnboxed = android.databinding.DynamicUtil.safeUnbox(noResults);
            if ((dirtyFlags & 0x6L) != 0) {
                if (noResultsBooleanUnboxed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            viewGone = ((noResultsBooleanUnboxed) ? (View.VISIBLE) : (View.GONE));

        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.loadingBar.setVisibility(viewVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.noResultsText.setVisibility(viewGone);
        }


    }

    public void setNoResults(Boolean noResults) {
        // The 0x6 test matches this bit and the initial 0x4, so the text is refreshed on the first
        // pass and after each call.
        this.noResults = noResults;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the initial 0x4 before the first pass.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
