/*
 * Binds one store row of the start drawer: a single text view that shows the store name with a
 * side arrow on the language-dependent side. The bits are 1 for the store data and 2 for the first
 * pass. setStoreData() stores the value and asks for a rebind, and executeBindings() then writes
 * the text and, on the first pass only, the arrows. The row has no click handling of its own.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.StoreData;

public final class DrawerStartStoreBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds =
            null;
    /**
     * Kept only so that its layout tag can be cleared. The root is otherwise untouched.
     */
    private final LinearLayout container;
    public final TextView name;
    private StoreData storeData;
    // Bit set of the bindings that still have to be executed
    private long dirtyFlags;

    private DrawerStartStoreBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 2 is the first pass. Mask 0x2 sets the arrows, and mask 0x3 also writes the
            // name.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public static DrawerStartStoreBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, since the two-slot view mapping
        // depends on it.
        if (!"layout/item_drawer_start_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrawerStartStoreBinding(bindingComponent, view);
    }

    /**
     * Example: with only bit 1 set, mask 0x3 matches and mask 0x2 does not, so the name is
     * rewritten and the arrows stay as they were.
     */
    public final void setStoreData(final StoreData storeData) {
        this.storeData = storeData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The flags are taken and zeroed under the lock, so a setter that runs during the pass
        // marks the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StoreData storeData = this.storeData;
        // Stays null when no store data is set, and the text view then receives null.
        String name = null;
        if ((0x3L & dirtyFlags) != 0L) {
            if (storeData != null) {
                name = storeData.getName();
            }
        }
        // Arabic uses the mirrored arrow on the other side
        if ((0x2L & dirtyFlags) != 0L && (0x2L & dirtyFlags) != 0L) {
            if (SessionHelper.getLanguage(mRoot.getContext()).equals("ar")) {
                dirtyFlags |= 40L;
            } else {
                dirtyFlags |= 20L;
            }
        }
        // One side gets the arrow drawable and the other gets null, so only one arrow ever shows.
        if ((0x2L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.name, SessionHelper.getLanguage(mRoot.getContext()).equals("ar") ? getDrawableFromResource(this.name, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.name, !SessionHelper.getLanguage(mRoot.getContext()).equals("ar") ? getDrawableFromResource(this.name, R.drawable.ic_vector_side_arrow_wrapper) : null);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True until the first pass has cleared bit 2, and again after each setter call.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
