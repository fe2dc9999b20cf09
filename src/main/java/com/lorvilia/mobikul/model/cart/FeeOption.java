/*
 * One selectable choice within an extra cart fee: an id, a display label and a default flag.
 * ExtraCartFeesData writes and rebuilds lists of these through CREATOR. Because of that, the
 * Parcel order optionId, label, isDefault must match in the constructor and in writeToParcel.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FeeOption implements Parcelable {

    @Expose
    @SerializedName(value = "label")
    private String label;
    @Expose
    @SerializedName(value = "isDefault")
    private boolean isDefault;
    @Expose
    private String optionId;


    /**
     * Reads optionId, label and the flag byte in the order writeToParcel writes them.
     */
    protected FeeOption(Parcel in) {
        optionId = in.readString();
        label = in.readString();
        // Any nonzero byte reads as true; writeToParcel stores 1 or 0.
        isDefault = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FeeOption> CREATOR = new Parcelable.Creator<FeeOption>() {
        @Override
        public FeeOption createFromParcel(Parcel in) {
            return new FeeOption(in);
        }

        @Override
        public FeeOption[] newArray(int size) {
            return new FeeOption[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public String getOptionId() {
        return optionId;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionId);
        dest.writeString(label);
        // The flag goes out as a single byte because the constructor reads it with readByte.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }
}
