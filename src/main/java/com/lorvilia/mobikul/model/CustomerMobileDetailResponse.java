package com.lorvilia.mobikul.model;

/**
 * Answer of the verified-numbers call. Nothing beyond BaseModel is read.
 */
public class CustomerMobileDetailResponse extends BaseModel {
}
