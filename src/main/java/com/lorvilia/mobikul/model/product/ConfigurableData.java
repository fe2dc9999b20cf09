package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The configurable attributes of a product and how their choices map to simple products.
 * index, images and swatchData come as JSON text and are parsed where they are used: entry i of
 * index (attribute id to option id) pairs with entry i of optionPrices, images maps a product id
 * to its images, and swatchData maps an attribute id and option id to a swatch.
 */
public class ConfigurableData implements Parcelable {

    @Expose
    @SerializedName(value = "attributes")
    private List<OptionAttributes> attributes = null;

    @Expose
    @SerializedName(value = "optionPrices")
    private List<Prices> optionPrices = null;

    @Expose
    @SerializedName(value = "index")
    private String index;

    @Expose
    @SerializedName(value = "images")
    private String images;

    @Expose
    @SerializedName(value = "swatchData")
    private String swatchData;

    public ConfigurableData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ConfigurableData(Parcel in) {
        attributes = in.createTypedArrayList(OptionAttributes.CREATOR);
        optionPrices = in.createTypedArrayList(Prices.CREATOR);
        index = in.readString();
        images = in.readString();
        swatchData = in.readString();
    }

    public static final Creator<ConfigurableData> CREATOR = new Creator<ConfigurableData>() {
        @Override
        public ConfigurableData createFromParcel(Parcel in) {
            return new ConfigurableData(in);
        }

        @Override
        public ConfigurableData[] newArray(int size) {
            return new ConfigurableData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(attributes);
        dest.writeTypedList(optionPrices);
        dest.writeString(index);
        dest.writeString(images);
        dest.writeString(swatchData);
    }

    public List<OptionAttributes> getAttributes() {
        return attributes;
    }

    public List<Prices> getOptionPrices() {
        return optionPrices;
    }

    public String getIndex() {
        return index;
    }

    public String getImages() {
        return images;
    }

    public String getSwatchData() {
        return swatchData;
    }
}
