package com.lorvilia.mobikul.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

/**
 * Header row for one compare attribute: a name plus a RecyclerView of values. It declares no bound
 * variables, so the caller fills both views directly.
 */
public final class CompareProductsAttributeBinding extends android.a.l {
    private static final android.a.l.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    public final TextView attributeName;
    public final RecyclerView attributeRecyclerView;

    static {
        // Both views are id-only, so the bindings array holds root 0, recycler 1 and name 2, three
        // slots in all.
        sViewsWithIds.put(R.id.attribute_rv, 1);
        sViewsWithIds.put(R.id.attribute_name, 2);
    }

    private CompareProductsAttributeBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.attributeName = ((TextView) bindings[2]);
        this.attributeRecyclerView = ((RecyclerView) bindings[1]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        a(root);
        synchronized(this) {
            // This flag only makes c() report pending work until the first b() pass clears it.
            dirtyFlags = 0x1L;
        }
        d();
    }
    @Override
    protected boolean a(int localFieldId, int localFieldValue) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Nothing is bound here; the pass only clears the flags.
     */
    @Override
    protected void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public static CompareProductsAttributeBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (CompareProductsAttributeBinding) android.a.e.a(inflater, R.layout.item_compare_products_attribute, root, true, android.a.e.a());
    }
    /**
     * Throws unless the view carries this layout's tag, including when the tag is null.
     */
    public static CompareProductsAttributeBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_compare_products_attribute_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompareProductsAttributeBinding(bindingComponent, view);
    }
    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
