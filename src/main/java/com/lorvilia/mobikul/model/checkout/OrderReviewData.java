/*
 * Holds one order review for checkout: the reviewed items and the subtotal, shipping, fee, grand
 * total, discount and tax blocks, plus the currency code. Gson fills the fields from the JSON keys
 * in the annotations, and the object travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same eight fields in the same order.
 * Every field except fee goes through its own Parcelable or Parcel string support; fee is carried
 * as a Gson JSON string.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.cart.Discount;
import com.lorvilia.mobikul.model.cart.Fee;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;

import java.util.List;

public class OrderReviewData implements Parcelable {
    /**
     * Android calls this to rebuild instances from a Parcel; it only delegates to the protected
     * constructor, so all read logic lives there.
     */
    public static final Creator<OrderReviewData> CREATOR = new Creator<OrderReviewData>() {
        @Override
        public OrderReviewData createFromParcel(Parcel in) {
            return new OrderReviewData(in);
        }

        @Override
        public OrderReviewData[] newArray(int size) {
            return new OrderReviewData[size];
        }
    };

    @SerializedName("items")
    @Expose
    private List<OrderReviewItemProduct> items = null;
    @SerializedName("subtotal")
    @Expose
    private Subtotal subtotal;
    @SerializedName("shipping")
    @Expose
    private Shipping shipping;
    @SerializedName("fee")
    @Expose
    private Fee fee;
    @SerializedName("grandtotal")
    @Expose
    private GrandTotal grandTotal;
    @SerializedName("discount")
    @Expose
    private Discount discount;
    @SerializedName("tax")
    @Expose
    private Tax tax;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one read would shift
     * every later read onto the wrong data.
     */
    protected OrderReviewData(Parcel in) {
        // Pairs with writeTypedList, which stores no class names, so the element Creator must be
        // given here; a null list written there comes back as null.
        items = in.createTypedArrayList(OrderReviewItemProduct.CREATOR);
        subtotal = in.readParcelable(Subtotal.class.getClassLoader());
        shipping = in.readParcelable(Shipping.class.getClassLoader());
        // Mirrors the JSON write of fee; a null fee is written as the string "null", which Gson
        // parses back to null.
        fee = new Gson().fromJson(in.readString(), Fee.class);
        grandTotal = in.readParcelable(GrandTotal.class.getClassLoader());
        discount = in.readParcelable(Discount.class.getClassLoader());
        tax = in.readParcelable(Tax.class.getClassLoader());
        currencyCode = in.readString();
    }

    /**
     * Returns the same static Creator instance as the CREATOR field.
     */
    public static Creator<OrderReviewData> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Discount getDiscount() {
        return discount;
    }

    public Fee getFee() {
        return fee;
    }

    public GrandTotal getGrandTotal() {
        return grandTotal;
    }

    public List<OrderReviewItemProduct> getItems() {
        return items;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public Subtotal getSubtotal() {
        return subtotal;
    }

    public Tax getTax() {
        return tax;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public void setFee(Fee fee) {
        this.fee = fee;
    }

    public void setGrandTotal(GrandTotal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setItems(List<OrderReviewItemProduct> items) {
        this.items = items;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public void setSubtotal(Subtotal subtotal) {
        this.subtotal = subtotal;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here defines the Parcel layout the constructor depends on: items, subtotal,
        // shipping, fee, grand total, discount, tax, currency.
        dest.writeTypedList(items);
        dest.writeParcelable(subtotal, flags);
        dest.writeParcelable(shipping, flags);
        // A new Gson is built on every call; fee is written as JSON text rather than through
        // writeParcelable.
        dest.writeString(new Gson().toJson(fee));
        dest.writeParcelable(grandTotal, flags);
        dest.writeParcelable(discount, flags);
        dest.writeParcelable(tax, flags);
        dest.writeString(currencyCode);
    }
}
