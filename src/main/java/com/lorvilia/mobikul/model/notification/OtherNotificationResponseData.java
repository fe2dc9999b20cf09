/*
 * Adds a title and content to the fields of BaseModel, both parsed by Gson from keys of the same
 * name and left null when absent.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the other-notification call: a title and its content.
 */
public class OtherNotificationResponseData extends BaseModel {

    @Expose
    @SerializedName(value = "title")
    private String title;

    @Expose
    @SerializedName(value = "content")
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
