/*
 * Gives typed access to the single ViewPager that is the root of this layout. The layout has no
 * variables and no observed fields, so binding has no data to push. The constructor's first-pass
 * bit 0x1 is simply cleared by executeBindings, after which hasPendingBindings reports false.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

public final class ActivityNewProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final ViewPager viewPager;
    private long flags = -1L;

    private ActivityNewProductBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observed local fields, so onFieldChange() always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.viewPager = (ViewPager) bindings[0];
        this.viewPager.setTag(null);
        setRootTag(root);
        synchronized (this) {
            flags = 0x1L;
        }
        requestRebind();
    }

    public static ActivityNewProductBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any root tag other than the activity_new_product layout tag, null included, throws.
        if (!"layout/activity_new_product_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityNewProductBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.flags = 0;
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
