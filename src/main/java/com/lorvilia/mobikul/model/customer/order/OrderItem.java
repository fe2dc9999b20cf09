/*
 * One product line of an order, filled by Gson from "name", "sku", "qty" and "subTotal". The
 * quantity is parsed into a nested Qty object rather than a plain number, while the subtotal stays
 * a string as received.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of an order.
 */
public class OrderItem {

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "sku")
    private String sku;

    /**
     * Null when the answer lacks a "qty" key, so getQty can return null.
     */
    @Expose
    @SerializedName(value = "qty")
    private Qty qty;

    @Expose
    @SerializedName(value = "subTotal")
    private String subTotal;

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public Qty getQty() {
        return qty;
    }

    public String getSubTotal() {
        return subTotal;
    }
}
