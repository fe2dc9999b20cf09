/*
 * Shows one compare attribute value in a TextView inside a LinearLayout. setAttributeValue stores
 * the string and sets bit 0x1, and the constructor sets 0x2. Whenever either bit is set,
 * executeBindings hands the stored value to ViewUtils.setHtmlText.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CompareProductsAttributeValueBinding extends android.databinding.ViewDataBinding {
    private final LinearLayout attributeLayout;
    private long dirtyFlags = -1L;
    private final TextView attributeValueText;

    private String attributeValue;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means every view in the mapping is found through its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private CompareProductsAttributeValueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.attributeLayout = ((LinearLayout) bindings[0]);
        this.attributeLayout.setTag(null);
        this.attributeValueText = ((TextView) bindings[1]);
        this.attributeValueText.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // 0x2 makes the first pass write the text even if setAttributeValue is never called,
            // which hands null to setHtmlText.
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
        // Copying and clearing the bits under one lock keeps a setter call made during the pass
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String attributeValue = this.attributeValue;
        // 0x3 covers both the setter bit and the initial bit, so either one causes a write.
        if ((dirtyFlags & 0x3L) != 0) {

                com.lorvilia.mobikul.helper.ViewUtils.setHtmlText(this.attributeValueText, attributeValue);

        }
    }

    /**
     * bind throws a RuntimeException naming the actual tag when the view does not carry this
     * layout's tag.
     */
    public static CompareProductsAttributeValueBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_compare_products_attribute_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompareProductsAttributeValueBinding(bindingComponent, view);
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
     * Stores the value and marks 0x1. The view changes only in the next executeBindings() pass.
     */
    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 28 before scheduling the pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

}
