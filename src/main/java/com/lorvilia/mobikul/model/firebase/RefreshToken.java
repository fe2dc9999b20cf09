/*
 * Declares a BaseModel subtype that adds no fields or methods of its own.
 */
package com.lorvilia.mobikul.model.firebase;

import com.lorvilia.mobikul.model.BaseModel;

public class RefreshToken extends BaseModel {
}
