/*
 * Delegates to ParcelHelper, whose toShortList turns a null list into an empty one.
 */
package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.ProductShortData;

import java.util.ArrayList;
import java.util.List;

/**
 * The product page's "productPageDataList" extra, built by ParcelHelper.
 */
public final class ProductPageDataHelper {

    public static ArrayList<ProductShortData> getProductPageDataList(List<ProductData> products) {
        return ParcelHelper.toProductPageDataList(products);
    }
}
