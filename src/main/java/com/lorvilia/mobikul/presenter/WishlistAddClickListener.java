package com.lorvilia.mobikul.presenter;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The type Wishlist add click listener.
 */
public final class WishlistAddClickListener implements View.OnClickListener {

    final ProductPresenter presenter;
    /**
     * The Wishlist icon.
     */
    final View wishlistIcon;
    /**
     * The Popup.
     */
    final PopupWindow popup;

    /**
     * Instantiates a new Wishlist add click listener.
     *
     * @param productPresenter the product presenter
     * @param popupWindow      the popup window
     * @param wishlistIcon     the wishlist icon
     */
    public WishlistAddClickListener(ProductPresenter productPresenter, PopupWindow popupWindow, View wishlistIcon) {
        this.presenter = productPresenter;
        this.popup = popupWindow;
        this.wishlistIcon = wishlistIcon;
    }

    @Override
    public final void onClick(View view) {
        // The popup closes first. addToWishlist then updates the icon and lists at once and rolls
        // them back if the request fails.
        popup.dismiss();
        presenter.addToWishlist(wishlistIcon);
    }
}
