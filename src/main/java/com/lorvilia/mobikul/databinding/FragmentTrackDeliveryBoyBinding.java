/*
 * Wraps the track-delivery layout's root and its map view for direct access, binding no data and
 * observing nothing. The constructor looks up both views once and requests a single pass, and
 * executeBindings() only clears the pending flag, so all it offers callers is the mapView
 * reference.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.alharamainperfumes.alharamain.R;
import com.google.android.gms.maps.MapView;

public final class FragmentTrackDeliveryBoyBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The map has an id but no expression, so it is found by id into slot 1. Slot 0 holds
        // rootLayout.
        sViewsWithIds.put(R.id.map, 1);
    }
    public final MapView mapView;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;
    private FragmentTrackDeliveryBoyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing is ever registered, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mapView = (MapView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirty flag
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }


    @Override
    protected final void executeBindings() {
        // There are no view values to set, so clearing the bits is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentTrackDeliveryBoyBinding bind (View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_track_delivery_boy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrackDeliveryBoyBinding(bindingComponent, view);
    }

}
