package com.lorvilia.mobikul.model.search;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the search terms call. Nothing beyond BaseModel is read yet.
 */
public class SearchTermsResponseData extends BaseModel {
}
