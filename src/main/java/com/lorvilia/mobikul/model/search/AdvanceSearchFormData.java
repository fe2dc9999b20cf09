/*
 * Gson fills fieldList from the same-named JSON key; getFieldList returns that list as it is, or
 * null when the answer has no such key.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Answer of the advanced search form call.
 */
public class AdvanceSearchFormData extends BaseModel {

    @Expose
    @SerializedName(value = "fieldList")
    private List<AdvanceSearchFieldList> fieldList = null;

    public List<AdvanceSearchFieldList> getFieldList() {
        return fieldList;
    }
}
