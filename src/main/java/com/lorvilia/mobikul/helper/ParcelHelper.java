package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.ProductShortData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns product lists into the short, parcelable form (id, name, thumbnail) that the product
 * page receives as "productPageDataList".
 */
public final class ParcelHelper {

    /**
     * A null list gives an empty one.
     */
    public static ArrayList<ProductShortData> toShortList(List<ProductData> products) {
        ArrayList<ProductShortData> shortList = new ArrayList<>();
        if (products != null) {
            for (ProductData product : products) {
                shortList.add(new ProductShortData(product.getEntityId(), product.getName(), product.getThumbNail()));
            }
        }
        return shortList;
    }

    public static ArrayList<ProductShortData> toProductPageDataList(List<ProductData> products) {
        return toShortList(products);
    }

    public static ArrayList<ProductShortData> toParcelableArrayList(List<ProductData> products) {
        return toShortList(products);
    }
}
