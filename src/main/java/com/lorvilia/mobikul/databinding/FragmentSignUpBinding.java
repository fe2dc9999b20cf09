/*
 * Keeps a CreateAccountFormData and the sign-up form's views in step in both directions, and turns
 * four view clicks into calls on a SignUpForm handler. The setters and the formData observer do
 * not touch views. They only OR bits into mDirtyFlags and ask for a rebind, and executeBindings()
 * later takes those bits, clears them and pushes values and visibilities from formData into the
 * views. In the other direction, text watchers and a checked-change listener are attached once on
 * the first pass and copy each edit back through formData's setters. Clicks are resolved at click
 * time against whatever handler and formData hold then, so a click with no handler set does
 * nothing.
 */
package com.lorvilia.mobikul.databinding;

import android.app.DatePickerDialog;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.presenter.SignUpForm;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

/**
 * Two-way binding between a CreateAccountFormData and the sign-up views, plus four click sources
 * routed through _internalCallbackOnClick(int, View). Dirty bits: 0x1 means formData was replaced or reported field 0,
 * 0x2 means the handler was replaced, 0x4 means formData reported field 100, and 0x8 marks the
 * first pass after construction.
 */
public final class FragmentSignUpBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Built once in the constructor with source ids 1 to 4 and attached to their views only on the
     * first pass (bit 0x8). Each forwards its click to _internalCallbackOnClick with its id, and
     * that id, not the field, decides which branch runs.
     */
    private final View.OnClickListener dobClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener showPasswordClickListener;
    private final View.OnClickListener hidePasswordClickListener;

    /**
     * No included layouts, so mapBindings fills only this layout's own views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. Each value is the view's slot in the array
     * mapBindings returns, and these take slots 30 to 36, above the slots 0 to 29 the constructor
     * reads for the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 30);
        sViewsWithIds.put(R.id.prefix_spinner, 31);
        sViewsWithIds.put(R.id.suffix_spinner, 32);
        sViewsWithIds.put(R.id.gender_spinner, 33);
        sViewsWithIds.put(R.id.password_status, 34);
        sViewsWithIds.put(R.id.confm_password_status, 35);
        sViewsWithIds.put(R.id.category_progress, 36);
    }
    /**
     * Public view references for the fragment. All are taken from the mapBindings array in the
     * constructor and, being final, never change afterwards.
     */
    public final ProgressBar categoryProgress;
    public final EditText confirmPasswordInput;
    public final TextView confirmPasswordStatus;
    public final EditText dobInput;
    public final EditText emailInput;
    public final EditText firstNameInput;
    public final Spinner genderSpinner;
    public final ImageView showPasswordButton;
    public final ImageView hidePasswordButton;
    public final EditText lastNameInput;
    private final RelativeLayout dobContainer;
    /**
     * This view and the other private views below it receive only setVisibility calls, all from
     * executeBindings().
     */
    private final LinearLayout prefixContainer;
    private final RelativeLayout suffixContainer;
    private final TextView dobLabel;
    private final TextView taxVatLabel;
    private final TextView genderLabel;
    private final RelativeLayout genderContainer;
    private final TextView shopNameLabel;
    private final TextView shopUrlLabel;
    private final RelativeLayout prefixLayout;
    private final TextView middleNameLabel;
    private final LinearLayout suffixLayout;
    public final EditText middleNameInput;
    public final EditText mobileInput;
    public final EditText passwordInput;
    public final TextView passwordStatus;
    public final EditText prefixInput;
    public final Spinner prefixSpinner;
    public final Button submitButton;
    public final NestedScrollView scrollView;
    public final LinearLayout sellerLayout;
    public final EditText shopNameInput;
    public final EditText shopUrlInput;
    public final CheckBox signUpAsSellerCheckBox;
    public final EditText suffixInput;
    public final Spinner suffixSpinner;
    public final EditText taxVatInput;
    /**
     * Current model, read by executeBindings(), by the inverse listeners and by click ids 1 and 4.
     * Each of these copies it to a local first. It is replaced only through setFormData, which
     * also re-registers change tracking at local id 0.
     */
    private CreateAccountFormData formData;
    /**
     * Click target, read only inside _internalCallbackOnClick. While it is null, all four click
     * sources do nothing.
     */
    private SignUpForm handler;
    /**
     * Each change listener copies one view's current value into the matching formData property.
     * While formData is null the edit is dropped. It is not stored anywhere, and the next pass of
     * executeBindings() with 0x1 set replaces the view's content with formData's value.
     */
    private android.databinding.InverseBindingListener confirmPasswordAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.confirmPassword
            //         is formData.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setConfirmPassword(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener dobAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.dob
            //         is formData.setDob((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(dobInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setDob(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener emailAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.emailAddr
            //         is formData.setEmailAddr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setEmailAddr(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener firstNameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.firstName
            //         is formData.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setFirstName(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener lastNameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.lastName
            //         is formData.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setLastName(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener middleNameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.middleName
            //         is formData.setMiddleName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(middleNameInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setMiddleName(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener mobileAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.mobile
            //         is formData.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mobileInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setMobile(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener passwordAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.password
            //         is formData.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setPassword(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener prefixAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.prefix
            //         is formData.setPrefix((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(prefixInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setPrefix(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener shopNameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.shopName
            //         is formData.setShopName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(shopNameInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setShopName(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener shopUrlAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.shopURL
            //         is formData.setShopURL((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(shopUrlInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setShopURL(callbackArg_0);
            }
        }
    };
    /**
     * Unlike the text listeners, this reads the checkbox's checked state and is wired through
     * CompoundButtonBindingAdapter.setListeners. The seller layout follows the new value only
     * after formData reports field 100 or 0, or setFormData is called, and a pass runs.
     */
    private android.databinding.InverseBindingListener signUpAsSellerAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.signUpAsSeller
            //         is formData.setSignUpAsSeller((boolean) callbackArg_0)
            boolean callbackArg_0 = signUpAsSellerCheckBox.isChecked();
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setSignUpAsSeller(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener suffixAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.suffix
            //         is formData.setSuffix((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(suffixInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setSuffix(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener taxVatAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of formData.taxVat
            //         is formData.setTaxVat((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(taxVatInput);
            // requirement: null != formData
            // localize variables for thread safety
            // formData
            CreateAccountFormData formData = FragmentSignUpBinding.this.formData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            // formData
            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setTaxVat(callbackArg_0);
            }
        }
    };
    /**
     * Every later read and write of these bits happens under synchronized(this), so setters on
     * other threads and executeBindings() do not lose each other's bits. The -1 start is
     * overwritten with 0x8 in the constructor before the first rebind request.
     */
    private long mDirtyFlags = -1L;
    /**
     * Private: bind() is the only path shown that constructs it, and it does so after checking the
     * root's tag.
     */
    private FragmentSignUpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which setFormData fills and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // The array has 37 slots. Slots 0 to 29 hold the views whose tag the constructor clears,
        // and slots 30 to 36 hold the id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.categoryProgress = (ProgressBar) bindings[36];
        this.confirmPasswordInput = (EditText) bindings[23];
        // Each view from slots 0 to 29 has its tag cleared right after lookup. The id-only views
        // from slots 30 to 36, such as the spinners, status texts, scroll view and progress bar,
        // keep theirs.
        this.confirmPasswordInput.setTag(null);
        this.confirmPasswordStatus = (TextView) bindings[35];
        this.dobInput = (EditText) bindings[12];
        this.dobInput.setTag(null);
        this.emailInput = (EditText) bindings[20];
        this.emailInput.setTag(null);
        this.firstNameInput = (EditText) bindings[4];
        this.firstNameInput.setTag(null);
        this.genderSpinner = (Spinner) bindings[33];
        this.showPasswordButton = (ImageView) bindings[22];
        this.showPasswordButton.setTag(null);
        this.hidePasswordButton = (ImageView) bindings[24];
        this.hidePasswordButton.setTag(null);
        this.lastNameInput = (EditText) bindings[7];
        this.lastNameInput.setTag(null);
        this.dobContainer = (RelativeLayout) bindings[0];
        this.dobContainer.setTag(null);
        this.prefixContainer = (LinearLayout) bindings[1];
        this.prefixContainer.setTag(null);
        this.suffixContainer = (RelativeLayout) bindings[10];
        this.suffixContainer.setTag(null);
        this.dobLabel = (TextView) bindings[11];
        this.dobLabel.setTag(null);
        this.taxVatLabel = (TextView) bindings[13];
        this.taxVatLabel.setTag(null);
        this.genderLabel = (TextView) bindings[15];
        this.genderLabel.setTag(null);
        this.genderContainer = (RelativeLayout) bindings[16];
        this.genderContainer.setTag(null);
        this.shopNameLabel = (TextView) bindings[17];
        this.shopNameLabel.setTag(null);
        this.shopUrlLabel = (TextView) bindings[19];
        this.shopUrlLabel.setTag(null);
        this.prefixLayout = (RelativeLayout) bindings[3];
        this.prefixLayout.setTag(null);
        this.middleNameLabel = (TextView) bindings[5];
        this.middleNameLabel.setTag(null);
        this.suffixLayout = (LinearLayout) bindings[8];
        this.suffixLayout.setTag(null);
        this.middleNameInput = (EditText) bindings[6];
        this.middleNameInput.setTag(null);
        this.mobileInput = (EditText) bindings[18];
        this.mobileInput.setTag(null);
        this.passwordInput = (EditText) bindings[21];
        this.passwordInput.setTag(null);
        this.passwordStatus = (TextView) bindings[34];
        this.prefixInput = (EditText) bindings[2];
        this.prefixInput.setTag(null);
        this.prefixSpinner = (Spinner) bindings[31];
        this.submitButton = (Button) bindings[29];
        this.submitButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[30];
        this.sellerLayout = (LinearLayout) bindings[26];
        this.sellerLayout.setTag(null);
        this.shopNameInput = (EditText) bindings[28];
        this.shopNameInput.setTag(null);
        this.shopUrlInput = (EditText) bindings[27];
        this.shopUrlInput.setTag(null);
        this.signUpAsSellerCheckBox = (CheckBox) bindings[25];
        this.signUpAsSellerCheckBox.setTag(null);
        this.suffixInput = (EditText) bindings[9];
        this.suffixInput.setTag(null);
        this.suffixSpinner = (Spinner) bindings[32];
        this.taxVatInput = (EditText) bindings[14];
        this.taxVatInput.setTag(null);
        // Ties the root view to this binding once every view field has been assigned.
        setRootTag(root);
        // listeners
        dobClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        showPasswordClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        hidePasswordClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // dirty flag
        synchronized(this) { mDirtyFlags = 0x8L; }
        // Schedules executeBindings(). Until that pass runs, the views show nothing from formData
        // and carry none of the listeners above.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is pending, including 0x2. A replaced handler alone still counts as
        // pending even though executeBindings() refreshes nothing for it.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // fieldId 100 only invalidates the seller section bindings
    private boolean onChangeFormData(int fieldId) {
        // fieldId 0 sets 0x1, the same bit setFormData sets, so it refreshes every formData-driven
        // view. 100 sets 0x4, which lets executeBindings() skip the large 0x9 block entirely.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that a rebind is needed for this change.
                return true;
            case 100 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        // Any other fieldId from formData sets no bit and schedules no pass. A property reported
        // under another id reaches the views only with a later pass that has 0x1 set.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Only local field 0 exists, which is the formData passed to updateRegistration(...) in setFormData. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFormData(fieldId);
        }
        return false;
    }


    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits in one locked step. A setter or field change that arrives while
        // this pass runs then sets fresh bits for its own pass, instead of being wiped out by a
        // clear at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formDataEmailAddr = null;
        java.lang.String formDataDob = null;
        int formDataIsSuffixVisibleViewVISIBLEViewGONE = 0;
        int formDataIsDOBVisibleViewVISIBLEViewGONE = 0;
        java.lang.String formDataMobile = null;
        java.lang.String formDataSuffix = null;
        java.lang.String formDataFirstName = null;
        boolean formDataIsSuffixVisible = false;
        boolean formDataIsDOBVisible = false;
        // Read once for the whole pass, so a setFormData from elsewhere during the pass cannot mix
        // values from two objects.
        CreateAccountFormData formData = this.formData;
        java.lang.String formDataPassword = null;
        boolean formDataPrefixHasOptions = false;
        boolean formDataIsMobileVisible = false;
        int formSignUpAsSellerViewVISIBLEViewGONE = 0;
        java.lang.String formShopName = null;
        java.lang.String formDataShopURL = null;
        int formDataSuffixHasOptionsViewVISIBLEViewGONE = 0;
        java.lang.String formDataTaxVat = null;
        int formDataIsGenderVisibleViewVISIBLEViewGONE = 0;
        boolean formDataSuffixHasOptions = false;
        boolean formDataIsMiddlenameVisible = false;
        java.lang.String formDataPrefix = null;
        boolean formDataIsGenderVisible = false;
        java.lang.String formDataLastName = null;
        boolean formSignUpAsSeller = false;
        java.lang.String formDataConfirmPassword = null;
        java.lang.String formDataMiddleName = null;
        int formDataIsMiddlenameVisibleViewVISIBLEViewGONE = 0;
        int mobileViewsVisibility = 0;
        int formDataPrefixHasOptionsViewGONEViewVISIBLE = 0;
        int formDataIsPrefixVisibleViewVISIBLEViewGONE = 0;
        boolean formDataIsPrefixVisible = false;
        boolean formDataIsTaxVisible = false;
        boolean formDataShowSellerSignUp = false;
        int formDataPrefixHasOptionsViewVISIBLEViewGONE = 0;
        int formDataSuffixHasOptionsViewGONEViewVISIBLE = 0;
        int formDataShowSellerSignUpViewVISIBLEViewGONE = 0;
        int formDataIsTaxVisibleViewVISIBLEViewGONE = 0;

        // 0xd is 0x1 | 0x4 | 0x8: a replaced or fully changed formData, a field-100 report, or the
        // first pass. With only 0x2 set (a handler swap), this block and every view update below
        // are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0x9 is 0x1 | 0x8, so a field-100 report alone (0x4) skips all of these reads.
            if ((dirtyFlags & 0x9L) != 0) {

                // With formData null, every local keeps its default: strings stay null and flags
                // false. Most views then become GONE, but prefixInput and suffixInput become
                // VISIBLE, because their expressions pick GONE only when the HasOptions flag is
                // true.
                if (formData != null) {
                    // read formData.emailAddr
                    formDataEmailAddr = formData.getEmailAddr();
                    // read formData.dob
                    formDataDob = formData.getDob();
                    // read formData.mobile
                    formDataMobile = formData.getMobile();
                    // read formData.suffix
                    formDataSuffix = formData.getSuffix();
                    // read formData.firstName
                    formDataFirstName = formData.getFirstName();
                    // read formData.isSuffixVisible
                    formDataIsSuffixVisible = formData.isIsSuffixVisible();
                    // read formData.isDOBVisible
                    formDataIsDOBVisible = formData.isIsDOBVisible();
                    // read formData.password
                    formDataPassword = formData.getPassword();
                    // read formData.prefixHasOptions
                    formDataPrefixHasOptions = formData.isPrefixHasOptions();
                    // read formData.isMobileVisible
                    formDataIsMobileVisible = formData.isIsMobileVisible();
                    // read formData.shopName
                    formShopName = formData.getShopName();
                    // read formData.shopURL
                    formDataShopURL = formData.getShopURL();
                    // read formData.suffixHasOptions
                    formDataSuffixHasOptions = formData.isSuffixHasOptions();
                    // read formData.taxVat
                    formDataTaxVat = formData.getTaxVat();
                    // read formData.isGenderVisible
                    formDataIsGenderVisible = formData.isIsGenderVisible();
                    // read formData.isMiddlenameVisible
                    formDataIsMiddlenameVisible = formData.isIsMiddlenameVisible();
                    // read formData.prefix
                    formDataPrefix = formData.getPrefix();
                    // read formData.isPrefixVisible
                    formDataIsPrefixVisible = formData.isIsPrefixVisible();
                    // read formData.lastName
                    formDataLastName = formData.getLastName();
                    // read formData.confirmPassword
                    formDataConfirmPassword = formData.getConfirmPassword();
                    // read formData.middleName
                    formDataMiddleName = formData.getMiddleName();
                    // read formData.showSellerSignUp
                    formDataShowSellerSignUp = formData.isShowSellerSignUp();
                    // read formData.isTaxVisible
                    formDataIsTaxVisible = formData.isIsTaxVisible();
                }



                // These bits go only into the local dirtyFlags. mDirtyFlags was already cleared
                // above, so none of them carries into another pass. The visibility values that
                // follow are computed straight from the booleans.
                if ((dirtyFlags & 0x9L) != 0) {
                    if(formDataIsSuffixVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(formDataIsDOBVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(formDataPrefixHasOptions) {
                            dirtyFlags |= 0x800L;
                                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(formDataIsMobileVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(formDataSuffixHasOptions) {
                            dirtyFlags |= 0x8000L;
                                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(formDataIsGenderVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(formDataIsMiddlenameVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(formDataIsPrefixVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(formDataShowSellerSignUp) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(formDataIsTaxVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                        // is formData.isSuffixVisible ? View.VISIBLE : View.GONE
                        formDataIsSuffixVisibleViewVISIBLEViewGONE = ((formDataIsSuffixVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // is formData.isDOBVisible ? View.VISIBLE : View.GONE
                        formDataIsDOBVisibleViewVISIBLEViewGONE = ((formDataIsDOBVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // is formData.prefixHasOptions ? View.GONE : View.VISIBLE
                        formDataPrefixHasOptionsViewGONEViewVISIBLE = ((formDataPrefixHasOptions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // is formData.prefixHasOptions ? View.VISIBLE : View.GONE
                        formDataPrefixHasOptionsViewVISIBLEViewGONE = ((formDataPrefixHasOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // is formData.isMobileVisible ? View.VISIBLE : View.GONE
                        mobileViewsVisibility = ((formDataIsMobileVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // is formData.suffixHasOptions ? View.VISIBLE : View.GONE
                        formDataSuffixHasOptionsViewVISIBLEViewGONE = ((formDataSuffixHasOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // is formData.suffixHasOptions ? View.GONE : View.VISIBLE
                        formDataSuffixHasOptionsViewGONEViewVISIBLE = ((formDataSuffixHasOptions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // is formData.isGenderVisible ? View.VISIBLE : View.GONE
                        formDataIsGenderVisibleViewVISIBLEViewGONE = ((formDataIsGenderVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // is formData.isMiddlenameVisible ? View.VISIBLE : View.GONE
                        formDataIsMiddlenameVisibleViewVISIBLEViewGONE = ((formDataIsMiddlenameVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // is formData.isPrefixVisible ? View.VISIBLE : View.GONE
                        formDataIsPrefixVisibleViewVISIBLEViewGONE = ((formDataIsPrefixVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // is formData.showSellerSignUp ? View.VISIBLE : View.GONE
                        formDataShowSellerSignUpViewVISIBLEViewGONE = ((formDataShowSellerSignUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // is formData.isTaxVisible ? View.VISIBLE : View.GONE
                        formDataIsTaxVisibleViewVISIBLEViewGONE = ((formDataIsTaxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // Read for any of 0x1, 0x4 or 0x8, outside the 0x9 block. For example, with
                // dirtyFlags 0x4 the pass calls only isSignUpAsSeller() on formData, and the only
                // views it changes are sellerLayout and the checkbox in the last block.
                if (formData != null) {
                    // read formData.signUpAsSeller
                    formSignUpAsSeller = formData.isSignUpAsSeller();
                }
            if ((dirtyFlags & 0xdL) != 0) {
                if(formSignUpAsSeller) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                    // is formData.signUpAsSeller ? View.VISIBLE : View.GONE
                    formSignUpAsSellerViewVISIBLEViewGONE = ((formSignUpAsSeller) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Text and visibility for every formData-backed view, set on the first pass and whenever
        // 0x1 is set. On later passes the text watchers are already attached, so a setText here
        // that changes a field's text can fire the matching inverse listener, which writes that
        // text back into formData.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, formDataConfirmPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dobInput, formDataDob);
            // dobInput and dobLabel share one visibility value derived from isDOBVisible.
            this.dobInput.setVisibility(formDataIsDOBVisibleViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, formDataEmailAddr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, formDataFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, formDataLastName);
            // The prefix views depend on two flags. prefixContainer follows isPrefixVisible, while
            // prefixLayout and prefixInput follow prefixHasOptions in opposite senses:
            // prefixHasOptions true gives prefixLayout VISIBLE and prefixInput GONE, and false
            // gives the reverse.
            this.prefixContainer.setVisibility(formDataIsPrefixVisibleViewVISIBLEViewGONE);
            // suffixContainer follows suffixHasOptions, while suffixLayout follows
            // isSuffixVisible. suffixInput is VISIBLE only when suffixHasOptions is false.
            this.suffixContainer.setVisibility(formDataSuffixHasOptionsViewVISIBLEViewGONE);
            this.dobLabel.setVisibility(formDataIsDOBVisibleViewVISIBLEViewGONE);
            this.taxVatLabel.setVisibility(formDataIsTaxVisibleViewVISIBLEViewGONE);
            // genderLabel and genderContainer share isGenderVisible. genderSpinner gets no
            // visibility from this binding.
            this.genderLabel.setVisibility(formDataIsGenderVisibleViewVISIBLEViewGONE);
            this.genderContainer.setVisibility(formDataIsGenderVisibleViewVISIBLEViewGONE);
            // shopNameLabel and shopUrlLabel take mobileViewsVisibility, the value derived from
            // isMobileVisible, which is the same value mobileInput gets below.
            this.shopNameLabel.setVisibility(mobileViewsVisibility);
            this.shopUrlLabel.setVisibility(mobileViewsVisibility);
            this.prefixLayout.setVisibility(formDataPrefixHasOptionsViewVISIBLEViewGONE);
            this.middleNameLabel.setVisibility(formDataIsMiddlenameVisibleViewVISIBLEViewGONE);
            this.suffixLayout.setVisibility(formDataIsSuffixVisibleViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.middleNameInput, formDataMiddleName);
            this.middleNameInput.setVisibility(formDataIsMiddlenameVisibleViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileInput, formDataMobile);
            this.mobileInput.setVisibility(mobileViewsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, formDataPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prefixInput, formDataPrefix);
            this.prefixInput.setVisibility(formDataPrefixHasOptionsViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameInput, formShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopUrlInput, formDataShopURL);
            // The checkbox's visibility comes from showSellerSignUp here, while its checked state
            // is set in the last block from signUpAsSeller.
            this.signUpAsSellerCheckBox.setVisibility(formDataShowSellerSignUpViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.suffixInput, formDataSuffix);
            this.suffixInput.setVisibility(formDataSuffixHasOptionsViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxVatInput, formDataTaxVat);
            this.taxVatInput.setVisibility(formDataIsTaxVisibleViewVISIBLEViewGONE);
        }
        // First pass only: this class attaches these listeners just this once. The block runs
        // after the setText calls above, so on that pass the first fill of the fields happens
        // before any text watcher exists and does not call back into formData.
        if ((dirtyFlags & 0x8L) != 0) {

            // dobInput gets both a click listener (source 1, the date picker) and a text watcher.
            // Any text that ends up in the field, typed or set by code, is therefore also copied
            // to formData by dobAttrChanged.
            this.dobInput.setOnClickListener(dobClickListener);
            // The three nulls leave the before, on and after text-change callbacks empty, so only
            // the inverse listener is hooked to the field.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dobInput, null, null, null, dobAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameAttrChanged);
            this.showPasswordButton.setOnClickListener(showPasswordClickListener);
            this.hidePasswordButton.setOnClickListener(hidePasswordClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.middleNameInput, null, null, null, middleNameAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, mobileAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.prefixInput, null, null, null, prefixAttrChanged);
            this.submitButton.setOnClickListener(submitClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shopNameInput, null, null, null, shopNameAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shopUrlInput, null, null, null, shopUrlAttrChanged);
            // The null leaves out a separate checked-change callback, so only the inverse listener
            // that copies isChecked() into formData is attached.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.signUpAsSellerCheckBox, null, signUpAsSellerAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.suffixInput, null, null, null, suffixAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxVatInput, null, null, null, taxVatAttrChanged);
        }
        // The seller layout's visibility and the checkbox's checked state both come from
        // signUpAsSeller. They are the only views updated when dirtyFlags is 0x4 alone.
        if ((dirtyFlags & 0xdL) != 0) {

            this.sellerLayout.setVisibility(formSignUpAsSellerViewVISIBLEViewGONE);
            // The checkbox listener was attached in the block above on the first pass. If this
            // call changes the checked state, signUpAsSellerAttrChanged copies the same value back
            // into formData.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.signUpAsSellerCheckBox, formSignUpAsSeller);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each wrapper listener was built with in the constructor. Any
        // other value falls to default and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SignUpForm handler = this.handler;
                CreateAccountFormData formData = this.formData;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                // formData != null
                boolean formDataJavaLangObjectNull = (formData) != (null);
                // The date picker needs both objects: handler supplies the context and calendar,
                // and formData supplies the date format. If either is null, the tap does nothing.
                if (handlerJavaLangObjectNull && formDataJavaLangObjectNull) {
                    // Read at tap time, so a change to formData's date format applies from the
                    // next tap onward.
                    java.lang.String dateFormat = formData.getDateFormat();
                    SignUpForm.DateOfBirthSetListener dateSetListener = new SignUpForm.DateOfBirthSetListener(handler, dateFormat);
                    // The three calendar reads fill DatePickerDialog's year, month and
                    // day-of-month arguments, so the picker opens on the date handler.calendar
                    // holds at the moment of the tap.
                    new DatePickerDialog(handler.ui.getContext(), R.style.AlertDialogTheme, dateSetListener,
                            handler.calendar.get(1), handler.calendar.get(2), handler.calendar.get(5)).show();
                }
                break;
            }
            case 2: {
                SignUpForm handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Show and hide differ only in the boolean passed here. The view handed on is
                    // the one that was clicked, not passwordInput.
                    handler.togglePasswordVisibility(callbackArg_0, true);
                }
                break;
            }
            case 3: {
                SignUpForm handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.togglePasswordVisibility(callbackArg_0, false);
                }
                break;
            }
            case 4: {
                SignUpForm handler = this.handler;
                CreateAccountFormData formData = this.formData;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                // Only the handler is checked. formData is passed as it is, so submitForm receives
                // null when no form data has been set.
                if (handlerJavaLangObjectNull) {
                    // handler.submitForm(formData)
                    handler.submitForm(formData);
                }
                break;
            }
            // Reached only for a sourceId other than 1 to 4, which none of the listeners built in
            // the constructor use.
            default:
                break;
        }
    }

    /**
     * This sets only 0x2, which no block in executeBindings() tests. The handler is read when a click happens,
     * so replacing it takes effect at the next click without any view refresh.
     */
    public final void setHandler(SignUpForm Handler) {
        this.handler = Handler;
        synchronized(this) {
            // This bit keeps hasPendingBindings() true until the scheduled pass runs and clears
            // it.
            mDirtyFlags |= 0x2L;
        }
        // 101 is the property id this binding reports for its handler to its own observers.
        // setFormData reports 102 the same way.
        notifyPropertyChanged(101);
        // Still requests a pass. With only 0x2 set, executeBindings() clears the bit without
        // touching any view.
        super.requestRebind();
    }

    public final void setFormData(CreateAccountFormData FormData) {
        // The argument must be castable to android.databinding.Observable, or a ClassCastException is thrown before
        // anything is stored. It is handed to updateRegistration(...) before the field is replaced.
        updateRegistration(0, (android.databinding.Observable) FormData);
        // Assigned after the registration, so the field and the observed object match by the time
        // the rebind is requested.
        this.formData = FormData;
        synchronized(this) {
            // 0x1 makes the next pass re-read every formData property and refresh every bound
            // view, not only the property that changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        // The pass is scheduled rather than run inside this call, so several setter calls before
        // it are merged into one pass through their combined bits.
        super.requestRebind();
    }

    /**
     * Checks that the given root carries this layout's tag before wrapping it. A view inflated
     * from another layout fails with a RuntimeException that shows the tag found, and so does a
     * view with no tag, where the message ends in "null".
     */
    public static FragmentSignUpBinding bind (View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding with its own set of listeners. Nothing shown caches one
        // per view.
        return new FragmentSignUpBinding(bindingComponent, view);
    }

}
