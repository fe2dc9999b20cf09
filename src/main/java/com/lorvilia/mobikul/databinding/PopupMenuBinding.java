package com.lorvilia.mobikul.databinding;

/**
 * Binding for the popup_menu layout: a root LinearLayout and two TextViews, with no bound
 * variables.
 */
public final class PopupMenuBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.TextView addAnother;
    /**
     * Starts as -1 (all bits set) so that hasPendingBindings() reports pending work until the constructor narrows
     * it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1l;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView removeFromWishlist;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Binding indices 1 and 2 must match the array slots read in the constructor. Slot 0 is
        // the root, so the array length is 3.
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.add_another, 1);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.remove_from_wishlist, 2);
    }

    private PopupMenuBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // collect the layout's views by their binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.addAnother = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeFromWishlist = (android.widget.TextView) bindings[2];
        // tag the root view with this binding
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1l;
        }
        // schedule the first binding pass
        requestRebind();
    }

    // whether there are bindings still to be applied
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // applies pending bindings; this layout binds no variables
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static PopupMenuBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views that were not inflated from this layout. A view with no tag is rejected
        // too, because the string never equals null.
        if (!"layout/popup_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupMenuBinding(bindingComponent, view);

    }

}
