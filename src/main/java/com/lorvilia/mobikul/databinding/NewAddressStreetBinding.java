/*
 * Binds one street-address line of a new-address form: a label, an EditText and an error message,
 * all tied to a StreetAddressData object. Typing is copied back into the data object through an
 * inverse binding listener. Property changes on the data object come back through onFieldChange
 * and set dirty bits, as do the two setters. executeBindings then updates the input text, the
 * numbered label and error texts, and the error's visibility, which follows the data's validation
 * flag.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

public final class NewAddressStreetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView errorView;
    private final LinearLayout rootLayout;
    private final TextView labelView;
    private final EditText streetInput;
    /**
     * Two-way link: on each text change it writes the EditText's current text into the bound
     * address, and drops it if no address is set.
     */
    private InverseBindingListener streetWatcher;
    /**
     * Zero-based position of this street line; shown to the user as position + 1.
     */
    private Integer streetIndex;
    /**
     * Dirty bits: 1 = address replaced or wholly changed, 2 = index set, 4 = address property 105
     * changed, 8 = first binding, which the constructor sets.
     */
    private long mDirtyFlags = -1;
    private StreetAddressData address;

    private NewAddressStreetBinding(DataBindingComponent bindingcomponent, View view) {
        // The 1 reserves one observable slot, which setAddress fills with the address object.
        super(bindingcomponent, view, 1);
        streetWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(NewAddressStreetBinding.this.streetInput);
                StreetAddressData streetaddressdata = NewAddressStreetBinding.this.address;
                if (streetaddressdata != null)
                    streetaddressdata.setStreetValue(text);
            }
        };
        Object[] bindings = mapBindings(bindingcomponent, view, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        streetInput = (EditText) bindings[2];
        streetInput.setTag(null);
        errorView = (TextView) bindings[3];
        errorView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public static NewAddressStreetBinding bind(View view, DataBindingComponent bindingcomponent) {
        if ("layout/item_new_address_street_0".equals(view.getTag())) {
            return new NewAddressStreetBinding(bindingcomponent, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    /**
     * Maps a property change on the observed address to dirty bits: field 0 marks bit 1 and redoes
     * both text and visibility, while field 105 marks bit 4, which only redoes the error
     * visibility (mask 13). Any other field is ignored and returns false, so it causes no rebind.
     */
    private boolean updateStreetField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else {
            if (fieldId == 105) {
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    public void setAddress(StreetAddressData streetaddressdata) {
        // Registers this binding as a listener on the address in slot 0 before the field is
        // replaced, so later property changes arrive in onFieldChange with local id 0.
        updateRegistration(0, (Observable) streetaddressdata);
        address = streetaddressdata;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setStreetIndex(Integer integer) {
        streetIndex = integer;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateStreetField(fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        String streetValue = null;
        int errorVisibility = 0;
        long l0;
        synchronized (this) {
            l0 = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StreetAddressData streetaddressdata = address;
        Integer integer = streetIndex;
        boolean streetValidated = false;
        // Mask 13 is bits 1, 4 and 8. Example: a change to property 105 gives l0 = 4, which redoes
        // only the error visibility, while setAddress gives l0 = 1, which also reloads the input
        // text (mask 9).
        if ((13 & l0) != 0) {
            if ((9 & l0) != 0 && streetaddressdata != null)
                streetValue = streetaddressdata.getStreetValue();
            // A missing address counts as not validated, so the error line is shown.
            if (streetaddressdata != null)
                streetValidated = streetaddressdata.isStreetValidated();
            if ((13 & l0) != 0)
                if (streetValidated)
                    l0 |= 32;
                else
                    l0 |= 16;
            if (streetValidated)
                errorVisibility = 8;
            else
                errorVisibility = 0;
        }
        if ((10 & l0) != 0) {
            int position = DynamicUtil.safeUnbox(integer) + 1;
            String label = labelView.getResources().getString(R.string.new_address_street_address_X, Integer.valueOf(position));
            String errorText = errorView.getResources().getString(R.string.new_address_street_address_X_is_req, Integer.valueOf(position));
            TextViewBindingAdapter.setText(labelView, label);
            TextViewBindingAdapter.setText(errorView, errorText);
        }
        // TextViewBindingAdapter.setText leaves the field untouched when its text already matches,
        // so the watcher writing back into the address does not feed the text into the field
        // again.
        if ((9 & l0) != 0)
            TextViewBindingAdapter.setText(streetInput, streetValue);
        // The watcher is attached once, on the first pass only.
        if ((8 & l0) != 0)
            TextViewBindingAdapter.setTextWatcher(streetInput, null, null, null, streetWatcher);
        if ((l0 & 13) != 0)
            errorView.setVisibility(errorVisibility);
    }
}
