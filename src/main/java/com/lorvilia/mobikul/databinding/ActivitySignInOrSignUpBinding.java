/*
 * Data binding for the activity_sign_in_or_sign_up layout, which has no bound variables. It only
 * exposes the root container, the tab layout and the view pager so the activity can set them up.
 */
package com.lorvilia.mobikul.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.alharamainperfumes.alharamain.R;

public final class ActivitySignInOrSignUpBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tabs and pager have no expressions, so they are located by id into slots 1 and 2.
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    private long mDirtyFlags = -1L;
    public final LinearLayout tabsContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private ActivitySignInOrSignUpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.tabsContainer = (LinearLayout) bindings[0];
        this.tabsContainer.setTag(null);

        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];

        setRootTag(root);

        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings report true until the first executeBindings
            // pass. That pass only clears the flags, since there is nothing to bind.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static ActivitySignInOrSignUpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the root view's tag is not this layout's tag, which stops the binding from
        // attaching to a view inflated from another layout.
        if (!"layout/activity_sign_in_or_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInOrSignUpBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
