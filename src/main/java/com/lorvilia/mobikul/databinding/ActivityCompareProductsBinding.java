/*
 * Holds references to a product-comparison layout: a RecyclerView, an attributes container, an
 * inner container and a progress bar, exposed as public fields. No variable is bound, so
 * executeBindings only clears the flags and the views are driven entirely through these fields.
 */
package com.lorvilia.mobikul.databinding;

public final class ActivityCompareProductsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout attributesContainer;
    public final android.widget.ProgressBar compareProductsProgressBar;
    public final android.widget.LinearLayout container;
    /**
     * Starts at -1 and is narrowed to 0x1 in the constructor; no setter ever sets a bit, so after
     * the first pass it stays 0.
     */
    private long mDirtyFlags = -1l;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView productsRecyclerView;

    static {
        sIncludes = null;
        // All four non-root views are found by id, at slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.container, 1);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.products_rv, 2);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.attributes_container, 3);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.compare_products_progress_bar, 4);
    }

    private ActivityCompareProductsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 0 observable slots, so onFieldChange has no case to match.
        super(bindingComponent, root, 0);
        // collect the layout's views by their binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.attributesContainer = (android.widget.LinearLayout) bindings[3];
        this.compareProductsProgressBar = (android.widget.ProgressBar) bindings[4];
        this.container = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.productsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        // tag the root view with this binding
        setRootTag(root);
        synchronized (this) {
            // 0x1 only marks the first pass. executeBindings() clears it without writing any view, so hasPendingBindings() is
            // true only until that pass.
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
        // No observed objects exist, so every change event is ignored.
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

    public static ActivityCompareProductsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws on any root not tagged with exactly this layout's string, including a null tag.
        if (!"layout/activity_compare_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompareProductsBinding(bindingComponent, view);

    }

}
