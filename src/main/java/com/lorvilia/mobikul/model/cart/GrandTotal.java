/*
 * Holds the cart's grand total as a title, a text value and a float amount, filled by Gson from
 * the "title", "value" and "unformatedValue" keys. It travels between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel share one field order: title, value, float.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class GrandTotal implements Parcelable {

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
     * Reads fields in writeToParcel's order; a Parcel has no field names, so a mismatch silently
     * misassigns values.
     */
    protected GrandTotal(Parcel in) {
        title = in.readString();
        value = in.readString();
        unformatedValue = in.readFloat();
    }

    /**
     * Used by the framework to recreate GrandTotal from a Parcel; newArray gives null slots to be
     * filled.
     */
    public static final Parcelable.Creator<GrandTotal> CREATOR = new Parcelable.Creator<GrandTotal>() {
        @Override
        public GrandTotal createFromParcel(Parcel in) {
            return new GrandTotal(in);
        }

        @Override
        public GrandTotal[] newArray(int size) {
            return new GrandTotal[size];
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
        // Zero signals no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeFloat(unformatedValue);
    }
}
