/*
 * A named store group that Gson fills from "name" and "stores". It parcels its Store list through
 * Store.CREATOR. As a Parent of the expandable list, it returns that same stores list as its
 * children, collapsed at first.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A store group of the home answer, with its store views.
 */
public class StoreData implements Parcelable, com.bignerdranch.expandablerecyclerview.model.Parent<Store> {

    @Expose
    @SerializedName(value = "name")
    private String name;

    /**
     * Stays null if the answer has no "stores" key; getStores and getChildList both return it as
     * is.
     */
    @Expose
    @SerializedName(value = "stores")
    private List<Store> stores = null;

    public StoreData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected StoreData(Parcel in) {
        name = in.readString();
        // Uses Store.CREATOR for each entry. A null list written by writeTypedList reads back as
        // null.
        stores = in.createTypedArrayList(Store.CREATOR);
    }

    public static final Creator<StoreData> CREATOR = new Creator<StoreData>() {
        @Override
        public StoreData createFromParcel(Parcel in) {
            return new StoreData(in);
        }

        @Override
        public StoreData[] newArray(int size) {
            return new StoreData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Written after name, matching the parcel constructor, which reads name first and then the
        // typed list.
        dest.writeTypedList(stores);
    }

    public String getName() {
        return name;
    }

    public List<Store> getStores() {
        return stores;
    }

    /** The drawer's expandable list shows these under the group's row. */
    @Override
    public List<Store> getChildList() {
        return stores;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Store groups start collapsed, so their store views show only after the group row is
        // expanded.
        return false;
    }
}
