package com.lorvilia.mobikul.presenter;

import android.view.View;
import android.widget.PopupWindow;

/**
 * "Add another" in the wishlist popup: closes the popup and adds the product to the wishlist
 * again.
 */
public final class ProductHandler$8 implements View.OnClickListener {
    final ProductHandler this$0;
    final PopupWindow popup;
    final View wishlistIcon;

    public ProductHandler$8(ProductHandler this$0, PopupWindow popup, View wishlistIcon) {
        this.this$0 = this$0;
        this.popup = popup;
        this.wishlistIcon = wishlistIcon;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        this$0.addToWishlist(wishlistIcon);
    }
}
