/*
 * Describes one advanced-search field as Gson parses it, with getters only; inputType is a plain
 * String, so any value outside the listed ones is kept as it comes.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One field of the advanced search form. inputType is "string", "select", "date", "price",
 * "yesno" or "button".
 */
public class AdvanceSearchFieldList {

    @Expose
    @SerializedName(value = "label")
    private String label;

    @Expose
    @SerializedName(value = "inputType")
    private String inputType;

    @Expose
    @SerializedName(value = "attributeCode")
    private String attributeCode;

    /**
     * Null when the JSON has no options key.
     */
    @Expose
    @SerializedName(value = "options")
    private List<AdvanceSearchFieldOption> options = null;

    public String getLabel() {
        return label;
    }

    public String getInputType() {
        return inputType;
    }

    public String getAttributeCode() {
        return attributeCode;
    }

    public List<AdvanceSearchFieldOption> getOptions() {
        return options;
    }
}
