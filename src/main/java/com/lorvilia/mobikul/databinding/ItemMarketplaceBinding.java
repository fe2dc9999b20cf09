/*
 * Binds one navigation-drawer item: the icon drawable and title come from a NavDrawerCustomerItem.
 * A click on the right-hand layout forwards the item's type to MenuActionHandler.handleMenuItem,
 * but only when both the listener and the item are non-null. Bit 0x4 marks the first full bind,
 * and markAllDirty resets the flags to it and requests a rebind. executeBindings takes and clears
 * the flags under the lock, then refreshes the icon and title.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;
import com.lorvilia.mobikul.presenter.MenuActionHandler;

public final class ItemMarketplaceBinding extends ViewDataBinding implements OnClickListener.Listener {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sNoSparseArray;
    static {
        sNoSparseArray = null;
    }
    // variables
    private MenuActionHandler listener;
    private NavDrawerCustomerItem item;
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout leftLayout;
    private final android.widget.LinearLayout rightLayout;
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    // listeners
    private final android.view.View.OnClickListener mCallback18;

    private ItemMarketplaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sNoSparseArray);
        this.leftLayout = (android.widget.LinearLayout) bindings[0];
        this.leftLayout.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[1];
        this.rightLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback18 = new OnClickListener(this, 1);
        // Starts the flags at the first-bind state, so the first pass attaches the click listener
        // and sets the icon and title.
        markAllDirty();
    }

    public static ItemMarketplaceBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_marketplace_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMarketplaceBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MenuActionHandler listener = this.listener;
        NavDrawerCustomerItem item = this.item;
        if (listener != null && item != null) {
            listener.handleMenuItem(item.getItemType());
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Nothing is observed, so there is never a field change to report and no rebind comes from
        // this path.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        Drawable itemIconId = null;
        java.lang.String itemTitle = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavDrawerCustomerItem itemValue = this.item;

        // The mask 0x6 covers the first pass and bit 0x2. With a null item, the icon drawable and
        // title are both set to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemValue != null) {
                    // read item.title
                    itemTitle = itemValue.getTitle();
                    // read item.iconId
                    itemIconId = itemValue.getIconId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.rightLayout.setOnClickListener(this.mCallback18);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.icon.setImageDrawable(itemIconId);
                TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any pending bits with the first-bind bit alone, so the next pass re-attaches the
     * click listener and re-reads the item.
     */
    public final void markAllDirty() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
