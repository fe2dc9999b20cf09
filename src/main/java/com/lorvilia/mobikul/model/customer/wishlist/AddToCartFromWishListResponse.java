package com.lorvilia.mobikul.model.customer.wishlist;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the wishlist-to-cart call; only success, message and cartCount are read.
 */
public class AddToCartFromWishListResponse extends BaseModel {
}
