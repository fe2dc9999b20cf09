package com.lorvilia.mobikul.model.customer.downloadable;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the my-downloads call. Nothing beyond BaseModel is read yet.
 */
public class DownloadableProductListData extends BaseModel {
}
