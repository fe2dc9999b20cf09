/*
 * Keeps one filter label in sync with its row. setValue stores the string and marks it dirty, and
 * executeBindings later copies it into the TextView. Instances come only from bind, which checks
 * the root's tag before building anything. Dirty bit 1 means the value changed and bit 2 forces
 * the first full pass. Both setters and the binding pass share mDirtyFlags, which is only read or
 * written while synchronized on the instance.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

public final class CatalogSelectedFilterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sDataBindingComponent = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView clearFilterIv;
    private String value;
    private long mDirtyFlags = -1L;
    private final TextView text;
    private final LinearLayout root;

    static {
        // Maps the clear icon's resource id to slot 2 of the array that mapBindings returns; slots
        // 0 and 1 hold the root and the label.
        sViewsWithIds.put(R.id.clear_filter_iv, 2);
    }

    private CatalogSelectedFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the number of view slots, and the casts below depend on this slot order.
        Object[] os = mapBindings(bindingComponent, root, 3, sDataBindingComponent, sViewsWithIds);
        this.clearFilterIv = (ImageView) os[2];
        this.root = (LinearLayout) os[0];
        // The root and label tags are only needed to locate the views during mapping, so they are
        // cleared afterwards.
        this.root.setTag(null);
        this.text = (TextView) os[1];
        this.text.setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            // Replaces the -1 start value so that only the initial-pass bit is set; with value
            // still null, the first executeBindings sets the label to null.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public static CatalogSelectedFilterBinding bind(View view,
                                                    DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws before
        // any view is cast.
        if (!"layout/item_catalog_selected_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CatalogSelectedFilterBinding(bindingComponent, view);
    }

    public void setValue(String value) {
        this.value = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding's own property, using the id as given.
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setValue that races with this pass
            // sets new bits that schedule another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String value = this.value;

        // Mask 3 covers both bits. For example, setValue("Red") leaves the flags at 1, 1 & 3 is 1,
        // so the text becomes Red.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.text, value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
