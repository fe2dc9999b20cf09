package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Answer of the search terms call: the popular terms, each with the text size it is shown in.
 */
public class SearchTermsResponseData extends BaseModel {

    @Expose
    @SerializedName(value = "termList")
    private List<TermList> termList = null;

    public List<TermList> getTermList() {
        return termList;
    }
}
