/*
 * Carries one page of a catalog listing response: the product collection, total count, sorting and
 * layered filter data, criteria text, category list and a banner image, all filled by Gson through
 * their @SerializedName keys. Beside them sit showBanner, lazyLoading and requestType, which have
 * no @Expose and change only through their setters. The setters for showBanner and lazyLoading
 * also call the inherited notifyPropertyChanged, so observers learn of those two changes; all
 * other setters only assign.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 ******************************************************************************
 * @file CatalogProductData.java
 * @brief A model class for {@link CatalogProductData}.
 ******************************************************************************
 **/

public class CatalogProductData extends BaseModel {
    @Expose
    @SerializedName(value = "bannerImage")
    private String bannerImage;
    /**
     * Accepts either productCollection or productList in the JSON, so both response shapes fill
     * this same list. It stays null if neither key is present.
     */
    @Expose
    @SerializedName(value = "productCollection", alternate = "productList")
    private ArrayList<ProductData> mProductDatas = null;
    @Expose
    @SerializedName(value = "totalCount")
    private int totalCount;
    @Expose
    @SerializedName(value = "sortingData")
    private List<SortingData> sortingData = null;
    @Expose
    @SerializedName(value = "layeredData")
    private List<LayeredData> layeredData = null;
    @Expose
    @SerializedName(value = "showSwatchOnCollection")
    private boolean showSwatchOnCollection;
    /**
     * The alternate key also accepts the critariaData spelling, so a response using either form
     * fills this field.
     */
    @Expose
    @SerializedName(value = "criteriaData", alternate = {"critariaData"})
    private List<String> criteriaData = null;
    @Expose
    @SerializedName(value = "categoryList")
    private ArrayList<CategoryList> categoryList = null;
    private boolean showBanner;
    private boolean lazyLoading;
    private int requestType = 0;

    public List<String> getCriteriaData() {
        return criteriaData;
    }

    public void setCriteriaData(List<String> criteriaData) {
        this.criteriaData = criteriaData;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
        // Unlike the plain setters, this one notifies observers; assigning the field in any other
        // way skips that notification.
        notifyPropertyChanged(95);
    }


    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public ArrayList<CategoryList> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<CategoryList> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes are seen by every
     * holder of this object.
     */
    public ArrayList<ProductData> getCatalogProductCollection() {
        return mProductDatas;
    }

    public void setCatalogProductCollection(ArrayList<ProductData> mProductDatas) {
        this.mProductDatas = mProductDatas;
    }

    public boolean isLazyLoading() {
        return lazyLoading;
    }

    public void setLazyLoading(boolean lazyLoading) {
        this.lazyLoading = lazyLoading;
        notifyPropertyChanged(47);
    }

    public boolean isShowSwatchOnCollection() {
        return showSwatchOnCollection;
    }

    public void setShowSwatchOnCollection(boolean showSwatchOnCollection) {
        this.showSwatchOnCollection = showSwatchOnCollection;
    }

    /**
     * sortingData and layeredData have no setters; they get values only from deserialization.
     */
    public List<SortingData> getSortingData() {
        return sortingData;
    }

    public List<LayeredData> getLayeredData() {
        return layeredData;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }
}
