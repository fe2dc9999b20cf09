/*
 * Holds an address book response with one billing address, one shipping address and a list of
 * further addresses. Each is a BillingShippingAddress that Gson fills from the keys shown, and
 * each has a plain getter and setter.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class AddressBookResponseData extends BaseModel {

    /**
     * Starts null and stays null when the response has no additionalAddress key, so callers must
     * check for null before iterating.
     */
    @Expose
    @SerializedName("additionalAddress")
    private List<BillingShippingAddress> additionalAddress = null;
    @Expose
    @SerializedName("billingAddress")
    private BillingShippingAddress billingAddress;
    @Expose
    @SerializedName("shippingAddress")
    private BillingShippingAddress shippingAddress;

    public List<BillingShippingAddress> getAdditionalAddress() {
        return additionalAddress;
    }

    public BillingShippingAddress getBillingAddress() {
        return billingAddress;
    }

    public BillingShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setAdditionalAddress(List<BillingShippingAddress> additionalAddress) {
        this.additionalAddress = additionalAddress;
    }

    public void setBillingAddress(BillingShippingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setShippingAddress(BillingShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

}
