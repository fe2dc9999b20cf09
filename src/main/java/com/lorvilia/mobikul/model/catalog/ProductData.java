/*
 * Holds one catalog product as read from JSON through Gson's @Expose/@SerializedName mapping, and
 * carries it between Android components as a Parcelable. Parcel writing and reading walk the same
 * fixed field order, which includes three fields with no JSON mapping (productPosition, qty,
 * addToCart). Several getters derive their values instead of returning the field: option flags are
 * forced by typeId, the quantity falls back to a minimum, the short description loses its style
 * blocks, and the price checks combine several fields. Extending BaseObservable lets bound layouts
 * refresh when the wishlist or quantity setter notifies observers.
 */
package com.lorvilia.mobikul.model.catalog;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.product.ConfigurableData;

public class ProductData extends BaseObservable implements Parcelable {
    /**
     * Gson fills this from the "entityId" key or from the alternate "id" key, so both response
     * shapes map onto the same field.
     */
    @Expose
    @SerializedName(value = "entityId", alternate = "id")
    private int entityId;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "hasTierPrice")
    private boolean hasTierPrice;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "shortDescription")
    private String shortDescription;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "isAvailable")
    private boolean isAvailable;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "rating")
    private float rating;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "formatedPrice")
    private String formatedPrice;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "price")
    private float price;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "formatedFinalPrice")
    private String formatedFinalPrice;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "finalPrice")
    private float finalPrice;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "formatedSpecialPrice")
    private String formatedSpecialPrice;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "specialPrice")
    private String specialPrice;

    /**
     * Compared case-insensitively by getHasOptions and getRequiredOptions, so it must be non-null
     * before either of them is called.
     */
    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "typeId")
    private String typeId;

    /**
     * Raw flag from JSON. Read it through getHasOptions, which overrides it for grouped products.
     */
    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "hasOptions")
    private int hasOptions;

    /**
     * Raw flag from JSON. Read it through getRequiredOptions, which overrides it for configurable,
     * grouped and bundle products.
     */
    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "requiredOptions")
    private int requiredOptions;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "name")
    private String name;

    /**
     * Checked by hasSpecialPrice together with price and finalPrice.
     */
    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "isInRange")
    private boolean isInRange;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "thumbNail")
    private String thumbNail;

    /**
     * hasGroupedPrice and hasPrice treat any non-null value here as present.
     */
    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "groupedPrice")
    private String groupedPrice;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "priceView")
    private String priceView;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "formatedMinPrice")
    private String formatedMinPrice;

    /**
     * hasMinPrice only tests this field for null; hasPrice also depends on it.
     */
    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "minPrice")
    private String minPrice;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "formatedMaxPrice")
    private String formatedMaxPrice;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "maxPrice")
    private String maxPrice;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "linksPurchasedSeparately")
    private String linksPurchasedSeparately;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "isInWishlist")
    private boolean isInWishlist;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "wishlistItemId")
    private int wishlistItemId;

    /**
     * getQty uses this as the default quantity while qty is unset; 0 means no minimum, which gives
     * "1".
     */
    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "minAddToCartQty")
    private int minAddToCartQty;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "configurableData")
    private ConfigurableData configurableData;

    /**
     * This field and the next two have no Gson annotations, but they are still written to and read
     * from the parcel, so they survive passing the object between components.
     */
    private int productPosition;

    /**
     * Stays null until setQty is called. getQty substitutes a default while it is null.
     */
    private String qty;

    private boolean addToCart = false;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added, removed or
     * moved in one method must change the same way in the other, or every later value is read from
     * the wrong bytes. Booleans come back from single bytes, with any nonzero value meaning true.
     */
    @SuppressWarnings("WeakerAccess")
    protected ProductData(Parcel in) {
        entityId = in.readInt();
        hasTierPrice = in.readByte() != 0;
        shortDescription = in.readString();
        isAvailable = in.readByte() != 0;
        rating = in.readFloat();
        formatedPrice = in.readString();
        price = in.readFloat();
        formatedFinalPrice = in.readString();
        finalPrice = in.readFloat();
        formatedSpecialPrice = in.readString();
        specialPrice = in.readString();
        typeId = in.readString();
        hasOptions = in.readInt();
        requiredOptions = in.readInt();
        name = in.readString();
        isInRange = in.readByte() != 0;
        thumbNail = in.readString();
        groupedPrice = in.readString();
        priceView = in.readString();
        formatedMinPrice = in.readString();
        minPrice = in.readString();
        formatedMaxPrice = in.readString();
        maxPrice = in.readString();
        linksPurchasedSeparately = in.readString();
        isInWishlist = in.readByte() != 0;
        wishlistItemId = in.readInt();
        minAddToCartQty = in.readInt();
        // Uses ConfigurableData's class loader so the nested Parcelable can be instantiated; a
        // null written by writeParcelable reads back as null.
        configurableData = in.readParcelable(ConfigurableData.class.getClassLoader());
        productPosition = in.readInt();
        qty = in.readString();
        addToCart = in.readByte() != 0;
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
        // Stores each boolean as one byte, 1 for true and 0 for false, which matches the != 0 test
        // in the constructor.
        dest.writeByte((byte) (hasTierPrice ? 1 : 0));
        dest.writeString(shortDescription);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeFloat(rating);
        dest.writeString(formatedPrice);
        dest.writeFloat(price);
        dest.writeString(formatedFinalPrice);
        dest.writeFloat(finalPrice);
        dest.writeString(formatedSpecialPrice);
        dest.writeString(specialPrice);
        dest.writeString(typeId);
        dest.writeInt(hasOptions);
        dest.writeInt(requiredOptions);
        dest.writeString(name);
        dest.writeByte((byte) (isInRange ? 1 : 0));
        dest.writeString(thumbNail);
        dest.writeString(groupedPrice);
        dest.writeString(priceView);
        dest.writeString(formatedMinPrice);
        dest.writeString(minPrice);
        dest.writeString(formatedMaxPrice);
        dest.writeString(maxPrice);
        dest.writeString(linksPurchasedSeparately);
        dest.writeByte((byte) (isInWishlist ? 1 : 0));
        dest.writeInt(wishlistItemId);
        dest.writeInt(minAddToCartQty);
        // Passes the flags through so the nested object is written under the same parcelable
        // flags.
        dest.writeParcelable(configurableData, flags);
        dest.writeInt(productPosition);
        dest.writeString(qty);
        dest.writeByte((byte) (addToCart ? 1 : 0));
    }

    /**
     * Lets Android rebuild single instances, and arrays of them, from a Parcel by delegating to
     * the protected constructor.
     */
    public static final Creator<ProductData> CREATOR = new Creator<ProductData>() {
        @Override
        public ProductData createFromParcel(Parcel in) {
            return new ProductData(in);
        }

        @Override
        public ProductData[] newArray(int size) {
            return new ProductData[size];
        }
    };

    public ConfigurableData getConfigurableData() {
        return configurableData;
    }

    public int getEntityId() {
        return entityId;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    @SuppressWarnings("unused")
    public String getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    public String getFormatedMaxPrice() {
        return formatedMaxPrice;
    }

    public String getFormatedMinPrice() {
        return formatedMinPrice;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public String getFormatedSpecialPrice() {
        return formatedSpecialPrice;
    }

    @SuppressWarnings("unused")
    public String getGroupedPrice() {
        return groupedPrice;
    }

    /**
     * Grouped products always report 1 here, whatever the JSON said, with the type compared
     * case-insensitively. For example, typeId "Grouped" with hasOptions 0 returns 1. typeId must
     * be non-null because equalsIgnoreCase is called on it.
     */
    public int getHasOptions() {
        return typeId.equalsIgnoreCase("grouped") ? 1 : hasOptions;
    }

    @SuppressWarnings("unused")
    public boolean getHasTierPrice() {
        return hasTierPrice;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    @SuppressWarnings("unused")
    public boolean getIsInRange() {
        return isInRange;
    }

    public String getLinksPurchasedSeparately() {
        return linksPurchasedSeparately;
    }

    public String getMaxPrice() {
        return maxPrice;
    }
    
    public int getMinAddToCartQty() {
        return minAddToCartQty;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unused")
    public float getPrice() {
        return price;
    }

    @SuppressWarnings("unused")
    public String getPriceView() {
        return priceView;
    }

    @SuppressWarnings("unused")
    public int getProductPosition() {
        return productPosition;
    }

    @SuppressWarnings("unused")
    public String getQty() {
        // Returns the stored quantity when one was set. Otherwise it returns the minimum
        // add-to-cart quantity as text, or "1" when that minimum is 0. Example: qty null and
        // minAddToCartQty 3 give "3"; qty null and minimum 0 give "1".
        return qty == null ? minAddToCartQty != 0 ? String.valueOf(minAddToCartQty) : "1" : qty;
    }

    @SuppressWarnings("unused")
    public float getRating() {
        return rating;
    }

    /**
     * Configurable, grouped and bundle products always report 1, compared case-insensitively. Any
     * other type returns the stored requiredOptions unchanged. typeId must be non-null.
     */
    public int getRequiredOptions() {
        return typeId.equalsIgnoreCase("configurable") || typeId.equalsIgnoreCase("grouped") ||
                typeId.equalsIgnoreCase("bundle") ? 1 : requiredOptions;
    }

    @SuppressWarnings("unused")
    public String getShortDescription() {
        // Removes each span from "<style" to the nearest following "</style>". The lazy +? stops
        // at the first closing tag, and [\s\S] also matches line breaks. The result is written
        // back to the field, so later calls and writeToParcel see the stripped text. Example:
        // "<style>p{}</style><p>Hi</p>" becomes "<p>Hi</p>".
        if (shortDescription != null) {
            shortDescription = shortDescription.replaceAll("<style([\\s\\S]+?)</style>", "");
        }
        return shortDescription;
    }

    @SuppressWarnings("unused")
    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getWishlistItemId() {
        return wishlistItemId;
    }

    /**
     * Any non-null value counts as present, including an empty string.
     */
    public boolean hasGroupedPrice() {
        return groupedPrice != null;
    }

    @SuppressWarnings("unused")
    public boolean hasMinPrice() {
        return minPrice != null;
    }

    /**
     * True only when both minPrice and groupedPrice are null.
     */
    public boolean hasPrice() {
        return !hasMinPrice() && !hasGroupedPrice();
    }

    @SuppressWarnings("unused")
    public boolean hasSpecialPrice() {
        // Requires a nonzero final price strictly below the regular price, plus the isInRange
        // flag. Example: price 50, finalPrice 40 and isInRange true give true, while finalPrice 0
        // or 50 gives false.
        return finalPrice != 0 && finalPrice < price && isInRange;
    }

    public boolean isAddToCart() {
        return addToCart;
    }

    public boolean isInWishlist() {
        return isInWishlist;
    }

    public void setAddToCart(boolean addToCart) {
        this.addToCart = addToCart;
    }

    public void setConfigurableData(ConfigurableData configurableData) {
        this.configurableData = configurableData;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFormatedFinalPrice(String formatedFinalPrice) {
        this.formatedFinalPrice = formatedFinalPrice;
    }

    public void setFormatedMaxPrice(String formatedMaxPrice) {
        this.formatedMaxPrice = formatedMaxPrice;
    }

    public void setFormatedMinPrice(String formatedMinPrice) {
        this.formatedMinPrice = formatedMinPrice;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public void setFormatedSpecialPrice(String formatedSpecialPrice) {
        this.formatedSpecialPrice = formatedSpecialPrice;
    }

    public void setGroupedPrice(String groupedPrice) {
        this.groupedPrice = groupedPrice;
    }

    public void setHasOptions(int hasOptions) {
        this.hasOptions = hasOptions;
    }

    public void setHasTierPrice(boolean hasTierPrice) {
        this.hasTierPrice = hasTierPrice;
    }

    /**
     * Notifies observers after the field changes, so layouts bound to this flag update.
     */
    public void setInWishlist(boolean inWishlist) {
        isInWishlist = inWishlist;
        // generated data binding field id
        notifyPropertyChanged(40);
    }
    
    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsInRange(boolean isInRange) {
        this.isInRange = isInRange;
    }

    public void setLinksPurchasedSeparately(String linksPurchasedSeparately) {
        this.linksPurchasedSeparately = linksPurchasedSeparately;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceView(String priceView) {
        this.priceView = priceView;
    }

    public void setProductPosition(int productPosition) {
        this.productPosition = productPosition;
    }

    /**
     * Clamps the quantity text to the range 1 to 99999. Empty or non-positive input becomes "1",
     * anything above 99999 becomes "99999", and values in range are kept. Example: "0" gives "1",
     * "150000" gives "99999", "7" stays "7". A null argument throws at isEmpty. Text that is not
     * an int, including numbers beyond int range, makes Integer.parseInt throw
     * NumberFormatException before the field changes.
     */
    public void setQty(String qty) {
        if (qty.isEmpty()) {
            this.qty = "1";
        } else {
            int qtyTemp = Integer.parseInt(qty);
            if (qtyTemp <= 0) {
                this.qty = "1";
            } else if (qtyTemp > 99999) {
                this.qty = "99999";
            } else {
                // Stores the caller's string rather than the parsed number, so "007" is kept as
                // "007".
                this.qty = qty;
            }
            // generated data binding field id
            notifyPropertyChanged(58);
        }
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRequiredOptions(int requiredOptions) {
        this.requiredOptions = requiredOptions;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setWishlistItemId(int wishlistItemId) {
        this.wishlistItemId = wishlistItemId;
    }
}
