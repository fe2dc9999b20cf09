/*
 * Holds a product's id, name and thumbnail, filled either by Gson or through the public
 * constructor. It can travel in a Parcel or through Java serialization, since it implements both
 * Parcelable and Serializable. Parcel reading and writing use the same three-field order.
 */
package com.lorvilia.mobikul.model.catalog;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductShortData extends BaseObservable implements Parcelable, Serializable {
    @SuppressWarnings("unused")
    @Expose
    @SerializedName(value = "entityId")
    private int entityId;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName(value = "name")
    private String name;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName(value = "thumbNail")
    private String thumbNail;

    /**
     * The only public constructor, for building an instance directly rather than through Gson or
     * the parcel CREATOR.
     */
    @SuppressWarnings("WeakerAccess")
    public ProductShortData(int entityId, String name, String thumbNail) {
        this.entityId = entityId;
        this.name = name;
        this.thumbNail = thumbNail;
    }

    /**
     * Reads entityId, name and thumbNail in the order writeToParcel writes them, so the two
     * methods must change together.
     */
    @SuppressWarnings("WeakerAccess")
    protected ProductShortData(Parcel in) {
        entityId = in.readInt();
        name = in.readString();
        thumbNail = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entityId);
        dest.writeString(name);
        dest.writeString(thumbNail);
    }

    /**
     * Rebuilds instances, and arrays of them, from a Parcel by delegating to the protected
     * constructor.
     */
    public static final Creator<ProductShortData> CREATOR = new Creator<ProductShortData>() {
        @Override
        public ProductShortData createFromParcel(Parcel in) {
            return new ProductShortData(in);
        }

        @Override
        public ProductShortData[] newArray(int size) {
            return new ProductShortData[size];
        }
    };

    @SuppressWarnings("unused")
    public int getEntityId() {
        return entityId;
    }

    @SuppressWarnings("unused")
    public String getName() {
        return name;
    }

    @SuppressWarnings("unused")
    public String getThumbNail() {
        return thumbNail;
    }

    @SuppressWarnings("unused")
    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    @SuppressWarnings("unused")
    public void setName(String name) {
        this.name = name;
    }

    @SuppressWarnings("unused")
    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }
}
