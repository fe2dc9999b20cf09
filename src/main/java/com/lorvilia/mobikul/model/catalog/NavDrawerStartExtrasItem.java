/*
 * Models one extra row at the start of the navigation drawer: a title, an item type from the
 * constants below, and an optional drawable resource id that is loaded through the stored Context
 * when asked.
 */
package com.lorvilia.mobikul.model.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class NavDrawerStartExtrasItem {
    public static final int TYPE_MARKETPLACE = 200;
    public static final int TYPE_COMPARE_PRODUCT = 105;
    public static final int TYPE_CURRENCY = 106;
    public static final int TYPE_ORDERS_AND_RETURNS = 111;
    public static final int TYPE_CONTACT_US = 110;
    public static final int TYPE_NOTIFICATION = 112;

    private final int iconId;

    private final String mTitle;
    private final int mItemType;

    private Context mContext;

    /**
     * Without an icon argument, iconId is 0.
     */
    public NavDrawerStartExtrasItem(Context context, String title, int ItemType) {
        mContext = context;
        mTitle = title;
        mItemType = ItemType;
        iconId = 0;
    }

    public NavDrawerStartExtrasItem(Context context, String title, int ItemType, int iconId) {
        mContext = context;
        mTitle = title;
        mItemType = ItemType;
        this.iconId = iconId;
    }

    /**
     * Each call fetches a fresh Drawable through ContextCompat using iconId.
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
