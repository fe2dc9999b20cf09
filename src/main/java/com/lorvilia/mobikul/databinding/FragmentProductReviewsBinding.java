/*
 * Binds a layout whose root is a single RecyclerView, exposed as reviewRv, and holds no variables.
 * The constructor marks bit 0x1 dirty and requests a rebind, but executeBindings only clears the
 * flags. The binding never updates a view itself, so callers fill the list through reviewRv.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

public final class FragmentProductReviewsBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView reviewRv;
    private long mDirtyFlags = -1L;

    private FragmentProductReviewsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the root RecyclerView at index 0. There is no id lookup table because
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.reviewRv = ((android.support.v7.widget.RecyclerView) bindings[0]);
        this.reviewRv.setTag(null);
        setRootTag(root);
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
        // No fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static FragmentProductReviewsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_product_reviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductReviewsBinding(bindingComponent, view);
    }
}
