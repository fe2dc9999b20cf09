/*
 * Holds the cart's shipping charge as a title, a text value and a float amount, filled by Gson
 * from the "title", "value" and "unformatedValue" keys and passed between Android components as a
 * Parcelable. The constructor reads the fields in the exact order writeToParcel writes them.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Shipping implements Parcelable {

    @Expose
    @SerializedName(value = "title")
    private String title;
    @Expose
    @SerializedName(value = "value")
    private String value;

    @Expose
    @SerializedName(value = "unformatedValue")
    private float unformatedValue;


    /**
     * Reads title, value, then the float; changing this order without changing writeToParcel
     * scrambles the fields.
     */
    protected Shipping(Parcel in) {
        title = in.readString();
        value = in.readString();
        unformatedValue = in.readFloat();
    }

    /**
     * Lets the framework rebuild Shipping objects; newArray returns null slots for it to fill.
     */
    public static final Parcelable.Creator<Shipping> CREATOR = new Parcelable.Creator<Shipping>() {
        @Override
        public Shipping createFromParcel(Parcel in) {
            return new Shipping(in);
        }

        @Override
        public Shipping[] newArray(int size) {
            return new Shipping[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public float getUnformatedValue() {
        return unformatedValue;
    }

    public String getValue() {
        return value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnformatedValue(float unformatedValue) {
        this.unformatedValue = unformatedValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeFloat(unformatedValue);
    }

}
