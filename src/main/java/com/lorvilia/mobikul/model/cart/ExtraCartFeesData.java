/*
 * Describes one extra cart fee as received in JSON: id and type strings, three flags, display
 * titles, and a list of FeeOption choices. Gson fills the fields through their @SerializedName
 * keys. The Parcelable code copies the same eleven fields, writing the flags as single bytes and
 * the options as a typed list that is rebuilt through FeeOption.CREATOR. The Parcel constructor
 * and writeToParcel must keep one shared field order, because a Parcel stores values only by
 * position.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ExtraCartFeesData implements Parcelable {

    @Expose
    @SerializedName(value = "feeId")
    private String feeId;
    @Expose
    @SerializedName(value = "feeType")
    private String feeType;
    @Expose
    @SerializedName(value = "inputType")
    private String inputType;
    @Expose
    @SerializedName(value = "isRequired")
    private boolean isRequired;
    @Expose
    @SerializedName(value = "enableCustomerMessage")
    private boolean enableCustomerMessage;
    @Expose
    @SerializedName(value = "enableDateField")
    private boolean enableDateField;
    @Expose
    @SerializedName(value = "feeTitle")
    private String feeTitle;
    @Expose
    @SerializedName(value = "feeDescription")
    private String feeDescription;
    @Expose
    @SerializedName(value = "customerMessageTitle")
    private String customerMessageTitle;
    @Expose
    @SerializedName(value = "dateFieldTitle")
    private String dateFieldTitle;
    /**
     * Starts null and stays null unless the JSON or setFeeOptions supplies a list, so callers of
     * getFeeOptions must allow for null.
     */
    @Expose
    @SerializedName(value = "feeOptions")
    private ArrayList<FeeOption> feeOptions = null;


    /**
     * Mirrors writeToParcel step for step: three strings, three flag bytes, four strings, then the
     * option list.
     */
    protected ExtraCartFeesData(Parcel in) {
        feeId = in.readString();
        feeType = in.readString();
        inputType = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        isRequired = in.readByte() != 0;
        enableCustomerMessage = in.readByte() != 0;
        enableDateField = in.readByte() != 0;
        feeTitle = in.readString();
        feeDescription = in.readString();
        customerMessageTitle = in.readString();
        dateFieldTitle = in.readString();
        // Rebuilds each option with FeeOption.CREATOR; a null list written by writeTypedList comes
        // back as null, not as an empty list.
        feeOptions = in.createTypedArrayList(FeeOption.CREATOR);
    }

    /**
     * Entry point the framework uses to recreate ExtraCartFeesData from a Parcel, including inside
     * typed lists of this class.
     */
    public static final Parcelable.Creator<ExtraCartFeesData> CREATOR = new Parcelable.Creator<ExtraCartFeesData>() {
        @Override
        public ExtraCartFeesData createFromParcel(Parcel in) {
            return new ExtraCartFeesData(in);
        }

        @Override
        public ExtraCartFeesData[] newArray(int size) {
            return new ExtraCartFeesData[size];
        }
    };

    public String getCustomerMessageTitle() {
        return customerMessageTitle;
    }

    public String getDateFieldTitle() {
        return dateFieldTitle;
    }

    public String getFeeDescription() {
        return feeDescription;
    }

    public String getFeeId() {
        return feeId;
    }

    public ArrayList<FeeOption> getFeeOptions() {
        return feeOptions;
    }

    public String getFeeTitle() {
        return feeTitle;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getInputType() {
        return inputType;
    }

    public boolean isEnableCustomerMessage() {
        return enableCustomerMessage;
    }

    public boolean isEnableDateField() {
        return enableDateField;
    }

    public boolean isIsRequired() {
        return isRequired;
    }

    public void setCustomerMessageTitle(String customerMessageTitle) {
        this.customerMessageTitle = customerMessageTitle;
    }

    public void setDateFieldTitle(String dateFieldTitle) {
        this.dateFieldTitle = dateFieldTitle;
    }

    public void setEnableCustomerMessage(boolean enableCustomerMessage) {
        this.enableCustomerMessage = enableCustomerMessage;
    }

    public void setEnableDateField(boolean enableDateField) {
        this.enableDateField = enableDateField;
    }

    public void setFeeDescription(String feeDescription) {
        this.feeDescription = feeDescription;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public void setFeeOptions(ArrayList<FeeOption> feeOptions) {
        this.feeOptions = feeOptions;
    }

    public void setFeeTitle(String feeTitle) {
        this.feeTitle = feeTitle;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feeId);
        dest.writeString(feeType);
        dest.writeString(inputType);
        // Each boolean goes out as one byte, 1 for true and 0 for false, because the constructor
        // reads them back with readByte.
        dest.writeByte((byte) (isRequired ? 1 : 0));
        dest.writeByte((byte) (enableCustomerMessage ? 1 : 0));
        dest.writeByte((byte) (enableDateField ? 1 : 0));
        dest.writeString(feeTitle);
        dest.writeString(feeDescription);
        dest.writeString(customerMessageTitle);
        dest.writeString(dateFieldTitle);
        // Each option is written by its own writeToParcel, so FeeOption's field order also shapes
        // the tail of this parcel.
        dest.writeTypedList(feeOptions);
    }
}
