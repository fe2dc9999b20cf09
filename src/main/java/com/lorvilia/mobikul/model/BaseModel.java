package com.lorvilia.mobikul.model;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What every server answer carries: whether the call succeeded, the message to show, and the
 * cart's item count. Observable, so a binding can follow the answers that extend it.
 */
public class BaseModel extends BaseObservable {

    @Expose
    @SerializedName(value = "success")
    public boolean success;

    @Expose
    @SerializedName(value = "message")
    public String message;

    @Expose
    @SerializedName(value = "cartCount")
    public int cartCount;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCartCount() {
        return cartCount;
    }
}
