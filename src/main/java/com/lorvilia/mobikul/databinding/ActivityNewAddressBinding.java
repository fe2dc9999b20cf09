/*
 * Binds the new-address form layout to an AddressFormResponseData model, then checks and submits
 * the form when the save button is tapped. Setting the form data marks dirty bits. executeBindings
 * then copies model values into the EditTexts and checkboxes and shows or hides fields, spinners
 * and layouts from the model's flags. The inverse watchers copy each typed value back into the
 * model. Taps arrive in _internalCallbackOnClick, which treats the presenter's context as a
 * NewAddressActivity and works on that activity's binding views. dirtyFlags is shared by the
 * setters, the field-change callbacks and executeBindings, and each access holds the lock on this.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.InverseBindingListener;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;
import com.lorvilia.mobikul.presenter.AddressSaver;
import com.lorvilia.mobikul.presenter.AddressSaveObserver;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements the callback Listener so that the two OnClickListener objects built in the
 * constructor report their taps to _internalCallbackOnClick. Each one passes its own source id: 1
 * for the floating button and 2 for the save button. Extends ViewDataBinding, so rebinding is
 * scheduled through requestRebind and carried out in executeBindings.
 */
public final class ActivityNewAddressBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Passed to mapBindings as the include table. It is null because this layout maps no included
     * layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the slot that view takes in the array built by mapBindings. It covers
     * views that are found by id, not by a binding tag, which is why setTag(null) is never called
     * on them in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 26 to 41 sit above the tagged views in slots 0 to 25. mapBindings is asked for 42
        // slots so that the highest index, 41, still fits.
        sViewsWithIds.put(R.id.container, 26);
        sViewsWithIds.put(R.id.ll_main, 27);
        sViewsWithIds.put(R.id.prefix_error, 28);
        sViewsWithIds.put(R.id.firstname_error, 29);
        sViewsWithIds.put(R.id.lastname_error, 30);
        sViewsWithIds.put(R.id.suffix_error, 31);
        sViewsWithIds.put(R.id.company_error, 32);
        sViewsWithIds.put(R.id.ccp, 33);
        sViewsWithIds.put(R.id.telephone_error, 34);
        sViewsWithIds.put(R.id.fax_error, 35);
        sViewsWithIds.put(R.id.country_spinner, 36);
        sViewsWithIds.put(R.id.country_error, 37);
        sViewsWithIds.put(R.id.state_error, 38);
        sViewsWithIds.put(R.id.street_address_rv, 39);
        sViewsWithIds.put(R.id.city_error, 40);
        sViewsWithIds.put(R.id.zip_error, 41);
    }

    /**
     * Read only by the save handler. When the telephone text is not blank, its isValidFullNumber
     * result chooses between the valid-phone message and clearing telephoneError.
     */
    public final com.hbb20.CountryCodePicker ccp;
    /**
     * The error TextViews are never set by executeBindings. Only the save handler shows them,
     * fills them with a string resource, or hides and empties them.
     */
    public final android.widget.TextView cityError;
    public final android.widget.EditText city;
    /**
     * Both checkboxes are checked from AddressData's isIsDefaultBilling and isIsDefaultShipping
     * when the form data is rebound. No watcher is attached to them, so ticking a box does not
     * write back into AddressData here.
     */
    public final android.widget.CheckBox defaultBillingCheckBox;
    public final android.widget.CheckBox defaultShippingCheckBox;
    public final android.widget.TextView faxError;
    public final android.widget.EditText fax;
    public final android.widget.TextView firstnameError;
    public final android.widget.EditText firstname;
    // views
    public final android.support.design.widget.FloatingActionButton floatingButton;
    public final android.widget.TextView lastnameError;
    public final android.widget.EditText lastname;
    // variables
    private AddressFormResponseData addressFormData;
    // runtime variable; 0x1 form data, 0x2 presenter, 0x8 initial binding
    private long dirtyFlags = -1;
    /**
     * Stored by setPresenter and read only by the click handlers, which use its context and its
     * saved flag. No view depends on it during executeBindings.
     */
    private AddressSaver presenter;

    /**
     * The view in slot 0. Its tag is cleared here and then replaced by setRootTag in the
     * constructor.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView companyError;
    public final android.widget.EditText company;
    /**
     * This layout and the other private layouts below are touched only through setVisibility in
     * executeBindings. Each visibility is computed from a flag on the form data.
     */
    private final android.widget.LinearLayout prefixLayout;
    // listeners
    private InverseBindingListener prefixWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text as a String, which becomes the value stored in the
            // model.
            String addressPrefixValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(prefix);
            AddressFormResponseData addressFormResponse = addressFormData;
            // While no form data has been set, typing in the prefix field leaves the model
            // untouched.
            if ((addressFormResponse != null)) {


                addressFormResponse.setPrefixValue(addressPrefixValue);
            }
        }
    };
    /**
     * Installed on the firstname EditText during the first binding pass, so it fires on each text
     * change. It copies the text into AddressData's first name. Both the form data and its
     * AddressData are null-checked, and the text is dropped if either is missing.
     */
    private InverseBindingListener firstnameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressFirstNameValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstname);
            AddressFormResponseData addressFormResponse = addressFormData;
            if ((addressFormResponse != null)) {


                // The AddressData is fetched again on every change, so a new AddressData placed in
                // the same form data is the one that receives the text.
                AddressData addressData = addressFormResponse.getAddressData();

                boolean addressDataJavaLangObjectNull = false;

                addressDataJavaLangObjectNull = (addressData) != (null);
                if (addressDataJavaLangObjectNull) {


                    addressData.setFirstname(addressFirstNameValue);
                }
            }
        }
    };
    private final android.widget.LinearLayout suffixSpinnerLayout;
    /**
     * Same two-level null check as firstnameWatcher. It writes the last-name text, which the save
     * handler later tests for being null or blank.
     */
    private InverseBindingListener lastnameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressLastNameValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastname);
            AddressFormResponseData addressFormResponse = addressFormData;
            if ((addressFormResponse != null)) {


                AddressData addressData = addressFormResponse.getAddressData();

                boolean addressDataJavaLangObjectNull = false;

                addressDataJavaLangObjectNull = (addressData) != (null);
                if (addressDataJavaLangObjectNull) {


                    addressData.setLastname(addressLastNameValue);
                }
            }
        }
    };
    /**
     * Shown (0) when the form data allows choosing a state and hidden (8) otherwise. It is
     * recomputed only on the form-data branch of executeBindings.
     */
    private final android.widget.LinearLayout regionLayout;
    /**
     * Its visibility comes from hasStateData, not from allowToChooseState. It is therefore also
     * refreshed when the form data reports field id 38.
     */
    private final android.widget.LinearLayout stateLayout;
    private final android.widget.LinearLayout prefixSpinnerLayout;
    /**
     * Receives the same visibility value as the middlename EditText, so the label and the field
     * appear and disappear together.
     */
    private final android.widget.TextView middlenameLabel;
    private final android.widget.LinearLayout suffixLayout;
    /**
     * Writes the suffix text into AddressData. The save handler tests this value only when the
     * suffix is visible, required and has no options.
     */
    private InverseBindingListener suffixWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressSuffixValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(suffix);
            AddressFormResponseData addressFormResponse = addressFormData;
            if ((addressFormResponse != null)) {


                AddressData addressData = addressFormResponse.getAddressData();

                boolean addressDataJavaLangObjectNull = false;

                addressDataJavaLangObjectNull = (addressData) != (null);
                if (addressDataJavaLangObjectNull) {


                    addressData.setSuffix(addressSuffixValue);
                }
            }
        }
    };
    public final android.widget.EditText middlename;
    /**
     * Copies the middle-name text into AddressData. The save handler never checks this field, so
     * any value, including blank, is accepted.
     */
    private InverseBindingListener middlenameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressMiddleNameValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(middlename);
            AddressFormResponseData addressFormResponse = addressFormData;
            if ((addressFormResponse != null)) {


                AddressData addressData = addressFormResponse.getAddressData();

                boolean addressDataJavaLangObjectNull = false;

                addressDataJavaLangObjectNull = (addressData) != (null);
                if (addressDataJavaLangObjectNull) {


                    addressData.setMiddlename(addressMiddleNameValue);
                }
            }
        }
    };
    public final android.widget.TextView prefixError;
    public final android.widget.EditText prefix;
    public final android.widget.Spinner prefixSpinner;
    public final android.widget.Button saveAddressButton;
    public final android.widget.TextView stateError;
    public final android.widget.EditText region;
    /**
     * The telephone text it stores is what the save handler tests for blankness. The number's
     * validity is checked separately through ccp.
     */
    private InverseBindingListener telephoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressTelephoneValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(telephone);
            AddressFormResponseData addressFormResponse = addressFormData;
            if ((addressFormResponse != null)) {


                AddressData addressData = addressFormResponse.getAddressData();

                boolean addressDataJavaLangObjectNull = false;

                addressDataJavaLangObjectNull = (addressData) != (null);
                if (addressDataJavaLangObjectNull) {


                    addressData.setTelephone(addressTelephoneValue);
                }
            }
        }
    };
    public final android.widget.Spinner stateSpinner;
    public final android.widget.TextView suffixError;
    /**
     * Writes the city text that the save handler requires to be non-blank after trimming.
     */
    private InverseBindingListener cityWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressCityValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(city);
            AddressFormResponseData addressFormResponse = addressFormData;
            if ((addressFormResponse != null)) {


                AddressData addressData = addressFormResponse.getAddressData();

                boolean addressDataJavaLangObjectNull = false;

                addressDataJavaLangObjectNull = (addressData) != (null);
                if (addressDataJavaLangObjectNull) {


                    addressData.setCity(addressCityValue);
                }
            }
        }
    };
    public final android.widget.Spinner suffixSpinner;
    public final android.widget.TextView telephoneError;
    /**
     * Stores the fax text. The save handler never checks it, so it is optional here.
     */
    private InverseBindingListener faxWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressFaxValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(fax);
            AddressFormResponseData addressFormResponse = addressFormData;
            if ((addressFormResponse != null)) {


                AddressData addressData = addressFormResponse.getAddressData();

                boolean addressDataJavaLangObjectNull = false;

                addressDataJavaLangObjectNull = (addressData) != (null);
                if (addressDataJavaLangObjectNull) {


                    addressData.setFax(addressFaxValue);
                }
            }
        }
    };
    public final android.widget.EditText telephone;
    public final android.widget.TextView zipError;
    /**
     * Stores the company text, which the save handler does not check.
     */
    private InverseBindingListener companyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressCompanyValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(company);
            AddressFormResponseData addressFormResponse = addressFormData;
            if ((addressFormResponse != null)) {


                AddressData addressData = addressFormResponse.getAddressData();

                boolean addressDataJavaLangObjectNull = false;

                addressDataJavaLangObjectNull = (addressData) != (null);
                if (addressDataJavaLangObjectNull) {


                    addressData.setCompany(addressCompanyValue);
                }
            }
        }
    };
    public final android.widget.TextView countryError;
    public final android.widget.Spinner countrySpinner;
    /**
     * Stores the free-text region. The save handler tests it only while the region EditText is
     * visible, which happens when the form data has no state data.
     */
    private InverseBindingListener regionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressRegionValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(region);
            AddressFormResponseData addressFormResponse = addressFormData;
            if ((addressFormResponse != null)) {


                AddressData addressData = addressFormResponse.getAddressData();

                boolean addressDataJavaLangObjectNull = false;

                addressDataJavaLangObjectNull = (addressData) != (null);
                if (addressDataJavaLangObjectNull) {


                    addressData.setRegion(addressRegionValue);
                }
            }
        }
    };
    public final android.widget.EditText postcode;
    public final android.support.v4.widget.NestedScrollView scrollView;
    /**
     * Stores the postcode that the save handler tests before showing or clearing zipError.
     */
    private InverseBindingListener postcodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressPostCodeValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(postcode);
            AddressFormResponseData addressFormResponse = addressFormData;
            if ((addressFormResponse != null)) {


                AddressData addressData = addressFormResponse.getAddressData();

                boolean addressDataJavaLangObjectNull = false;

                addressDataJavaLangObjectNull = (addressData) != (null);
                if (addressDataJavaLangObjectNull) {


                    addressData.setPostcode(addressPostCodeValue);
                }
            }
        }
    };
    /**
     * The save handler casts this list's adapter to StreetAddressAdapter and lets its
     * validateStreet result clear the saved flag.
     */
    public final android.support.v7.widget.RecyclerView streetAddressList;
    /**
     * Created with id 1, so a tap on the floating button reaches case 1 of
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener fabClickListener;
    public final android.widget.LinearLayout mainLayout;
    /**
     * Created with id 2, so a tap on the save button reaches case 2 of _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener saveClickListener;
    public final android.widget.EditText suffix;

    private ActivityNewAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one observed-field slot, which setAddressFormData registers as local id 0.
        super(bindingComponent, root, 1);
        // Builds a 42-entry array from the tagged views and sViewsWithIds. The fixed indexes cast
        // below must match the layout, or the casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.ccp = (com.hbb20.CountryCodePicker) bindings[33];
        this.cityError = (android.widget.TextView) bindings[40];
        this.city = (android.widget.EditText) bindings[20];
        // Tagged views have their binding tag cleared once they are mapped. Views found through
        // sViewsWithIds, such as the error TextViews, are left as they are.
        this.city.setTag(null);
        this.companyError = (android.widget.TextView) bindings[32];
        this.company = (android.widget.EditText) bindings[13];
        this.company.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[26];
        this.countryError = (android.widget.TextView) bindings[37];
        this.countrySpinner = (android.widget.Spinner) bindings[36];
        this.defaultBillingCheckBox = (android.widget.CheckBox) bindings[22];
        this.defaultBillingCheckBox.setTag(null);
        this.defaultShippingCheckBox = (android.widget.CheckBox) bindings[23];
        this.defaultShippingCheckBox.setTag(null);
        this.faxError = (android.widget.TextView) bindings[35];
        this.fax = (android.widget.EditText) bindings[15];
        this.fax.setTag(null);
        this.firstnameError = (android.widget.TextView) bindings[29];
        this.firstname = (android.widget.EditText) bindings[5];
        this.firstname.setTag(null);
        this.floatingButton = (android.support.design.widget.FloatingActionButton) bindings[24];
        this.floatingButton.setTag(null);
        this.lastnameError = (android.widget.TextView) bindings[30];
        this.lastname = (android.widget.EditText) bindings[8];
        this.lastname.setTag(null);
        this.mainLayout = (android.widget.LinearLayout) bindings[27];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prefixLayout = (android.widget.LinearLayout) bindings[1];
        this.prefixLayout.setTag(null);
        this.suffixSpinnerLayout = (android.widget.LinearLayout) bindings[11];
        this.suffixSpinnerLayout.setTag(null);
        this.regionLayout = (android.widget.LinearLayout) bindings[16];
        this.regionLayout.setTag(null);
        this.stateLayout = (android.widget.LinearLayout) bindings[18];
        this.stateLayout.setTag(null);
        this.prefixSpinnerLayout = (android.widget.LinearLayout) bindings[3];
        this.prefixSpinnerLayout.setTag(null);
        this.middlenameLabel = (android.widget.TextView) bindings[6];
        this.middlenameLabel.setTag(null);
        this.suffixLayout = (android.widget.LinearLayout) bindings[9];
        this.suffixLayout.setTag(null);
        this.middlename = (android.widget.EditText) bindings[7];
        this.middlename.setTag(null);
        this.prefixError = (android.widget.TextView) bindings[28];
        this.prefix = (android.widget.EditText) bindings[2];
        this.prefix.setTag(null);
        this.prefixSpinner = (android.widget.Spinner) bindings[4];
        this.prefixSpinner.setTag(null);
        this.saveAddressButton = (android.widget.Button) bindings[25];
        this.saveAddressButton.setTag(null);
        this.stateError = (android.widget.TextView) bindings[38];
        this.region = (android.widget.EditText) bindings[17];
        this.region.setTag(null);
        this.stateSpinner = (android.widget.Spinner) bindings[19];
        this.stateSpinner.setTag(null);
        this.streetAddressList = (android.support.v7.widget.RecyclerView) bindings[39];
        this.suffixError = (android.widget.TextView) bindings[31];
        this.suffix = (android.widget.EditText) bindings[10];
        this.suffix.setTag(null);
        this.suffixSpinner = (android.widget.Spinner) bindings[12];
        this.suffixSpinner.setTag(null);
        this.telephoneError = (android.widget.TextView) bindings[34];
        this.telephone = (android.widget.EditText) bindings[14];
        this.telephone.setTag(null);
        this.zipError = (android.widget.TextView) bindings[41];
        this.postcode = (android.widget.EditText) bindings[21];
        this.postcode.setTag(null);
        // Marks the root view with this binding, after every view has been taken out of the array.
        setRootTag(root);
        // listeners
        this.fabClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.saveClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the -1 field initializer with 0x8 only. 0x8 passes the 0x9 and 0xd tests as
        // well as its own, so the first pass writes every text and visibility and attaches all
        // watchers and click listeners.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Schedules the first executeBindings. Before any form data is set, that pass sets texts
        // to null, hides the prefix, suffix, middle-name, region and state layouts, and shows the
        // region EditText.
        requestRebind();
    }

    /**
     * Turns a property id reported by the registered form data into a dirty bit. Id 0 sets 0x1,
     * which rebinds everything tied to the form data. Any other id returns false, so no rebind
     * follows.
     */
    private boolean onFieldDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Sets 0x4, which passes the 0xd test but not 0x9. A change with id 38 therefore
            // re-evaluates only hasStateData and the state and region visibilities.
            case 38: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only local field 0 exists, the form data registered in setAddressFormData. Changes from any
     * other local id are ignored.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldDirty(fieldId);
        }
        return false;
    }

    /**
     * Accepts only a root view whose tag is the expected layout string. Any other tag, including
     * null, throws a RuntimeException with that tag in the message.
     */
    public static ActivityNewAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_new_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewAddressBinding(bindingComponent, view);
    }

    @Override
    protected final void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs while this pass is
        // working sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean isPrefixVisible = false;
        int prefixLayoutVfalueOf = 0;
        boolean prefixHasOptions = false;
        int prefixSpinnerVfalueOf = 0;
        boolean isSuffixVisible = false;
        int suffixLayoutVfalueOf = 0;
        boolean suffixHasOptions = false;
        int suffixSpinnerVfalueOf = 0;
        boolean isMiddlenameVisible = false;
        int middlenameVfalueOf = 0;
        boolean isDefaultShipping = false;
        boolean isDefaultBilling = false;
        boolean allowToChooseState = false;
        int regionLayoutVfalueOf = 0;
        int prefixVfalueOf = 0;
        int suffixVfalueOf = 0;

        // A local copy of the model, so a setAddressFormData call during this pass cannot swap the
        // object halfway through.
        AddressFormResponseData addressFormData = this.addressFormData;
        String prefixValue = null;
        String firstname = null;
        String addressDataSuffix = null;
        String addressDataMiddlename = null;
        String addressDataPostcode = null;
        String addressDataCity = null;
        String addressDataFax = null;
        String addressDataRegion = null;
        String addressDataLastname = null;
        AddressData addressData = null;
        String addressDataCompany = null;
        String addressDataTelephone = null;
        boolean HasStateData = false;
        int HasStateDataVfalueOf = 0;
        int HasStateDataVSamfalueOf = 0;

        // 0xd is 0x1, 0x4 and 0x8 together. It covers a new form data, a field-38 change and the
        // first pass, and only the presenter bit 0x2 is left out.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 is 0x1 and 0x8, so model texts and flag-based visibility are re-read only for a
            // new form data or the first pass.
            if ((dirtyFlags & 0x9L) != 0) {
                // With null form data all flags stay false and every text stays null. Each
                // optional layout then ends up hidden.
                if (addressFormData != null) {
                    prefixValue = addressFormData.getPrefixValue();
                    isPrefixVisible = addressFormData.getIsPrefixVisible();
                    suffixHasOptions = addressFormData.isSuffixHasOptions();
                    isSuffixVisible = addressFormData.getIsSuffixVisible();
                    addressData = addressFormData.getAddressData();
                    prefixHasOptions = addressFormData.isPrefixHasOptions();
                    isMiddlenameVisible = addressFormData.getIsMiddlenameVisible();
                    allowToChooseState = addressFormData.isAllowToChooseState();
                }

                if ((dirtyFlags & 0x9L) != 0) {
                    if (isPrefixVisible) {
                        // These bits are added only to the local copy of the flags, after the
                        // field has been cleared. They record which branch each flag took but are
                        // never stored back.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (suffixHasOptions) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (isSuffixVisible) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (prefixHasOptions) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (isMiddlenameVisible) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (allowToChooseState) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // 0 is View.VISIBLE and 8 is View.GONE. For example, with isPrefixVisible true the
                // prefix layout gets 0 and is shown. With it false, the layout gets 8 and is
                // hidden.
                prefixLayoutVfalueOf = isPrefixVisible ? 0 : 8;
                suffixSpinnerVfalueOf = suffixHasOptions ? 0 : 8;
                // The EditText and its spinner are set opposite ways. With suffixHasOptions true,
                // the spinner layout gets 0 and the suffix EditText gets 8. With it false, the
                // free-text field is shown and the spinner layout is hidden.
                suffixVfalueOf = suffixHasOptions ? 8 : 0;
                suffixLayoutVfalueOf = isSuffixVisible ? 0 : 8;
                prefixSpinnerVfalueOf = prefixHasOptions ? 0 : 8;
                // Same pairing for the prefix: options show the spinner and its layout and hide
                // the free-text prefix.
                prefixVfalueOf = prefixHasOptions ? 8 : 0;
                middlenameVfalueOf = isMiddlenameVisible ? 0 : 8;
                regionLayoutVfalueOf = allowToChooseState ? 0 : 8;


                // If the form data has no AddressData, every text stays null and both checkboxes
                // are unchecked.
                if (addressData != null) {
                    // read addressData.postcode
                    addressDataPostcode = addressData.getPostcode();
                    // read addressData.firstname
                    firstname = addressData.getFirstname();
                    // read addressData.suffix
                    addressDataSuffix = addressData.getSuffix();
                    // read addressData.middlename
                    addressDataMiddlename = addressData.getMiddlename();
                    // read addressData.city
                    addressDataCity = addressData.getCity();
                    // read addressData.fax
                    addressDataFax = addressData.getFax();
                    // read addressData.region
                    addressDataRegion = addressData.getRegion();
                    // read addressData.lastname
                    addressDataLastname = addressData.getLastname();
                    // read addressData.company
                    addressDataCompany = addressData.getCompany();
                    // read addressData.isDefaultShipping
                    isDefaultShipping = addressData.isIsDefaultShipping();
                    // read addressData.telephone
                    addressDataTelephone = addressData.getTelephone();
                    // read addressData.isDefaultBilling
                    isDefaultBilling = addressData.isIsDefaultBilling();
                }
            }
            // read addressFormData.hasStateData
            HasStateData = addressFormData != null ? addressFormData.isHasStateData() : false;
            // The branch bits for hasStateData are also set only in the local copy and are not
            // read back.
            if ((dirtyFlags & 0xdL) != 0) {
                if (HasStateData) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            // Region EditText visibility: hidden (8) when state data exists, shown (0) otherwise.
            // With no form data, hasStateData is false, so the region field is shown.
            if (HasStateData) {
                HasStateDataVfalueOf = 8;
            } else {
                HasStateDataVfalueOf = 0;
            }
            // The opposite value, used for the state layout and the state spinner. For example,
            // hasStateData true gives the spinner 0 and the region EditText 8.
            if (HasStateData) {
                HasStateDataVSamfalueOf = 0;
            } else {
                HasStateDataVSamfalueOf = 8;
            }
        }
        // Pushes the model's text into every EditText and applies the flag-based visibilities in
        // one block, so the texts and the layout always come from the same model snapshot.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.city, addressDataCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.company, addressDataCompany);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultBillingCheckBox, isDefaultBilling);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultShippingCheckBox, isDefaultShipping);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fax, addressDataFax);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstname, firstname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastname, addressDataLastname);
            // The prefix layout follows isPrefixVisible, while prefixSpinnerLayout and the prefix
            // EditText follow prefixHasOptions. A visible prefix with options therefore shows only
            // the spinner.
            this.prefixLayout.setVisibility(prefixLayoutVfalueOf);
            this.suffixSpinnerLayout.setVisibility(suffixSpinnerVfalueOf);
            this.regionLayout.setVisibility(regionLayoutVfalueOf);
            this.prefixSpinnerLayout.setVisibility(prefixSpinnerVfalueOf);
            this.middlenameLabel.setVisibility(middlenameVfalueOf);
            this.suffixLayout.setVisibility(suffixLayoutVfalueOf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.middlename, addressDataMiddlename);
            // Uses the same value as middlenameLabel, so the label and the field always match.
            this.middlename.setVisibility(middlenameVfalueOf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prefix, prefixValue);
            this.prefix.setVisibility(prefixVfalueOf);
            this.prefixSpinner.setVisibility(prefixSpinnerVfalueOf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.region, addressDataRegion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.suffix, addressDataSuffix);
            this.suffix.setVisibility(suffixVfalueOf);
            this.suffixSpinner.setVisibility(suffixSpinnerVfalueOf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telephone, addressDataTelephone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postcode, addressDataPostcode);
        }
        // 0x8 is set only in the constructor and each pass clears the field, so watchers and click
        // listeners are attached once, on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.city, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, cityWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.company, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, companyWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fax, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, faxWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstname, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, firstnameWatcher);
            this.floatingButton.setOnClickListener(fabClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastname, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, lastnameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.middlename, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, middlenameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.prefix, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, prefixWatcher);
            this.saveAddressButton.setOnClickListener(saveClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.region, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, regionWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.suffix, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, suffixWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telephone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, telephoneWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, postcodeWatcher);
        }
        // Runs for a new form data, for a field-38 change and on the first pass. The state layout
        // and spinner receive one value, and the region EditText receives the opposite one.
        if ((dirtyFlags & 0xdL) != 0) {
            this.stateLayout.setVisibility(HasStateDataVSamfalueOf);
            this.region.setVisibility(HasStateDataVfalueOf);
            this.stateSpinner.setVisibility(HasStateDataVSamfalueOf);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setAddressFormData(AddressFormResponseData AddressFormData) {
        // Registers the new object as local field 0. Its later property changes then reach
        // onFieldChange and may set 0x1 or 0x4 without calling this setter again.
        updateRegistration(0, AddressFormData);
        this.addressFormData = AddressFormData;
        synchronized (this) {
            // 0x1 passes the 0x9 and 0xd tests, so the next pass refreshes all model texts, every
            // visibility and the state views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which none of the tests in executeBindings include, so setting the presenter
     * refreshes no view. The click handlers read the field at tap time instead.
     */
    public final void setPresenter(AddressSaver Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        switch (sourceId) {
            case 1: {
                // With no presenter set, a tap on the floating button is ignored. Otherwise the
                // presenter's context is assumed to be a NewAddressActivity, and its
                // requestLocation is called.
                AddressSaver requestLocationAddressSaver = presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (requestLocationAddressSaver) != (null);
                if (presenterJavaLangObjectNull) {


                    ((NewAddressActivity) requestLocationAddressSaver.context).requestLocation();
                }
                break;
            }
            case 2: {
                // Presenter and form data are read once into locals, so the whole check-and-submit
                // sequence works on the same objects.
                AddressSaver presenter = this.presenter;
                AddressFormResponseData addressSaverAddressFormData = this.addressFormData;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    //saved = true
                    NewAddressActivity newAddressActivity = ((NewAddressActivity) presenter.context);
                    // saved starts true, and each failed check sets it false. Every check still
                    // runs, so all errors are shown in one tap instead of stopping at the first.
                    presenter.saved = true;

                    int countrySpinnerSelectedItemPosition = 0;

                    // A position of -1 counts as no country chosen. Any other position clears the
                    // country error.
                    countrySpinnerSelectedItemPosition = addressSaverAddressFormData.getSelectedCountryPosition();
                    if (countrySpinnerSelectedItemPosition == -1) {
                        newAddressActivity.binding.countrySpinner.requestFocus();
                        newAddressActivity.binding.countryError.setVisibility(View.VISIBLE);
                        newAddressActivity.binding.countryError.setText(newAddressActivity.getString(R.string.select_option));
                        presenter.saved = false;
                    } else {
                        newAddressActivity.binding.countryError.setVisibility(View.GONE);
                        newAddressActivity.binding.countryError.setText(null);
                    }
                    // trim().matches("") is true only when nothing but whitespace was typed. For
                    // example, "  " trims to "", matches, and shows the postcode error. " 12 "
                    // trims to "12", fails the match, and clears zipError.
                    if (addressSaverAddressFormData.getAddressData().getPostcode().trim().matches("")) {
                        newAddressActivity.binding.postcode.requestFocus();
                        newAddressActivity.binding.zipError.setVisibility(View.VISIBLE);
                        newAddressActivity.binding.zipError.setText(newAddressActivity.getString(R.string.fill_postcode));
                        presenter.saved = false;
                    } else {
                        newAddressActivity.binding.zipError.setVisibility(View.GONE);
                        newAddressActivity.binding.zipError.setText(null);
                    }
                    // The free-text region is required only while its EditText is visible, that
                    // is, when the form data has no state data. When the state spinner is shown
                    // instead, stateError is left as it was.
                    if (newAddressActivity.binding.region.getVisibility() == View.VISIBLE) {
                        if (addressSaverAddressFormData.getAddressData().getRegion().trim().matches("")) {
                            newAddressActivity.binding.region.requestFocus();
                            newAddressActivity.binding.stateError.setVisibility(View.VISIBLE);
                            newAddressActivity.binding.stateError.setText(newAddressActivity.getString(R.string.fill_state));
                            presenter.saved = false;
                        } else {
                            newAddressActivity.binding.stateError.setVisibility(View.GONE);
                            newAddressActivity.binding.stateError.setText(null);
                        }
                    }
                    if (addressSaverAddressFormData.getAddressData().getCity().trim().matches("")) {
                        newAddressActivity.binding.city.requestFocus();
                        newAddressActivity.binding.cityError.setVisibility(View.VISIBLE);
                        newAddressActivity.binding.cityError.setText(newAddressActivity.getString(R.string.fill_city));
                        presenter.saved = false;
                    } else {
                        newAddressActivity.binding.cityError.setVisibility(View.GONE);
                        newAddressActivity.binding.cityError.setText(null);
                    }

                    // A failed street check only clears saved. No street error view is shown or
                    // cleared in this handler.
                    StreetAddressAdapter streetAdapter = (StreetAddressAdapter) newAddressActivity.binding.streetAddressList.getAdapter();
                    if (!streetAdapter.validateStreet()) {
                        presenter.saved = false;
                    }

                    // ccp.isValidFullNumber() is consulted only when the telephone is not blank, so a blank number
                    // always gets the fill-telephone message.
                    if (addressSaverAddressFormData.getAddressData().getTelephone().trim().matches("")) {
                        newAddressActivity.binding.telephone.requestFocus();
                        newAddressActivity.binding.telephoneError.setVisibility(View.VISIBLE);
                        newAddressActivity.binding.telephoneError.setText(newAddressActivity.getString(R.string.fill_telephone));
                        presenter.saved = false;
                    } else {
                        if (!newAddressActivity.binding.ccp.isValidFullNumber()) {
                            newAddressActivity.binding.telephone.requestFocus();
                            newAddressActivity.binding.telephoneError.setVisibility(View.VISIBLE);
                            newAddressActivity.binding.telephoneError.setText(newAddressActivity.getString(R.string.fill_valid_phone));
                            presenter.saved = false;
                        } else {
                            newAddressActivity.binding.telephoneError.setVisibility(View.GONE);
                            newAddressActivity.binding.telephoneError.setText(null);
                        }
                    }
                    // The suffix is checked only when it is visible and required. With options, an
                    // empty suffix leaves saved unchanged. Without options, the trimmed text must
                    // not be empty.
                    if (addressSaverAddressFormData.getIsSuffixVisible()) {
                        if (addressSaverAddressFormData.getIsSuffixRequired()) {
                            if (addressSaverAddressFormData.isSuffixHasOptions()) {
                                if (addressSaverAddressFormData.getAddressData().getSuffix().matches("")) {
                                    // no error is shown for a suffix chosen from options
                                }
                            } else {
                                if (addressSaverAddressFormData.getAddressData().getSuffix().trim().matches("")) {
                                    newAddressActivity.binding.suffix.requestFocus();
                                    newAddressActivity.binding.suffixError.setVisibility(View.VISIBLE);
                                    newAddressActivity.binding.suffixError.setText(newAddressActivity.getString(R.string.fill_suffix));
                                    presenter.saved = false;
                                } else {
                                    newAddressActivity.binding.suffixError.setVisibility(View.GONE);
                                    newAddressActivity.binding.suffixError.setText(null);
                                }
                            }
                        }
                    }

                    // Last name counts as missing when it is null or blank after trimming, and
                    // either case shows the fill-last-name message.
                    if (addressSaverAddressFormData.getAddressData().getLastname() == null || addressSaverAddressFormData.getAddressData().getLastname().trim().matches("")) {
                        newAddressActivity.binding.lastname.requestFocus();
                        newAddressActivity.binding.lastnameError.setVisibility(View.VISIBLE);
                        newAddressActivity.binding.lastnameError.setText(newAddressActivity.getString(R.string.fill_last_name));
                        presenter.saved = false;
                    } else {
                        newAddressActivity.binding.lastnameError.setVisibility(View.GONE);
                        newAddressActivity.binding.lastnameError.setText(null);
                    }


                    if (addressSaverAddressFormData.getAddressData().getFirstname() == null || addressSaverAddressFormData.getAddressData().getFirstname().trim().matches("")) {
                        // Each failed check calls requestFocus in turn, so the last failure in
                        // this order ends up with focus. For example, if both city and first name
                        // are blank, city asks first, then first name, and first name keeps focus.
                        newAddressActivity.binding.firstname.requestFocus();
                        newAddressActivity.binding.firstnameError.setVisibility(View.VISIBLE);
                        newAddressActivity.binding.firstnameError.setText(newAddressActivity.getString(R.string.fill_first_name));
                        presenter.saved = false;
                    } else {
                        newAddressActivity.binding.firstnameError.setVisibility(View.GONE);
                        newAddressActivity.binding.firstnameError.setText(null);
                    }
                    // The prefix text is tested only when the prefix is visible, required and has
                    // no options. A prefix chosen from options is never rejected here.
                    if (addressSaverAddressFormData.getIsPrefixVisible()) {
                        if (addressSaverAddressFormData.getIsPrefixRequired()) {
                            if (!addressSaverAddressFormData.isPrefixHasOptions()) {
                                if (addressSaverAddressFormData.getAddressData().getPrefix().trim().matches("")) {
                                    newAddressActivity.binding.prefix.requestFocus();
                                    newAddressActivity.binding.prefixError.setVisibility(View.VISIBLE);
                                    newAddressActivity.binding.prefixError.setText(newAddressActivity.getString(R.string.fill_prefix));
                                    presenter.saved = false;
                                } else {
                                    newAddressActivity.binding.prefixError.setVisibility(View.GONE);
                                    newAddressActivity.binding.prefixError.setText(null);
                                }
                            }
                        }
                    }


                    // Nothing is sent unless every check above left saved true.
                    if (presenter.saved) {
                        // A null result means the form data could not build the request body. A
                        // snackbar then asks for the required fields, and no request is sent.
                        JSONObject newAddressData = addressSaverAddressFormData.getNewAddressData(presenter.context);
                        if (newAddressData != null) {
                            // The progress dialog is shown before the request is built, and the
                            // session's user id and access token are read at tap time.
                            SweetAlertHelper.showProgress(presenter.context);
                            int customerId = SessionHelper.getUserId(presenter.context);
                            String accessToken = SessionHelper.getAccessToken(presenter.context);
                            // The shipping id is always 0 here. The billing id is taken from the
                            // activity's billingAddressId field.
                            int shippingAddressId = 0;
                            int billingAddressId = ((NewAddressActivity) presenter.context).billingAddressId;

                            // The call runs on the io scheduler and delivers its result on the
                            // main thread, so AddressSaveObserver can touch views. Each tap that
                            // passes the checks sends another request.
                            NetworkClient.getRetrofit().create(ApiInterface.class)
                                    .saveAddress(0,
                                            shippingAddressId,
                                            customerId,
                                            accessToken,
                                            billingAddressId,
                                            newAddressData)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new AddressSaveObserver(presenter, presenter.context));
                        } else {
                            // The keyboard is hidden before the snackbar is shown.
                            ScreenUtils.hideKeyboard(((NewAddressActivity) presenter.context));
                            SnackbarHelper.createStyledSnackbar(((NewAddressActivity) presenter.context), presenter.context.getString(R.string.msg_fill_req_field)).show();
                        }
                    }
                }
                break;
            }
        }
    }
}
