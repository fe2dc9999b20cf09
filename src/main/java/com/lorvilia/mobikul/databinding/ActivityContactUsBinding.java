/*
 * Holds references to a contact form's views: name, email and phone inputs, a country code picker,
 * and a message box with its error text, all inside a scrolling root. Nothing is bound;
 * executeBindings only clears the flags, so the inputs are read and written only through the
 * public fields.
 */
package com.lorvilia.mobikul.databinding;

public final class ActivityContactUsBinding extends android.databinding.ViewDataBinding {
    public final com.hbb20.CountryCodePicker countryCodePicker;
    public final android.widget.EditText email;
    public final android.widget.LinearLayout mainBody;
    public final android.widget.EditText message;
    public final android.widget.TextView messageError;
    public final android.widget.EditText name;
    public final android.widget.EditText phone;
    /**
     * The root, kept private; it is the only view whose tag the constructor clears.
     */
    private final android.support.v4.widget.NestedScrollView scrollView;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, is set to 0x1 in the constructor and cleared by the first pass; no method sets
     * it again.
     */
    private long mDirtyFlags = -1l;

    static {
        sIncludes = null;
        // Seven views are found by id, at slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.ll_main_body, 1);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.name, 2);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.email, 3);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.ccp, 4);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.phone, 5);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.msg, 6);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.msg_error, 7);
    }

    private ActivityContactUsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observable slots.
        super(bindingComponent, root, 0);
        // collect the layout's views by their binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.countryCodePicker = (com.hbb20.CountryCodePicker) bindings[4];
        this.email = (android.widget.EditText) bindings[3];
        this.mainBody = (android.widget.LinearLayout) bindings[1];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.message = (android.widget.EditText) bindings[6];
        this.messageError = (android.widget.TextView) bindings[7];
        this.name = (android.widget.EditText) bindings[2];
        this.phone = (android.widget.EditText) bindings[5];
        // tag the root view with this binding
        setRootTag(root);
        synchronized (this) {
            // 0x1 only marks the first pass. executeBindings() clears it without touching any view.
            mDirtyFlags = 0x1l;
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

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // With no observed objects, every field change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // applies pending bindings; this layout binds no variables
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityContactUsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries exactly this layout's tag.
        if (!"layout/activity_contact_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactUsBinding(bindingComponent, view);

    }

}
