/*
 * Holds the cart answer that Gson fills from the JSON keys named in the @SerializedName
 * annotations, plus two fields the screen sets afterwards. The cart screen reads the items, totals
 * and checkout flags from the getters. When it sends an update, it builds two parallel JSON arrays
 * from the same items list, ids from getItemIds and quantities from getQtys. The two arrays match
 * up by index. The totals, coupon code, downloadable flag and error text can be overwritten
 * through setters after parsing.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart answer: items, totals, coupon and what checkout allows. error and
 * canProcceedToCheckout are set by the cart screen, not parsed.
 */
public class CartDetailsResponse extends BaseModel {

    /**
     * Starts as null and stays null if the answer has no "items" key; getItemIds and getQtys loop
     * over it directly, so they need a non-null list.
     */
    @Expose
    @SerializedName(value = "items")
    private List<Item> items = null;

    @Expose
    @SerializedName(value = "crossSellList")
    private ArrayList<ProductData> crossSellList = null;

    @Expose
    @SerializedName(value = "subtotal")
    private Subtotal subtotal;

    @Expose
    @SerializedName(value = "discount")
    private Discount discount;

    @Expose
    @SerializedName(value = "shipping")
    private Shipping shipping;

    @Expose
    @SerializedName(value = "tax")
    private Tax tax;

    @Expose
    @SerializedName(value = "grandTotal")
    private GrandTotal grandTotal;

    @Expose
    @SerializedName(value = "fee")
    private Fee fee;

    @Expose
    @SerializedName(value = "couponCode")
    private String couponCode;

    @Expose
    @SerializedName(value = "checkoutAllowed")
    private boolean checkoutAllowed;

    @Expose
    @SerializedName(value = "descriptionMessage")
    private String descriptionMessage;

    @Expose
    @SerializedName(value = "minimumFormattedAmount")
    private String minimumFormattedAmount;

    @Expose
    @SerializedName(value = "isVirtual")
    private boolean isVirtual;

    @Expose
    @SerializedName(value = "allowedGuestCheckout")
    private boolean allowedGuestCheckout;

    @Expose
    @SerializedName(value = "containsDownloadableProducts")
    private boolean containsDownloadableProducts;

    @Expose
    @SerializedName(value = "canGuestCheckoutDownloadable")
    private boolean canGuestCheckoutDownloadable;

    @Expose
    @SerializedName(value = "showThreshold")
    private boolean showThreshold;

    /**
     * Stays null when the answer has no "extraCartFees" key, so readers must handle null as well
     * as an empty list.
     */
    @Expose
    @SerializedName(value = "extraCartFees")
    private ArrayList<ExtraCartFeesData> extraCartFees = null;

    private String error;

    /**
     * Not annotated either; it stays false until setCanProcceedToCheckout is called.
     */
    private boolean canProcceedToCheckout;

    public List<Item> getItems() {
        return items;
    }

    /**
     * The item ids in list order, for the update-cart call; getQtys gives their quantities in the
     * same order.
     */
    public JSONArray getItemIds() {
        JSONArray itemIds = new JSONArray();
        // Each put appends at the next index, so position i of the result is items.get(i)'s id;
        // for items with ids 12 and 15 the array is [12,15].
        for (Item item : items) {
            itemIds.put(item.getId());
        }
        return itemIds;
    }

    /**
     * Walks the same list in the same order as getItemIds, so qtys[i] belongs to itemIds[i]; for
     * quantities 1 and 3 this gives [1,3] beside [12,15].
     */
    public JSONArray getQtys() {
        JSONArray qtys = new JSONArray();
        for (Item item : items) {
            qtys.put(item.getQty());
        }
        return qtys;
    }

    public ArrayList<ProductData> getCrossSellList() {
        return crossSellList;
    }

    public Subtotal getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Subtotal subtotal) {
        this.subtotal = subtotal;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    public GrandTotal getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(GrandTotal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public Fee getFee() {
        return fee;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * A primitive, so an answer without "checkoutAllowed" leaves it false and checkout reads as
     * not allowed.
     */
    public boolean getCheckoutAllowed() {
        return checkoutAllowed;
    }

    public String getDescriptionMessage() {
        return descriptionMessage;
    }

    public String getMinimumFormattedAmount() {
        return minimumFormattedAmount;
    }

    public boolean getIsVirtual() {
        return isVirtual;
    }

    public boolean getAllowedGuestCheckout() {
        return allowedGuestCheckout;
    }

    public boolean isContainsDownloadableProducts() {
        return containsDownloadableProducts;
    }

    public void setContainsDownloadableProducts(boolean containsDownloadableProducts) {
        this.containsDownloadableProducts = containsDownloadableProducts;
    }

    public boolean getCanGuestCheckoutDownloadable() {
        return canGuestCheckoutDownloadable;
    }

    /**
     * Like the other boolean flags, this reads false when its key is missing from the answer.
     */
    public boolean getShowThreshold() {
        return showThreshold;
    }

    public ArrayList<ExtraCartFeesData> getExtraCartFees() {
        return extraCartFees;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isCanProcceedToCheckout() {
        return canProcceedToCheckout;
    }

    public void setCanProcceedToCheckout(boolean canProcceedToCheckout) {
        this.canProcceedToCheckout = canProcceedToCheckout;
    }
}
