/*
 * Shows or hides a review list's empty-message text and progress bar from two inputs: an
 * observable ReviewListResponseData and a Boolean loading flag. setReviewList registers the model
 * as observed field 0, so its changes come back through onChangeReviewList as bit 0x1. setLoading
 * sets 0x2 and the constructor sets 0x4. executeBindings turns these bits into visibilities. The
 * progress bar shows exactly while loading, and the empty text shows only when not loading and the
 * model has a zero total count or an empty list. The RecyclerView is only exposed, never bound.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

import java.util.List;

public final class FragmentReviewAddressBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.review_rv, 3);
    }
    // views
    public final android.support.v7.widget.RecyclerView reviewRv;
    private final android.widget.TextView emptyText;
    private final android.widget.ProgressBar progressBar;
    private final android.widget.RelativeLayout contentLayout;
    // variables
    private com.lorvilia.mobikul.model.customer.review.ReviewListResponseData reviewList;
    /**
     * Writing this public field directly sets no dirty bit; only setLoading schedules a refresh.
     */
    public Boolean loading;
    /**
     * Bits 0x1 (reviewList), 0x2 (loading) and 0x4 (initial pass) are stored here. The bits 0x8 to
     * 0x400 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    private FragmentReviewAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.contentLayout.setTag(null);
        this.emptyText = ((android.widget.TextView) bindings[1]);
        this.emptyText.setTag(null);
        this.progressBar = ((android.widget.ProgressBar) bindings[2]);
        this.progressBar.setTag(null);
        this.reviewRv = ((android.support.v7.widget.RecyclerView) bindings[3]);
        // The RecyclerView's tag is left as is, because it was found by id rather than by a
        // binding tag.
        setRootTag(root);
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReviewList(fieldId);
        }
        return false;
    }
    private boolean onChangeReviewList(int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the list dirty and is reported as handled; any other id is
            // ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.model.customer.review.ReviewListResponseData reviewList = this.reviewList;
        boolean notLoading = false;
        java.lang.Boolean loading = this.loading;
        int progressBarVisibility;
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox maps a null loading flag to false, so an unset flag counts as not loading.
            boolean isLoading = android.databinding.DynamicUtil.safeUnbox(loading);
            if ((dirtyFlags & 0x6L) != 0) {
                if (isLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            notLoading = !isLoading;
            if ((dirtyFlags & 0x7L) != 0) {
                // Bit 0x10 means not loading. It gates the model reads below, so the model's
                // getters are not called while loading.
                if (notLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
            }
            else {
                progressBarVisibility = 0;
            }
        }
        else {
            progressBarVisibility = 0;
        }
        // reviewList.totalCount == 0, only read while not loading
        boolean noTotalCount;
        if ((dirtyFlags & 0x10L) != 0) {
            // A null model counts as a total of 0, which makes noTotalCount true.
            noTotalCount = ((reviewList != null) ? reviewList.getTotalCount() : 0) == 0;
            if ((dirtyFlags & 0x10L) != 0) {
                if (noTotalCount) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            noTotalCount = false;
        }
        boolean showEmptyText;
        // Bit 0x20 is set only when not loading and the total count is non-zero. Only then is the
        // item list read, and a null list counts as size 0.
        if ((dirtyFlags & 0x20L) != 0) {
            java.util.List<com.lorvilia.mobikul.model.customer.review.ReviewListData> reviewListReviewList;
            if (reviewList != null) {
                reviewListReviewList = reviewList.getReviewList();
            }
            else {
                reviewListReviewList = null;
            }
            showEmptyText = ((reviewListReviewList != null) ? reviewListReviewList.size() : 0) == 0;
        }
        else {
            showEmptyText = false;
        }
        // A zero total shows the empty text whatever the list holds. While loading, 0x10 is unset
        // and the empty text is forced off. For example, loading null, total 3 and 0 items gives
        // VISIBLE; total 5 and 2 items gives GONE.
        if ((dirtyFlags & 0x10L) != 0) {
            if (noTotalCount) {
                showEmptyText = true;
            }
        }
        else {
            showEmptyText = false;
        }
        int emptyTextVisibility;
        if ((dirtyFlags & 0x7L) != 0) {
            if (!notLoading) {
                showEmptyText = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (showEmptyText) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            emptyTextVisibility = showEmptyText ? View.VISIBLE : View.GONE;
        }
        else {
            emptyTextVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        // The progress bar depends only on loading, so a reviewList-only change (0x1) leaves it
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    // Setters
    public final void setReviewList(com.lorvilia.mobikul.model.customer.review.ReviewListResponseData ReviewList) {
        // Switches observed field 0 to the new model before storing it, so changes to the previous
        // model stop reaching this binding. The value is cast to Observable.
        updateRegistration(0, (android.databinding.Observable) ReviewList);
        this.reviewList = ReviewList;
        synchronized(this) {
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public final void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
        mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public static FragmentReviewAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_review_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReviewAddressBinding(bindingComponent, view);
    }
}
