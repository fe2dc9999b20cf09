/*
 * Turns filter map entries back into display labels by a linear search of the given lists. Each
 * lookup returns the first match, or an empty string when nothing matches.
 */
package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.catalog.CategoryList;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.LayeredDataOption;

import java.util.ArrayList;
import java.util.Map;

public class LayeredFilterUtils {

    private static final String TAG = LayeredFilterUtils.class.getSimpleName();

    public static String getLayeredDataLabel(ArrayList<LayeredData> layeredData, Map.Entry item) {
        for (LayeredData  data : layeredData){
            // Compares the code with the key's string form, so a non-String key still matches when
            // its text equals the code.
            if (data.getCode().equals(item.getKey().toString())){
               return data.getLabel();
            }
        }
        return "";
    }

    public static String getCategoryName(ArrayList<CategoryList> categoryLists, Map.Entry item){
        for (CategoryList categoryList : categoryLists){
            if (categoryList.getId().equals(item.getValue().toString())){
                return categoryList.getName();
            }
        }
        return "";
    }

    public static String getLayeredOptionLabel(ArrayList<LayeredData> layeredData, Map.Entry item) {
        for (LayeredData  data : layeredData){
            // Here the key and value are compared with equals directly, without the toString
            // conversion used above, so they must equal the code and option id as objects. A
            // matching code with no matching option lets the search continue to later entries.
            if (data.getCode().equals(item.getKey())){
                for (LayeredDataOption option : data.getOptions()){
                    if (option.getId().equals(item.getValue())){
                        return option.getLabel();
                    }
                }
            }
        }
        return "";
    }

}
