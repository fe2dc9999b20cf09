/*
 * A layered-navigation filter option that Gson fills from "id", "label" and "count". All three are
 * kept as strings. It implements java.io.Serializable instead of Parcelable, so it travels through
 * Java serialization of its fields.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of a layered filter attribute: id, label and product count.
 */
public class LayeredDataOption implements java.io.Serializable {

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "label")
    private String label;

    @Expose
    @SerializedName(value = "count")
    private String count;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getCount() {
        return count;
    }
}
