package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The links of a downloadable product; linkData is null when it has none.
 */
public class Links {

    @Expose
    @SerializedName(value = "linkData")
    private List<Object> linkData = null;

    public List<Object> getLinkData() {
        return linkData;
    }
}
