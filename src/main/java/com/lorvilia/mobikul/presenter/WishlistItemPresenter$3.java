package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.Intent;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.customer.wishlist.AddToCartFromWishListResponse;

/**
 * Handles the add-to-cart-from-wishlist response.
 */
public final class WishlistItemPresenter$3 extends LoadingObserver
{
    final WishlistItemPresenter presenter;
    
    public WishlistItemPresenter$3(final WishlistItemPresenter presenter, final Context context) {
        super(context);
        this.presenter = presenter;
    }
    
    @Override
    public final void onError(final Throwable t) {
        super.onError(t);
    }
    
    @Override
    public final void onNext(final Object o) {
        final AddToCartFromWishListResponse addToCartFromWishListResponse = (AddToCartFromWishListResponse)o;
        super.onNext(addToCartFromWishListResponse);
        // Any exception while handling is caught and printed instead of ending the app. This
        // includes a context that is not a BaseActivity.
        try {
            if (addToCartFromWishListResponse.isSuccess()) {
                ToastHelper.showToast(this.presenter.context, addToCartFromWishListResponse.getMessage(), 1, 0);
                ((BaseActivity)this.presenter.context).updateCartCount(addToCartFromWishListResponse.getCartCount());
                // On success the cart count is updated and WishlistActivty is started again.
                this.presenter.context.startActivity(new Intent(this.presenter.context, WishlistActivty.class));
            }
            else {
                new StringBuilder("onNext: ").append(addToCartFromWishListResponse.getMessage());
                // A message with any of these phrases, English or Arabic, means the product needs
                // options chosen. The product screen is then opened with productId and an empty
                // productName. The toast below still shows.
                if (addToCartFromWishListResponse.getMessage().contains("You need to choose") || addToCartFromWishListResponse.getMessage().contains("Please specify") || addToCartFromWishListResponse.getMessage().contains("تحتاج إلى تحديد خيارات هذا المنتج")) {
                    final Intent intent = new Intent(this.presenter.context, NewProductActivity.class);
                    intent.putExtra("productId", this.presenter.productId);
                    intent.putExtra("productName", "");
                    this.presenter.context.startActivity(intent);
                }
                // An empty server message falls back to the generic something_went_wrong text.
                if (addToCartFromWishListResponse.getMessage().isEmpty()) {
                    ToastHelper.showToast(this.presenter.context, this.presenter.context.getString(R.string.something_went_wrong), 1, 0);
                }
                else {
                    ToastHelper.showToast(this.presenter.context, addToCartFromWishListResponse.getMessage(), 1, 0);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
