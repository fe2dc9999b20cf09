/*
 * A single store view that Gson fills from "id", "code" and "name". It is parcelled so the store
 * groups holding it can be passed on. The parcel order is id (int), then code, then name.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One store view of a store group.
 */
public class Store implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private int id;

    @Expose
    @SerializedName(value = "code")
    private String code;

    @Expose
    @SerializedName(value = "name")
    private String name;

    public Store() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Store(Parcel in) {
        // Must stay in step with writeToParcel: int first, then the two strings in the order code,
        // name.
        id = in.readInt();
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first as an int, followed by code and name; the parcel constructor reads in
        // exactly this sequence.
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(name);
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
