/*
 * Binds a customer drawer item's title into a TextView inside a LinearLayout row. The constructor
 * maps two views from the root, sets bit 0x2 and requests a first rebind. setItem sets bit 0x1 and
 * requests another rebind. executeBindings later takes and clears the dirty bits under the lock,
 * then writes the title when either bit is set, so the first pass runs even before an item is
 * given. Instances come from bind, which checks the root's tag first.
 */
package com.lorvilia.mobikul.databinding;

import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;

public final class DrawerEndHeaderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, and the constructor narrows it to 0x2 before the first rebind.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mHeaderLayout;
    private final android.widget.TextView mTitle;
    private NavDrawerCustomerItem mItem;
    
    private DrawerEndHeaderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Expects two tagged views: index 0 is the layout and index 1 is the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mHeaderLayout = (android.widget.LinearLayout) bindings[0];
        this.mHeaderLayout.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Bit 0x2 makes the first executeBindings write the title even if setItem is never
            // called, in which case null text is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public void setItem(NavDrawerCustomerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any pending constructor bit, so both passes can merge into one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    // no observed fields, so a field change never needs a rebind
    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy then clear under the lock, so a setter called while the views are written sets
            // fresh bits for another pass and is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        NavDrawerCustomerItem item = mItem;

        // Mask 0x3 covers the item bit (0x1) and the initial bit (0x2). For example, just after
        // construction dirty is 0x2, and 0x2 & 0x3 is nonzero, so the title is written even with
        // no item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, itemTitle);
        }
    }
/* flag mapping
   flag 0 (0x1L): item
   flag 1 (0x2L): null
flag mapping end*/
    public static DrawerEndHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // Any other tag, null included, throws a RuntimeException that shows the tag it found.
        if (!"layout/item_drawer_end_header_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new DrawerEndHeaderBinding(component, view);
    }
}
