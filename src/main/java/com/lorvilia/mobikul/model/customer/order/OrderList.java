/*
 * Holds one order row as parsed from JSON by Gson, which fills each private field from the key
 * named in its @SerializedName; the class has getters only, so a parsed row cannot be changed
 * through it.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One order of the order list. orderId is the increment id shown to the customer.
 */
public class OrderList {

    @Expose
    @SerializedName(value = "orderId")
    private String orderId;

    @Expose
    @SerializedName(value = "date")
    private String date;

    @Expose
    @SerializedName(value = "shipTo")
    private String shipTo;

    @Expose
    @SerializedName(value = "orderTotal")
    private String orderTotal;

    @Expose
    @SerializedName(value = "state")
    private String state;

    @Expose
    @SerializedName(value = "status")
    private String status;

    /**
     * Boxed Boolean, so it is null, not false, when the key is missing; unboxing it straight into
     * a boolean would then throw a NullPointerException.
     */
    @Expose
    @SerializedName(value = "canReorder")
    private Boolean canReorder;

    public String getOrderId() {
        return orderId;
    }

    public String getDate() {
        return date;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getCanReorder() {
        return canReorder;
    }
}
