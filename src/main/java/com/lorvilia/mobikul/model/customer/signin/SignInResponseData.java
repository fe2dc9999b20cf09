/*
 * Holds the sign-in response: the customer's id, email, name and token, profile and banner images,
 * and the admin, pending and seller flags, all decoded by Gson from the keys named on each field.
 * Only the banner, email, name and token have setters; the id, profile image and flags keep their
 * decoded values.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class SignInResponseData extends BaseModel {

    /**
     * Field names differ from their JSON keys here: "bannerImage" and "profileImage" fill
     * customerBannerImage and customerProfileImage. The key in the annotation, not the field name,
     * is what must match the response.
     */
    @Expose
    @SerializedName(value = "bannerImage")
    private String customerBannerImage;

    @Expose
    @SerializedName(value = "customerEmail")
    private String customerEmail;

    /**
     * Numeric id that stays at 0 when no value is decoded into it.
     */
    @Expose
    @SerializedName(value = "customerId")
    private int customerId;

    @Expose
    @SerializedName(value = "customerName")
    private String customerName;

    /**
     * Value of the "customerToken" key; setCustomerToken lets a caller replace it after decoding.
     */
    @Expose
    @SerializedName(value = "customerToken")
    private String customerToken;

    @Expose
    @SerializedName(value = "profileImage")
    private String customerProfileImage;

    @Expose
    @SerializedName(value = "isAdmin")
    private boolean isAdmin;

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

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isPending() {
        return isPending;
    }

    public boolean isSeller() {
        return isSeller;
    }

    public String getCustomerToken() {
        return customerToken;
    }


    public void setCustomerBannerImage(String customerBannerImage) {this.customerBannerImage = customerBannerImage;}

    public void setCustomerEmail(String customerEmail) {this.customerEmail = customerEmail;}

    public void setCustomerName(String customerName) {this.customerName = customerName;}

    public void setCustomerToken(String customerToken) {this.customerToken = customerToken;}
}
