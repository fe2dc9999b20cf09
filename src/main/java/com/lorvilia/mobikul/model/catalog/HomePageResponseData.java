/*
 * Models the whole home-page payload: category tree, banners, featured categories, several product
 * lists, category images, CMS pages, stores, currencies, price format and assorted flags and ids.
 * These sit on top of the success, message and cartCount fields it inherits from BaseModel. Gson
 * fills the exposed fields by JSON key, and the getters hand out the stored objects directly, so
 * changing a returned list changes this object. writeToParcel flattens every field, the inherited
 * three included, into a Parcel, and the protected constructor reads them back in the identical
 * order. Each nested type is rebuilt through its own CREATOR.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.PriceFormatData;

import java.util.ArrayList;
import java.util.List;

public class HomePageResponseData extends BaseModel implements Parcelable {

    /**
     * Read back through getDefaultCategory. It sits under the JSON key categories but holds a
     * single DefaultCategoryData, not a list.
     */
    @Expose
    @SerializedName(value = "categories")
    private DefaultCategoryData categories;
    @Expose
    @SerializedName(value = "otherError")
    private String otherError;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever
     * createTypedArrayList returns, which is null if a null list was written.
     */
    @Expose
    @SerializedName(value = "bannerImages")
    private List<BannerImage> bannerImages = new ArrayList<>();
    @Expose
    @SerializedName(value = "featuredCategories")
    private List<FeaturedCategory> featuredCategories = new ArrayList<>();
    /**
     * The field name differs from its JSON key featuredProducts, and the getter keeps the field's
     * spelling, getFeaturedProductDatas.
     */
    @Expose
    @SerializedName(value = "featuredProducts")
    private ArrayList<ProductData> featuredProductDatas = null;
    @Expose
    @SerializedName(value = "newProducts")
    private ArrayList<ProductData> newProducts = null;
    @Expose
    @SerializedName(value = "hotDeals")
    private ArrayList<ProductData> hotDeals = null;
    @SerializedName(value = "categoryImages")
    @Expose
    private List<CategoriesImageData> categoryImages = null;
    @Expose
    @SerializedName(value = "versionCode")
    private int versionCode;
    @Expose
    @SerializedName(value = "storeId")
    private int storeId;
    @Expose
    @SerializedName(value = "themeCode")
    private String themeCode;
    @Expose
    @SerializedName(value = "cmsData")
    private List<CMSPageData> cmsData;
    @Expose
    @SerializedName(value = "storeData")
    private List<StoreData> storeData;
    /**
     * Written with writeStringList and read with createStringArrayList, the string-specific pair,
     * because these elements are plain strings rather than Parcelables.
     */
    @Expose
    @SerializedName(value = "allowedCurrencies")
    private List<String> allowedCurrencies = null;
    @Expose
    @SerializedName(value = "productId")
    private int productId;
    @Expose
    @SerializedName(value = "productName")
    private String productName;
    @Expose
    @SerializedName(value = "categoryId")
    private int categoryId;
    @Expose
    @SerializedName(value = "categoryName")
    private String categoryName;
    @Expose
    @SerializedName(value = "minQueryLength")
    private int minQueryLength;
    @Expose
    @SerializedName(value = "isMobileLoginEnable")
    private boolean isMobileLoginEnable;
    @Expose
    @SerializedName(value = "defaultCurrency")
    private String defaultCurrency;
    @Expose
    @SerializedName(value = "showSwatchOnCollection")
    private boolean showSwatchOnCollection;
    @Expose
    @SerializedName(value = "priceFormat")
    private PriceFormatData priceFormat;
    @Expose
    @SerializedName(value = "recentlyViewedProduct")
    private List<ProductData> recentlyViewedProduct = null;

    public List<String> getAllowedCurrencies() {
        return allowedCurrencies;
    }

    public List<BannerImage> getBannerImages() {
        return bannerImages;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<CategoriesImageData> getCategoryImages() {
        return categoryImages;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<CMSPageData> getCmsData() {
        return cmsData;
    }

    public DefaultCategoryData getDefaultCategory() {
        return categories;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public List<FeaturedCategory> getFeaturedCategories() {
        return featuredCategories;
    }

    public ArrayList<ProductData> getFeaturedProductDatas() {
        return featuredProductDatas;
    }

    public ArrayList<ProductData> getHotDeals() {
        return hotDeals;
    }

    public int getMinQueryLength() {
        return minQueryLength;
    }

    public ArrayList<ProductData> getNewProducts() {
        return newProducts;
    }

    public String getOtherError() {
        return otherError;
    }

    public PriceFormatData getPriceFormat() {
        return priceFormat;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<ProductData> getRecentlyViewedProduct() {
        return recentlyViewedProduct;
    }

    public List<StoreData> getStoreData() {
        return storeData;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isMobileLoginEnable() {
        return isMobileLoginEnable;
    }

    public boolean isShowSwatchOnCollection() {
        return showSwatchOnCollection;
    }

    public void setAllowedCurrencies(List<String> allowedCurrencies) {
        this.allowedCurrencies = allowedCurrencies;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public void setMinQueryLength(int minQueryLength) {
        this.minQueryLength = minQueryLength;
    }

    public void setMobileLoginEnable(boolean mobileLoginEnable) {
        isMobileLoginEnable = mobileLoginEnable;
    }

    public void setOtherError(String otherError) {
        this.otherError = otherError;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRecentlyViewedProduct(List<ProductData> recentlyViewedProduct) {
        this.recentlyViewedProduct = recentlyViewedProduct;
    }

    public void setShowSwatchOnCollection(boolean showSwatchOnCollection) {
        this.showSwatchOnCollection = showSwatchOnCollection;
    }

    /**
     * Returns true whatever allowedCurrencies holds; it reads no field.
     */
    public boolean canDisplayCurrency() {
        return true;
    }

    /**
     * Likewise returns true without looking at storeData.
     */
    public boolean canDisplayStores() {
        return true;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inherited fields go first: success as one byte (true becomes 1, false 0), then message
        // and cartCount. The constructor reads these three before anything declared in this class.
        dest.writeByte((byte) (this.success ? 1 : 0));
        dest.writeString(this.message);
        dest.writeInt(this.cartCount);
        dest.writeString(this.otherError);
        // writeParcelable records the object's class name before its data, so a null category tree
        // is written as a null marker and comes back as null. flags are passed on to the nested
        // object's own writeToParcel.
        dest.writeParcelable(this.categories, flags);
        dest.writeTypedList(this.bannerImages);
        dest.writeTypedList(this.featuredCategories);
        // featuredProducts, newProducts and hotDeals all hold ProductData, and each is a separate
        // length-prefixed block. The three lists must be read in this same order to land in the
        // right fields.
        dest.writeTypedList(this.featuredProductDatas);
        dest.writeTypedList(this.newProducts);
        dest.writeTypedList(this.hotDeals);
        dest.writeTypedList(this.categoryImages);
        // storeId is written before versionCode, the reverse of their declaration order. The
        // constructor mirrors this, and swapping only one side would exchange the two values.
        dest.writeInt(this.storeId);
        dest.writeInt(this.versionCode);
        dest.writeString(this.themeCode);
        dest.writeTypedList(this.cmsData);
        dest.writeTypedList(this.storeData);
        dest.writeStringList(this.allowedCurrencies);
        dest.writeInt(this.productId);
        dest.writeString(this.productName);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.minQueryLength);
        // Booleans travel as bytes, isMobileLoginEnable here and showSwatchOnCollection two writes
        // later. Any nonzero byte reads back as true.
        dest.writeByte((byte) (this.isMobileLoginEnable ? 1 : 0));
        dest.writeString(this.defaultCurrency);
        dest.writeByte((byte) (this.showSwatchOnCollection ? 1 : 0));
        dest.writeParcelable(this.priceFormat, flags);
        // This is the last value written, and the constructor's final read must match it; a new
        // field should be appended to both sides at the same position.
        dest.writeTypedList(this.recentlyViewedProduct);
    }

    protected HomePageResponseData(Parcel in) {
        // readByte() != 0 turns the stored byte back into a boolean: 1 gives true and 0 gives
        // false.
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.cartCount = in.readInt();
        this.otherError = in.readString();
        // The class loader passed here is used to find the class whose name writeParcelable
        // stored, so its CREATOR can build the DefaultCategoryData.
        this.categories = in.readParcelable(DefaultCategoryData.class.getClassLoader());
        this.bannerImages = in.createTypedArrayList(BannerImage.CREATOR);
        this.featuredCategories = in.createTypedArrayList(FeaturedCategory.CREATOR);
        this.featuredProductDatas = in.createTypedArrayList(ProductData.CREATOR);
        this.newProducts = in.createTypedArrayList(ProductData.CREATOR);
        this.hotDeals = in.createTypedArrayList(ProductData.CREATOR);
        this.categoryImages = in.createTypedArrayList(CategoriesImageData.CREATOR);
        this.storeId = in.readInt();
        this.versionCode = in.readInt();
        this.themeCode = in.readString();
        this.cmsData = in.createTypedArrayList(CMSPageData.CREATOR);
        this.storeData = in.createTypedArrayList(StoreData.CREATOR);
        this.allowedCurrencies = in.createStringArrayList();
        this.productId = in.readInt();
        this.productName = in.readString();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.minQueryLength = in.readInt();
        this.isMobileLoginEnable = in.readByte() != 0;
        this.defaultCurrency = in.readString();
        this.showSwatchOnCollection = in.readByte() != 0;
        // The same pattern for PriceFormatData, the second single nested object in the stream.
        this.priceFormat = in.readParcelable(PriceFormatData.class.getClassLoader());
        this.recentlyViewedProduct = in.createTypedArrayList(ProductData.CREATOR);
    }

    /**
     * Entry point for rebuilding the response from a Parcel. newArray only allocates a typed array
     * of the requested size, with every slot null.
     */
    public static final Parcelable.Creator<HomePageResponseData> CREATOR = new Parcelable.Creator<HomePageResponseData>() {
        @Override
        public HomePageResponseData createFromParcel(Parcel source) {
            return new HomePageResponseData(source);
        }

        @Override
        public HomePageResponseData[] newArray(int size) {
            return new HomePageResponseData[size];
        }
    };
}
