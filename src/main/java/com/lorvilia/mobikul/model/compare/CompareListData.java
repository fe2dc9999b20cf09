/*
 * Gson model for a product comparison reply, holding the compared products and a list of
 * AttributeValueList rows, each giving one attribute's name and its string values. Both lists
 * start null and stay null when the reply omits them, so callers should check them before
 * iterating.
 */
package com.lorvilia.mobikul.model.compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public class CompareListData extends BaseModel {

    @SerializedName("productList")
    @Expose
    private ArrayList<ProductData> productList = null;

    @SerializedName("attributeValueList")
    @Expose
    private ArrayList<AttributeValueList> attributeValueList = null;

    public ArrayList<AttributeValueList> getAttributeValueList() {
        return attributeValueList;
    }

    public ArrayList<ProductData> getProductList() {
        return productList;
    }

    public void setAttributeValueList(ArrayList<AttributeValueList> attributeValueList) {
        this.attributeValueList = attributeValueList;
    }

    public void setProductList(ArrayList<ProductData> productList) {
        this.productList = productList;
    }

}
