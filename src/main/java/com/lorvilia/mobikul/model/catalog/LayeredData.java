/*
 * Represents one filter attribute: a label, a code and its list of LayeredDataOption choices. Gson
 * reads it from the label, code and options keys, and it is passed around as a Parcelable.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LayeredData implements Parcelable {

    @Expose
    @SerializedName(value = "label")
    private String label;
    @Expose
    @SerializedName(value = "code")
    private String code;
    @Expose
    @SerializedName(value = "options")
    private List<LayeredDataOption> options = null;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public List<LayeredDataOption> getOptions() {
        return options;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptions(List<LayeredDataOption> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in the same order as the Parcel constructor: label first, then code, then options.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.code);
        // writeList writes each option through writeValue, tagging it with its type, unlike the
        // typed-list calls elsewhere that write only the data. A null list is written as -1.
        dest.writeList(this.options);
    }

    protected LayeredData(Parcel in) {
        this.label = in.readString();
        this.code = in.readString();
        // readArrayList needs a class loader that can find LayeredDataOption to rebuild the tagged
        // elements. It returns a raw list, so the element type is not checked here, and -1 gives
        // null.
        this.options = in.readArrayList(LayeredDataOption.class.getClassLoader());
    }

    public static final Creator<LayeredData> CREATOR = new Creator<LayeredData>() {
        @Override
        public LayeredData createFromParcel(Parcel source) {
            return new LayeredData(source);
        }

        @Override
        public LayeredData[] newArray(int size) {
            return new LayeredData[size];
        }
    };
}
