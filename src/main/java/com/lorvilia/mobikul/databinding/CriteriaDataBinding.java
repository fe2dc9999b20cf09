/*
 * Binds one criteria string to a TextView that is itself the root of its layout. setCriteriaData
 * sets bit 0x1 and the constructor sets 0x2. Any pass with either bit set writes the stored string
 * through TextViewBindingAdapter.setText.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class CriteriaDataBinding extends android.databinding.ViewDataBinding {
    private long dirtyFlags = -1L;

    public final TextView criteriaText;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private String criteriaData;

    private CriteriaDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root and the only bound view are the same TextView, so slot 0 is both.
        this.criteriaText = ((TextView) bindings[0]);
        this.criteriaText.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // The initial bit alone makes the first pass run, so a binding whose data is never set
            // writes null as its text.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, int localFieldValue) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        // The bits are taken and cleared in one synchronized step, so a setter call during the
        // pass survives for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String criteriaData = this.criteriaData;
        // 0x3 matches the setter bit 0x1 or the initial bit 0x2; a pass with neither bit set
        // writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.criteriaText, criteriaData);

        }
    }

    public static CriteriaDataBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_criteria_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CriteriaDataBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x1. The text changes only in the next executeBindings() pass.
     */
    public void setCriteriaData(String criteriaData) {
        this.criteriaData = criteriaData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 28, then schedules the pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

}
