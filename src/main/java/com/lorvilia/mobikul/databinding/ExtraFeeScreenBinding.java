/*
 * Wraps the extra-fee screen layout, giving callers typed access to the scroll view and the custom
 * LinearLayout inside it. bind() checks the root's layout tag, and the constructor maps three
 * views and schedules a rebind. executeBindings() writes nothing to the views and only clears the
 * dirty flags.
 */
package com.lorvilia.mobikul.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.presenter.ExtraFeeHandler;

public final class ExtraFeeScreenBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 of the mapped array is the root, and these two ids fill slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.ll_custom, 2);
    }

    @NonNull
    public final LinearLayout llCustom;
    /**
     * This is a plain public field. Assigning it sets no dirty bit and schedules no rebind.
     */
    @Nullable
    public ExtraFeeHandler extraFee;
    @NonNull
    public final NestedScrollView scrollview;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    private ExtraFeeScreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: the root plus the two id-mapped views. The casts below depend on
        // the indices in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llCustom = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollview = (NestedScrollView) bindings[1];
        setRootTag(root);
        synchronized (this) {
            // This construction bit makes hasPendingBindings() return true until the first
            // executeBindings() clears it.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Every bit is cleared at once, so hasPendingBindings() returns false until something sets a bit again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExtraFeeScreenBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose plain tag is not this layout's marker, a null tag included, raises a
        // RuntimeException.
        if (!"layout/extra_fee_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraFeeScreenBinding(bindingComponent, view);
    }
}
