/*
 * Wraps the OTP dialog layout so callers get typed references to its two labels, the OTP input and
 * the progress bar. bind() checks the root view's layout tag, then the private constructor maps
 * the views into fields and schedules one rebind. No variables are bound, so executeBindings()
 * only clears the dirty flag and writes nothing to the views.
 */
package com.lorvilia.mobikul.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

public final class EnterOtpDialogLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings() returns. Slot 0 is the root, so
        // these ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView5, 1);
        sViewsWithIds.put(R.id.textView6, 2);
        sViewsWithIds.put(R.id.otp_edit_text, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    @NonNull
    public final EditText otpEditText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    private EnterOtpDialogLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root plus the four id-mapped views. Each cast below must use the
        // index given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, so a second bind() on this same view fails the tag check.
        this.mboundView0.setTag(null);
        this.otpEditText = (EditText) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.textView5 = (TextView) bindings[1];
        this.textView6 = (TextView) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // This is the only bit this class sets. hasPendingBindings() reports pending work until executeBindings() clears it
            // back to zero.
            mDirtyFlags = 0x1L;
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
    public static EnterOtpDialogLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws instead of binding when the view's plain tag is not this layout's marker,
        // including when the tag is null.
        if (!"layout/enter_otp_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnterOtpDialogLayoutBinding(bindingComponent, view);
    }
}
