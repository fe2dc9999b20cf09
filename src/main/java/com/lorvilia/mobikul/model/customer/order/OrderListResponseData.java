/*
 * Wraps a customer's order list as decoded from the response, with totalCount read from its own
 * key. The count is not derived from the list's size and can differ from it.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class OrderListResponseData extends BaseModel {
    @Expose
    @SerializedName(value = "orderList")
    private List<OrderList> orderList = null;

    @Expose
    @SerializedName(value = "totalCount")
    private int totalCount;

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
