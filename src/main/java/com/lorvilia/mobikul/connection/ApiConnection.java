/*
 * Each method passes its arguments unchanged to the matching ApiRequests call and returns that
 * Observable without subscribing, so nothing runs until the caller subscribes.
 */
package com.lorvilia.mobikul.connection;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cart, wishlist and compare calls of ApiRequests, for callers in the bindings.
 */
public final class ApiConnection {

    public static Observable<ProductAddToCartResponse> addToCart(int storeId, int productId, int qty, JSONObject params, JSONArray relatedProducts, int quoteId, String customerToken, List<MultipartBody.Part> images) {
        return ApiRequests.addToCart(storeId, productId, qty, params, relatedProducts, quoteId, customerToken, images);
    }

    public static Observable<CatalogProductAddToWishlistResponse> addToWishlist(int storeId, int productId, String customerToken, JSONObject params, int qty, List<MultipartBody.Part> images) {
        // The customer token comes before params here, unlike in addToCart; callers must follow
        // this order.
        return ApiRequests.addToWishlist(storeId, productId, customerToken, params, qty, images);
    }

    public static Observable<BaseModel> addToCompare(int storeId, String customerToken, int productId) {
        // Forwards to addToCompare2, with the same argument order as this method.
        return ApiRequests.addToCompare2(storeId, customerToken, productId);
    }
}
