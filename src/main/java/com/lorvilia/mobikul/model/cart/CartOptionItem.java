package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One chosen option of a cart or wishlist item: its label and its values.
 */
public class CartOptionItem {

    @Expose
    @SerializedName(value = "label")
    private String label;

    @Expose
    @SerializedName(value = "value")
    private List<String> value = null;

    public String getLabel() {
        return label;
    }

    public List<String> getValue() {
        return value;
    }
}
