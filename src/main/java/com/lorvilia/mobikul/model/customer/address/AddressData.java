/*
 * Holds one customer address under the server's Gson keys, with a getter and setter per field. The
 * text fields (names, company, city, postcode, region, telephone, fax, prefix, suffix) start as ""
 * and street starts as an empty list, so AddressFormResponseData can validate and serialize a new,
 * unfilled address. The ids, dates, isActive and the country and region ids start as null. The one
 * private method stores the street adapter's validation result, taken from a NewAddressActivity.
 */
package com.lorvilia.mobikul.model.customer.address;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.activity.NewAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressData {

    /**
     * Gson builds objects through this no-arg constructor, so a response without "street" still
     * leaves an empty list. An explicit JSON null replaces the list with null.
     */
    public AddressData() {
        street = new ArrayList<>();
    }

    @Expose
    @SerializedName("attribute_set_id")
    private String attributeSetId;
    /**
     * AddressFormResponseData.isFormValidated trims city, postcode, region, telephone, prefix and
     * suffix without null checks. These fields must therefore stay non-null, which the "" defaults
     * ensure until a setter or Gson overwrites them.
     */
    @Expose
    @SerializedName("city")
    private String city = "";
    @Expose
    @SerializedName("company")
    private String company = "";
    /**
     * A null or empty countryId makes AddressFormResponseData pick its defaultCountry code when it
     * maps this address to a country position.
     */
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("entity_id")
    private String entityId;
    @Expose
    @SerializedName("entity_type_id")
    private String entityTypeId;
    @Expose
    @SerializedName("fax")
    private String fax = "";
    @Expose
    @SerializedName("firstname")
    private String firstname = "";
    @Expose
    @SerializedName("increment_id")
    private String incrementId;
    /**
     * Read from the response, but getNewAddressData sends default_billing from the form's
     * checkbox, not from this flag; the same holds for isDefaultShipping.
     */
    @Expose
    @SerializedName("isDefaultBilling")
    private boolean isDefaultBilling;
    @Expose
    @SerializedName("is_active")
    private String isActive;
    @Expose
    @SerializedName("isDefaultShipping")
    private boolean isDefaultShipping;
    @Expose
    @SerializedName("lastname")
    private String lastname = "";
    @Expose
    @SerializedName("middlename")
    private String middlename = "";
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("postcode")
    private String postcode = "";
    @Expose
    @SerializedName("prefix")
    private String prefix = "";
    @Expose
    @SerializedName("region")
    private String region = "";
    /**
     * Kept as a string. getSelectedStatePositionFromAddressData runs Integer.parseInt on it, so it
     * must hold an integer whenever the address's country has states.
     */
    @Expose
    @SerializedName("region_id")
    private String regionId;
    /**
     * One entry per street line. getNewAddressData reads the lines from the street adapter rather
     * than from this list.
     */
    @Expose
    @SerializedName("street")
    private List<String> street;
    /**
     * Has no Gson annotations and is written only by updateStreetAddressValidationStatus.
     */
    private boolean streetAddressValidated;
    @Expose
    @SerializedName("suffix")
    private String suffix = "";
    @Expose
    @SerializedName("telephone")
    private String telephone = "";
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Stores the street adapter's validation result of the given NewAddressActivity.
     */
    private void updateStreetAddressValidationStatus(Context context) {
        // Both casts require context to be a NewAddressActivity whose street list adapter is a
        // StreetAddressAdapter. Any other type throws ClassCastException.
        streetAddressValidated = ((StreetAddressAdapter) ((NewAddressActivity) context).binding.streetAddressList.getAdapter()).validateStreet();
    }

    public String getAttributeSetId() {
        return attributeSetId;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public String getFax() {
        return fax;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionId() {
        return regionId;
    }

    /**
     * Returns the stored list itself, so any change made through it changes this address.
     */
    public List<String> getStreet() {
        return street;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isIsDefaultBilling() {
        return isDefaultBilling;
    }

    public boolean isIsDefaultShipping() {
        return isDefaultShipping;
    }

    public void setAttributeSetId(String attributeSetId) {
        this.attributeSetId = attributeSetId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsDefaultBilling(boolean isDefaultBilling) {
        this.isDefaultBilling = isDefaultBilling;
    }

    public void setIsDefaultShipping(boolean isDefaultShipping) {
        this.isDefaultShipping = isDefaultShipping;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setStreet(List<String> street) {
        this.street = street;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
