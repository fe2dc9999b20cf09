/*
 * Carries the data for the order review step: billing and shipping addresses, the chosen shipping
 * and billing methods, and a nested OrderReviewData. Gson fills it from JSON, and it is passed on
 * as a Parcelable with the five fields in a fixed order. The address getters turn "<br>" markup
 * into newlines when read, while the fields, and so the Parcel, keep the raw text.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class OrderReviewRequestData extends BaseModel implements Parcelable {
    @SerializedName("billingAddress")
    @Expose
    private String billingAddress;

    @SerializedName("shippingAddress")
    @Expose
    private String shippingAddress;

    @SerializedName("shippingMethod")
    @Expose
    private String shippingMethod;

    @SerializedName("billingMethod")
    @Expose
    private String billingMethod;

    @SerializedName("orderReviewData")
    @Expose
    private OrderReviewData orderReviewData;

    public static final Creator<OrderReviewRequestData> CREATOR = new Creator<OrderReviewRequestData>() {
        @Override
        public OrderReviewRequestData createFromParcel(Parcel in) {
            return new OrderReviewRequestData(in);
        }

        @Override
        public OrderReviewRequestData[] newArray(int size) {
            return new OrderReviewRequestData[size];
        }
    };

    /**
     * Reads the four strings and then the nested object in the order writeToParcel writes them;
     * OrderReviewData is rebuilt through its own Creator found with its class loader.
     */
    protected OrderReviewRequestData(Parcel in) {
        billingAddress = in.readString();
        shippingAddress = in.readString();
        shippingMethod = in.readString();
        billingMethod = in.readString();
        orderReviewData = in.readParcelable(OrderReviewData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBillingAddress() {
        // replaceAll takes a regex, but "<br>" has no special characters, so it matches literally:
        // "1 Main St<br>Springfield" becomes "1 Main St\nSpringfield". billingAddress must be
        // non-null, because replaceAll is called on it directly.
        return billingAddress.replaceAll("<br>","\n");
    }

    public String getBillingMethod() {
        return billingMethod;
    }

    public OrderReviewData getOrderReviewData() {
        return orderReviewData;
    }

    public String getShippingAddress() {
        // Same conversion and non-null precondition as getBillingAddress.
        return shippingAddress.replaceAll("<br>","\n");
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBillingMethod(String billingMethod) {
        this.billingMethod = billingMethod;
    }

    public void setOrderReviewData(OrderReviewData orderReviewData) {
        this.orderReviewData = orderReviewData;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The raw address strings are written with their "<br>" markup; the newline form exists
        // only in the getters' results.
        dest.writeString(billingAddress);
        dest.writeString(shippingAddress);
        dest.writeString(shippingMethod);
        dest.writeString(billingMethod);
        dest.writeParcelable(orderReviewData, flags);
    }
}
