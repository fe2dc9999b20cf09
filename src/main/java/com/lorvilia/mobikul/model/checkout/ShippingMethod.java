/*
 * Holds one shipping option: a title and its list of ShippingMethodDetailData entries. The list
 * comes from the JSON key "method" and is reached through getMethod and setMethod. For Parcel
 * transfer the title is written first and then the typed list.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingMethod implements Parcelable {
    public static final Creator<ShippingMethod> CREATOR = new Creator<ShippingMethod>() {
        @Override
        public ShippingMethod createFromParcel(Parcel in) {
            return new ShippingMethod(in);
        }

        @Override
        public ShippingMethod[] newArray(int size) {
            return new ShippingMethod[size];
        }
    };

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("method")
    @Expose
    private List<ShippingMethodDetailData> mShippingMethodDetailDataList = null;

    /**
     * Private, so instances come from Gson or from CREATOR; reads title then list, matching
     * writeToParcel.
     */
    private ShippingMethod(Parcel in) {
        title = in.readString();
        mShippingMethodDetailDataList = in.createTypedArrayList(ShippingMethodDetailData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ShippingMethodDetailData> getMethod() {
        return mShippingMethodDetailDataList;
    }

    public String getTitle() {
        return title;
    }

    public void setMethod(List<ShippingMethodDetailData> mShippingMethodDetailDataList) {
        this.mShippingMethodDetailDataList = mShippingMethodDetailDataList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeTypedList writes each entry without a class name, so the reader must pass
        // ShippingMethodDetailData.CREATOR; a null list round-trips as null.
        dest.writeTypedList(mShippingMethodDetailDataList);
    }
}
