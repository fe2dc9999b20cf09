/*
 * Holds a search suggestion reply as a BaseModel, whose getters never hand back null: a missing
 * product array or query is replaced by an empty value.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class SearchSuggestionResponse extends BaseModel {

    @SerializedName("suggestProductArray")
    @Expose
    private SuggestProductArray suggestProductArray = null;

    /**
     * This field has no Gson annotations and is filled through setQuery.
     */
    private String query = null;

    /**
     * Stores the empty string the first time it finds null, so later calls return that stored
     * value.
     */
    public String getQuery() {
        if (query == null) {
            query = "";
        }
        return query;
    }

    /**
     * A missing array yields a new object on each call that is never stored, so changes made to it
     * are lost.
     */
    public SuggestProductArray getSuggestProductArray() {
        return suggestProductArray == null ? new SuggestProductArray() : suggestProductArray;
    }

    public void setQuery(String query) {
        this.query = query;
    }

}
