/*
 * A region of a country, filled by Gson from "region_id" and "name". regionId is a primitive int,
 * so it reads as 0 when the key is missing.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One region of a country.
 */
public class State {

    @Expose
    @SerializedName(value = "region_id")
    private int regionId;

    @Expose
    @SerializedName(value = "name")
    private String name;

    public int getRegionId() {
        return regionId;
    }

    public String getName() {
        return name;
    }
}
