package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggested search term and how many products it finds.
 */
public class SuggestionTagData {

    @Expose
    @SerializedName(value = "label")
    private String label;

    @Expose
    @SerializedName(value = "count")
    private String count;

    public String getLabel() {
        return label;
    }

    public String getCount() {
        return count;
    }
}
