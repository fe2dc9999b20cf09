/*
 * Holds one order item's quantities by state (ordered, invoiced, shipped, refunded and canceled),
 * decoded from capitalized JSON keys and exposed through plain read-write accessors.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Qty {

    /**
     * Keys begin with a capital letter, for example "Canceled". Gson matches names exactly, so a
     * lowercase key in the response would leave the field at 0.
     */
    @Expose
    @SerializedName(value = "Canceled")
    private int canceled;
    /**
     * Unlike the other quantities, the invoiced amount is kept as text, so callers parse it before
     * doing arithmetic with the numeric fields.
     */
    @Expose
    @SerializedName(value = "Invoiced")
    private String invoiced;
    @Expose
    @SerializedName(value = "Ordered")
    private int ordered;
    @Expose
    @SerializedName(value = "Refunded")
    private int refunded;
    @Expose
    @SerializedName(value = "Shipped")
    private int shipped;

    public int getCanceled() {
        return canceled;
    }

    public String getInvoiced() {
        return invoiced;
    }

    public int getOrdered() {
        return ordered;
    }

    public int getRefunded() {
        return refunded;
    }

    public int getShipped() {
        return shipped;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }

    public void setInvoiced(String invoiced) {
        this.invoiced = invoiced;
    }

    public void setOrdered(int ordered) {
        this.ordered = ordered;
    }

    public void setRefunded(int refunded) {
        this.refunded = refunded;
    }

    public void setShipped(int shipped) {
        this.shipped = shipped;
    }
}
