/*
 * Models the detail response for a single product: descriptive text, media, prices in raw and
 * preformatted forms, ratings and reviews, related and upsell lists, seller details, wishlist
 * state, and the option data held in configurableData, bundleOptions, links, samples, groupedData
 * and customOptions. Gson fills the annotated fields. The helpers hasPrice, hasMinPrice,
 * hasSpecialPrice, hasGroupedPrice and hasAnyOptions turn those fields into yes/no answers. Two
 * fields live outside the JSON: qty, which getQty defaults from minAddToCartQty and setQty clamps
 * to 1..99999, and loading, which starts true. setQty and setLoading are the only setters that
 * call notifyPropertyChanged.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;
import com.lorvilia.mobikul.model.product.BundleOption;
import com.lorvilia.mobikul.model.product.ConfigurableData;
import com.lorvilia.mobikul.model.product.GroupedData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;
import com.lorvilia.mobikul.model.product.Links;
import com.lorvilia.mobikul.model.product.PriceFormatData;
import com.lorvilia.mobikul.model.product.ProductCustomOption;
import com.lorvilia.mobikul.model.product.ProductRatingData;
import com.lorvilia.mobikul.model.product.ProductReviewData;
import com.lorvilia.mobikul.model.product.RatingFormData;
import com.lorvilia.mobikul.model.product.Samples;

import java.util.ArrayList;
import java.util.List;

/**
 ******************************************************************************
 * @file CatalogSingleProductData.java
 * @brief A model class for{@link CatalogSingleProductData}
 ******************************************************************************
 **/

public class CatalogSingleProductData extends BaseModel {
    @Expose
    @SerializedName(value = "links")
    private Links links;
    @Expose
    @SerializedName(value = "samples")
    private Samples samples;
    /**
     * Starts as an empty list, so getImageGallery returns a list rather than null unless a setter
     * or deserialization replaces it with null.
     */
    @Expose
    @SerializedName(value = "imageGallery")
    private ArrayList<ImageGalleryData> imageGallery = new ArrayList<>();
    @Expose
    @SerializedName(value = "description")
    private String description;
    @Expose
    @SerializedName(value = "shortDescription")
    private String shortDescription;
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "typeId")
    private String typeId;
    @Expose
    @SerializedName(value = "shoptitle")
    private String shoptitle;
    @Expose
    @SerializedName(value = "thumbNail")
    private String thumbNail;
    @Expose
    @SerializedName(value = "additionalInformation")
    private ArrayList<AdditionalInformationData> additionalInformation = new ArrayList<>();
    @Expose
    @SerializedName(value = "ratingData")
    private ArrayList<ProductRatingData> ratingData = new ArrayList<>();
    /**
     * reviewList, tierPrices, groupedData, bundleOptions, customOptions and ratingFormData start
     * null rather than empty. Code that reads their sizes, hasAnyOptions included, needs them
     * present in the response.
     */
    @Expose
    @SerializedName(value = "reviewList")
    private ArrayList<ProductReviewData> reviewList = null;
    @Expose
    @SerializedName(value = "tierPrices")
    private List<String> tierPrices = null;
    /**
     * relatedProductListData and upsellProductList hold ProductData entries, the same type
     * CatalogProductData uses for a catalog page.
     */
    @Expose
    @SerializedName(value = "relatedProductList")
    private ArrayList<ProductData> relatedProductListData = new ArrayList<>();
    @Expose
    @SerializedName(value = "groupedData")
    private List<GroupedData> groupedData = null;
    @Expose
    @SerializedName(value = "bundleOptions")
    private List<BundleOption> bundleOptions = null;
    @Expose
    @SerializedName(value = "customOptions")
    private List<ProductCustomOption> customOptions = null;
    @Expose
    @SerializedName(value = "ratingFormData")
    private ArrayList<RatingFormData> ratingFormData = null;
    @Expose
    @SerializedName(value = "upsellProductList")
    private ArrayList<ProductData> upsellProductList = new ArrayList<>();
    @Expose
    @SerializedName(value = "priceFormat")
    private PriceFormatData priceFormat;
    @Expose
    @SerializedName(value = "sellerId")
    private int sellerId;
    /**
     * sellerRating has a getter but no setter, so only deserialization fills it. The same holds
     * for displaySellerInfo, sellerAverageRating, reviewDescription and isAllowedGuestCheckout.
     */
    @Expose
    @SerializedName(value = "sellerRating")
    private List<ProductRatingData> sellerRating = new ArrayList<>();
    @Expose
    @SerializedName(value = "configurableData")
    private ConfigurableData configurableData;
    @Expose
    @SerializedName(value = "productUrl")
    private String productUrl;
    @Expose
    @SerializedName(value = "displaySellerInfo")
    private boolean displaySellerInfo;
    @Expose
    @SerializedName(value = "sellerAverageRating")
    private String sellerAverageRating;
    @Expose
    @SerializedName(value = "guestCanReview")
    private boolean guestCanReview;
    @Expose
    @SerializedName(value = "reviewDescription")
    private String reviewDescription;
    @Expose
    @SerializedName(value = "formatedFinalPrice")
    private String formatedFinalPrice;
    /**
     * Prices are boxed Double, so a missing key stays null and can be told apart from zero.
     * hasPrice, hasMinPrice and hasSpecialPrice rely on that difference.
     */
    @Expose
    @SerializedName(value = "price")
    private Double price;
    /**
     * Has no accessor; only getQty reads it, as the default quantity when none has been set.
     */
    @Expose
    @SerializedName(value = "minAddToCartQty")
    private int minAddToCartQty;
    @Expose
    @SerializedName(value = "finalPrice")
    private Double finalPrice;
    @Expose
    @SerializedName(value = "specialPrice")
    private Double specialPrice;
    @Expose
    @SerializedName(value = "minPrice")
    private Double minPrice;
    @Expose
    @SerializedName(value = "maxPrice")
    private Double maxPrice;
    @Expose
    @SerializedName(value = "msrp")
    private Double msrp;
    /**
     * The formated* strings arrive already formatted for display and are returned as given;
     * nothing here derives them from the Double prices.
     */
    @Expose
    @SerializedName(value = "formatedPrice")
    private String formatedPrice;
    @Expose
    @SerializedName(value = "formatedSpecialPrice")
    private String formatedSpecialPrice;
    @Expose
    @SerializedName(value = "formatedMinPrice")
    private String formatedMinPrice;
    @Expose
    @SerializedName(value = "formatedMaxPrice")
    private String formatedMaxPrice;
    @Expose
    @SerializedName(value = "formatedMsrp")
    private String formatedMsrp;
    @Expose
    @SerializedName(value = "groupedPrice")
    private String groupedPrice;
    /**
     * id and wishlistItemId are plain ints, so a missing key reads as 0.
     */
    @Expose
    @SerializedName(value = "id")
    private int id;
    /**
     * Boolean fields named isX get getters named getIsX (getIsAvailable, getIsInRange,
     * getIsInWishlist), not the isX form used by isAllowedGuestCheckout and isShowPriceDropAlert.
     */
    @Expose
    @SerializedName(value = "isAvailable")
    private boolean isAvailable;
    @Expose
    @SerializedName(value = "isInWishlist")
    private boolean isInWishlist;
    @Expose
    @SerializedName(value = "wishlistItemId")
    private int wishlistItemId;
    /**
     * isInRange gates hasSpecialPrice: a finalPrice below price counts as special only while this
     * flag is true.
     */
    @Expose
    @SerializedName(value = "isInRange")
    private boolean isInRange;
    /**
     * Kept as int flags and returned unchanged; nothing in this class interprets their values.
     */
    @Expose
    @SerializedName(value = "msrpEnabled")
    private int msrpEnabled;
    @Expose
    @SerializedName(value = "msrpDisplayActualPriceType")
    private int msrpDisplayActualPriceType;
    @Expose
    @SerializedName(value = "priceView")
    private String priceView;
    @Expose
    @SerializedName(value = "availability")
    private String availability;
    @Expose
    @SerializedName(value = "rating")
    private float rating;
    @Expose
    @SerializedName(value = "isAllowedGuestCheckout")
    private boolean isAllowedGuestCheckout;
    @Expose
    @SerializedName(value = "showBackInStockAlert")
    private boolean showBackInStockAlert;
    @Expose
    @SerializedName(value = "showPriceDropAlert")
    private boolean showPriceDropAlert;
    /**
     * qty has no JSON annotations. It holds a locally entered quantity and stays null until setQty
     * runs, which makes getQty fall back to a default.
     */
    private String qty;
    /**
     * loading starts true and is changed through setLoading, which also notifies observers.
     */
    private boolean loading = true;

    public ConfigurableData getConfigurableData() {
        return configurableData;
    }

    public void setConfigurableData(ConfigurableData configurableData) {
        this.configurableData = configurableData;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Samples getSamples() {
        return samples;
    }

    public void setSamples(Samples samples) {
        this.samples = samples;
    }

    public ArrayList<ImageGalleryData> getImageGallery() {
        return imageGallery;
    }

    public void setImageGallery(ArrayList<ImageGalleryData> imageGallery) {
        this.imageGallery = imageGallery;
    }

    public ArrayList<AdditionalInformationData> getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(ArrayList<AdditionalInformationData> additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public ArrayList<ProductRatingData> getRatingData() {
        return ratingData;
    }

    public void setRatingData(ArrayList<ProductRatingData> ratingData) {
        this.ratingData = ratingData;
    }

    public String getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    public void setFormatedFinalPrice(String formatedFinalPrice) {
        this.formatedFinalPrice = formatedFinalPrice;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it must check for null first.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public Double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(Double specialPrice) {
        this.specialPrice = specialPrice;
    }

    /**
     * Falls back when no quantity has been set. With minAddToCartQty 3 it returns "3"; with
     * minAddToCartQty 0, including when the key was absent, it returns "1". Once setQty has stored
     * a value, that value is returned as is.
     */
    public String getQty() {
        if (qty == null) {
            return minAddToCartQty != 0 ? String.valueOf(minAddToCartQty) : "1";
        }
        return qty;
    }

    /**
     * Normalises the entered quantity. An empty string becomes "1"; other text is parsed as an int
     * and clamped, so "0" or "-2" become "1", "150000" becomes "99999" and "5" stays "5". Within
     * range the original string is kept, so "007" is stored as "007", not "7". qty must be
     * non-null, and text that Integer.parseInt rejects throws NumberFormatException before the
     * field changes.
     */
    public void setQty(String qty) {
        if (qty.isEmpty()) {
            this.qty = "1";
        } else {
            final int newQty = Integer.parseInt(qty);
            if (newQty <= 0) {
                this.qty = "1";
            } else if (newQty > 99999) {
                this.qty = "99999";
            } else {
                this.qty = qty;
            }
            // The notification fires only on the parsed path; the empty-string case above updates
            // qty without notifying.
            notifyPropertyChanged(58);
        }
    }

    public ArrayList<ProductReviewData> getReviewList() {
        return reviewList;
    }

    public void setReviewList(ArrayList<ProductReviewData> reviewList) {
        this.reviewList = reviewList;
    }

    public List<String> getTierPrices() {
        return tierPrices;
    }

    public void setTierPrices(List<String> tierPrices) {
        this.tierPrices = tierPrices;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Double getMsrp() {
        return msrp;
    }

    public void setMsrp(Double msrp) {
        this.msrp = msrp;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public String getFormatedSpecialPrice() {
        return formatedSpecialPrice;
    }

    public void setFormatedSpecialPrice(String formatedSpecialPrice) {
        this.formatedSpecialPrice = formatedSpecialPrice;
    }

    public String getFormatedMinPrice() {
        return formatedMinPrice;
    }

    public void setFormatedMinPrice(String formatedMinPrice) {
        this.formatedMinPrice = formatedMinPrice;
    }

    public String getFormatedMaxPrice() {
        return formatedMaxPrice;
    }

    public void setFormatedMaxPrice(String formatedMaxPrice) {
        this.formatedMaxPrice = formatedMaxPrice;
    }

    public String getFormatedMsrp() {
        return formatedMsrp;
    }

    public void setFormatedMsrp(String formatedMsrp) {
        this.formatedMsrp = formatedMsrp;
    }

    public String getGroupedPrice() {
        return groupedPrice;
    }

    public void setGroupedPrice(String groupedPrice) {
        this.groupedPrice = groupedPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMsrpEnabled() {
        return msrpEnabled;
    }

    public void setMsrpEnabled(int msrpEnabled) {
        this.msrpEnabled = msrpEnabled;
    }

    public int getMsrpDisplayActualPriceType() {
        return msrpDisplayActualPriceType;
    }

    public void setMsrpDisplayActualPriceType(int msrpDisplayActualPriceType) {
        this.msrpDisplayActualPriceType = msrpDisplayActualPriceType;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * True only when finalPrice is present and not zero, so a finalPrice of 0.0 counts as no
     * price.
     */
    public boolean hasPrice() {
        return (finalPrice != null) && (finalPrice != 0d);
    }

    /**
     * Depends only on the key being present; a minPrice of 0.0 still counts.
     */
    public boolean hasMinPrice() {
        return minPrice != null;
    }

    /**
     * Requires finalPrice present, finalPrice below price, and isInRange. With price 50.0,
     * finalPrice 40.0 and isInRange true it returns true; with isInRange false, or with finalPrice
     * 50.0, it returns false. The comparison unboxes price, so price must be non-null whenever
     * finalPrice is.
     */
    public boolean hasSpecialPrice() {
        return (finalPrice != null) && (finalPrice < price) && isInRange;
    }

    /**
     * typeId is the receiver of equals, so it must be set before this is called; only the exact
     * lowercase "grouped" matches.
     */
    public boolean hasGroupedPrice() {
        return typeId.equals("grouped");
    }

    /**
     * Tests in order configurable attributes, bundle options, links, samples, grouped items, then custom options,
     * and stops at the first that holds. configurableData, bundleOptions, links, samples,
     * groupedData and customOptions must each be non-null when reached.
     */
    public boolean hasAnyOptions() {
        return this.getConfigurableData().getAttributes() != null || this.getBundleOptions().size() != 0 || this.getLinks().getLinkData() != null || this.getSamples().getLinkSampleData() != null || this.getGroupedData().size() != 0 || this.getCustomOptions().size() != 0;
    }

    /**
     * One of the two setters that notify observers; the initial true from the field initializer is
     * never announced.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(48);
    }

    /**
     * Getters for list fields return the stored lists themselves, so a caller that edits a
     * returned list edits this object's state.
     */
    public ArrayList<ProductData> getRelatedProductListData() {
        return relatedProductListData;
    }

    /**
     * Replaces relatedProductListData wholesale with the list passed in.
     */
    public void setRelatedProductListData(ArrayList<ProductData> catalogCollectionData) {
        this.relatedProductListData = catalogCollectionData;
    }

    public List<GroupedData> getGroupedData() {
        return groupedData;
    }

    public void setGroupedData(List<GroupedData> groupedData) {
        this.groupedData = groupedData;
    }

    public List<BundleOption> getBundleOptions() {
        return bundleOptions;
    }

    public void setBundleOptions(List<BundleOption> bundleOptions) {
        this.bundleOptions = bundleOptions;
    }

    public List<ProductCustomOption> getCustomOptions() {
        return customOptions;
    }

    public void setCustomOptions(List<ProductCustomOption> customOptions) {
        this.customOptions = customOptions;
    }

    public ArrayList<RatingFormData> getRatingFormData() {
        return ratingFormData;
    }

    public void setRatingFormData(ArrayList<RatingFormData> ratingFormData) {
        this.ratingFormData = ratingFormData;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public List<ProductRatingData> getSellerRating() {
        return sellerRating;
    }

    public boolean getIsInRange() {
        return isInRange;
    }

    public void setIsInRange(boolean isInRange) {
        this.isInRange = isInRange;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getShoptitle() {
        return shoptitle;
    }

    public void setShoptitle(String shoptitle) {
        this.shoptitle = shoptitle;
    }

    public boolean isDisplaySellerInfo() {
        return displaySellerInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public boolean getGuestCanReview() {
        return guestCanReview;
    }

    public void setGuestCanReview(boolean guestCanReview) {
        this.guestCanReview = guestCanReview;
    }

    public String getReviewDescription() {
        return reviewDescription;
    }

    public PriceFormatData getPriceFormat() {
        return priceFormat;
    }

    public void setPriceFormat(PriceFormatData priceFormat) {
        this.priceFormat = priceFormat;
    }

    public String getSellerAverageRating() {
        return sellerAverageRating;
    }

    public boolean getIsInWishlist() {
        return isInWishlist;
    }

    public void setIsInWishlist(boolean inWishlist) {
        isInWishlist = inWishlist;
    }

    public int getWishlistItemId() {
        return wishlistItemId;
    }

    public void setWishlistItemId(int wishlistItemId) {
        this.wishlistItemId = wishlistItemId;
    }

    public ArrayList<ProductData> getUpsellProductListData() {
        return upsellProductList;
    }

    /**
     * The getter and setter names end in ListData, while the field and its JSON key are
     * upsellProductList.
     */
    public void setUpsellProductListData(ArrayList<ProductData> upsellProductListData) {
        this.upsellProductList = upsellProductListData;
    }

    public boolean isAllowedGuestCheckout() {
        return isAllowedGuestCheckout;
    }

    public String getPriceView() {
        return priceView;
    }

    public void setPriceView(String priceView) {
        this.priceView = priceView;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;

    }

    public boolean isShowPriceDropAlert() {
        return showPriceDropAlert;
    }

    /**
     * The setters for the two alert flags carry an Is prefix that their getters,
     * isShowPriceDropAlert and isShowBackInStockAlert, lack.
     */
    public void setIsShowPriceDropAlert(boolean showPriceDropAlert) {
        this.showPriceDropAlert = showPriceDropAlert;
    }

    public boolean isShowBackInStockAlert() {
        return showBackInStockAlert;
    }

    public void setIsShowBackInStockAlert(boolean showBackInStockAlert) {
        this.showBackInStockAlert = showBackInStockAlert;
    }
}
