package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The message shown under a cart item. A type of "error" blocks checkout.
 */
public class Message {

    @Expose
    @SerializedName(value = "text")
    private String text;

    @Expose
    @SerializedName(value = "type")
    private String type;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
