/*
 * Gives typed fields for the views of the phone-number entry layout, which has no bound variables.
 * The constructor maps the root at index 0 and six views by id, and executeBindings has nothing to
 * write, so it only clears the pending flag.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.hbb20.CountryCodePicker;

public final class EnterNumberDialogBinding extends ViewDataBinding {

    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final CountryCodePicker countryCodePicker;

    public final ConstraintLayout rootLayout;

    public final LinearLayout numberContainer;

    public final TextView mobileExtensionText;

    public final TextView mobileNumberHeading;

    public final EditText phoneNumberEdit;

    public final TextView registerHeading;

    private EnterNumberDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every non-root view is located through sViewsWithIds (indices 1 to 6); only the root
        // carries a binding tag that needs clearing.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.countryCodePicker = (CountryCodePicker) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberContainer = (LinearLayout) bindings[3];
        this.mobileExtensionText = (TextView) bindings[6];
        this.mobileNumberHeading = (TextView) bindings[2];
        this.phoneNumberEdit = (EditText) bindings[5];
        this.registerHeading = (TextView) bindings[1];
        setRootTag(root);
        synchronized (this) {
            // Flag 1 stands for the single initial pass; hasPendingBindings stays true until
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public static EnterNumberDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including a view with a null tag, makes
        // bind throw a RuntimeException.
        if (!"layout/enter_number_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnterNumberDialogBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        // No observable slots were reserved in the constructor, so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_heading, 1);
        sViewsWithIds.put(R.id.mobile_number_heading, 2);
        sViewsWithIds.put(R.id.ll_number, 3);
        sViewsWithIds.put(R.id.ccp, 4);
        sViewsWithIds.put(R.id.phone_number_edit_text, 5);
        sViewsWithIds.put(R.id.mobile_ex, 6);
    }
}
