/*
 * Binds one label and value pair of a product's extra information into a table row.
 * setAdditionalInfo stores the data and sets bit 1, the constructor sets bit 2, and
 * executeBindings copies the label and value into their two text views whenever either bit is set.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorvilia.mobikul.model.product.AdditionalInformationData;

public final class ItemProductAdditionalInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private AdditionalInformationData additionalInfo;
    private long mDirtyFlags;
    private final TableRow tableRow;
    private final TextView labelText;
    private final TextView valueText;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private ItemProductAdditionalInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three tagged views: the row at 0, the label at 1 and the value at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tableRow = (TableRow) bindings[0];
        this.tableRow.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public static ItemProductAdditionalInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws.
        if ("layout/item_product_additional_info_0".equals(view.getTag())) {
            return new ItemProductAdditionalInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Null is accepted; the next pass then writes null into both texts.
     */
    public final void setAdditionalInfo(AdditionalInformationData additionalInfo) {
        this.additionalInfo = additionalInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        String value;
        String label;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AdditionalInformationData additionalInfo = this.additionalInfo;
        // One branch covers both a pass with no bits set and a null item; only the item case
        // reaches the write below, where null replaces the previous pair.
        if ((dirtyFlags & 3) == 0 || additionalInfo == null) {
            label = null;
            value = null;
        } else {
            String itemLabel = additionalInfo.getLabel();
            label = itemLabel;
            value = additionalInfo.getValue();
        }
        // Mask 3 covers the data bit and the first-pass bit, so the first pass writes the views
        // even before any data is set.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
