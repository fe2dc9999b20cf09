/*
 * Represents one cart line as parsed by Gson: product identity, image, price strings, quantity as
 * text, and stock figures. Both quantity setters clamp input to 0 through 99999 and store it as a
 * string. setQtyByArrowBtn also records whether the requested text differed from the stored one.
 * isShowThreshold combines typeId, remainingQty and thresholdQty into a single yes or no.
 * cartItemQtyChanged has no @Expose, so a Gson instance that excludes unannotated fields neither
 * reads nor writes it.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Item {

    /**
     * Within this class only setQtyByArrowBtn assigns this flag; otherwise it keeps its default of
     * false.
     */
    private boolean cartItemQtyChanged;
    @Expose
    @SerializedName(value = "groupedProductId")
    private int groupedProductId;
    @Expose
    @SerializedName(value = "id")
    private int id;
    @Expose
    @SerializedName(value = "image")
    private String image;
    @Expose
    @SerializedName(value = "messages")
    private Message messages = null;
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "options")
    private List<CartOptionItem> optionItems = null;
    @Expose
    @SerializedName(value = "price")
    private String price;
    @Expose
    @SerializedName(value = "productId")
    private int productId;
    @Expose
    @SerializedName(value = "qty")
    private String qty;
    /**
     * Stored as a double; isShowThreshold compares it unrounded against thresholdQty.
     */
    @Expose
    @SerializedName(value = "remainingQty")
    private double remainingQty;
    @Expose
    @SerializedName(value = "sku")
    private String sku;
    @Expose
    @SerializedName(value = "subTotal")
    private String subTotal;
    @Expose
    @SerializedName(value = "thresholdQty")
    private int thresholdQty;
    @Expose
    @SerializedName(value = "typeId")
    private String typeId;

    public Item() {
    }

    public int getGroupedProductId() {
        return groupedProductId;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Message getMessages() {
        return messages;
    }

    public String getName() {
        return name;
    }

    public List<CartOptionItem> getOptionItems() {
        return optionItems;
    }

    public String getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getQty() {
        return qty;
    }

    public int getRemainingQty() {
        // The cast drops the fraction toward zero, so 3.7 gives 3 and 0.5 gives 0.
        return (int) remainingQty;
    }

    public String getSku() {
        return sku;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public int getThresholdQty() {
        return thresholdQty;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean isCartItemQtyChanged() {
        return cartItemQtyChanged;
    }

    /**
     * True only for a type other than configurable, bundle or grouped whose remainingQty is at or
     * below thresholdQty. For example, a simple item with remainingQty 4.0 and thresholdQty 5
     * gives true, and 5.5 gives false.
     */
    public boolean isShowThreshold() {
        if (typeId.equals("configurable") || typeId.equals("bundle") || typeId.equals("grouped") || remainingQty > thresholdQty) {
            return false;
        }
        return true;
    }

    public void setGroupedProductId(int groupedProductId) {
        this.groupedProductId = groupedProductId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessages(Message messages) {
        this.messages = messages;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionItems(List<CartOptionItem> optionItems) {
        this.optionItems = optionItems;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Empty text becomes "0", and text that Integer.parseInt cannot read throws
     * NumberFormatException. Values below 0 store "0" and values above 99999 store "99999", so
     * "-3" becomes "0" and "120000" becomes "99999". Other text is stored as given, so "007" stays
     * "007".
     */
    public void setQty(String qty) {
        if (qty.isEmpty()) {
            qty = "0";
        } else if (Integer.parseInt(qty) < 0) {
            this.qty = "0";
            return;
        } else if (Integer.parseInt(qty) > 99999) {
            this.qty = "99999";
            return;
        }
        this.qty = qty;
    }


    public void setQtyByArrowBtn(String qty) {
        // The flag compares the raw argument with the stored text before any clamping: "6" against
        // a stored "5" gives true, and "5" against "5" gives false.
        cartItemQtyChanged = !this.qty.equals(qty);
        // From here on the clamping matches setQty exactly.
        if (qty.isEmpty()) {
            qty = "0";
        } else if (Integer.parseInt(qty) < 0) {
            this.qty = "0";
            return;
        } else if (Integer.parseInt(qty) > 99999) {
            this.qty = "99999";
            return;
        }
        this.qty = qty;
    }

    public void setRemainingQty(double remainingQty) {
        this.remainingQty = remainingQty;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setThresholdQty(int thresholdQty) {
        this.thresholdQty = thresholdQty;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
