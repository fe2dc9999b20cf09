/*
 * Wraps the parsed review list answer; totalCount is read from its own JSON key, not derived from
 * the list's size.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Answer of the customer's review list call, one page at a time.
 */
public class ReviewListResponseData extends BaseModel {

    /**
     * Stays null when the JSON has no reviewList key, so callers must check it before iterating.
     */
    @Expose
    @SerializedName(value = "reviewList")
    private List<ReviewListData> reviewList = null;

    @Expose
    @SerializedName(value = "totalCount")
    private int totalCount;

    public List<ReviewListData> getReviewList() {
        return reviewList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
