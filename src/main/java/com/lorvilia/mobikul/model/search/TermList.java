package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One popular search term and the text size it is shown at.
 */
public class TermList {

    @Expose
    @SerializedName(value = "term")
    private String term;

    @Expose
    @SerializedName(value = "textSize")
    private float textSize;

    public String getTerm() {
        return term;
    }

    public float getTextSize() {
        return textSize;
    }
}
