/*
 * Holds the views of one compare-attribute row, a name TextView and a RecyclerView inside a
 * RelativeLayout root, and binds no variables. The two child views carry no bound expression, so
 * mapBindings finds them through sViewsWithIds, and executeBindings only clears the dirty flag.
 * inflate builds the row from its layout and attaches it to the given parent; bind wraps an
 * existing view whose tag matches.
 */
package com.lorvilia.mobikul.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

public final class CompareProductsAttributeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    public final TextView attributeName;
    public final RecyclerView attributeRecyclerView;

    static {
        // Slots 1 and 2 follow the root in slot 0. These views are located by id, so only the
        // root's tag is cleared in the constructor.
        sViewsWithIds.put(R.id.attribute_rv, 1);
        sViewsWithIds.put(R.id.attribute_name, 2);
    }

    private CompareProductsAttributeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no observed fields, and onFieldChange returns false for every id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.attributeName = ((TextView) bindings[2]);
        this.attributeRecyclerView = ((RecyclerView) bindings[1]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // This flag only makes hasPendingBindings() report pending work until the first executeBindings() pass clears it.
            dirtyFlags = 0x1L;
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * attachToRoot is true, so the inflated row is added to root as a child.
     */
    public static CompareProductsAttributeBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (CompareProductsAttributeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_compare_products_attribute, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CompareProductsAttributeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout, including one whose tag is null, makes bind throw.
        if (!"layout/item_compare_products_attribute_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompareProductsAttributeBinding(bindingComponent, view);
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

}
