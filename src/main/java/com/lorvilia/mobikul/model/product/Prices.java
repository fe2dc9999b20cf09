/*
 * Groups a product id with its base, final and old price objects, filled by Gson from the JSON
 * keys in @SerializedName and passed between Android components as a Parcelable. Each price object
 * is written as a nested Parcelable, so BasePrice, FinalPrice and OldPrice must implement
 * Parcelable themselves. The product id has no setter and is set only by Gson or by reading a
 * Parcel.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prices implements Parcelable {

    @Expose
    @SerializedName(value = "product")
    private int product;

    @Expose
    @SerializedName(value = "basePrice")
    private BasePrice basePrice;

    @Expose
    @SerializedName(value = "finalPrice")
    private FinalPrice finalPrice;

    @Expose
    @SerializedName(value = "oldPrice")
    private OldPrice oldPrice;

    /**
     * Leaves product at 0 and the three prices null until they are set.
     */
    public Prices() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Prices(Parcel in) {
        product = in.readInt();
        // Each nested object is read with its own class's loader so that Parcel can create it from
        // the class name that writeParcelable stored; a price written as null reads back as null.
        basePrice = in.readParcelable(BasePrice.class.getClassLoader());
        finalPrice = in.readParcelable(FinalPrice.class.getClassLoader());
        oldPrice = in.readParcelable(OldPrice.class.getClassLoader());
    }

    public static final Creator<Prices> CREATOR = new Creator<Prices>() {
        @Override
        public Prices createFromParcel(Parcel in) {
            return new Prices(in);
        }

        @Override
        public Prices[] newArray(int size) {
            return new Prices[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(product);
        // writeParcelable accepts null, so a missing price survives the round trip as null rather
        // than failing.
        dest.writeParcelable(basePrice, flags);
        dest.writeParcelable(finalPrice, flags);
        dest.writeParcelable(oldPrice, flags);
    }

    /**
     * The id of the simple product these prices belong to.
     */
    public int getProduct() {
        return product;
    }

    public BasePrice getBasePrice() {
        return basePrice;
    }

    public FinalPrice getFinalPrice() {
        return finalPrice;
    }

    public OldPrice getOldPrice() {
        return oldPrice;
    }

    public void setBasePrice(BasePrice basePrice) {
        this.basePrice = basePrice;
    }

    public void setFinalPrice(FinalPrice finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setOldPrice(OldPrice oldPrice) {
        this.oldPrice = oldPrice;
    }
}
