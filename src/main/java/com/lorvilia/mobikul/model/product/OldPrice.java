/*
 * Holds a previous price amount as an unparsed string, filled by Gson from the JSON key amount. It
 * travels as a Parcelable through matching single-string reads and writes.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @see Parcelable
 */
public class OldPrice implements Parcelable {

    /**
     * Reads the string written by writeToParcel; a null amount round-trips as null.
     */
    protected OldPrice(Parcel in) {
        amount = in.readString();
    }

    public static final Creator<OldPrice> CREATOR = new Creator<OldPrice>() {
        @Override
        public OldPrice createFromParcel(Parcel in) {
            return new OldPrice(in);
        }

        @Override
        public OldPrice[] newArray(int size) {
            return new OldPrice[size];
        }
    };

    @SerializedName("amount")
    @Expose
    private String amount;

    /**
     * Returns the raw text, possibly null, without parsing it into a number.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
    }
}
