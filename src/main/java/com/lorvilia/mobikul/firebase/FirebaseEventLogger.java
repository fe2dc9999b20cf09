/*
 * Logs add-to-wishlist and add-to-cart analytics events through one FirebaseAnalytics instance
 * kept in a static field. Each event carries the product id as the item id and the SKU as the item
 * name.
 */
package com.lorvilia.mobikul.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseEventLogger {

    public static FirebaseAnalytics analytics;

    public static void logAddToWishlist(Context context, int productId, String sku) {
        // The instance is created lazily from the first caller's context and then reused by both
        // methods; a non-null value already assigned to the public field is kept.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        /*Log add to wishlist*/
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, productId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sku);
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle);
    }

    public static void logAddToCart(Context context, int productId, String sku) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        /*Log add to cart*/
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, productId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sku);
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }
}
