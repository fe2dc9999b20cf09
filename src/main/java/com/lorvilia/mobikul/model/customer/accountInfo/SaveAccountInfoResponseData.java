package com.lorvilia.mobikul.model.customer.accountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the save-account-info call; customerName is the name after the change.
 */
public class SaveAccountInfoResponseData extends BaseModel {

    @Expose
    @SerializedName(value = "customerName")
    private String customerName;

    public String getCustomerName() {
        return customerName;
    }
}
