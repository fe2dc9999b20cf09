package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One option of a bundle product: its products to choose one from, as a radio list or a
 * drop-down ("select"); required 1 when one must be chosen.
 */
public class BundleOption {

    @SerializedName("option_id")
    private int optionId;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("required")
    private int required;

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
        return required == 1;
    }

    public List<OptionValue> getOptionValues() {
        return optionValues;
    }

    /**
     * One product of the option, with the quantity it comes in unless changed; isDefault when it
     * is chosen at first.
     */
    public static class OptionValue {

        @SerializedName("optionValueId")
        private int optionValueId;

        @SerializedName("title")
        private String title;

        @SerializedName("formatedPrice")
        private String formatedPrice;

        @SerializedName("defaultQty")
        private int defaultQty;

        @SerializedName("isDefault")
        private boolean isDefault;

        public int getOptionValueId() {
            return optionValueId;
        }

        public String getTitle() {
            return title;
        }

        public String getFormatedPrice() {
            return formatedPrice;
        }

        public int getDefaultQty() {
            return defaultQty;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }
}
