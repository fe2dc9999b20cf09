/*
 * Holds one order's detail response: customer and contact fields, addresses, payment and shipping
 * text, status, delivery fields such as the OTP and vehicle data, and the nested OrderData with
 * its items and totals. Gson fills each field from the key named in its @SerializedName. Getters
 * return values unchanged, except getOrderDate, which cleans its value. Setters exist only for the
 * fields a caller may rewrite after loading, such as addresses, methods, date, status label and
 * the reorder flag.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class OrderDetailResponseData extends BaseModel {
    @Expose
    @SerializedName(value = "adminAddress")
    private String adminAddress;

    @Expose
    @SerializedName(value = "avatar")
    private String avatar;

    /**
     * Starts as empty text rather than null, so a view reading it before any value is assigned
     * gets a blank string. The same holds for orderDate, shippingAddress, shippingMethod and
     * statusLabel; the other strings start as null.
     */
    @Expose
    @SerializedName(value = "billingAddress")
    private String billingAddress = "";

    @Expose
    @SerializedName(value = "canReorder")
    private boolean canReorder;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "incrementId")
    private String incrementId;

    /**
     * Decoded from the same-named key and left at Java's boolean default of false until a value is
     * assigned.
     */
    @Expose
    @SerializedName(value = "isEligibleForDeliveryBoy")
    private boolean isEligibleForDeliveryBoy;

    @Expose
    @SerializedName(value = "mobile")
    private String mobile;

    @Expose
    @SerializedName(value = "name")
    private String name;


    /**
     * Nested object holding the item and totals lists. It is null when no "orderData" object has
     * been assigned, so callers check it before reading its lists.
     */
    @Expose
    @SerializedName(value = "orderData")
    private OrderData orderData;

    @Expose
    @SerializedName(value = "orderDate")
    private String orderDate = "";

    @Expose
    @SerializedName(value = "otp")
    private String otp;

    @Expose
    @SerializedName(value = "paymentMethod")
    private String paymentMethod;

    @Expose
    @SerializedName(value = "shippingAddress")
    private String shippingAddress = "";

    @Expose
    @SerializedName(value = "shippingMethod")
    private String shippingMethod = "";

    @Expose
    @SerializedName(value = "state")
    private String state;

    @Expose
    @SerializedName(value = "statusLabel")
    private String statusLabel = "";

    @Expose
    @SerializedName(value = "vehicleNumber")
    private String vehicleNumber;

    @Expose
    @SerializedName(value = "vehicleType")
    private String vehicleType;

    public String getAdminAddress() {
        return adminAddress;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    /**
     * Maps both a null field and the literal text "null" to "". For example, the value "null"
     * yields "", null yields "", and any other text is returned unchanged. No other getter here
     * filters its value this way.
     */
    public String getOrderDate() {
        return (orderDate != null && !orderDate.equals("null"))
                ? orderDate
                : "";
    }

    public String getOtp() {
        return otp;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getState() {
        return state;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public boolean isCanReorder() {
        return canReorder;
    }

    public boolean isEligibleForDeliveryBoy() {
        return isEligibleForDeliveryBoy;
    }

    /**
     * Setters write straight through with no null or "null" filtering, so a value stored through
     * setOrderDate is cleaned only when it is read back.
     */
    public void setBillingAddress(String billingAddress) {this.billingAddress = billingAddress;}

    public void setCanReorder(boolean canReorder) {this.canReorder = canReorder;}

    public void setIncrementId(String incrementId) {this.incrementId = incrementId;}

    public void setOrderData(OrderData orderData) {this.orderData = orderData;}

    public void setOrderDate(String orderDate) {this.orderDate = orderDate;}

    public void setPaymentMethod(String paymentMethod) {this.paymentMethod = paymentMethod;}

    public void setShippingAddress(String shippingAddress) {this.shippingAddress = shippingAddress;}

    public void setShippingMethod(String shippingMethod) {this.shippingMethod = shippingMethod;}

    public void setStatusLabel(String statusLabel) {this.statusLabel = statusLabel;}
}
