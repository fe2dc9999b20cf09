/*
 * Holds one notification as Gson parses it, with getters only; the product and category fields sit
 * side by side, and notificationType is a plain String, so comparing it against the type names
 * must match their exact spelling and case.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification. notificationType ("product", "category", "others" or "custom") tells
 * which screen a tap opens.
 */
public class NotificationList {

    /**
     * id is a String, while productId and categoryId are ints.
     */
    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "notificationType")
    private String notificationType;

    /**
     * Primitive int, so a notification without a productId key reads 0 rather than null; the same
     * holds for categoryId.
     */
    @Expose
    @SerializedName(value = "productId")
    private int productId;

    @Expose
    @SerializedName(value = "productName")
    private String productName;

    @Expose
    @SerializedName(value = "categoryId")
    private int categoryId;

    @Expose
    @SerializedName(value = "categoryName")
    private String categoryName;

    @Expose
    @SerializedName(value = "title")
    private String title;

    @Expose
    @SerializedName(value = "content")
    private String content;

    /**
     * Null when the JSON has no banner key.
     */
    @Expose
    @SerializedName(value = "banner")
    private String banner;

    public String getId() {
        return id;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBanner() {
        return banner;
    }
}
