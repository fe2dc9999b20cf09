/*
 * Gson model of a server reply describing an uploaded file: an error code, the stored file, its
 * name, size, type and url. There are only getters, so instances are meant to be filled by
 * deserialization, and any field the reply omits keeps its default of null or 0.
 */
package com.lorvilia.mobikul.model.customer.accountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class UploadPicResponseData extends BaseModel {

    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("size")
    @Expose
    private int size;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;

    public int getError() {
        return error;
    }

    public String getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
