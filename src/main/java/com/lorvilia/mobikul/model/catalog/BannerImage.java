/*
 * Holds one banner entry from a JSON response: its image URL, type, an error flag and the linked
 * product and category. Gson fills it through the @SerializedName keys, and it travels between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * seven fields in the same order and with the same types, because a Parcel carries no field names.
 * CREATOR hands the Parcel constructor to the platform so it can rebuild instances and arrays.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 ******************************************************************************
 * @file BannerImage.java
 * @brief A model class for {@link BannerImage}
 ******************************************************************************
 **/
public class BannerImage implements Parcelable {
    /**
     * Each key below maps one JSON field; the primitive fields error, productId and categoryId
     * stay false or 0 when their key is absent from the response.
     */
    @Expose
    @SerializedName(value = "url")
    private String url;
    @Expose
    @SerializedName(value = "bannerType")
    private String bannerType;
    @Expose
    @SerializedName(value = "error")
    private boolean error;
    @Expose
    @SerializedName(value = "productName")
    private String productName;
    @Expose
    @SerializedName(value = "productId")
    private int productId;
    @Expose
    @SerializedName(value = "categoryName")
    private String categoryName;
    @Expose
    @SerializedName(value = "categoryId")
    private int categoryId;

    public String getUrl() {
        return url;
    }

    public String getBannerType() {
        return bannerType;
    }

    public boolean getError() {
        return error;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductId() {
        return productId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding a field means inserting
     * its read and its write at the same position in both methods, or every later field is read
     * from the wrong bytes.
     */
    protected BannerImage(Parcel in) {
        url = in.readString();
        bannerType = in.readString();
        // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        error = in.readByte() != 0;
        productName = in.readString();
        productId = in.readInt();
        categoryName = in.readString();
        categoryId = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero tells the platform this parcel holds no file descriptors or other special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(bannerType);
        // Must stay a single byte at this position to match the readByte in the Parcel
        // constructor.
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeString(productName);
        dest.writeInt(productId);
        dest.writeString(categoryName);
        dest.writeInt(categoryId);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BannerImage> CREATOR = new Parcelable.Creator<BannerImage>() {
        @Override
        public BannerImage createFromParcel(Parcel in) {
            return new BannerImage(in);
        }

        @Override
        public BannerImage[] newArray(int size) {
            return new BannerImage[size];
        }
    };
}
