/*
 * Fills one extra-fee row from an ExtraCartFeesData object. It sets the fee title and description
 * text and the date block's title, and shows or hides a customer-message block and a date block by
 * the object's two enable flags. It also stores two values as view tags: the fee id on the
 * description and the input type on the root. inflate builds a parent-less root and hands it to
 * bind, which checks the layout tag and runs the constructor, and the constructor marks the first
 * pass and requests a rebind. The object is stored but not observed, so later changes inside it
 * reach the views only through another setExtraCartFeesData call.
 */
package com.lorvilia.mobikul.databinding;

public final class RadioCustomFieldBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.TextView customDateLabel;
    public final android.widget.EditText customMessage;
    /**
     * Private, so its visibility is set only from the enable-customer-message flag in
     * executeBindings.
     */
    private final android.widget.LinearLayout customMessageLayout;
    public final android.widget.TextView customerMessageTitle;
    private final android.widget.TextView dateFieldTitle;
    /**
     * Private; shown or hidden only by the enable-date-field flag.
     */
    private final android.widget.LinearLayout dateLayout;
    public final android.widget.TextView feeDescription;
    public final android.widget.TextView feeTitle;
    /**
     * Not registered for change events: the super call reserves no observable slots and the setter
     * never calls updateRegistration.
     */
    private com.lorvilia.mobikul.model.cart.ExtraCartFeesData extraCartFeesData;
    public final android.widget.LinearLayout inputTypeLayout;
    /**
     * 0x1 marks extraCartFeesData as changed and 0x2 marks the initial full pass. Bits 0x4 to 0x20
     * are only ever set on the local copy inside executeBindings().
     */
    private long mDirtyFlags = -1l;
    public final android.widget.RadioGroup radioGroup;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 7 to 9 have ids but no bindings. Slots 1 to 6 are the views written in executeBindings() and
        // slot 0 is the root, so the array length is 10.
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.radio_grp, 7);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.custom_message, 8);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.custom_date_lebal, 9);
    }

    private RadioCustomFieldBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 0 observable slots, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        // collect the layout's views by their binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // customDateLabel, customMessage and radioGroup are found by id; they keep their tags and
        // no binding writes them.
        this.customDateLabel = (android.widget.TextView) bindings[9];
        this.customMessage = (android.widget.EditText) bindings[8];
        this.customerMessageTitle = (android.widget.TextView) bindings[4];
        this.customerMessageTitle.setTag(null);
        // The root sits at slot 0; its tag is reset here and later set to the input type string.
        this.inputTypeLayout = (android.widget.LinearLayout) bindings[0];
        this.inputTypeLayout.setTag(null);
        this.customMessageLayout = (android.widget.LinearLayout) bindings[3];
        this.customMessageLayout.setTag(null);
        this.dateLayout = (android.widget.LinearLayout) bindings[5];
        this.dateLayout.setTag(null);
        this.dateFieldTitle = (android.widget.TextView) bindings[6];
        this.dateFieldTitle.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[7];
        this.feeDescription = (android.widget.TextView) bindings[2];
        this.feeDescription.setTag(null);
        this.feeTitle = (android.widget.TextView) bindings[1];
        this.feeTitle.setTag(null);
        // tag the root view with this binding
        setRootTag(root);
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 mask in executeBindings(), so the first pass writes every view even if
            // setExtraCartFeesData is never called.
            mDirtyFlags = 0x2l;
        }
        // schedule the first binding pass
        requestRebind();
    }

    // whether there are bindings still to be applied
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
     * Accepts null. executeBindings() then writes null text everywhere and hides both optional blocks.
     */
    public final void setExtraCartFeesData(com.lorvilia.mobikul.model.cart.ExtraCartFeesData extraCartFeesData) {
        // Stored without a change listener, so calling the setter again with the same object is
        // the only way to refresh after its fields change.
        this.extraCartFeesData = extraCartFeesData;
        synchronized (this) {
            // 0x1 satisfies the 0x3 mask, so any call rewrites every bound view, even if the value
            // did not change.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // No observed objects, so no field change ever schedules a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // pushes the bound fee data into the views
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter call made while executeBindings() runs lands in
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied once, so all reads in this pass come from the same object even if
        // the setter runs meanwhile.
        com.lorvilia.mobikul.model.cart.ExtraCartFeesData extraCartFeesData = this.extraCartFeesData;
        boolean dateFieldExtraCartFeesDataIsEnableDateField = false;
        java.lang.String feeIdExtraCartFeesDataGetFeeId = null;
        java.lang.String feeDescriptionExtraCartFeesDataGetFeeDescription = null;
        java.lang.String inputTypeExtraCartFeesDataGetInputType3 = null;
        int enableCustomMessageVisibilityInt0IntInt8 = 0;
        int dateFieldExtraCartFeesDataIsEnableDateField1Int0Int8Int12 = 0;
        java.lang.String feeTitleExtraCartFeesDataGetFeeTitle = null;
        java.lang.String dateFieldTitleExtraCartFeesDataGetDateFieldTitle = null;
        java.lang.String customerMessageTitleExtraCartFeesDataGetCustomerMessageTitle = null;
        boolean enableCustomMessageExtraCartFeesDataIsEnableCustomerMessage = false;

        // Mask 0x3 is a setter call or the first pass, and everything below is recomputed
        // together.
        if ((dirtyFlags & 0x3l) != 0) {


            // All eight getters are read here in one go, so the object is consulted once per pass;
            // with null data the defaults declared above stand.
            if (extraCartFeesData != null) {
                // read extraCartFeesData.dateFieldTitle
                dateFieldTitleExtraCartFeesDataGetDateFieldTitle = extraCartFeesData.getDateFieldTitle();
                // read extraCartFeesData.enableDateField
                dateFieldExtraCartFeesDataIsEnableDateField = extraCartFeesData.isEnableDateField();
                // read extraCartFeesData.feeId
                feeIdExtraCartFeesDataGetFeeId = extraCartFeesData.getFeeId();
                // read extraCartFeesData.inputType
                inputTypeExtraCartFeesDataGetInputType3 = extraCartFeesData.getInputType();
                // read extraCartFeesData.enableCustomerMessage
                enableCustomMessageExtraCartFeesDataIsEnableCustomerMessage = extraCartFeesData.isEnableCustomerMessage();
                // read extraCartFeesData.feeTitle
                feeTitleExtraCartFeesDataGetFeeTitle = extraCartFeesData.getFeeTitle();
                // read extraCartFeesData.customerMessageTitle
                customerMessageTitleExtraCartFeesDataGetCustomerMessageTitle = extraCartFeesData.getCustomerMessageTitle();
                // read extraCartFeesData.feeDescription
                feeDescriptionExtraCartFeesDataGetFeeDescription = extraCartFeesData.getFeeDescription();
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (dateFieldExtraCartFeesDataIsEnableDateField) {
                    dirtyFlags |= 0x8l;
                } else {
                    dirtyFlags |= 0x4l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (enableCustomMessageExtraCartFeesDataIsEnableCustomerMessage) {
                    dirtyFlags |= 0x20l;
                } else {
                    dirtyFlags |= 0x10l;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE; for example, enableDateField true gives 0 and
            // shows the date block, while false gives 8 and removes it from the layout.
            dateFieldExtraCartFeesDataIsEnableDateField1Int0Int8Int12 =
                    dateFieldExtraCartFeesDataIsEnableDateField ? 0 : 8;
            // Same mapping for the customer-message block.
            enableCustomMessageVisibilityInt0IntInt8 =
                    enableCustomMessageExtraCartFeesDataIsEnableCustomerMessage ? 0 : 8;
        }

        // batch finished
        if ((dirtyFlags & 0x3l) != 0) {
            // Writes use the same 0x3 mask as the reads, so each local holds its computed value
            // when it is applied.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerMessageTitle, customerMessageTitleExtraCartFeesDataGetCustomerMessageTitle);
            // Replaces the null tag set in the constructor with the input type string, or with
            // null when there is no data; the value is stored, not shown.
            this.inputTypeLayout.setTag(inputTypeExtraCartFeesDataGetInputType3);
            this.customMessageLayout.setVisibility(enableCustomMessageVisibilityInt0IntInt8);
            this.dateLayout.setVisibility(dateFieldExtraCartFeesDataIsEnableDateField1Int0Int8Int12);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateFieldTitle, dateFieldTitleExtraCartFeesDataGetDateFieldTitle);
            // The fee id is kept on the description view's tag, so code holding that view can read
            // which fee it belongs to.
            this.feeDescription.setTag(feeIdExtraCartFeesDataGetFeeId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeDescription, feeDescriptionExtraCartFeesDataGetFeeDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeTitle, feeTitleExtraCartFeesDataGetFeeTitle);
        }
    }

    /**
     * With a null parent and attachToRoot false, the root is returned unattached and its own
     * layout_ attributes from the XML are not applied as layout params.
     */
    public static RadioCustomFieldBinding inflate(android.view.LayoutInflater inflater) {
        android.view.View root;
        // default binding component
        android.databinding.DataBindingComponent bindingComponent = android.databinding.DataBindingUtil.getDefaultComponent();
        root = inflater.inflate(com.alharamainperfumes.alharamain.R.layout.radio_custom_field, null, false);
        return bind(root, bindingComponent);
    }

    public static RadioCustomFieldBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; the root built by inflate comes from
        // this layout, so it carries that tag.
        if (!"layout/radio_custom_field_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RadioCustomFieldBinding(bindingComponent, view);

    }

}
