package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One total row of an order: its label and its formatted amount.
 */
public class TotalItem {

    @Expose
    @SerializedName(value = "label")
    private String label;

    @Expose
    @SerializedName(value = "formattedValue")
    private String formattedValue;

    public String getLabel() {
        return label;
    }

    public String getFormattedValue() {
        return formattedValue;
    }
}
