/*
 * Groups an order's line items and its totals as they arrive in an order response, with plain
 * getters and setters and no copying or checks.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderData {

    /**
     * Filled from the JSON key "itemList", not "items", and stays null when the response omits
     * that key.
     */
    @Expose
    @SerializedName(value = "itemList")
    private List<OrderItem> items = null;
    @Expose
    @SerializedName(value = "totals")
    private List<TotalItem> totals;

    public List<OrderItem> getItems() {
        return items;
    }

    public List<TotalItem> getTotals() {
        return totals;
    }

    public void setItems(List<OrderItem> items) {this.items = items;}

    public void setTotals(List<TotalItem> totals) {this.totals = totals;}

}
