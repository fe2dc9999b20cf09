/*
 * Holds one titled discount amount, filled by Gson from the "title", "value" and "unformatedValue"
 * JSON keys, and moved between Android components as a Parcelable. The Parcel constructor reads
 * the three fields in the same order writeToParcel writes them.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Discount implements Parcelable {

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
     * Reads title, value, then the float, in writeToParcel's order; a Parcel carries no field
     * names, so reordering either side shifts every later field.
     */
    protected Discount(Parcel in) {
        title = in.readString();
        value = in.readString();
        unformatedValue = in.readFloat();
    }

    /**
     * Lets the framework rebuild Discount objects from a Parcel; newArray returns null slots for
     * the framework to fill.
     */
    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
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
