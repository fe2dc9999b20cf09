package com.lorvilia.mobikul.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the delete-account call. For type "get" it carries the notice shown before deleting.
 */
public class DeleteAccountModel extends BaseModel {

    @Expose
    @SerializedName(value = "customerNotifyText")
    private String customerNotifyText;

    public String getCustomerNotifyText() {
        return customerNotifyText;
    }

    public void setCustomerNotifyText(String customerNotifyText) {
        this.customerNotifyText = customerNotifyText;
    }
}
