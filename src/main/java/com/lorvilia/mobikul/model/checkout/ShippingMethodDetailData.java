/*
 * Holds one selectable entry within a shipping option: an error text, a code, a label and a price,
 * all kept as strings exactly as they were received, with no numeric parsing. It is filled by Gson
 * and moves through a Parcel as four strings in fixed order.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingMethodDetailData implements Parcelable {
    public static final Creator<ShippingMethodDetailData> CREATOR = new Creator<ShippingMethodDetailData>() {
        @Override
        public ShippingMethodDetailData createFromParcel(Parcel in) {
            return new ShippingMethodDetailData(in);
        }

        @Override
        public ShippingMethodDetailData[] newArray(int size) {
            return new ShippingMethodDetailData[size];
        }
    };

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("price")
    @Expose
    private String price;

    /**
     * Private, so instances come from Gson or CREATOR; reads error, code, label and price in the
     * order writeToParcel writes them.
     */
    private ShippingMethodDetailData(Parcel in) {
        error = in.readString();
        code = in.readString();
        label = in.readString();
        price = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error);
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(price);
    }
}
