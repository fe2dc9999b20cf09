package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A Binding class that holds the Views for activity_customer_dashboard.
 */
public final class CustomerDashboardBinding extends ViewDataBinding {

    /**
     * The Included Layouts and there Includes.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * The View Ids if any.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The dirty flags of the pending bindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The Views and there corresponding Binding Classes.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;
    public final ImageView bannerImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView customerEmail;
    public final CircleImageView profileImage;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the array returned by mapBindings and must match the cast in
        // the constructor, e.g. collapsing_toolbar is index 2, which is cast to
        // CollapsingToolbarLayout. Indexes 0 and 1 are not listed; the constructor clears their
        // tags after mapping.
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.banner_image, 3);
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.customer_email, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    private CustomerDashboardBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // The size 9 must be one more than the highest index in sViewsWithIds, which is 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[3];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.customerEmail = (TextView) bindings[5];
        this.profileImage = (CircleImageView) bindings[4];
        this.tabs = (TabLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[6];
        this.viewPager = (ViewPager) bindings[8];
        setRootTag(root);
        synchronized (this) {
            // This assigns rather than ORs, replacing the -1 start value with only 0x4. 0x4 marks
            // the first pass, so the first executeBindings sizes the app bar.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Binds an already inflated view of this layout, checking its layout tag first.
     *
     * @param view             The Root View corresponding to this binding class.
     * @param bindingComponent The Component used to get the Binding Adapters.
     * @return The {@link CustomerDashboardBinding} bound to the given view.
     */
    public static CustomerDashboardBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view throws, including
        // one whose tag is null.
        if (!"layout/activity_customer_dashboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomerDashboardBinding(bindingComponent, view);
    }

    /**
     * Marks a Dirty Flag.
     *
     * @param fieldId The Id of the changed field; only 0 marks the flag.
     */
    private boolean markDirtyFlag(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks a Dirty field and defines what to do if field is Dirty.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
        // Only local field 0 is observed, matching the count of 1 passed to super. Any other index
        // is ignored.
        switch (localFieldId) {
            case 0:
                return markDirtyFlag(fieldId);
        }
        return false;
    }

    /**
     * Binds the Real Data to the Views.
     */
    @Override
    protected final void executeBindings() {
        long bindingFlags;
        synchronized (this) {
            bindingFlags = this.mDirtyFlags;
            // Flags are read and cleared under one lock, so a flag set after this point is kept
            // for the next pass.
            this.mDirtyFlags = 0L;
        }
        if ((bindingFlags & 0x4L) != 0) {
            // The height is two thirds of the screen width, e.g. 1080 gives 720. Multiplying
            // before dividing keeps integer precision: 1000 gives 666.
            ViewUtils.setViewHeight(this.appBarLayout, ScreenUtils.getScreenWidth() * 2 / 3);
        }
    }

    /**
     * Checks if there is any Dirty Data.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings clears 0x4.
            return mDirtyFlags != 0;
        }
    }
}
