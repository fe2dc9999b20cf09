/*
 * Carries one configurable attribute, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel is read back in sequence with no field names; CREATOR is the
 * entry point Android uses to rebuild it.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One configurable attribute of a product: its id, how its swatches show, and its options.
 */
public class OptionAttributes implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "swatchType")
    private String swatchType;

    @Expose
    @SerializedName(value = "updateProductPreviewImage")
    private boolean updateProductPreviewImage;

    @Expose
    @SerializedName(value = "options")
    private List<AttributeOption> options = null;

    public OptionAttributes() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected OptionAttributes(Parcel in) {
        id = in.readString();
        swatchType = in.readString();
        // A boolean is stored as one byte, written as 1 or 0, so any non-zero byte reads back as
        // true.
        updateProductPreviewImage = in.readByte() != 0;
        // Rebuilds the options with AttributeOption's CREATOR; a null list written by
        // writeTypedList reads back as null, not as an empty list.
        options = in.createTypedArrayList(AttributeOption.CREATOR);
    }

    public static final Creator<OptionAttributes> CREATOR = new Creator<OptionAttributes>() {
        @Override
        public OptionAttributes createFromParcel(Parcel in) {
            return new OptionAttributes(in);
        }

        @Override
        public OptionAttributes[] newArray(int size) {
            return new OptionAttributes[size];
        }
    };

    /**
     * 0 marks that no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(swatchType);
        dest.writeByte((byte) (updateProductPreviewImage ? 1 : 0));
        dest.writeTypedList(options);
    }

    public String getId() {
        return id;
    }

    public String getSwatchType() {
        return swatchType;
    }

    public boolean getUpdateProductPreviewImage() {
        return updateProductPreviewImage;
    }

    public List<AttributeOption> getOptions() {
        return options;
    }
}
