/*
 * Holds the cart subtotal as a title, a text value and a float amount, filled by Gson from the
 * "title", "value" and "unformatedValue" keys and carried between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel share the order title, value, float.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Subtotal implements Parcelable {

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
     * Reads fields in writeToParcel's order, since a Parcel stores values only by position.
     */
    protected Subtotal(Parcel in) {
        title = in.readString();
        value = in.readString();
        unformatedValue = in.readFloat();
    }

    /**
     * Lets the framework recreate Subtotal objects; newArray returns null slots to be filled.
     */
    public static final Parcelable.Creator<Subtotal> CREATOR = new Parcelable.Creator<Subtotal>() {
        @Override
        public Subtotal createFromParcel(Parcel in) {
            return new Subtotal(in);
        }

        @Override
        public Subtotal[] newArray(int size) {
            return new Subtotal[size];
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
        // Zero means no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeFloat(unformatedValue);
    }

}
