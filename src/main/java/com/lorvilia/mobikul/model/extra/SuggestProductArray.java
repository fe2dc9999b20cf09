/*
 * Groups the two kinds of search suggestions parsed from one JSON object; either list is null when
 * its key is absent, so each must be checked on its own.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The search suggestions: terms and products.
 */
public class SuggestProductArray {

    @Expose
    @SerializedName(value = "tags")
    private List<SuggestionTagData> tags = null;

    @Expose
    @SerializedName(value = "products")
    private List<SuggestionProductData> products = null;

    public List<SuggestionTagData> getTags() {
        return tags;
    }

    public List<SuggestionProductData> getProducts() {
        return products;
    }
}
