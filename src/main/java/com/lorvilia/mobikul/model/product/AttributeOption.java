/*
 * Models one attribute option (an id, a label and a list of product ids) that Gson fills from JSON
 * and Android can pass between components as a Parcelable. The CREATOR rebuilds an instance
 * through the Parcel constructor, which must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeOption implements Parcelable {

    /**
     * The read order here (id, label, products) must match the write order in writeToParcel, or
     * values land in the wrong fields.
     */
    protected AttributeOption(Parcel in) {
        id = in.readString();
        label = in.readString();
        // A list that was written as null comes back as null.
        products = in.createStringArrayList();
    }

    public static final Creator<AttributeOption> CREATOR = new Creator<AttributeOption>() {
        @Override
        public AttributeOption createFromParcel(Parcel in) {
            return new AttributeOption(in);
        }

        @Override
        public AttributeOption[] newArray(int size) {
            return new AttributeOption[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * Stays null when the JSON has no products key, so getProducts can return null.
     */
    @SerializedName("products")
    @Expose
    private List<String> products = null;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getProducts() {
        return products;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeStringList(products);
    }
}
