/*
 * One row of the my-downloads list, filled by Gson from the ten keys below. Most values stay
 * strings as received, including the date, status and remaining-download count. canReorder is a
 * boxed Boolean, while isOrderExist is a primitive. The class only exposes getters.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the my-downloads list.
 */
public class DownloadsList {

    @Expose
    @SerializedName(value = "incrementId")
    private String incrementId;

    /**
     * A boxed Boolean, so it stays null when the key is missing. Unboxing the result of
     * isCanReorder in a boolean context then throws a NullPointerException.
     */
    @Expose
    @SerializedName(value = "canReorder")
    private Boolean canReorder;

    /**
     * A primitive, so a missing "isOrderExist" key reads as false.
     */
    @Expose
    @SerializedName(value = "isOrderExist")
    private boolean isOrderExist;

    @Expose
    @SerializedName(value = "proName")
    private String proName;

    @Expose
    @SerializedName(value = "date")
    private String date;

    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "state")
    private String state;

    /**
     * Kept as the string received, not a number, so callers show it as is or parse it themselves.
     */
    @Expose
    @SerializedName(value = "remainingDownloads")
    private String remainingDownloads;

    @Expose
    @SerializedName(value = "hash")
    private String hash;

    @Expose
    @SerializedName(value = "message")
    private String message;

    public String getIncrementId() {
        return incrementId;
    }

    public Boolean isCanReorder() {
        return canReorder;
    }

    public boolean getIsOrderExist() {
        return isOrderExist;
    }

    public String getProName() {
        return proName;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public String getRemainingDownloads() {
        return remainingDownloads;
    }

    public String getHash() {
        return hash;
    }

    public String getMessage() {
        return message;
    }
}
