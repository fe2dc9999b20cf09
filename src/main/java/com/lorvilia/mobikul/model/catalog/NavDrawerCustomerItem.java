/*
 * Describes one row in the customer section of the navigation drawer: a title, an integer item
 * type from the constants below, and an optional drawable resource id. The icon is resolved on
 * demand through the stored Context. Title, type and icon id are final, and no method changes them
 * after construction.
 */
package com.lorvilia.mobikul.model.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class NavDrawerCustomerItem {
    /**
     * These codes let code that reads getItemType tell rows apart. Every value in this class is
     * distinct, so a switch over them has no overlapping cases.
     */
    public static final int TYPE_HEADER = 999;

    public static final int TYPE_DEFAULT = 100;
    public static final int TYPE_DASHBOARD = 102;
    public static final int TYPE_NOTIFICATION = 101;
    public static final int TYPE_MY_DOWNLOADABLE_PRODUCTS = 103;
    public static final int TYPE_ACCOUNT_INFO = 104;
    public static final int TYPE_VERIFIED_MOBILE = 105;
    public static final int TYPE_DELETE_ACCOUNT = 106;
    public static final int TYPE_SIGN_IN = 107;
    public static final int TYPE_WISHLIST = 109;
    public static final int TYPE_ORDER = 1002;
    public static final int TYPE_WALLET = 112;
    public static final int TYPE_ADDRESSBOOK = 1005;
    public static final int TYPE_COMPARE_LIST = 1006;
    public static final int TYPE_PRODUCT_REVIEW = 1009;


    public static final int TYPE_MANAGE_PRINT_PDF_HEADER = 208;
    public static final int TYPE_ASK_QUESTION_TO_ADMIN = 209;

    public static final int TYPE_SELLER_DASHBOARD = 204;
    public static final int TYPE_SELLER_PROFILE = 205;
    public static final int TYPE_SELLER_ORDER = 206;
    public static final int TYPE_CHAT = 203;

    public static final int TYPE_SELLER_STATUS = 210;
    public static final int TYPE_SELLER_PRODUCTS_LIST = 211;
    public static final int TYPE_SELLER_TRANSACTIONS_LIST = 212;
    public static final int TYPE_SELLER_CREATE_ATTRIBUTE = 213;
    public static final int TYPE_SELLER_NEW_PRODUCT = 214;

    private Context mContext;
    private final int iconId;


    private final String mTitle;
    private final int mItemType;

    /**
     * Leaves iconId at 0 for rows created without an icon.
     */
    public NavDrawerCustomerItem(Context context, String title, int ItemType) {
        mContext = context;
        mTitle = title;
        mItemType = ItemType;
        iconId = 0;
    }

    public NavDrawerCustomerItem(Context context, String title, int ItemType, int iconId) {
        mContext = context;
        mTitle = title;
        mItemType = ItemType;
        this.iconId = iconId;
    }

    /**
     * Returns a Drawable, not an id: ContextCompat.getDrawable loads it from the stored Context
     * using iconId on each call, with no caching.
     */
    public Drawable getIconId() {
        return ContextCompat.getDrawable(mContext, iconId);
    }


    public int getItemType() {
        return mItemType;
    }

    public String getTitle() {
        return mTitle;
    }
}
