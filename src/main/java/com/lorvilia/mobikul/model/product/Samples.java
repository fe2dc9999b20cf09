package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The samples of a downloadable product; linkSampleData is null when it has none.
 */
public class Samples {

    @Expose
    @SerializedName(value = "linkSampleData")
    private List<Object> linkSampleData = null;

    public List<Object> getLinkSampleData() {
        return linkSampleData;
    }
}
