package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Answer of the my-downloads call: one page of download links and the total number of links.
 */
public class DownloadableProductListData extends BaseModel {

    @Expose
    @SerializedName(value = "downloadsList")
    private List<DownloadsList> downloadsList = null;

    @Expose
    @SerializedName(value = "totalCount")
    private int totalCount;

    public List<DownloadsList> getDownloadsList() {
        return downloadsList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
