/*
 * Pairs a sort code with its display label as mapped from JSON, and round-trips both strings
 * through a Parcel in the order code, then label.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SortingData implements Parcelable {
    @SuppressWarnings("unused")
    @Expose
    @SerializedName(value = "code")
    private String code;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName(value = "label")
    private String label;

    /**
     * Reads code before label, the same order writeToParcel uses. Swapping either side would
     * exchange the two values on the receiving end.
     */
    @SuppressWarnings("WeakerAccess")
    protected SortingData(Parcel in) {
        code = in.readString();
        label = in.readString();
    }

    /**
     * Returns 0 because neither field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
    }

    /**
     * Lets Android recreate instances and arrays of them from a Parcel; no public constructor is
     * declared.
     */
    public static final Creator<SortingData> CREATOR = new Creator<SortingData>() {
        @Override
        public SortingData createFromParcel(Parcel in) {
            return new SortingData(in);
        }

        @Override
        public SortingData[] newArray(int size) {
            return new SortingData[size];
        }
    };

    @SuppressWarnings("unused")
    public String getCode() {
        return code;
    }

    @SuppressWarnings("unused")
    public String getLabel() {
        return label;
    }

    @SuppressWarnings("unused")
    public void setCode(String code) {
        this.code = code;
    }

    @SuppressWarnings("unused")
    public void setLabel(String label) {
        this.label = label;
    }
}
