/*
 * Fills one shipping-option row from a ShippingMethodDetailData. setShippingMethod stores the
 * object and sets dirty bit 1, then executeBindings copies its label onto the radio button and its
 * price into a TextView. The root and the radio button are public fields for callers. The data
 * object is not observed, so edits made to it show only after it is set again.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvilia.mobikul.model.checkout.ShippingMethodDetailData;

public final class CheckoutShippingMethodBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sDataBindingComponent = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout root;
    public final RadioButton radioButton;
    /**
     * Bit 1 marks a new shipping method and bit 2 the initial pass; the constructor replaces -1
     * with 2.
     */
    private long mDirtyFlags = -1L;
    private ShippingMethodDetailData shippingMethod;
    private final TextView price;

    private CheckoutShippingMethodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 radio button, 2 price.
        Object[] os = mapBindings(bindingComponent, root, 3, sDataBindingComponent, sViewsWithIds);
        this.root = (LinearLayout) os[0];
        this.root.setTag(null);
        this.price = (TextView) os[2];
        this.price.setTag(null);
        this.radioButton = (RadioButton) os[1];
        this.radioButton.setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public static CheckoutShippingMethodBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_checkout_shipping_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutShippingMethodBinding(bindingComponent, view);
    }

    public void setShippingMethod(ShippingMethodDetailData shippingMethod) {
        this.shippingMethod = shippingMethod;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        // No observed fields are registered, so no change notification from the data object can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        String shippingMethodPriceText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShippingMethodDetailData shippingMethod = this.shippingMethod;
        String shippingMethodRadioButtonJavaLangObjectNullShippingMethodGetLabelJavaLangString = null;
        // When mask 3 is dirty but the method is null, both strings stay null, so the label and
        // price are cleared rather than keeping the previous row's values.
        if ((dirtyFlags & 3L) != 0L && shippingMethod != null) {
            shippingMethodRadioButtonJavaLangObjectNullShippingMethodGetLabelJavaLangString = shippingMethod.getLabel();
            shippingMethodPriceText = shippingMethod.getPrice();
        }

        if ((3L & dirtyFlags) != 0L) {
            // Both views are set in one block because they come from the same object and share the
            // same dirty bits.
            TextViewBindingAdapter.setText(this.price, shippingMethodPriceText);
            TextViewBindingAdapter.setText(this.radioButton, shippingMethodRadioButtonJavaLangObjectNullShippingMethodGetLabelJavaLangString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
