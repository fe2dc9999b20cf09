package com.lorvilia.mobikul.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the verified-numbers call: the customer's mobile number and whether it is verified.
 */
public class CustomerMobileDetailResponse extends BaseModel {

    @Expose
    @SerializedName(value = "mobile")
    private String mobile;

    @Expose
    @SerializedName(value = "isVerified")
    private boolean isVerified;

    public String getMobile() {
        return mobile;
    }

    public boolean isVerified() {
        return isVerified;
    }
}
