/*
 * Holds a final price amount, read by Gson as a string and handed out as a Double. The Parcelable
 * methods carry no field data, so an instance rebuilt from a Parcel has a null amount.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @see Parcelable
 */
public class FinalPrice implements Parcelable {

    /**
     * This pairs with writeToParcel, which writes nothing, so there is nothing to read.
     */
    protected FinalPrice(Parcel in) {
    }

    public static final Creator<FinalPrice> CREATOR = new Creator<FinalPrice>() {
        @Override
        public FinalPrice createFromParcel(Parcel in) {
            return new FinalPrice(in);
        }

        @Override
        public FinalPrice[] newArray(int size) {
            return new FinalPrice[size];
        }
    };

    @SerializedName("amount")
    @Expose
    private String amount;

    public Double getAmount() {
        // Null or empty gives 0.0. Otherwise the text is parsed: for example, "12.50" gives 12.5,
        // while non-numeric text makes Double.valueOf throw NumberFormatException.
        return amount != null && !amount.equals("") ? Double.valueOf(amount) : Double.valueOf(0.0);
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
    }
}
