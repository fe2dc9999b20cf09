package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One custom option of a product: a text field, a list to choose from, a date, a time, a date and
 * time, or a file; is_require 1 when it must be filled.
 */
public class ProductCustomOption {

    @SerializedName("option_id")
    private int optionId;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("is_require")
    private int isRequire;

    @SerializedName("formatedPrice")
    private String formatedPrice;

    @SerializedName("optionValues")
    private List<OptionValue> optionValues;

    public int getOptionId() {
        return optionId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return isRequire == 1;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public List<OptionValue> getOptionValues() {
        return optionValues;
    }

    /**
     * One value of a list option.
     */
    public static class OptionValue {

        @SerializedName("option_type_id")
        private int optionTypeId;

        @SerializedName("title")
        private String title;

        @SerializedName("formatedPrice")
        private String formatedPrice;

        public int getOptionTypeId() {
            return optionTypeId;
        }

        public String getTitle() {
            return title;
        }

        public String getFormatedPrice() {
            return formatedPrice;
        }
    }
}
