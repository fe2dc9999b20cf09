package com.lorvilia.mobikul.model.customer.order;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the reorder call; only success, message and cartCount are read.
 */
public class ReorderResponseData extends BaseModel {
}
