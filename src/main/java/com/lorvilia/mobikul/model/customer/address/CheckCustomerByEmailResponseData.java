/*
 * Carries whether a customer exists, read by Gson from isCustomerExist and exposed both as a
 * public field and through a getter.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class CheckCustomerByEmailResponseData extends BaseModel {
    @Expose
    @SerializedName("isCustomerExist")
    public boolean isCustomerExist;

    public boolean isCustomerExist() {
        return isCustomerExist;
    }

}
