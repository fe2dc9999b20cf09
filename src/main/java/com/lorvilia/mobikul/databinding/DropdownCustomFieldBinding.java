/*
 * Binds one ExtraCartFeesData item to a fee-field layout. setExtraFees stores the item and marks
 * it dirty. executeBindings later copies its titles and description into text views, shows or
 * hides the date and customer-message sections, and stores the input type and fee id as view tags.
 * The constructor finds the ten views, marks a full first pass as pending and requests a rebind.
 * bind accepts only a root whose tag names this layout, and inflate builds a detached view and
 * passes it to bind.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.model.cart.ExtraCartFeesData;

public final class DropdownCustomFieldBinding extends ViewDataBinding {
    private ExtraCartFeesData extraFees;
    /**
     * Dirty bits: 0x1 means extraFees was set and 0x2 forces the first full pass. executeBindings
     * tests both at once with the mask 0x3.
     */
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView customMessageTitle;
    private final LinearLayout messageContainer;
    private final LinearLayout dateContainer;
    public final TextView dateLabel;
    private final TextView dateTitleText;
    public final TextView feeTypeText;
    public final EditText customMessageEdit;
    public final LinearLayout rootLayout;
    public final TextView feeTitleText;
    public final Spinner feeSpinner;

    private DropdownCustomFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Indices 7 to 9 come from the view ids in sViewsWithIds; the other views are found
        // through their binding tags. Those tags are cleared below so that the setTag calls in
        // executeBindings can use the tag slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dateLabel = (TextView) bindings[9];
        this.customMessageEdit = (EditText) bindings[8];
        this.customMessageTitle = (TextView) bindings[4];
        this.customMessageTitle.setTag(null);
        this.feeSpinner = (Spinner) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageContainer = (LinearLayout) bindings[3];
        this.messageContainer.setTag(null);
        this.dateContainer = (LinearLayout) bindings[5];
        this.dateContainer.setTag(null);
        this.dateTitleText = (TextView) bindings[6];
        this.dateTitleText.setTag(null);
        this.feeTypeText = (TextView) bindings[2];
        this.feeTypeText.setTag(null);
        this.feeTitleText = (TextView) bindings[1];
        this.feeTitleText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 0x2 makes hasPendingBindings true and runs the first executeBindings even if
            // setExtraFees was never called, so a missing item still hides both optional sections.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Accepts null; the next pass then treats the item as empty text with both enable flags false.
     */
    public void setExtraFees(ExtraCartFeesData extraFees) {
        this.extraFees = extraFees;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setExtraFees call made during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String extraFeesInputType = null;
        int extraFeesEnableDateFieldViewVISIBLEViewGONE = 0;
        java.lang.String extraFeesDateFieldTitle = null;
        int extraFeesEnableCustomerMessageViewVISIBLEViewGONE = 0;
        java.lang.String extraFeesFeeId = null;
        java.lang.String extraFeesFeeDescription = null;
        java.lang.String extraFeesCustomerMessageTitle = null;
        ExtraCartFeesData extraFees = this.extraFees;
        java.lang.String extraFeesFeeTitle = null;

        // For example, an item with enableDateField true and enableCustomerMessage false makes
        // dateContainer VISIBLE and messageContainer GONE; a null item leaves both GONE and every
        // text null.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean extraFeesEnableDateField = false;
            boolean extraFeesEnableCustomerMessage = false;
            if (extraFees != null) {
                // read extraFees.dateFieldTitle
                extraFeesDateFieldTitle = extraFees.getDateFieldTitle();
                // read extraFees.enableDateField
                extraFeesEnableDateField = extraFees.isEnableDateField();
                // read extraFees.feeId
                extraFeesFeeId = extraFees.getFeeId();
                // read extraFees.inputType
                extraFeesInputType = extraFees.getInputType();
                // read extraFees.enableCustomerMessage
                extraFeesEnableCustomerMessage = extraFees.isEnableCustomerMessage();
                // read extraFees.feeTitle
                extraFeesFeeTitle = extraFees.getFeeTitle();
                // read extraFees.customerMessageTitle
                extraFeesCustomerMessageTitle = extraFees.getCustomerMessageTitle();
                // read extraFees.feeDescription
                extraFeesFeeDescription = extraFees.getFeeDescription();
            }
            // Bits 0x4/0x8 and 0x10/0x20 go only into the local copy of the flags and record which
            // visibility branch this pass took.
            if ((dirtyFlags & 0x3L) != 0) {
                if (extraFeesEnableDateField) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (extraFeesEnableCustomerMessage) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            extraFeesEnableDateFieldViewVISIBLEViewGONE = (extraFeesEnableDateField) ? (View.VISIBLE) : (View.GONE);
            extraFeesEnableCustomerMessageViewVISIBLEViewGONE = (extraFeesEnableCustomerMessage) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.customMessageTitle, extraFeesCustomerMessageTitle);
            // The input type and fee id are stored as view tags rather than shown, so code holding
            // these views can read them back; feeTypeText displays the description while its tag
            // carries the id.
            this.rootLayout.setTag(extraFeesInputType);
            this.messageContainer.setVisibility(extraFeesEnableCustomerMessageViewVISIBLEViewGONE);
            this.dateContainer.setVisibility(extraFeesEnableDateFieldViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.dateTitleText, extraFeesDateFieldTitle);
            this.feeTypeText.setTag(extraFeesFeeId);
            TextViewBindingAdapter.setText(this.feeTypeText, extraFeesFeeDescription);
            TextViewBindingAdapter.setText(this.feeTitleText, extraFeesFeeTitle);
        }
    }
    static {
        // Only the three views without binding expressions need id lookups; the rest are reached
        // through their tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_spinner, 7);
        sViewsWithIds.put(R.id.custom_message, 8);
        sViewsWithIds.put(R.id.custom_date_lebal, 9);
    }
    /**
     * The view is inflated with no parent and not attached, so the caller must add getRoot() to a
     * container itself.
     */
    public static DropdownCustomFieldBinding inflate(LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(inflater.inflate(R.layout.dropdown_custom_field, null, false), bindingComponent);
    }
    public static DropdownCustomFieldBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails this check and bind
        // throws a RuntimeException naming the tag it found.
        if ("layout/dropdown_custom_field_0".equals(view.getTag())) {
            return new DropdownCustomFieldBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
