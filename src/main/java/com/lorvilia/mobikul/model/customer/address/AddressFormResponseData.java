/*
 * Backs the address form. It holds server-sent settings (countries with their states, street line
 * count, prefix and suffix visibility, requirement and options), the AddressData the form edits,
 * and locally kept positions for country, state, prefix and suffix. The init methods and the
 * *FromAddressData lookups turn a loaded address into list positions, and the setters record
 * positions chosen later. isFormValidated checks the fields against a NewAddressActivity's binding
 * and shows or clears each error label. getNewAddressData then builds the address JSON, reading
 * street lines and default checkboxes from that activity, and it needs a selected country position
 * that isFormValidated has confirmed is not -1.
 */
package com.lorvilia.mobikul.model.customer.address;

import android.content.Context;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressFormResponseData extends BaseModel {

    /**
     * Starts as an empty AddressData so validation can read its "" defaults before any address is
     * loaded. setAddressData or deserialization replaces it.
     */
    @Expose
    @SerializedName("addressData")
    private AddressData addressData = new AddressData();
    @Expose
    @SerializedName("allowToChooseState")
    private boolean allowToChooseState;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    /**
     * Indexed by selectedCountryPosition. Stays null when the response has no countryData:
     * initCountryNameList and getSelectedCountryPositionFromAddressData handle that, but the state
     * lookups and getNewAddressData do not.
     */
    @Expose
    @SerializedName("countryData")
    private List<CountryData> countryData = null;
    /**
     * initCountryNameList builds it with one name per countryData entry in the same order, so a
     * position in this list is also a position in countryData.
     */
    private List<String> countryNameList;
    @Expose
    @SerializedName("defaultCountry")
    private String defaultCountryCode;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    /**
     * Decides in getNewAddressData whether region_id comes from the chosen state or region comes
     * from the typed text.
     */
    private boolean hasStateData;
    @Expose
    @SerializedName("isMiddlenameVisible")
    private boolean isMiddlenameVisible;
    @Expose
    @SerializedName("isPrefixRequired")
    private boolean isPrefixRequired;
    @Expose
    @SerializedName("isPrefixVisible")
    private boolean isPrefixVisible;
    @Expose
    @SerializedName("isSuffixRequired")
    private boolean isSuffixRequired;
    @Expose
    @SerializedName("isSuffixVisible")
    private boolean isSuffixVisible;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("middleName")
    private String middleName;
    @Expose
    @SerializedName("prefixHasOptions")
    private boolean prefixHasOptions;
    @Expose
    @SerializedName("prefixOptions")
    private List<String> prefixOptions = null;
    @Expose
    @SerializedName("prefixValue")
    private String prefixValue;
    /**
     * Index into the selected country's states. It is read only when allowToChooseState and
     * hasStateData are both true.
     */
    private int selectedStatePosition;
    /**
     * getNewAddressData pulls this many lines from the street adapter, indices 0 to
     * streetLineCount - 1. A value of zero yields an empty street array.
     */
    @Expose
    @SerializedName("streetLineCount")
    private int streetLineCount;
    @Expose
    @SerializedName("suffixHasOptions")
    private boolean suffixHasOptions;
    @Expose
    @SerializedName("suffixOptions")
    private List<String> suffixOptions = null;
    @Expose
    @SerializedName("suffixValue")
    private String suffixValue;

    private int selectedCountryPosition = -1; /** -1 when nothing is selected, for initial state */
    private int prefixSelectedItemPosition = 0;
    private int suffixSelectedItemPosition = 0;
    /**
     * Reset to true at the start of every isFormValidated call; any failed check sets it to false.
     */
    private boolean isFormValidated = false;

    public AddressData getAddressData() {
        return addressData;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<CountryData> getCountryData() {
        return countryData;
    }

    public List<String> getCountryNameList() {
        return countryNameList;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean getIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public boolean getIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean getIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean getIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean getIsSuffixVisible() {
        return isSuffixVisible;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    /**
     * Builds the address JSON from addressData, the form-level values and the activity's widgets,
     * and returns null if a put throws JSONException. The context must be a NewAddressActivity
     * with a StreetAddressAdapter. selectedCountryPosition must index countryData, because the
     * initial -1 makes the country lookup throw.
     */
    public JSONObject getNewAddressData(Context context) {

        JSONObject newAddressData = null;

        try {

            newAddressData = new JSONObject();
            newAddressData.put("firstname", addressData.getFirstname());
            newAddressData.put("lastname", addressData.getLastname());
            newAddressData.put("company", addressData.getCompany());
            newAddressData.put("telephone", addressData.getTelephone());
            newAddressData.put("fax", addressData.getFax());

            JSONArray newJsonArray = new JSONArray();
            // Street lines are read from the adapter by index, so the array holds the rows as
            // currently typed, not addressData's street list.
            for (int i = 0; i < getStreetLineCount(); i++) {
                newJsonArray.put(((StreetAddressAdapter) ((NewAddressActivity) context).binding.streetAddressList.getAdapter()).getStreetValue2(i));
            }
            newAddressData.put("street", newJsonArray);

            newAddressData.put("city", addressData.getCity());

            // With allowToChooseState and hasStateData, region_id comes from the chosen state and
            // region is "". With allowToChooseState but no state data, region_id is 0 and region
            // is the typed text. Otherwise region_id is 0 and region is "". For example, states [A
            // id 5, B id 9] with selectedStatePosition 1 send region_id 9.
            if (allowToChooseState) {
                int regionId = 0;
                if (hasStateData) {
                    regionId = this.getCountryData().get(this.getSelectedCountryPosition()).getStates().get(selectedStatePosition).getRegionId();
                }
                newAddressData.put("region_id", regionId);

                String regionName = "";
                if (!hasStateData) {
                    regionName = addressData.getRegion();
                }
                newAddressData.put("region", regionName);
            } else {
                newAddressData.put("region_id", 0);
                newAddressData.put("region", "");
            }


            newAddressData.put("postcode", addressData.getPostcode());
            newAddressData.put("country_id", this.getCountryData().get(this.getSelectedCountryPosition()).getCountryId());
            // The default flags go out as the strings "1" or "0", taken from the checkboxes at
            // call time.
            newAddressData.put("default_billing", (((NewAddressActivity) context).binding.defaultBillingCheckBox.isChecked() ? "1" : "0"));
            newAddressData.put("default_shipping", (((NewAddressActivity) context).binding.defaultShippingCheckBox.isChecked() ? "1" : "0"));

            // Prefix and a suffix picked from options come from the form-level values; middle
            // name and a typed suffix come from addressData, which the form edits.
            newAddressData.put("prefix", this.getPrefixValue());
            newAddressData.put("middlename", addressData.getMiddlename());
            newAddressData.put("suffix", suffixHasOptions ? this.getSuffixValue() : addressData.getSuffix());

        } catch (JSONException e) {
            // The partly built object is discarded, so callers must handle a null result.
            e.printStackTrace();
            newAddressData = null;
        }

        return newAddressData;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public int getPrefixSelectedItemPosition() {
        return prefixSelectedItemPosition;
    }

    public String getPrefixValue() {
        return prefixValue;
    }

    public int getSelectedCountryPosition() {
        return selectedCountryPosition;
    }

    /**
     * Maps addressData's country to a countryData index. A null or empty countryId falls back to
     * defaultCountryCode, and no match or a null countryData gives 0. Example: countries [IN, US]
     * with countryId "" and default "US" return 1, and countryId "FR" returns 0.
     */
    public int getSelectedCountryPositionFromAddressData() {
        if (countryData != null) {
            if (addressData.getCountryId() == null || addressData.getCountryId().isEmpty()) {
                for (int i = 0; i < countryData.size(); i++) {
                    if (countryData.get(i).getCountryId().equals(defaultCountryCode)) {
                        return i;
                    }

                }
            } else {
                for (int i = 0; i < countryData.size(); i++) {
                    if (countryData.get(i).getCountryId().equals(addressData.getCountryId())) {
                        return i;
                    }

                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Looks in the country matching addressData's countryId for the state whose regionId equals
     * the parsed addressData regionId. It returns 0 when that country has no states or when
     * nothing matches. If a matching country has states but none match, the loop moves on to later
     * countries. countryData must be non-null, and regionId must parse as an int whenever a
     * matching country has states.
     */
    public int getSelectedStatePositionFromAddressData() {
        for (int i = 0; i < countryData.size(); i++) {
            if (countryData.get(i).getCountryId().equals(addressData.getCountryId())) {
                if (countryData.get(i).getStates() != null && countryData.get(i).getStates().size() > 0) {
                    for (int j = 0; j < countryData.get(i).getStates().size(); j++) {
                        if (countryData.get(i).getStates().get(j).getRegionId() == Integer.parseInt(addressData.getRegionId())) {
                            return j;
                        }
                    }
                } else {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Returns state names in list order. The index must be valid and that country's state list
     * non-null.
     */
    public List<String> getStateNameList(int selectedCountryPosition) {
        List<String> stateList = new ArrayList<>();
        for (State state : countryData.get(selectedCountryPosition).getStates()) {
            stateList.add(state.getName());
        }

        return stateList;
    }

    public int getStreetLineCount() {
        return streetLineCount;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public int getSuffixSelectedItemPosition() {
        return suffixSelectedItemPosition;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    /**
     * A null countryData yields an empty list, so getCountryNameList is non-null once this has
     * run.
     */
    public void initCountryNameList() {
        List<String> countryNameList = new ArrayList<>();

        if (countryData != null) {
            for (CountryData countryData : countryData) {
                countryNameList.add(countryData.getName());
            }
        }

        setCountryNameList(countryNameList);
    }

    /**
     * Stores the index of the option that equals prefixValue once the option is trimmed, adding
     * one when the prefix is not required. Example: options ["Mr", "Ms"] with prefixValue "Ms"
     * give 1 if required and 2 if not. With duplicate options the last match wins, and with no
     * match the position is unchanged. prefixOptions must be non-null.
     */
    public void initPrefixSelectedItemPosition() {
        for (int i = 0; i < getPrefixOptions().size(); i++) {
            if (getPrefixOptions().get(i).trim().equals(prefixValue)) {
                if (getIsPrefixRequired()) {
                    prefixSelectedItemPosition = i;
                } else {
                    prefixSelectedItemPosition = i + 1;
                }
            }
        }
    }

    /**
     * Follows the same rule for suffixes. Example: options ["Jr", "Sr"] with suffixValue "Jr" give
     * 0 if required and 1 if not.
     */
    public void initSuffixSelectedItemPosition() {
        for (int i = 0; i < getSuffixOptions().size(); i++) {
            if (getSuffixOptions().get(i).trim().equals(suffixValue)) {
                if (getIsSuffixRequired()) {
                    suffixSelectedItemPosition = i;
                } else {
                    suffixSelectedItemPosition = i + 1;
                }
            }
        }
    }

    public boolean isAllowToChooseState() {
        return allowToChooseState;
    }

    /**
     * Runs every check even after a failure, so each error label is shown or cleared in one pass.
     * Each failure calls requestFocus, so the last failing field in this order takes focus; for
     * example, first name wins over city. Blank means trim().matches(""). First and last name also
     * treat null as blank; the other checked fields must be non-null.
     */
    public boolean isFormValidated(NewAddressActivity activity) {
        isFormValidated = true;
        if (getSelectedCountryPosition() == -1) {
            activity.binding.countrySpinner.requestFocus();
            activity.binding.countryError.setVisibility(View.VISIBLE);
            activity.binding.countryError.setText(activity.getString(R.string.select_option));
            isFormValidated = false;
        } else {
            activity.binding.countryError.setVisibility(View.GONE);
            activity.binding.countryError.setText(null);
        }


        if (addressData.getPostcode().trim().matches("")) {
            activity.binding.postcode.requestFocus();
            activity.binding.zipError.setVisibility(View.VISIBLE);
            activity.binding.zipError.setText(activity.getString(R.string.fill_postcode));
            isFormValidated = false;
        } else {
            activity.binding.zipError.setVisibility(View.GONE);
            activity.binding.zipError.setText(null);
        }


        // The region text is checked only while the region field is visible; when it is hidden,
        // nothing about the region is checked here.
        if (activity.binding.region.getVisibility() == View.VISIBLE) {
            if (addressData.getRegion().trim().matches("")) {
                activity.binding.region.requestFocus();
                activity.binding.stateError.setVisibility(View.VISIBLE);
                activity.binding.stateError.setText(activity.getString(R.string.fill_state));
                isFormValidated = false;
            } else {
                activity.binding.stateError.setVisibility(View.GONE);
                activity.binding.stateError.setText(null);
            }

        }

        if (addressData.getCity().trim().matches("")) {
            activity.binding.city.requestFocus();
            activity.binding.cityError.setVisibility(View.VISIBLE);
            activity.binding.cityError.setText(activity.getString(R.string.fill_city));
            isFormValidated = false;
        } else {
            activity.binding.cityError.setVisibility(View.GONE);
            activity.binding.cityError.setText(null);
        }

        // The adapter validates the street lines; this method uses only its result and sets no
        // label for them.
        if (!((StreetAddressAdapter) activity.binding.streetAddressList.getAdapter()).validateStreet())
            isFormValidated = false;

        // The telephone must be non-blank and, once trimmed, exactly 10, 12 or 13 characters long.
        // An 11-character value shows fill_valid_phone.
        if (addressData.getTelephone().trim().matches("")) {
            activity.binding.telephone.requestFocus();
            activity.binding.telephoneError.setVisibility(View.VISIBLE);
            activity.binding.telephoneError.setText(activity.getString(R.string.fill_telephone));
            isFormValidated = false;
        } else if (!(addressData.getTelephone().trim().length() == 10) &&
                !(addressData.getTelephone().trim().length() == 12) &&
                !(addressData.getTelephone().trim().length() == 13)) {
            activity.binding.telephone.requestFocus();
            activity.binding.telephoneError.setVisibility(View.VISIBLE);
            activity.binding.telephoneError.setText(activity.getString(R.string.fill_valid_phone));
            isFormValidated = false;
        } else {
            activity.binding.telephoneError.setVisibility(View.GONE);
            activity.binding.telephoneError.setText(null);
        }


        if (getIsSuffixVisible()) {
            if (getIsSuffixRequired()) {
                if (suffixHasOptions) {
                    if (addressData.getSuffix().matches("")) {
                        //Validation skipped
                    }
                } else {
                    if (addressData.getSuffix().trim().matches("")) {
                        activity.binding.suffix.requestFocus();
                        activity.binding.suffixError.setVisibility(View.VISIBLE);
                        activity.binding.suffixError.setText(activity.getString(R.string.fill_suffix));
                        isFormValidated = false;
                    } else {
                        activity.binding.suffixError.setVisibility(View.GONE);
                        activity.binding.suffixError.setText(null);
                    }
                }
            }

        }


        if (addressData.getLastname() == null || addressData.getLastname().trim().matches("")) {
            activity.binding.lastname.requestFocus();
            activity.binding.lastnameError.setVisibility(View.VISIBLE);
            activity.binding.lastnameError.setText(activity.getString(R.string.fill_last_name));
            isFormValidated = false;
        } else {
            activity.binding.lastnameError.setVisibility(View.GONE);
            activity.binding.lastnameError.setText(null);
        }

        if (addressData.getFirstname() == null || addressData.getFirstname().trim().matches("")) {
            activity.binding.firstname.requestFocus();
            activity.binding.firstnameError.setVisibility(View.VISIBLE);
            activity.binding.firstnameError.setText(activity.getString(R.string.fill_first_name));
            isFormValidated = false;
        } else {
            activity.binding.firstnameError.setVisibility(View.GONE);
            activity.binding.firstnameError.setText(null);
        }

        // Only a visible, required prefix that has no options is checked for blank text.
        if (getIsPrefixVisible()) {
            if (getIsPrefixRequired()) {
                if (!prefixHasOptions) {
                    if (addressData.getPrefix().trim().matches("")) {
                        activity.binding.prefix.requestFocus();
                        activity.binding.prefixError.setVisibility(View.VISIBLE);
                        activity.binding.prefixError.setText(activity.getString(R.string.fill_prefix));
                        isFormValidated = false;
                    } else {
                        activity.binding.prefixError.setVisibility(View.GONE);
                        activity.binding.prefixError.setText(null);
                    }
                }
            }
        }

        return isFormValidated;
    }

    public boolean isHasStateData() {
        return hasStateData;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
    }

    public void setAllowToChooseState(boolean allowToChooseState) {
        this.allowToChooseState = allowToChooseState;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryData(List<CountryData> countryData) {
        this.countryData = countryData;
    }

    public void setCountryNameList(List<String> countryNameList) {
        this.countryNameList = countryNameList;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Notifies views bound to this property through notifyPropertyChanged, which comes from
     * BaseModel.
     */
    public void setHasStateData(boolean hasStateData) {
        this.hasStateData = hasStateData;
        notifyPropertyChanged(38);
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    /**
     * Notifies bound views. Setting -1 restores the unselected state that isFormValidated rejects.
     */
    public void setSelectedCountryPosition(int selectedCountryPosition) {
        this.selectedCountryPosition = selectedCountryPosition;
        notifyPropertyChanged(62);
    }

    public void setSelectedStatePosition(int selectedStatePosition) {
        this.selectedStatePosition = selectedStatePosition;
    }

    public void setStreetLineCount(int streetLineCount) {
        this.streetLineCount = streetLineCount;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

}
