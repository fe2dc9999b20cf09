/*
 * Holds one wishlist row: Gson fills the annotated fields from the JSON, qty and description can
 * be overwritten through their setters, and position carries no annotation and is set through
 * setPosition.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.cart.CartOptionItem;

import java.util.List;

/**
 * One wishlist item. description and qty are edited in the row and sent back on update;
 * position is the row's place in the list.
 */
public class WishlistItemData {

    @Expose
    @SerializedName(value = "id")
    private int id;

    @Expose
    @SerializedName(value = "productId")
    private int productId;

    @Expose
    @SerializedName(value = "name")
    private String name;

    /**
     * qty is a String, not a number, so it holds the text as received or entered; a caller must
     * parse it and handle text that is not a number.
     */
    @Expose
    @SerializedName(value = "qty")
    private String qty;

    @Expose
    @SerializedName(value = "description")
    private String description;

    @Expose
    @SerializedName(value = "price")
    private String price;

    /**
     * Primitive float, so it stays 0 when the key is missing.
     */
    @Expose
    @SerializedName(value = "rating")
    private float rating;

    @Expose
    @SerializedName(value = "thumbNail")
    private String thumbNail;

    /**
     * Reuses CartOptionItem from the cart model; null when the JSON has no itemOption key.
     */
    @Expose
    @SerializedName(value = "itemOption")
    private List<CartOptionItem> itemOption = null;

    private int position;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public float getRating() {
        return rating;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public List<CartOptionItem> getItemOption() {
        return itemOption;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
