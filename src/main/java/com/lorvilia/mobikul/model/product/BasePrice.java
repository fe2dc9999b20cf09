/*
 * Holds one price amount as an unparsed string, filled by Gson from the JSON key amount and
 * carried across Android components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the single field in matching form.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Base price.
 *
 * @see Parcelable
 */
public class BasePrice implements Parcelable {

    /**
     * Reads back the single string that writeToParcel wrote.
     */
    protected BasePrice(Parcel in) {
        amount = in.readString();
    }

    public static final Creator<BasePrice> CREATOR = new Creator<BasePrice>() {
        @Override
        public BasePrice createFromParcel(Parcel in) {
            return new BasePrice(in);
        }

        @Override
        public BasePrice[] newArray(int size) {
            return new BasePrice[size];
        }
    };

    /**
     * Kept as text; no number parsing happens here.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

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
