/*
 * Wraps the fingerprint login layout, exposing its root RelativeLayout, description text, icon and
 * status text as typed fields. bind() checks the root's layout tag before the constructor maps the
 * four views and schedules a rebind. With no bound variables, executeBindings() only resets the
 * dirty flags.
 */
package com.lorvilia.mobikul.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

public final class FingerprintLoginLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root takes slot 0, so the three id-mapped views use slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fingerprint_description, 1);
        sViewsWithIds.put(R.id.fingerprint_icon, 2);
        sViewsWithIds.put(R.id.fingerprint_status, 3);
    }

    @NonNull
    public final TextView fingerprintDescription;
    @NonNull
    public final ImageView fingerprintIcon;
    @NonNull
    public final TextView fingerprintStatus;
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    private FingerprintLoginLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root plus three id-mapped views. Here the root is kept as the
        // public rootLayout field, not a private one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the plain tag means a later bind() on this same view throws, because the tag
        // check no longer matches.
        this.rootLayout.setTag(null);
        this.fingerprintDescription = (TextView) bindings[1];
        this.fingerprintIcon = (ImageView) bindings[2];
        this.fingerprintStatus = (TextView) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // This construction bit is the only one set. It keeps hasPendingBindings() true until executeBindings() runs once.
            mDirtyFlags = 0x2L;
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

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FingerprintLoginLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose plain tag differs from this layout's marker, null included, gets a
        // RuntimeException rather than a binding.
        if (!"layout/fingerprint_login_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FingerprintLoginLayoutBinding(bindingComponent, view);
    }
}
