package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

/**
 * Observer for adding a related product to the wishlist. It updates the entry at itemIndex in the
 * related list.
 */
public final class RelatedProductWishlist$2 extends LoadingObserver<CatalogProductAddToWishlistResponse> {
    final RelatedProductWishlist this$0;
    final View val$view;

    public RelatedProductWishlist$2(RelatedProductWishlist this$0, Context context, View val$view) {
        super(context);
        this.this$0 = this$0;
        this.val$view = val$view;
    }

    @Override
    public final void onError(Throwable ex) {
        super.onError(ex);
        // The busy flag is cleared on every outcome. On error the animation is rewound to 0,
        // because the product was not added.
        this.this$0.inProgress = false;
        ((LottieAnimationView) this.val$view).cancelAnimation();
        ((LottieAnimationView) this.val$view).setProgress(0.0F);
    }

    @Override
    public final void onNext(CatalogProductAddToWishlistResponse catalogProductAddToWishlistResponse) {
        super.onNext(catalogProductAddToWishlistResponse);
        this.this$0.inProgress = false;
        // Success stores the flag together with the server's new item id. Failure rewinds the
        // animation to 0 and shows the server message under the stored title.
        if (catalogProductAddToWishlistResponse.isSuccess()) {
            ((ProductData) this.this$0.host.productData.getRelatedProductListData().get(this.this$0.itemIndex)).setInWishlist(true);
            ((ProductData) this.this$0.host.productData.getRelatedProductListData().get(this.this$0.itemIndex)).setWishlistItemId(catalogProductAddToWishlistResponse.getItemId());
        } else {
            ((LottieAnimationView) this.val$view).cancelAnimation();
            ((LottieAnimationView) this.val$view).setProgress(0.0F);
            SweetAlertHelper.showAlert(this.this$0.host.getHostActivity(), 1, this.this$0.title, catalogProductAddToWishlistResponse.getMessage());
        }
    }
}
