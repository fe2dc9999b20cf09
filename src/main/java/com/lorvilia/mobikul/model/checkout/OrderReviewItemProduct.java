/*
 * One product line of the order review, filled by Gson from five keys and passed on as a
 * Parcelable. writeToParcel and the parcel constructor handle the fields in one fixed order: name,
 * price, qty, subtotal, thumbnail. qty is the only int; price and subTotal stay strings as
 * received and are never computed here.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of the order review.
 */
public class OrderReviewItemProduct implements Parcelable {

    @Expose
    @SerializedName(value = "productName")
    private String productName;

    @Expose
    @SerializedName(value = "price")
    private String price;

    /**
     * A primitive int, so a line without a "qty" key reads as 0.
     */
    @Expose
    @SerializedName(value = "qty")
    private int qty;

    @Expose
    @SerializedName(value = "subTotal")
    private String subTotal;

    @Expose
    @SerializedName(value = "thumbNail")
    private String thumbNail;

    public OrderReviewItemProduct() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected OrderReviewItemProduct(Parcel in) {
        productName = in.readString();
        price = in.readString();
        // This is the only readInt among the reads; it has to sit third, matching writeInt(qty) in
        // writeToParcel, or every later string is read from the wrong place.
        qty = in.readInt();
        subTotal = in.readString();
        thumbNail = in.readString();
    }

    public static final Creator<OrderReviewItemProduct> CREATOR = new Creator<OrderReviewItemProduct>() {
        @Override
        public OrderReviewItemProduct createFromParcel(Parcel in) {
            return new OrderReviewItemProduct(in);
        }

        @Override
        public OrderReviewItemProduct[] newArray(int size) {
            return new OrderReviewItemProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here fixes the read order in the parcel constructor. Adding a field
        // means adding it at the same position on both sides.
        dest.writeString(productName);
        dest.writeString(price);
        dest.writeInt(qty);
        dest.writeString(subTotal);
        dest.writeString(thumbNail);
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getThumbNail() {
        return thumbNail;
    }
}
