package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the download call: where the file is and how to save it.
 */
public class DownloadProductResponse extends BaseModel {

    @Expose
    @SerializedName(value = "url")
    private String url;

    @Expose
    @SerializedName(value = "fileName")
    private String fileName;

    @Expose
    @SerializedName(value = "mimeType")
    private String mimeType;

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }
}
