/*
 * Shows a customer drawer item's icon and title in a row and sends clicks on an inner layout to a
 * menu action handler. The constructor maps four views, creates a single click callback that
 * routes back to _internalCallbackOnClick, sets the initial bit 0x4 and requests a rebind.
 * setHandler sets bit 0x1 and setItem sets bit 0x2. executeBindings attaches the listener on the
 * initial pass and rewrites the icon and title when the item bit or the initial bit is dirty.
 */
package com.lorvilia.mobikul.databinding;

import android.graphics.drawable.Drawable;

import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;

public final class DrawerEndItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mItemLayout;
    private final android.widget.LinearLayout mClickTarget;
    private final android.widget.ImageView mIcon;
    /**
     * Public, unlike the other views, so callers can reach the title TextView directly.
     */
    public final android.widget.TextView mTitle;
    private final android.view.View.OnClickListener mCallback;
    private com.lorvilia.mobikul.presenter.MenuActionHandler mHandler;
    private NavDrawerCustomerItem mItem;
    
    private DrawerEndItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four tagged views in order: the row root, the clickable inner layout, the icon and the
        // title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mItemLayout = (android.widget.LinearLayout) bindings[0];
        this.mItemLayout.setTag(null);
        this.mClickTarget = (android.widget.LinearLayout) bindings[1];
        this.mClickTarget.setTag(null);
        this.mIcon = (android.widget.ImageView) bindings[2];
        this.mIcon.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[3];
        this.mTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized(this) {
            // 0x4 marks the first pass, which installs the click listener and writes the icon and
            // title, both null until an item is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public void setHandler(com.lorvilia.mobikul.presenter.MenuActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is outside both masks in executeBindings, so a handler change rewrites no
            // views; a click reads mHandler directly when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setItem(NavDrawerCustomerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so setter calls made while the views are written
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        Drawable itemIconId = null;
        NavDrawerCustomerItem item = mItem;

        // Mask 0x6 is the item bit (0x2) plus the initial bit (0x4). For example, after only
        // setHandler, dirty is 0x1 and 0x1 & 0x6 is 0, so nothing is read.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.iconId
                itemIconId = item.getIconId();
            }
        }
        // Only the initial bit installs the listener, so it is set once and never replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mClickTarget.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item, the icon drawable and the title text are both set to null.
            this.mIcon.setImageDrawable(itemIconId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, itemTitle);
        }
    }
/* flag mapping
   flag 0 (0x1L): handler
   flag 1 (0x2L): item
   flag 2 (0x4L): null
flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int __internalId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lorvilia.mobikul.presenter.MenuActionHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;
        NavDrawerCustomerItem item = mItem;
        boolean itemJavaLangObjectNull = false;
        // Each flag is true when its reference is non-null.
        handlerJavaLangObjectNull = (handler) != (null);
        itemJavaLangObjectNull = (item) != (null);



        // A click before both the handler and the item are set is ignored.
        if ((handlerJavaLangObjectNull) && (itemJavaLangObjectNull)) {
            // Only the item's type reaches the handler, not the item itself.
            handler.handleMenuItem(item.getItemType());
        }
    }
    public static DrawerEndItemBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        // Rejects a root whose tag differs, including a null tag, by throwing a RuntimeException.
        if (!"layout/item_drawer_end_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new DrawerEndItemBinding(component, view);
    }
}
