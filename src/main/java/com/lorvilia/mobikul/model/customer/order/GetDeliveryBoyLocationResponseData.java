/*
 * Carries a delivery location decoded by Gson from the JSON keys "latitude" and "longitude". Both
 * are kept as text, so callers convert them to numbers themselves; the fields are public as well
 * as reachable through getters.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class GetDeliveryBoyLocationResponseData extends BaseModel {

    @Expose
    @SerializedName(value = "latitude")
    public String latitude;

    @Expose
    @SerializedName(value = "longitude")
    public String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
