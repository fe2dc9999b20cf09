/*
 * Holds the values for formatting a price (pattern, decimal and group symbols, group length,
 * precision, required precision and required integer setting), filled by Gson from the JSON keys
 * named in @SerializedName and carried between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel form a matched pair that must keep the same field order.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceFormatData implements Parcelable {
    @Expose
    @SerializedName(value = "decimalSymbol")
    private String decimalSymbol;
    @Expose
    @SerializedName(value = "groupLength")
    private int groupLength;
    @Expose
    @SerializedName(value = "groupSymbol")
    private String groupSymbol;
    @Expose
    @SerializedName(value = "integerRequired")
    private int integerRequired;
    @Expose
    @SerializedName(value = "pattern")
    private String pattern;
    @Expose
    @SerializedName(value = "precision")
    private int precision;
    @Expose
    @SerializedName(value = "requiredPrecision")
    private int requiredPrecision;

    /**
     * Reads the values in exactly the order writeToParcel writes them (pattern first,
     * integerRequired last), which is not the field declaration order; swapping any step shifts
     * every later read, so an int could be read where a string was written.
     */
    protected PriceFormatData(Parcel in) {
        pattern = in.readString();
        precision = in.readInt();
        requiredPrecision = in.readInt();
        decimalSymbol = in.readString();
        groupSymbol = in.readString();
        groupLength = in.readInt();
        integerRequired = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * the given size holding nulls.
     */
    public static final Creator<PriceFormatData> CREATOR = new Creator<PriceFormatData>() {
        @Override
        public PriceFormatData createFromParcel(Parcel in) {
            return new PriceFormatData(in);
        }

        @Override
        public PriceFormatData[] newArray(int size) {
            return new PriceFormatData[size];
        }
    };

    public String getDecimalSymbol() {
        return decimalSymbol;
    }

    public int getGroupLength() {
        return groupLength;
    }

    public String getGroupSymbol() {
        return groupSymbol;
    }

    public int getIntegerRequired() {
        return integerRequired;
    }

    public String getPattern() {
        return pattern;
    }

    public int getPrecision() {
        return precision;
    }

    public int getRequiredPrecision() {
        return requiredPrecision;
    }

    public void setDecimalSymbol(String decimalSymbol) {
        this.decimalSymbol = decimalSymbol;
    }

    public void setGroupLength(int groupLength) {
        this.groupLength = groupLength;
    }

    public void setGroupSymbol(String groupSymbol) {
        this.groupSymbol = groupSymbol;
    }

    public void setIntegerRequired(int integerRequired) {
        this.integerRequired = integerRequired;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setRequiredPrecision(int requiredPrecision) {
        this.requiredPrecision = requiredPrecision;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven values in the order the Parcel constructor reads them, so a new field must
     * be added at the same position on both sides. A null string passes through writeString and
     * readString as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pattern);
        dest.writeInt(precision);
        dest.writeInt(requiredPrecision);
        dest.writeString(decimalSymbol);
        dest.writeString(groupSymbol);
        dest.writeInt(groupLength);
        dest.writeInt(integerRequired);
    }
}
