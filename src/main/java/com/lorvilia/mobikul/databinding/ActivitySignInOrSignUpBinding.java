package com.lorvilia.mobikul.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.alharamainperfumes.alharamain.R;

public final class ActivitySignInOrSignUpBinding extends android.a.l {

    private static final android.a.l.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    private long mDirtyFlags = -1L;
    public final LinearLayout tabsContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private ActivitySignInOrSignUpBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.tabsContainer = (LinearLayout) bindings[0];
        this.tabsContainer.setTag(null);

        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];

        a(root);

        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        d();
    }

    public static ActivitySignInOrSignUpBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/activity_sign_in_or_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInOrSignUpBinding(bindingComponent, view);
    }

    @Override
    protected boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
