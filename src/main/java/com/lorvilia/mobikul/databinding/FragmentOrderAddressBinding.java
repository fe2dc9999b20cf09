/*
 * Binds the order list screen: it toggles a progress bar and exposes the empty-state text and the
 * order RecyclerView for callers to fill. Only setIsLoading() changes the views. It sets bit 0x2
 * and requests a rebind, and executeBindings() shows or hides the spinner when 0x2 or the
 * first-pass bit 0x4 is set. Change notifications for local field 0 set bit 0x1.
 */
package com.lorvilia.mobikul.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

public final class FragmentOrderAddressBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the empty text and the RecyclerView get ids. The root and the progress bar are
        // found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_data, 2);
        sViewsWithIds.put(R.id.order_rv, 3);
    }

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView orderRecycler;
    /**
     * These are public fields. Assigning isLoading directly sets no dirty bit, so the spinner
     * changes only through setIsLoading().
     */
    @Nullable
    public Boolean isLoading;
    @Nullable
    public OrderListResponseData orderListData;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    @NonNull
    private final ProgressBar progressBar;

    private FragmentOrderAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 allows one observable local field, which onFieldChange() handles as field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // There are four slots: the root at 0, the progress bar at 1 by tag, and the empty text at
        // 2 and the RecyclerView at 3 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.orderRecycler = (RecyclerView) bindings[3];
        this.emptyText = (TextView) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // 0x4 is in the 0x6 mask, so the first pass sets the spinner visibility even if
            // setIsLoading() was never called. A null flag then hides it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: setIsLoading(true) sets 0x2. The next pass finds 0x2 & 0x6 nonzero and makes the
     * spinner VISIBLE (0). setIsLoading(false) makes it GONE (8).
     */
    public final void setIsLoading(Boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderListData(fieldId);
        }
        return false;
    }

    private boolean onChangeOrderListData(int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object notification, and returning true asks the base class
            // to rebind. Other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one lock, so a setter running during the pass schedules
        // its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.Boolean isLoading = this.isLoading;
        int isLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(isLoading)
                boolean isLoadingBoolean = android.databinding.DynamicUtil.safeUnbox(isLoading);
            if((dirtyFlags & 0x6L) != 0) {
                if(isLoadingBoolean) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingBoolean) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static FragmentOrderAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that lacks this layout's marker tag, a null tag included, raises a
        // RuntimeException.
        if (!"layout/fragment_order_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderAddressBinding(bindingComponent, view);
    }
}
