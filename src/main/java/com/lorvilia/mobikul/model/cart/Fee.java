/*
 * Holds one fee line: a title, a text value, a float amount and a list of FullInfo entries, all
 * filled by Gson from the matching JSON keys. It has no Parcel support.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Fee {

    @Expose
    @SerializedName(value = "title")
    private String title;
    @Expose
    @SerializedName(value = "value")
    private String value;
    @Expose
    @SerializedName(value = "unformatedValue")
    private float unformatedValue;
    /**
     * Null until the JSON or setFullInfo provides a list.
     */
    @Expose
    @SerializedName(value = "fullInfo")
    private List<FullInfo> fullInfo = null;


    public Fee() {
    }

    public List<FullInfo> getFullInfo() {
        return fullInfo;
    }

    public String getTitle() {
        return title;
    }

    public float getUnformatedValue() {
        return unformatedValue;
    }

    public String getValue() {
        return value;
    }

    public void setFullInfo(List<FullInfo> fullInfo) {
        this.fullInfo = fullInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The int argument widens to the float field on assignment, so a fractional amount such as 2.5
     * reaches this object only through Gson.
     */
    public void setUnformatedValue(int unformatedValue) {
        this.unformatedValue = unformatedValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
