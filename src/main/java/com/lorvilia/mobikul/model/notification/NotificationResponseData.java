/*
 * Wraps the notification list answer, adding the list to the fields of BaseModel; notificationList
 * stays null when the JSON lacks that key, so callers must check it before reading.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Answer of the notification list call.
 */
public class NotificationResponseData extends BaseModel {

    @Expose
    @SerializedName(value = "notificationList")
    private List<NotificationList> notificationList = null;

    public List<NotificationList> getNotificationList() {
        return notificationList;
    }
}
