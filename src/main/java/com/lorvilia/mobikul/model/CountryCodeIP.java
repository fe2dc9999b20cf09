package com.lorvilia.mobikul.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The geo lookup answer; only the two-letter country code is read.
 */
public class CountryCodeIP {

    @Expose
    @SerializedName(value = "geoplugin_countryCode")
    private String geopluginCountryCode;

    public String getGeopluginCountryCode() {
        return geopluginCountryCode;
    }
}
