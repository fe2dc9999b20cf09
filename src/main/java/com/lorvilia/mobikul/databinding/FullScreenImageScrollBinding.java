package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.customviews.ExtendedViewPager;

/**
 * A Binding Class that holds the Views for activity_full_screen_image_scroll.
 */
public final class FullScreenImageScrollBinding extends ViewDataBinding {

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
    public final ExtendedViewPager fullScreenProductViewPager;
    public final HorizontalScrollView smallImageBtnHsv;
    public final LinearLayout smallImageContainer;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 3 must match the casts in the constructor. The root, index 0, is not listed
        // and has its tag cleared after mapping.
        sViewsWithIds.put(R.id.full_screen_product_view_pager, 1);
        sViewsWithIds.put(R.id.small_image_btn_hsv, 2);
        sViewsWithIds.put(R.id.small_image_container, 3);
    }

    private FullScreenImageScrollBinding(final DataBindingComponent bindingComponent, final View root) {
        // No observed fields, so onFieldChange(...) always returns false.
        super(bindingComponent, root, 0);
        // The size 4 is one more than the highest index, 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fullScreenProductViewPager = (ExtendedViewPager) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smallImageBtnHsv = (HorizontalScrollView) bindings[2];
        this.smallImageContainer = (LinearLayout) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // Only the first-pass bit is set, and no binding reads it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Binds an already inflated view of this layout, checking its layout tag first.
     *
     * @param view             The Root View corresponding to this binding class.
     * @param bindingComponent The Component used to get the Binding Adapters.
     * @return The {@link FullScreenImageScrollBinding} bound to the given view.
     */
    public static FullScreenImageScrollBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_full_screen_image_scroll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FullScreenImageScrollBinding(bindingComponent, view);
    }

    /**
     * This layout has no observed fields, so no change marks anything dirty.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
        return false;
    }

    /**
     * Binds the Real Data to the Views.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flags only makes hasPendingBindings false
            // after the first pass.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Checks if there is any Dirty Data.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true only between construction and the first executeBindings.
            return mDirtyFlags != 0;
        }
    }
}
