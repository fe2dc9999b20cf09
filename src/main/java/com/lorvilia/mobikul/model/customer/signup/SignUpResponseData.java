/*
 * Carries the server's reply to an account-creation request after Gson maps its JSON keys onto
 * these fields. It says whether the account still needs confirmation and gives the new customer's
 * id, name, email, token and image links, plus pending and seller flags. There is a getter for
 * every field, while setters exist only for email, id, name, token and the two flags.
 */
package com.lorvilia.mobikul.model.customer.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class SignUpResponseData extends BaseModel {

    @Expose
    @SerializedName(value = "confirmationRequired")
    private boolean confirmationRequired;
    /**
     * The JSON keys bannerImage and profileImage fill fields with different names. Renaming either
     * field leaves parsing unchanged, but changing its SerializedName value stops the field from
     * being filled.
     */
    @Expose
    @SerializedName(value = "bannerImage")
    private String customerBannerImage;
    @Expose
    @SerializedName(value = "customerEmail")
    private String customerEmail;
    /**
     * When the reply leaves out a key, Gson keeps the default: 0 for customerId, false for the
     * flags and null for the strings, so a missing token reads as null.
     */
    @Expose
    @SerializedName(value = "customerId")
    private int customerId;
    @Expose
    @SerializedName(value = "customerName")
    private String customerName;
    @Expose
    @SerializedName(value = "profileImage")
    private String customerProfileImage;
    @Expose
    @SerializedName(value = "customerToken")
    private String customerToken;
    @Expose
    @SerializedName(value = "isPending")
    private boolean isPending;
    @Expose
    @SerializedName(value = "isSeller")
    private boolean isSeller;

    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerProfileImage() {
        return customerProfileImage;
    }

    public String getCustomerToken() {
        return customerToken;
    }

    public boolean isConfirmationRequired() {
        return confirmationRequired;
    }

    public boolean isIsPending() {
        return isPending;
    }

    public boolean isIsSeller() {
        return isSeller;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public void setSeller(boolean seller) {
        isSeller = seller;
    }
}
