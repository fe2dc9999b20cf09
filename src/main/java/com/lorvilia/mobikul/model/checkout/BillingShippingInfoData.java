/*
 * Holds the checkout billing and shipping form: Gson fills the `@Expose` fields from the server's
 * form configuration (visibility and required flags, default names, prefix and suffix options,
 * countries and saved addresses), while the other fields keep what the user types. Each value
 * setter recomputes a matching validated flag and, for many fields, calls `notifyPropertyChanged`
 * so bound views refresh. `isFormValidated` walks the flags in a fixed order and focuses the first
 * failing view on the `BillingShippingFragment` binding. `getBillingJsonData` and
 * `getShippingJsonData` then turn the same state into request bodies. The selected positions index
 * both `addressData` and `countryData`, and `mContext` must be a `CheckoutActivity` hosting that
 * fragment before any method that touches views or the session is called.
 */
package com.lorvilia.mobikul.model.checkout;

import android.content.Context;

import com.alharamainperfumes.alharamain.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.databinding.BillingShippingBinding;
import com.lorvilia.mobikul.fragments.BillingShippingFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;
import com.lorvilia.mobikul.model.customer.address.CountryData;
import com.lorvilia.mobikul.model.customer.address.State;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingShippingInfoData extends BaseModel {

    @Expose
    @SerializedName("dateFormat")
    private String dateFormat;
    /**
     * Matched against `CountryData.getCountryId()` by `getSelectedCountryPositionFromAddressData`
     * to pick the initial country index.
     */
    @Expose
    @SerializedName("defaultCountry")
    private String defaultCountryCode;
    /**
     * Server-supplied name used as the fallback by both `getBillingFirstName` and
     * `getShippingFirstName` whenever the typed value is null or empty.
     */
    @Expose
    @SerializedName("firstName")
    private String firstName;
    /**
     * The gender, tax and date-of-birth flags are exposed through getters for the views, but
     * `isFormValidated` reads none of them, so a required tax or DOB field does not block
     * submission here.
     */
    @Expose
    @SerializedName("isGenderVisible")
    private boolean isGenderVisible;
    @Expose
    @SerializedName("isGenderRequired")
    private boolean isGenderRequired;
    @Expose
    @SerializedName("isTaxVisible")
    private boolean isTaxVisible;
    @Expose
    @SerializedName("isTaxRequired")
    private boolean isTaxRequired;
    @Expose
    @SerializedName("isDOBVisible")
    private boolean isDOBVisible;
    @Expose
    @SerializedName("isDOBRequired")
    private boolean isDOBRequired;
    @Expose
    @SerializedName("isVirtual")
    private boolean isVirtual;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("middleName")
    private String middleName;
    @Expose
    @SerializedName("prefixHasOptions")
    private boolean prefixHasOptions;
    /**
     * Default prefix returned by `getBillingPrefixValue` and `getShippingPrefixValue` only when
     * their own field is null; both of those fields start as an empty string, not null.
     */
    @Expose
    @SerializedName("prefixValue")
    private String prefixValue;
    @Expose
    @SerializedName("suffixHasOptions")
    private boolean suffixHasOptions;
    @Expose
    @SerializedName("suffixValue")
    private String suffixValue;
    @Expose
    @SerializedName("isPrefixVisible")
    private boolean isPrefixVisible;
    @Expose
    @SerializedName("isSuffixVisible")
    private boolean isSuffixVisible;
    @Expose
    @SerializedName("isMiddlenameVisible")
    private boolean isMiddlenameVisible;
    @Expose
    @SerializedName("isPrefixRequired")
    private boolean isPrefixRequired;
    @Expose
    @SerializedName("isSuffixRequired")
    private boolean isSuffixRequired;
    /**
     * Gates two things: the state check in `isFormValidated`, and whether the JSON builders send a
     * real `region_id`/`region` or the fixed pair 0 and "".
     */
    @Expose
    @SerializedName("allowToChooseState")
    private boolean allowToChooseState;
    /**
     * Number of street lines read back from each `StreetAddressAdapter` and passed to the adapter
     * built in `setUseBillingAddress`. With 0, no lines are collected and the JSON `street` array
     * is empty.
     */
    @Expose
    @SerializedName("streetLineCount")
    private int streetLineCount;
    /**
     * Stays null unless the response carries the key or `setPrefixOptions` is called. Callers must
     * null-check before iterating.
     */
    @Expose
    @SerializedName("prefixOptions")
    private List<String> prefixOptions = null;
    @Expose
    @SerializedName("suffixOptions")
    private List<String> suffixOptions = null;

    /**
     * Starts empty so `initAddressList` can append even when Gson finds no `address` key; a
     * deserialized list replaces this instance. The billing and shipping selected positions are
     * indexes into this list.
     */
    @Expose
    @SerializedName("address")
    private ArrayList<BillingShippingAddress> addressData = new ArrayList<>();

    /**
     * Stores the caller's list itself, so later `initAddressList` calls append to that same list.
     */
    public void setAddressData(ArrayList<BillingShippingAddress> addressData) {
        this.addressData = addressData;
    }

    public List<BillingShippingAddress> getAddressData() {
        return addressData;
    }

    /**
     * Appends a labelled entry for entering a new address after any saved ones, so it sits at the
     * last index that `setSelectedBillingAddressPosition` and `setSelectedShippingAddressPosition`
     * treat as "show the new-address form". It needs `mContext` set first, and each call appends
     * another entry.
     */
    public void initAddressList() {
        BillingShippingAddress billingShippingAddress = new BillingShippingAddress();
        billingShippingAddress.setValue(mContext.getString(R.string.checkout_billing_address_new_address_spinner));
        addressData.add(billingShippingAddress);
    }

    /**
     * @return This method will return list of address in string format
     */
    public ArrayList<String> getAddressList() {
        // Keeps `addressData` order, so an index chosen in a spinner fed by this list can be
        // passed straight to the selection setters.
        ArrayList<String> addressList = new ArrayList<>();
        for (BillingShippingAddress billingShippingAddress : addressData) {
            addressList.add(billingShippingAddress.getValue());
        }
        return addressList;
    }

    /**
     * Null until deserialized or set. `initCountryNameList` and
     * `getSelectedCountryPositionFromAddressData` guard against null; `getStateNameList` and the
     * JSON builders do not.
     */
    @Expose
    @SerializedName("countryData")
    private List<CountryData> countryData = null;

    public List<CountryData> getCountryData() {
        return countryData;
    }

    public void setCountryData(List<CountryData> countryData) {
        this.countryData = countryData;
    }

    /**
     * Derived list, not part of the server payload; it stays null until `initCountryNameList` or
     * `setCountryNameList` runs.
     */
    private List<String> countryNameList;

    public List<String> getCountryNameList() {
        return countryNameList;
    }

    public void setCountryNameList(List<String> countryNameList) {
        this.countryNameList = countryNameList;
    }

    /**
     * Always stores a non-null list: empty when `countryData` is null, otherwise the names in
     * country order, so name index equals `countryData` index.
     */
    public void initCountryNameList() {
        List<String> countryNameList = new ArrayList<>();
        if (countryData != null)
            for (CountryData countryData : getCountryData()) {
                countryNameList.add(countryData.getName());
            }
        setCountryNameList(countryNameList);
    }

    /**
     * `position` must be a valid index into a non-null `countryData`; otherwise `get` throws. The
     * returned names keep the order of that country's states, which is the index
     * `selectedBillingStatePosition` and `selectedShippingStatePosition` use.
     */
    public List<String> getStateNameList(int position) {
        List<String> stateNameList = new ArrayList<>();
        for (State state : this.countryData.get(position).getStates()) {
            stateNameList.add(state.getName());
        }
        return stateNameList;
    }

    /**
     * Linear search for the default country. For example, countries [IN, US, AE] with
     * `defaultCountryCode` "US" return 1. A missing or null code, or null `countryData`, returns
     * 0, so the first country is chosen rather than -1.
     */
    public int getSelectedCountryPositionFromAddressData() {
        if (countryData != null) {
            for (int i = 0; i < countryData.size(); i++) {
                if (countryData.get(i).getCountryId().equals(defaultCountryCode)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Set through `setContext`, and cast to `CheckoutActivity` wherever the fragment is looked up,
     * so any other `Context` type fails with `ClassCastException` in those methods.
     */
    private Context mContext;
    /**
     * These start as empty strings, so the getters return "" rather than null before the user
     * types. Each matching validated flag starts false until its setter runs.
     */
    private String billingPrefixValue = "", billingFirstName = "", billingMiddleName = "", billingLastName = "", billingSuffixValue = "";
    private String billingCompany = "", billingTelephone = "", billingFax = "", billingCity = "", billingPostCode = "", billingDobValue = "", billingTaxValue = "";
    /**
     * All validated flags default to false, so a field whose setter was never called fails its
     * check in `isFormValidated` even if the view shows text.
     */
    private boolean saveBillingAddressInAddressBook, billingPrefixValidated, billingFirstNameValidated, billingLastNameValidated, billingSuffixValidated, billingPostCodeValidated, billingCompanyValidated, billingTelephoneValidated;
    private boolean billingStreetAddressValidated, billingCityValidated, billingDobValidated, billingTaxValidated, billingFaxValidated, billingEmailvalidated;
    private boolean showNewAddressBillingForm;
    private boolean showNewAddressShippingForm;
    private String shippingPrefixValue = "", shippingFirstName = "", shippingMiddleName = "", shippingLastName = "", shippingSuffixValue = "";
    private String shippingCompany = "", shippingEmail = "", shippingTelephone = "", shippingCity = "", shippingFax = "", shippingPostCode = "", shippingDobValue = "", shippingTaxValue = "";
    private boolean shippingPrefixValidated, shippingFirstNameValidated, shippingLastNameValidated, shippingSuffixValidated, shippingPostCodeValidated, shippingCompanyValidated, shippingTelephoneValidated;
    private boolean shippingStreetAddressValidated, shippingCityValidated, shippingDobValidated, shippingTaxValidated, shippingFaxValidated, shippingEmailValidated;
    /**
     * `shipToDifferentAddress` enables the shipping block of `isFormValidated` and inverts into
     * the billing `useForShipping` key. `useBillingAddress` becomes `sameAsBilling` in the
     * shipping JSON.
     */
    private boolean shipToDifferentAddress, useBillingAddress;
    private boolean saveShippingAddressInAddressBook;
    /**
     * Country dialing prefixes stored by the views and prepended as-is to the telephone strings in
     * the JSON builders.
     */
    private String setCountryCode = "";
    private String setShippingCountryCode = "";
    /**
     * All of these default to 0, so before any selection the first address, first prefix, first
     * suffix and first gender option are considered chosen.
     */
    private int selectedBillingAddressPosition, selectedShippingAddressPosition, billingPrefixPosition, billingSuffixPosition, selectedBillingGenderPosition, shippingPrefixPosition, shippingSuffixPosition, selectedShippingGenderPosition;
    /**
     * True when the selected country offers a state list (spinner). False means a free-text state,
     * which is the only case `isFormValidated` checks.
     */
    private boolean hasBillingStateData;
    private boolean hasShippingStateData;
    private String billingStateValue = "", shippingStateValue = "";
    private int selectedBillingStatePosition;
    private int selectedShippingStatePosition;
    private boolean billingStateValidated;
    private boolean shippingStateValidated;
    private boolean displayError;
    /**
     * Null until an update method below runs. The JSON builders read them without a null check, so
     * a builder called first lands in its catch.
     */
    private List<String> billingStreetAddressLines, shippingStreetAddressLines;
    /**
     * -1 means no country chosen yet; `isFormValidated` rejects it, and the JSON builders cannot
     * index `countryData` with it.
     */
    private int selectedBillingCountryPosition = -1;
    private int selectedShippingCountryPosition = -1;

    /**
     * Street text lives in the `RecyclerView` adapter, not in setters, so this pulls it on demand.
     * It finds the fragment by its simple class name tag, asks the adapter to validate, then
     * copies exactly `getStreetLineCount()` values into a fresh list. It needs that tag to be
     * registered and the adapter to be set.
     */
    private void updateBillingStreetAddressValidationStatus() {
        billingStreetAddressLines = new ArrayList<>();
        BillingShippingFragment billingShippingFragment = (BillingShippingFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName());
        StreetAddressAdapter streetAddressAdapter = (StreetAddressAdapter) ((BillingShippingFragment) billingShippingFragment).binding.billingStreetAddressList.getAdapter();
        setBillingStreetAddressValidated(streetAddressAdapter.validateStreet());
        // For example, `streetLineCount` 2 yields [`getStreetValue2(0)`, `getStreetValue2(1)`],
        // replacing whatever list was stored before.
        for (int index = 0; index < getStreetLineCount(); index++) {
            billingStreetAddressLines.add(streetAddressAdapter.getStreetValue2(index));
        }
    }

    /**
     * Same as the billing version but reads `shippingStreetAddressList`. `setUseBillingAddress`
     * relies on this running after it installs a new adapter there.
     */
    private void updateShippingStreetAddressValidationStatus() {
        shippingStreetAddressLines = new ArrayList<>();
        BillingShippingFragment billingShippingFragment = (BillingShippingFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName());
        StreetAddressAdapter streetAddressAdapter = (StreetAddressAdapter) ((BillingShippingFragment) billingShippingFragment).binding.shippingStreetAddressList.getAdapter();
        setShippingStreetAddressValidated(streetAddressAdapter.validateStreet());
        for (int index = 0; index < getStreetLineCount(); index++) {
            shippingStreetAddressLines.add(streetAddressAdapter.getStreetValue2(index));
        }
    }

    /**
     * Checks billing, then shipping, returning false at the first failing field after focusing its
     * view, so the order of the else-if chain decides which field the user is sent to. Saved
     * addresses (id not 0) skip all checks. Street status is refreshed first because no setter
     * tracks it; the other checks read flags the setters already computed.
     */
    public boolean isFormValidated() {

        // Throws `IndexOutOfBoundsException` if `addressData` is empty or the position is stale,
        // so `initAddressList` or deserialization must have filled it first.
        if (addressData.get(selectedBillingAddressPosition).getId() == 0) { // New Address Is Selected
            updateBillingStreetAddressValidationStatus();

            BillingShippingBinding billingShippingBinding = ((BillingShippingFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName())).binding;

            new StringBuilder("BillingShippingInfoData isFormValidated isBillingStreetAddressValidated : ").append(!isBillingStreetAddressValidated());

            // Prefix and suffix are checked only when required, while first and last name are
            // always required.
            if (isIsPrefixRequired() && !isBillingPrefixValidated()) {
                billingShippingBinding.billingPrefixLayout.requestFocus();
                return false;
            } else if (!isBillingFirstNameValidated()) {
                billingShippingBinding.billingFirstNameLayout.requestFocus();
                return false;
            } else if (!isBillingLastNameValidated()) {
                billingShippingBinding.billingLastNameLayout.requestFocus();
                return false;
            } else if (isIsSuffixRequired() && !isBillingSuffixValidated()) {
                billingShippingBinding.billingSuffixLayout.requestFocus();
                return false;
            } else if (!isBillingEmailvalidated() && getCheckoutMethodName(mContext).equals("guest")) {
                billingShippingBinding.billingEmailLayout.requestFocus();
                return false;
            } else if (!billingShippingBinding.billingCountryCodePicker.isValidFullNumber()) {
                billingShippingBinding.billingTelephoneField.setError("Invalid Number.");
                billingShippingBinding.billingTelephoneField.requestFocus();
                return false;
            } else if (!isBillingStreetAddressValidated()) {
                billingShippingBinding.billingStreetAddressList.requestFocus();
                return false;
            } else if (!isBillingCityValidated()) {
                billingShippingBinding.billingCityLayout.requestFocus();
                return false;
            } else if (allowToChooseState && !hasBillingStateData && !getBillingStateValidated()) {
                billingShippingBinding.billingStateLayout.requestFocus();
                return false;
            } else if (!isBillingPostCodeValidated()) {
                billingShippingBinding.billingPostCodeLayout.requestFocus();
                return false;
            } else if (getSelectedBillingCountryPosition() == -1) {
                billingShippingBinding.billingCountrySpinner.requestFocus();
                return false;
            }
        }

        // Runs only when shipping to a different address with a new shipping address selected;
        // otherwise shipping is accepted as-is, even if the shipping fields were never set.
        if (isShipToDifferentAddress() && addressData.get(selectedShippingAddressPosition).getId() == 0) { // New Address Is Selected
            updateShippingStreetAddressValidationStatus();

            BillingShippingBinding billingShippingBinding = ((BillingShippingFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName())).binding;

            if (isIsPrefixRequired() && !isShippingPrefixValidated()) {
                billingShippingBinding.shippingPrefixLayout.requestFocus();
                return false;
            } else if (!isShippingFirstNameValidated()) {
                billingShippingBinding.shippingFirstNameLayout.requestFocus();
                return false;
            } else if (!isShippingLastNameValidated()) {
                billingShippingBinding.shippingLastNameLayout.requestFocus();
                return false;
            } else if (isIsSuffixRequired() && !isShippingSuffixValidated()) {
                billingShippingBinding.shippingSuffixLayout.requestFocus();
                return false;
            } else if (!isShippingEmailValidated() && getCheckoutMethodName(mContext).equals("guest")) {
                billingShippingBinding.shippingEmailLayout.requestFocus();
                return false;
            } else if (!billingShippingBinding.shippingCountryCodePicker.isValidFullNumber()) {
                // Unlike the billing branch, this sets the error on `shippingTelephoneAltField`
                // and requests no focus.
                billingShippingBinding.shippingTelephoneAltField.setError("Invalid Number.");
                return false;
            } else if (!isShippingStreetAddressValidated()) {
                billingShippingBinding.shippingStreetAddressList.requestFocus();
                return false;
            } else if (!isShippingCityValidated()) {
                billingShippingBinding.shippingCityLayout.requestFocus();
                return false;
            } else if (allowToChooseState && !hasShippingStateData && !isShippingStateValidated()) {
                billingShippingBinding.shippingStateField.requestFocus();
                return false;
            } else if (!isShippingPostCodeValidated()) {
                billingShippingBinding.shippingPostCodeLayout.requestFocus();
                return false;
            } else if (getSelectedShippingCountryPosition() == -1) {
                billingShippingBinding.shippingCountrySpinner.requestFocus();
                return false;
            }
        }
        // Reached when both blocks passed or were skipped because saved addresses were selected.
        return true;
    }

    /**
     * Typed value wins when non-empty; otherwise the server's `firstName`. For example, a typed ""
     * with server "X" returns "X", so the JSON still carries a name the user did not type.
     */
    public String getBillingFirstName() {
        return billingFirstName != null && !billingFirstName.isEmpty() ? billingFirstName : firstName;
    }

    /**
     * `matches("")` is true only for the exact empty string, so a whitespace-only name counts as
     * valid here, unlike city or postcode, which trim. A null argument throws before the flag is
     * set.
     */
    public void setBillingFirstName(String billingFirstName) {
        if (!billingFirstName.matches("")) {
            setBillingFirstNameValidated(true);
        } else {
            setBillingFirstNameValidated(false);
        }
        this.billingFirstName = billingFirstName;
    }

    public String getBillingMiddleName() {
        return billingMiddleName != null && !billingMiddleName.isEmpty() ? billingMiddleName : middleName;
    }

    /**
     * Middle name has no validated flag and no notification; it is optional everywhere in this
     * class.
     */
    public void setBillingMiddleName(String billingMiddleName) {
        this.billingMiddleName = billingMiddleName;
    }

    public String getBillingLastName() {
        return billingLastName != null && !billingLastName.isEmpty() ? billingLastName : lastName;
    }

    /**
     * Same empty-string rule as the first name; the flag setter is what notifies bound views.
     */
    public void setBillingLastName(String billingLastName) {
        if (!billingLastName.matches("")) {
            setBillingLastNameValidated(true);
        } else {
            setBillingLastNameValidated(false);
        }
        this.billingLastName = billingLastName;
    }

    public String getShippingFirstName() {
        return shippingFirstName != null && !shippingFirstName.isEmpty() ? shippingFirstName : firstName;
    }

    public void setShippingFirstName(String shippingFirstName) {
        if (!shippingFirstName.matches("")) {
            setShippingFirstNameValidated(true);
        } else {
            setShippingFirstNameValidated(false);
        }
        this.shippingFirstName = shippingFirstName;
    }

    public String getShippingMiddleName() {
        return shippingMiddleName != null && !shippingMiddleName.isEmpty() ? shippingMiddleName : middleName;
    }

    /**
     * Only some value setters notify bound views directly; the name setters above rely on their
     * flag setters' notifications instead.
     */
    public void setShippingMiddleName(String shippingMiddleName) {
        this.shippingMiddleName = shippingMiddleName;
        notifyPropertyChanged(82);
    }

    public String getShippingLastName() {
        return shippingLastName != null && !shippingLastName.isEmpty() ? shippingLastName : lastName;
    }

    public void setShippingLastName(String shippingLastName) {
        if (!shippingLastName.matches("")) {
            setShippingLastNameValidated(true);
        } else {
            setShippingLastNameValidated(false);
        }
        this.shippingLastName = shippingLastName;
    }

    public String getBillingCity() {
        return billingCity;
    }

    /**
     * Trimming makes a whitespace-only city invalid, while the untrimmed text is still stored and
     * later sent as-is in the JSON.
     */
    public void setBillingCity(String billingCity) {
        if (!billingCity.trim().isEmpty()) {
            setBillingCityValidated(true);
        } else {
            setBillingCityValidated(false);
        }
        this.billingCity = billingCity;
        notifyPropertyChanged(4);
    }

    public String getBillingCompany() {
        return billingCompany;
    }

    public void setBillingCompany(String billingCompany) {
        if (!billingCompany.trim().isEmpty()) {
            setBillingCompanyValidated(true);
        } else {
            setBillingCompanyValidated(false);
        }
        this.billingCompany = billingCompany;
    }

    /**
     * Null-safe getter: a null stored value reads as "", although the setter itself throws on null
     * because it trims.
     */
    public String getBillingDobValue() {
        return billingDobValue == null ? "" : billingDobValue;
    }

    public void setBillingDobValue(String billingDobValue) {
        if (!billingDobValue.trim().isEmpty()) {
            setBillingDobValidated(true);
        } else {
            setBillingDobValidated(false);
        }
        this.billingDobValue = billingDobValue;
        notifyPropertyChanged(8);
    }

    public String getBillingTaxValue() {
        return billingTaxValue;
    }

    public void setBillingTaxValue(String billingTaxValue) {
        if (!billingTaxValue.trim().isEmpty()) {
            setBillingTaxValidated(true);
        } else {
            setBillingTaxValidated(false);
        }
        this.billingTaxValue = billingTaxValue;
        notifyPropertyChanged(20);
    }

    public String getBillingFax() {
        return billingFax;
    }

    public void setBillingFax(String billingFax) {
        if (!billingFax.trim().isEmpty()) {
            setBillingFaxValidated(true);
        } else {
            setBillingFaxValidated(false);
        }
        this.billingFax = billingFax;
    }

    /**
     * Operator precedence makes this ((non-empty typed) OR not logged in) ? typed : session email.
     * So a logged-in user who typed nothing gets the session email, while a guest who typed
     * nothing gets `billingEmail`, which is null until `setBillingEmail` runs.
     */
    public String getBillingEmail() {
        return billingEmail != null && !billingEmail.isEmpty() || !SessionHelper.isLoggedIn(mContext) ? billingEmail : SessionHelper.getCustomerEmail(mContext);
    }

    /**
     * The flag is computed before the value is stored, and from the argument, so both always
     * describe the same input.
     */
    public void setBillingEmail(String s) {
        setBillingEmailvalidated(s);
        this.billingEmail = s;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public void setShippingCity(String shippingCity) {
        if (!shippingCity.trim().isEmpty()) {
            setShippingCityValidated(true);
        } else {
            setShippingCityValidated(false);
        }
        this.shippingCity = shippingCity;
        notifyPropertyChanged(67);
    }

    public String getShippingCompany() {
        return shippingCompany;
    }

    /**
     * Stores without touching `shippingCompanyValidated`, unlike the billing company setter; that
     * flag changes only through its own setter.
     */
    public void setShippingCompany(String shippingCompany) {
        this.shippingCompany = shippingCompany;
        notifyPropertyChanged(69);
    }

    public String getShippingDobValue() {
        return shippingDobValue == null ? "" : shippingDobValue;
    }

    public void setShippingDobValue(String shippingDobValue) {
        if (!shippingDobValue.trim().isEmpty()) {
            setShippingDobValidated(true);
        } else {
            setShippingDobValidated(false);
        }
        this.shippingDobValue = shippingDobValue;
        notifyPropertyChanged(73);
    }

    public String getShippingTaxValue() {
        return shippingTaxValue;
    }

    public void setShippingTaxValue(String shippingTaxValue) {
        if (!shippingTaxValue.trim().isEmpty()) {
            setShippingTaxValidated(true);
        } else {
            setShippingTaxValidated(false);
        }
        this.shippingTaxValue = shippingTaxValue;
        notifyPropertyChanged(92);
    }

    public String getShippingFax() {
        return shippingFax;
    }

    /**
     * Stores without updating `shippingFaxValidated`, unlike the billing fax setter.
     */
    public void setShippingFax(String shippingFax) {
        this.shippingFax = shippingFax;
        notifyPropertyChanged(75);
    }

    public String getShippingEmail() {
        // Same precedence rule as `getBillingEmail`: the typed value when non-empty or for a
        // guest, else the logged-in customer's email from the session.
        return shippingEmail != null && !shippingEmail.isEmpty() || !SessionHelper.isLoggedIn(mContext) ? shippingEmail : SessionHelper.getCustomerEmail(mContext);
    }

    public void setShippingEmail(String s) {
        setShippingEmailValidated(s);
        this.shippingEmail = s;
    }

    public boolean isAllowToChooseState() {
        return allowToChooseState;
    }

    public void setAllowToChooseState(boolean allowToChooseState) {
        this.allowToChooseState = allowToChooseState;
    }

    public int getSelectedBillingCountryPosition() {
        return selectedBillingCountryPosition;
    }

    /**
     * Bound country spinners write here; -1 is the initial value and is rejected by
     * `isFormValidated`.
     */
    public void setSelectedBillingCountryPosition(int selectedBillingCountryPosition) {
        this.selectedBillingCountryPosition = selectedBillingCountryPosition;
        notifyPropertyChanged(61);
    }

    public int getSelectedShippingCountryPosition() {
        return selectedShippingCountryPosition;
    }

    public void setSelectedShippingCountryPosition(int selectedShippingCountryPosition) {
        this.selectedShippingCountryPosition = selectedShippingCountryPosition;
        notifyPropertyChanged(65);
    }

    /**
     * Declared without an initializer, so unlike the other text fields it starts null until
     * `setBillingEmail` runs.
     */
    private String billingEmail;

    public String getShippingPostCode() {
        return shippingPostCode;
    }

    public void setShippingPostCode(String shippingPostCode) {
        if (!shippingPostCode.trim().isEmpty()) {
            setShippingPostCodeValidated(true);
        } else {
            setShippingPostCodeValidated(false);
        }
        this.shippingPostCode = shippingPostCode;
        notifyPropertyChanged(83);
    }

    public String getBillingPostCode() {
        return billingPostCode;
    }

    public void setBillingPostCode(String billingPostCode) {
        if (!billingPostCode.trim().isEmpty()) {
            setBillingPostCodeValidated(true);
        } else {
            setBillingPostCodeValidated(false);
        }

        this.billingPostCode = billingPostCode;
        notifyPropertyChanged(13);
    }

    public boolean isUseBillingAddress() {
        return useBillingAddress;
    }

    /**
     * When true, the shipping selection mirrors the billing selection. The copy below runs
     * whenever the billing selection is a new address, whichever value was passed, and pushes
     * every billing field into its shipping setter and view.
     */
    public void setUseBillingAddress(boolean useBillingAddress) {
        this.useBillingAddress = useBillingAddress;
        if (useBillingAddress) {
            setSelectedShippingAddressPosition(selectedBillingAddressPosition);
        }

        // Any failure here, such as a missing fragment, a wrong context type or a bad index, is
        // printed and swallowed, leaving the fields copied before the failure in place.
        try {
            if (addressData.get(selectedBillingAddressPosition).getId() == 0) {
                // Spinner selections are set directly on the views because prefix and suffix
                // positions are not copied into the shipping position fields.
                setShippingPrefixValue(getBillingPrefixValue());
                BillingShippingFragment billingShippingFragment = (BillingShippingFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName());
                ((BillingShippingFragment) billingShippingFragment).binding.shippingPrefixSpinner.setSelection(getBillingPrefixPosition());
                setShippingFirstName(getBillingFirstName());
                setShippingMiddleName(getBillingMiddleName());
                setShippingLastName(getBillingLastName());
                setShippingSuffixValue(getBillingSuffixValue());
                ((BillingShippingFragment) billingShippingFragment).binding.shippingSuffixSpinner.setSelection(getBillingSuffixPosition());

                // Order matters: billing lines are read from the billing adapter first, a new
                // shipping adapter is built from them, and only then is the shipping status read
                // back from that new adapter.
                updateBillingStreetAddressValidationStatus();
                ((BillingShippingFragment) billingShippingFragment).binding.shippingStreetAddressList.setAdapter(new StreetAddressAdapter(getContext(), getBillingStreetAddressLines(), getStreetLineCount()));
                updateShippingStreetAddressValidationStatus();

                setShippingCompany(getBillingCompany());
                setShippingTelephone(getBillingTelephone());
                setShippingFax(getBillingFax());
                setShippingCity(getBillingCity());
                // Only the state text is copied; `selectedShippingStatePosition` and
                // `hasShippingStateData` keep their previous values.
                setShippingStateValue(getBillingStateValue());
                ((BillingShippingFragment) billingShippingFragment).binding.shippingCountrySpinner.setSelection(getSelectedBillingCountryPosition());
                setShippingPostCode(getBillingPostCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getBillingTelephone() {
        return billingTelephone;
    }

    public void setBillingTelephone(String billingTelephone) {
        if (!billingTelephone.trim().isEmpty()) {
            setBillingTelephoneValidated(true);
        } else {
            setBillingTelephoneValidated(false);
        }

        this.billingTelephone = billingTelephone;
    }

    public String getShippingTelephone() {
        return shippingTelephone;
    }

    public void setShippingTelephone(String shippingTelephone) {
        if (!shippingTelephone.trim().isEmpty()) {
            setShippingTelephoneValidated(true);
        } else {
            setShippingTelephoneValidated(false);
        }

        this.shippingTelephone = shippingTelephone;
        notifyPropertyChanged(93);
    }

    public int getSelectedBillingAddressPosition() {
        return selectedBillingAddressPosition;
    }

    /**
     * The form is shown only for the last index. For example, with two saved addresses plus the
     * appended entry (size 3), position 2 shows it and 0 or 1 hide it. Validation and JSON instead
     * decide by the entry's id being 0.
     */
    public void setSelectedBillingAddressPosition(int selectedBillingAddressPosition) {
        this.selectedBillingAddressPosition = selectedBillingAddressPosition;
        if (selectedBillingAddressPosition == addressData.size() - 1) {
            setShowNewAddressBillingForm(true);
        } else {
            setShowNewAddressBillingForm(false);
        }
        notifyPropertyChanged(60);
    }

    public int getSelectedShippingAddressPosition() {
        return selectedShippingAddressPosition;
    }

    /**
     * Same last-index rule as billing; `setUseBillingAddress(true)` calls this with the billing
     * position.
     */
    public void setSelectedShippingAddressPosition(int selectedShippingAddressPosition) {
        this.selectedShippingAddressPosition = selectedShippingAddressPosition;

        if (selectedShippingAddressPosition == addressData.size() - 1) {
            setShowNewAddressShippingForm(true);
        } else {
            setShowNewAddressShippingForm(false);
        }
        notifyPropertyChanged(64);
    }

    public int getSelectedBillingGenderPosition() {
        return selectedBillingGenderPosition;
    }

    public void setSelectedBillingGenderPosition(int selectedBillingGenderPosition) {
        this.selectedBillingGenderPosition = selectedBillingGenderPosition;
    }

    public int getSelectedShippingGenderPosition() {
        return selectedShippingGenderPosition;
    }

    public void setSelectedShippingGenderPosition(int selectedShippingGenderPosition) {
        this.selectedShippingGenderPosition = selectedShippingGenderPosition;
    }

    public boolean isShipToDifferentAddress() {
        return shipToDifferentAddress;
    }

    public void setShipToDifferentAddress(boolean shipToDifferentAddress) {
        this.shipToDifferentAddress = shipToDifferentAddress;
        notifyPropertyChanged(66);
    }

    public boolean isSaveBillingAddressInAddressBook() {
        return saveBillingAddressInAddressBook;
    }

    public void setSaveBillingAddressInAddressBook(boolean saveBillingAddressInAddressBook) {
        this.saveBillingAddressInAddressBook = saveBillingAddressInAddressBook;
    }

    public boolean isSaveShippingAddressInAddressBook() {
        return saveShippingAddressInAddressBook;
    }

    public void setSaveShippingAddressInAddressBook(boolean saveShippingAddressInAddressBook) {
        this.saveShippingAddressInAddressBook = saveShippingAddressInAddressBook;
    }

    public boolean isHasBillingStateData() {
        return hasBillingStateData;
    }

    public void setHasBillingStateData(boolean hasBillingStateData) {
        this.hasBillingStateData = hasBillingStateData;
        notifyPropertyChanged(35);
    }

    public String getBillingPrefixValue() {
        // The field starts as "", so the server `prefixValue` is returned only if the field was
        // explicitly set to null elsewhere.
        return billingPrefixValue == null ? prefixValue : billingPrefixValue;
    }

    /**
     * Same exact-empty-string test as the names; a prefix chosen from an options spinner is stored
     * verbatim.
     */
    public void setBillingPrefixValue(String billingPrefixValue) {
        if (!billingPrefixValue.matches("")) {
            setBillingPrefixValidated(true);
        } else {
            setBillingPrefixValidated(false);
        }
        this.billingPrefixValue = billingPrefixValue;
    }

    public String getShippingPrefixValue() {
        return shippingPrefixValue == null ? prefixValue : shippingPrefixValue;
    }

    public void setShippingPrefixValue(String shippingPrefixValue) {
        if (!shippingPrefixValue.matches("")) {
            setShippingPrefixValidated(true);
        } else {
            setShippingPrefixValidated(false);
        }
        this.shippingPrefixValue = shippingPrefixValue;
    }


    public String getBillingSuffixValue() {
        return billingSuffixValue == null ? suffixValue : billingSuffixValue;
    }

    public void setBillingSuffixValue(String billingSuffixValue) {
        if (!billingSuffixValue.matches("")) {
            setBillingSuffixValidated(true);
        } else {
            setBillingSuffixValidated(false);
        }
        this.billingSuffixValue = billingSuffixValue;
    }

    public String getShippingSuffixValue() {
        return shippingSuffixValue == null ? suffixValue : shippingSuffixValue;
    }

    public void setShippingSuffixValue(String shippingSuffixValue) {
        if (!shippingSuffixValue.matches("")) {
            setShippingSuffixValidated(true);
        } else {
            setShippingSuffixValidated(false);
        }

        this.shippingSuffixValue = shippingSuffixValue;
        notifyPropertyChanged(90);
    }

    public void setBillingPrefixPosition(int billingPrefixPosition) {
        this.billingPrefixPosition = billingPrefixPosition;
    }

    public int getBillingPrefixPosition() {
        return this.billingPrefixPosition;
    }

    public void setBillingSuffixPosition(int billingSuffixPosition) {
        this.billingSuffixPosition = billingSuffixPosition;
    }

    public int getBillingSuffixPosition() {
        return this.billingSuffixPosition;
    }

    public void setShippingPrefixPosition(int shippingPrefixPosition) {
        this.shippingPrefixPosition = shippingPrefixPosition;
    }

    public int getShippingPrefixPosition() {
        return this.shippingPrefixPosition;
    }

    public void setShippingSuffixPosition(int shippingSuffixPosition) {
        this.shippingSuffixPosition = shippingSuffixPosition;
    }

    public int getShippingSuffixPosition() {
        return this.shippingSuffixPosition;
    }

    public boolean isBillingPrefixValidated() {
        return this.billingPrefixValidated;
    }

    public void setBillingPrefixValidated(boolean billingPrefixValidated) {
        this.billingPrefixValidated = billingPrefixValidated;
        notifyPropertyChanged(15);
    }

    public boolean isBillingFirstNameValidated() {
        return this.billingFirstNameValidated;
    }

    public void setBillingFirstNameValidated(boolean billingFirstNameValidated) {
        this.billingFirstNameValidated = billingFirstNameValidated;
        notifyPropertyChanged(11);
    }

    public boolean isBillingLastNameValidated() {
        return this.billingLastNameValidated;
    }

    public void setBillingLastNameValidated(boolean billingLastNameValidated) {
        this.billingLastNameValidated = billingLastNameValidated;
        notifyPropertyChanged(12);
    }

    public boolean isBillingSuffixValidated() {
        return this.billingSuffixValidated;
    }

    public void setBillingSuffixValidated(boolean billingSuffixValidated) {
        this.billingSuffixValidated = billingSuffixValidated;
        notifyPropertyChanged(18);
    }

    public boolean isBillingPostCodeValidated() {
        return this.billingPostCodeValidated;
    }

    public void setBillingPostCodeValidated(boolean billingPostCodeValidated) {
        this.billingPostCodeValidated = billingPostCodeValidated;
        notifyPropertyChanged(14);
    }

    public boolean isBillingCompanyValidated() {
        return this.billingCompanyValidated;
    }

    public void setBillingCompanyValidated(boolean billingCompanyValidated) {
        this.billingCompanyValidated = billingCompanyValidated;
        notifyPropertyChanged(6);
    }

    public boolean isBillingTelephoneValidated() {
        return this.billingTelephoneValidated;
    }

    public void setBillingTelephoneValidated(boolean billingTelephoneValidated) {
        this.billingTelephoneValidated = billingTelephoneValidated;
        notifyPropertyChanged(21);
    }

    public boolean isShippingPrefixValidated() {
        return this.shippingPrefixValidated;
    }

    public void setShippingPrefixValidated(boolean shippingPrefixValidated) {
        this.shippingPrefixValidated = shippingPrefixValidated;
        notifyPropertyChanged(85);
    }

    public boolean isShippingFirstNameValidated() {
        return this.shippingFirstNameValidated;
    }

    public void setShippingFirstNameValidated(boolean shippingFirstNameValidated) {
        this.shippingFirstNameValidated = shippingFirstNameValidated;
        notifyPropertyChanged(78);
    }

    public boolean isShippingLastNameValidated() {
        return this.shippingLastNameValidated;
    }

    public void setShippingLastNameValidated(boolean shippingLastNameValidated) {
        this.shippingLastNameValidated = shippingLastNameValidated;
        notifyPropertyChanged(80);
    }

    public boolean isShippingSuffixValidated() {
        return this.shippingSuffixValidated;
    }

    public void setShippingSuffixValidated(boolean shippingSuffixValidated) {
        this.shippingSuffixValidated = shippingSuffixValidated;
        notifyPropertyChanged(89);
    }

    public boolean isShippingPostCodeValidated() {
        return this.shippingPostCodeValidated;
    }

    public void setShippingPostCodeValidated(boolean shippingPostCodeValidated) {
        this.shippingPostCodeValidated = shippingPostCodeValidated;
        notifyPropertyChanged(84);
    }

    public boolean isShippingCompanyValidated() {
        return this.shippingCompanyValidated;
    }

    public void setShippingCompanyValidated(boolean shippingCompanyValidated) {
        this.shippingCompanyValidated = shippingCompanyValidated;
        notifyPropertyChanged(70);
    }

    public boolean isShippingTelephoneValidated() {
        return this.shippingTelephoneValidated;
    }

    public void setShippingTelephoneValidated(boolean shippingTelephoneValidated) {
        this.shippingTelephoneValidated = shippingTelephoneValidated;
        notifyPropertyChanged(94);
    }

    public boolean isBillingStreetAddressValidated() {
        return this.billingStreetAddressValidated;
    }

    public void setBillingStreetAddressValidated(boolean billingStreetAddressValidated) {
        this.billingStreetAddressValidated = billingStreetAddressValidated;
    }

    public boolean isBillingCityValidated() {
        return this.billingCityValidated;
    }

    public void setBillingCityValidated(boolean billingCityValidated) {
        this.billingCityValidated = billingCityValidated;
        notifyPropertyChanged(5);
    }

    public boolean isBillingDobValidated() {
        return this.billingDobValidated;
    }

    public void setBillingDobValidated(boolean billingDobValidated) {
        this.billingDobValidated = billingDobValidated;
        notifyPropertyChanged(7);
    }

    public boolean isBillingTaxValidated() {
        return this.billingTaxValidated;
    }

    public void setBillingTaxValidated(boolean billingTaxValidated) {
        this.billingTaxValidated = billingTaxValidated;
        notifyPropertyChanged(19);
    }

    public boolean isBillingFaxValidated() {
        return this.billingFaxValidated;
    }

    public void setBillingFaxValidated(boolean billingFaxValidated) {
        this.billingFaxValidated = billingFaxValidated;
        notifyPropertyChanged(10);
    }

    public boolean isBillingEmailvalidated() {
        return billingEmailvalidated;
    }

    public void setBillingEmailvalidated(String email) {
        if (email.trim().isEmpty()) {
            this.billingEmailvalidated = false;
        } else if (!ValidationPatterns.EMAIL.matcher(email.trim()).matches()) {
            this.billingEmailvalidated = false;
        } else {
            this.billingEmailvalidated = true;
        }
        notifyPropertyChanged(9);
    }

    public boolean isShippingStreetAddressValidated() {
        return this.shippingStreetAddressValidated;
    }

    public void setShippingStreetAddressValidated(boolean shippingStreetAddressValidated) {
        this.shippingStreetAddressValidated = shippingStreetAddressValidated;
        notifyPropertyChanged(88);
    }

    public boolean isShippingCityValidated() {
        return this.shippingCityValidated;
    }

    public void setShippingCityValidated(boolean shippingCityValidated) {
        this.shippingCityValidated = shippingCityValidated;
        notifyPropertyChanged(68);
    }

    public boolean isShippingDobValidated() {
        return this.shippingDobValidated;
    }

    public void setShippingDobValidated(boolean shippingDobValidated) {
        this.shippingDobValidated = shippingDobValidated;
        notifyPropertyChanged(72);
    }

    public boolean isShippingTaxValidated() {
        return this.shippingTaxValidated;
    }

    public void setShippingTaxValidated(boolean shippingTaxValidated) {
        this.shippingTaxValidated = shippingTaxValidated;
        notifyPropertyChanged(91);
    }

    public boolean isShippingFaxValidated() {
        return this.shippingFaxValidated;
    }

    public void setShippingFaxValidated(boolean shippingFaxValidated) {
        this.shippingFaxValidated = shippingFaxValidated;
        notifyPropertyChanged(76);
    }

    public boolean isShippingEmailValidated() {
        return shippingEmailValidated;
    }

    /**
     * Same rule as the billing email flag, notifying a different property.
     */
    public void setShippingEmailValidated(String email) {
        if (email.trim().isEmpty()) {
            this.shippingEmailValidated = false;
        } else if (!ValidationPatterns.EMAIL.matcher(email.trim()).matches()) {
            this.shippingEmailValidated = false;
        } else {
            this.shippingEmailValidated = true;
        }
        notifyPropertyChanged(74);
    }

    public String getBillingStateValue() {
        return billingStateValue;
    }

    public void setBillingStateValue(String billingStateValue) {
        if (!billingStateValue.trim().isEmpty()) {
            setBillingStateValidated(true);
        } else {
            setBillingStateValidated(false);
        }
        this.billingStateValue = billingStateValue;
        notifyPropertyChanged(17);
    }

    /**
     * Read by `isFormValidated` for the free-text billing state check.
     */
    public boolean getBillingStateValidated() {
        return billingStateValidated;
    }

    public void setBillingStateValidated(boolean billingStateValidated) {
        this.billingStateValidated = billingStateValidated;
        notifyPropertyChanged(16);
    }

    public boolean isHasShippingStateData() {
        return hasShippingStateData;
    }

    public void setHasShippingStateData(boolean hasShippingStateData) {
        this.hasShippingStateData = hasShippingStateData;
        notifyPropertyChanged(37);
    }

    public boolean isShippingStateValidated() {
        return shippingStateValidated;
    }

    public String getShippingStateValue() {
        return shippingStateValue;
    }

    /**
     * Trimmed-empty text is invalid; `setUseBillingAddress` uses this to copy the billing state
     * text.
     */
    public void setShippingStateValue(String shippingStateValue) {
        if (!shippingStateValue.trim().isEmpty()) {
            setShippingStateValidated(true);
        } else {
            setShippingStateValidated(false);
        }
        this.shippingStateValue = shippingStateValue;
        notifyPropertyChanged(87);
    }

    public void setShippingStateValidated(boolean shippingStateValidated) {
        this.shippingStateValidated = shippingStateValidated;
        notifyPropertyChanged(86);
    }

    public boolean isDisplayError() {
        return displayError;
    }

    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
        notifyPropertyChanged(30);
    }

    public List<String> getBillingStreetAddressLines() {
        return billingStreetAddressLines;
    }

    public void setBillingStreetAddressLines(List<String> billingStreetAddressLines) {
        this.billingStreetAddressLines = billingStreetAddressLines;
    }

    public List<String> getShippingStreetAddressLines() {
        return shippingStreetAddressLines;
    }

    public void setShippingStreetAddressLines(List<String> shippingStreetAddressLines) {
        this.shippingStreetAddressLines = shippingStreetAddressLines;
    }

    public boolean isIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public boolean isShowNewAddressBillingForm() {
        return showNewAddressBillingForm;
    }

    public void setShowNewAddressBillingForm(boolean showNewAddressBillingForm) {
        // Driven by `setSelectedBillingAddressPosition` so bound views can show or hide the
        // new-address billing form.
        this.showNewAddressBillingForm = showNewAddressBillingForm;
        notifyPropertyChanged(97);
    }

    public boolean isShowNewAddressShippingForm() {
        return showNewAddressShippingForm;
    }

    public void setShowNewAddressShippingForm(boolean showNewAddressShippingForm) {
        this.showNewAddressShippingForm = showNewAddressShippingForm;
        notifyPropertyChanged(98);
    }

    public String getSetCountryCode() {
        return setCountryCode;
    }

    public void setSetCountryCode(String setCountryCode) {
        this.setCountryCode = setCountryCode;
    }

    public String getSetShippingCountryCode() {
        return setShippingCountryCode;
    }

    public void setSetShippingCountryCode(String setShippingCountryCode) {
        this.setShippingCountryCode = setShippingCountryCode;
    }

    /**
     * Builds {useForShipping, addressId, newAddress}, where `newAddress` is filled only for a new
     * address and stays an empty object for a saved one. For example, saved id 17 with no separate
     * shipping gives `useForShipping` 1, `addressId` 17 and `newAddress` {}. Any exception
     * replaces the whole result with an empty object.
     */
    public JSONObject getBillingJsonData() {
        JSONObject billingInfoPostData = null;
        try {
            billingInfoPostData = new JSONObject();
            // Inverted flag: 1 when not shipping to a different address, so the server reuses
            // billing for shipping.
            billingInfoPostData.put("useForShipping", isShipToDifferentAddress() ? 0 : 1);
            billingInfoPostData.put("addressId", addressData.get(selectedBillingAddressPosition).getId());
            JSONObject newAddressData = new JSONObject();
            if (addressData.get(selectedBillingAddressPosition).getId() == 0) {
                newAddressData.put("prefix", getBillingPrefixValue());
                newAddressData.put("firstName", getBillingFirstName());
                newAddressData.put("middleName", getBillingMiddleName());
                newAddressData.put("middleName", getBillingMiddleName());
                newAddressData.put("lastName", getBillingLastName());
                newAddressData.put("suffix", getBillingSuffixValue());
                newAddressData.put("company", getBillingCompany());
                newAddressData.put("email", getBillingEmail());
                // Country prefix plus trimmed number with no separator. For example, a prefix "+1"
                // and a number " 5550100 " become "+15550100".
                newAddressData.put("telephone", getSetCountryCode() + getBillingTelephone().trim().toString());
                newAddressData.put("fax", getBillingFax());
                newAddressData.put("city", getBillingCity());
                newAddressData.put("postcode", getBillingPostCode());
                // With a state list, the region id comes from the selected state of the selected
                // country and the text is empty; without one, the id is 0 and the typed text is
                // sent. A country position of -1 makes `get` throw, so the catch returns an empty
                // object.
                if (allowToChooseState) {
                    newAddressData.put("region_id", isHasBillingStateData() ? countryData.get(selectedBillingCountryPosition).getStates().get(selectedBillingStatePosition).getRegionId() : 0);
                    newAddressData.put("region", isHasBillingStateData() ? "" : getBillingStateValue());
                } else {
                    newAddressData.put("region_id", 0);
                    newAddressData.put("region", "");
                }
                newAddressData.put("country_id", countryData.get(selectedBillingCountryPosition).getCountryId());

                // Uses the lines captured by the last billing street update, normally the one run
                // in `isFormValidated`. If none has run, the list is null and the catch yields an
                // empty object.
                JSONArray streetArray = new JSONArray();

                for (int index = 0; index < getBillingStreetAddressLines().size(); index++) {
                    streetArray.put(getBillingStreetAddressLines().get(index));
                }
                newAddressData.put("street", streetArray);
                // Sent only inside `newAddress`, so it has no effect for saved addresses.
                newAddressData.put("saveInAddressBook", isSaveBillingAddressInAddressBook() ? 1 : 0);
            }
            billingInfoPostData.put("newAddress", newAddressData);
        } catch (Exception e) {
            e.printStackTrace();
            billingInfoPostData = new JSONObject();
        }

        return billingInfoPostData;
    }

    /**
     * Mirrors `getBillingJsonData` for the shipping selection, with `sameAsBilling` in place of
     * `useForShipping`, and with the same empty-object result on any exception.
     */
    public JSONObject getShippingJsonData() {
        JSONObject shippingInfoPostData = null;
        try {
            shippingInfoPostData = new JSONObject();
            shippingInfoPostData.put("sameAsBilling", isUseBillingAddress() ? 1 : 0);
            shippingInfoPostData.put("addressId", addressData.get(selectedShippingAddressPosition).getId());
            JSONObject newAddressData = new JSONObject();
            if (addressData.get(selectedShippingAddressPosition).getId() == 0) {
                newAddressData.put("prefix", getShippingPrefixValue());
                newAddressData.put("firstName", getShippingFirstName());
                newAddressData.put("middleName", getShippingMiddleName());
                newAddressData.put("middleName", getShippingMiddleName());
                newAddressData.put("lastName", getShippingLastName());
                newAddressData.put("suffix", getShippingSuffixValue());
                newAddressData.put("company", getShippingCompany());
                newAddressData.put("email", getShippingEmail());
                // Uses the shipping dialing prefix, which is set separately from the billing one
                // even when `setUseBillingAddress` copies the number.
                newAddressData.put("telephone", getSetShippingCountryCode() + getShippingTelephone().trim());
                newAddressData.put("fax", getShippingFax());
                newAddressData.put("city", getShippingCity());
                newAddressData.put("postcode", getShippingPostCode());
                if (allowToChooseState) {
                    // Uses the shipping state position. `setUseBillingAddress` does not update it,
                    // so after a copy it may still point at an earlier choice.
                    newAddressData.put("region_id", isHasShippingStateData() ? countryData.get(selectedShippingCountryPosition).getStates().get(selectedShippingStatePosition).getRegionId() : 0);
                    newAddressData.put("region", isHasShippingStateData() ? "" : getShippingStateValue());
                } else {
                    newAddressData.put("region_id", 0);
                    newAddressData.put("region", "");
                }
                newAddressData.put("country_id", countryData.get(selectedShippingCountryPosition).getCountryId());

                JSONArray streetArray = new JSONArray();

                // Lines come from the last shipping street update, such as the one
                // `setUseBillingAddress` runs after swapping adapters.
                for (int index = 0; index < getShippingStreetAddressLines().size(); index++) {
                    streetArray.put(getShippingStreetAddressLines().get(index));
                }
                newAddressData.put("street", streetArray);
                newAddressData.put("saveInAddressBook", isSaveShippingAddressInAddressBook() ? 1 : 0);
            }
            shippingInfoPostData.put("newAddress", newAddressData);
        } catch (Exception e) {
            e.printStackTrace();
            shippingInfoPostData = new JSONObject();
        }

        return shippingInfoPostData;
    }

    public int getSelectedBillingStatePosition() {
        return selectedBillingStatePosition;
    }

    /**
     * Bound state spinners write here. The value must index the selected country's state list, or
     * the JSON builder's `get` throws.
     */
    public void setSelectedBillingStatePosition(int selectedBillingStatePosition) {
        this.selectedBillingStatePosition = selectedBillingStatePosition;
    }

    public int getSelectedShippingStatePosition() {
        return selectedShippingStatePosition;
    }

    public void setSelectedShippingStatePosition(int selectedShippingStatePosition) {
        this.selectedShippingStatePosition = selectedShippingStatePosition;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Must be called before `initAddressList`, the email getters, `isFormValidated`,
     * `setUseBillingAddress` and `getCheckoutMethodName` callers that pass this field, since all
     * of them use it.
     */
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isGenderVisible() {
        return isGenderVisible;
    }

    public boolean isGenderRequired() {
        return isGenderRequired;
    }

    public boolean isTaxVisible() {
        return isTaxVisible;
    }

    public void setTaxVisible(boolean isTaxVisible) {
        this.isTaxVisible = isTaxVisible;
    }

    public boolean isTaxRequired() {
        return isTaxRequired;
    }

    public boolean isDOBVisible() {
        return isDOBVisible;
    }

    public boolean isDOBRequired() {
        return isDOBRequired;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setDOBRequired(boolean DOBRequired) {
        isDOBRequired = DOBRequired;
    }

    public void setDOBVisible(boolean DOBVisible) {
        isDOBVisible = DOBVisible;
    }

    /**
     * Read by both street update methods and by the adapter built in `setUseBillingAddress`, so
     * all three use the same line count.
     */
    public int getStreetLineCount() {
        return streetLineCount;
    }

    public void setStreetLineCount(int streetLineCount) {
        this.streetLineCount = streetLineCount;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    public String getPrefixValue() {
        return prefixValue;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public void setGenderVisible(boolean genderVisible) {
        isGenderVisible = genderVisible;
    }

    public void setGenderRequired(boolean genderRequired) {
        isGenderRequired = genderRequired;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    /**
     * The only required-flag getters that `isFormValidated` consults, apart from the fixed name,
     * email, phone, street, city, state, postcode and country checks.
     */
    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public void setTaxRequired(boolean taxRequired) {
        isTaxRequired = taxRequired;
    }

    /**
     * A customer token that is an empty string means a guest checkout, which makes email validity
     * mandatory in `isFormValidated`.
     */
    public String getCheckoutMethodName(Context mContext) {
        return SessionHelper.getCustomerToken(mContext).isEmpty() ? "guest" : "customer";
    }

    /**
     * Lists the fields declared in this class with their current values, one per line, which
     * includes `mContext` and the derived lists.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        String newLine = System.getProperty("line.separator");

        result.append(this.getClass().getName());
        result.append(" Object {");
        result.append(newLine);

        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = this.getClass().getDeclaredFields();

        //print field names paired with their values
        for (Field field : fields) {
            result.append("  ");
            try {
                result.append(field.getName());
                result.append(": ");
                //requires access to private field:
                result.append(field.get(this));
            } catch (IllegalAccessException ex) {
                // On an access failure, the field name and ": " are already appended, so that line
                // ends without a value and the loop continues with the next field.
                ex.printStackTrace();
            }
            result.append(newLine);
        }
        result.append("}");

        return result.toString();
    }
}
