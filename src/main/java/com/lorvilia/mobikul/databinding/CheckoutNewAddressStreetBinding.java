/*
 * Binds one street line of a new-address form to a StreetAddressData in both directions.
 * setStreetAddress registers the object as observed slot 0, so its own change notifications come
 * back through onFieldChange as dirty bits, and setIndex picks which line this is. executeBindings
 * turns those bits into the shown text, a hint and an error text numbered from the index, plus an
 * error flag that only the first line can raise. Text the user types flows back through
 * streetTextListener into setStreetValue on whichever object is current.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

public final class CheckoutNewAddressStreetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sDataBindingComponent = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextInputLayout streetLayout;
    private final TextInputEditText streetInput;
    private StreetAddressData streetAddress;
    private Integer index;
    /**
     * Fires on each edit once the watcher has been attached in the initial pass; with no
     * StreetAddressData set, the typed text stays only in the view.
     */
    private InverseBindingListener streetTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String streetValue = TextViewBindingAdapter.getTextString(CheckoutNewAddressStreetBinding.this.streetInput);

            StreetAddressData streetAddressData = CheckoutNewAddressStreetBinding.this.streetAddress;

            boolean streetValueJavaLangObjectNull = (streetAddressData) != null;
            if (streetValueJavaLangObjectNull) {
                streetAddressData.setStreetValue(streetValue);
            }
        }
    };
    /**
     * Bit 1 means the object was replaced or all its properties changed, bit 2 the index, bit 4 a
     * single property change with id 105, and bit 8 the initial pass. Bits 16 and 32 are set only
     * inside executeBindings to record which index branch was taken.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    private CheckoutNewAddressStreetBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the count of observed local fields, and only streetAddress uses slot 0.
        super(bindingComponent, root, 1);
        // Slots are 0 root, 1 layout and 2 input; no ids are mapped because sViewsWithIds is null.
        Object[] os = mapBindings(bindingComponent, root, 3, sDataBindingComponent, sViewsWithIds);
        this.streetLayout = (TextInputLayout) os[1];
        this.streetLayout.setTag(null);
        this.root = (LinearLayout) os[0];
        this.root.setTag(null);
        this.streetInput = (TextInputEditText) os[2];
        this.streetInput.setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public static CheckoutNewAddressStreetBinding bind(View view,
                                                       DataBindingComponent bindingComponent) {
        if (!"layout/item_checkout_new_address_street_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutNewAddressStreetBinding(bindingComponent, view);
    }

    private boolean onChangeStreetAddress(int fieldId) {
        // fieldId 0 means any property may have changed, so it is handled like replacing the
        // object. Any id other than 0 or 105 returns false and schedules no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 105:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    public void setStreetAddress(StreetAddressData streetAddress) {
        // Registering before the field is assigned moves observation off any previous object, so
        // that object's later changes no longer reach this binding.
        this.updateRegistration(0, (Observable) streetAddress);
        this.streetAddress = streetAddress;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setIndex(Integer index) {
        this.index = index;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStreetAddress(fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String indexGetStringNewAddressStreetAddressXPrefixTexts = null;
        boolean streetTextJavaLangBoolean0 = false;
        StreetAddressData streetAddressData = this.streetAddress;
        Integer index1 = this.index;
        String streetTextText = null;

        // Mask 9 is object bit 1 plus initial bit 8; a null object leaves the text null, which
        // clears the field.
        if ((9L & dirtyFlags) != 0L && streetAddressData != null) {
            streetTextText = streetAddressData.getStreetValue();
        }

        String streetTextInputEditTextStreetInputHintStringSNewAddressStreetAddressXIdStreetTextJavaLangObjectJavaLangStringStreetText;
        // Mask 15 covers bits 1, 2, 4 and 8, so any change reaches this block, and a null index
        // unboxes to 0. Example: index 2 is not 0, so bit 16 is set and both strings are formatted
        // with 3.
        if ((15L & dirtyFlags) != 0L) {
            int indexInt1 = DynamicUtil.safeUnbox(index1);
            streetTextJavaLangBoolean0 = indexInt1 == 0;
            // shown to the user counting from 1
            indexInt1++;

            if (streetTextJavaLangBoolean0) {
                dirtyFlags |= 32L;
            } else {
                dirtyFlags |= 16L;
            }

            // The hint is rebuilt only when bit 2 or 8 is dirty, so a change to the address object
            // alone keeps the current hint.
            streetTextInputEditTextStreetInputHintStringSNewAddressStreetAddressXIdStreetTextJavaLangObjectJavaLangStringStreetText = (10L & dirtyFlags) != 0L
                    ? streetInput.getResources().getString(R.string.new_address_street_address_X, indexInt1) : null;
            indexGetStringNewAddressStreetAddressXPrefixTexts = streetLayout.getResources().getString(R.string.new_address_street_address_X_is_req, indexInt1);
        } else {
            streetTextInputEditTextStreetInputHintStringSNewAddressStreetAddressXIdStreetTextJavaLangObjectJavaLangStringStreetText = null;
        }

        // only the first street line reports a validation error
        boolean streetTextInputLayoutStreetLayoutInputErrorJavaLangNull = (32L & dirtyFlags) != 0L
                ? (streetAddressData != null ? !streetAddressData.isStreetValidated() : true) : false;
        if ((15L & dirtyFlags) != 0L) {
            if (!streetTextJavaLangBoolean0) {
                streetTextInputLayoutStreetLayoutInputErrorJavaLangNull = false;
            }
        } else {
            streetTextInputLayoutStreetLayoutInputErrorJavaLangNull = false;
        }

        if ((15L & dirtyFlags) != 0L) {
            // The error text is computed under the same mask, so it is passed even when the flag
            // is false.
            ViewUtils.setInputError(this.streetLayout, indexGetStringNewAddressStreetAddressXPrefixTexts, streetTextInputLayoutStreetLayoutInputErrorJavaLangNull);
        }
        if ((10L & dirtyFlags) != 0L) {
            this.streetInput.setHint(streetTextInputEditTextStreetInputHintStringSNewAddressStreetAddressXIdStreetTextJavaLangObjectJavaLangStringStreetText);
        }
        if ((9L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.streetInput, streetTextText);
        }
        // Bit 8 is set only in the initial pass, so the listener is installed once per binding.
        if ((8L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, this.streetTextListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
