/*
 * Holds typed references to the root and the sort-option radio group of the sort dialog layout. It
 * has no bound variables, so executeBindings only clears the pending flag the constructor set.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.alharamainperfumes.alharamain.R;

public final class SortByDialogBinding extends ViewDataBinding {

    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    public final RadioGroup sortRadioGroup;

    private SortByDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The radio group is found by its id at index 1; only the root carries a binding tag to
        // clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortRadioGroup = (RadioGroup) bindings[1];
        setRootTag(root);
        synchronized (this) {
            // Any non-zero value marks the first pass as pending; hasPendingBindings reports true
            // until executeBindings resets the flags to 0.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    public static SortByDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout, or one with no tag, is rejected with a
        // RuntimeException.
        if (!"layout/dialog_fragment_sort_by_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SortByDialogBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_ny_rg, 1);
    }
}
