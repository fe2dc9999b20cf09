package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * A single TextView showing one criteria string. Dirty bits are 0x1 for criteriaData and 0x2,
 * which only the constructor sets.
 */
public final class CriteriaDataBinding extends android.a.l {
    private long dirtyFlags = -1L;

    public final TextView criteriaText;
    private static final android.a.l.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private String criteriaData;

    private CriteriaDataBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.criteriaText = ((TextView) bindings[0]);
        this.criteriaText.setTag(null);
        a(root);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        d();
    }
    @Override
    protected boolean a(int localFieldId, int localFieldValue) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String criteriaData = this.criteriaData;
        // 0x3 covers both bits, so the first pass writes criteriaData even when it is still null.
        if ((dirtyFlags & 0x3L) != 0) {

                android.a.a.e.a(this.criteriaText, criteriaData);

        }
    }

    /**
     * Throws unless the view carries this layout's tag, including when the tag is null.
     */
    public static CriteriaDataBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_criteria_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CriteriaDataBinding(bindingComponent, view);
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x1. The text changes only in the next b() pass.
     */
    public void setCriteriaData(String criteriaData) {
        this.criteriaData = criteriaData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.d();
    }

}
