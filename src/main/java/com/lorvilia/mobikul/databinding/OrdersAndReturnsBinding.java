/*
 * Exposes the form views of the order-and-returns layout so calling code can read and fill them
 * directly. There are no variables and no observables, so the only state is a dirty flag that
 * drops to zero after the first executeBindings().
 */
package com.lorvilia.mobikul.databinding;

import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

/**
 * A layout with no bound variables. It only exposes the form views, so executeBindings() has nothing to apply
 * and just clears the flags.
 */
public final class OrdersAndReturnsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All seven form views are located by id, and each id maps to its own slot in the array that
     * mapBindings() fills; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final EditText emailEdit;
    public final TextView emailLabel;
    public final EditText lastNameEdit;
    private final NestedScrollView scrollView;
    public final Spinner orderBySpinner;
    public final EditText orderIdEdit;
    public final EditText zipEdit;
    public final TextView zipLabel;

    static {
        sViewsWithIds.put(R.id.order_id, 1);
        sViewsWithIds.put(R.id.last_name, 2);
        sViewsWithIds.put(R.id.order_by_spinner, 3);
        sViewsWithIds.put(R.id.email_tv, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.zip_tv, 6);
        sViewsWithIds.put(R.id.zip, 7);
    }

    private OrdersAndReturnsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 means no observable slots, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0);
        // Only the root scroll view has its tag cleared; the views located by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emailEdit = (EditText) bindings[5];
        this.emailLabel = (TextView) bindings[4];
        this.lastNameEdit = (EditText) bindings[2];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.orderBySpinner = (Spinner) bindings[3];
        this.orderIdEdit = (EditText) bindings[1];
        this.zipEdit = (EditText) bindings[7];
        this.zipLabel = (TextView) bindings[6];
        setRootTag(root);
        synchronized (this) {
            // The first-pass bit keeps hasPendingBindings() returning true until executeBindings() has run once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static OrdersAndReturnsBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this tag throws. The private constructor makes bind() the only way in.
        if (!"layout/activity_orders_and_returns_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new OrdersAndReturnsBinding(bindingComponent, root);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
