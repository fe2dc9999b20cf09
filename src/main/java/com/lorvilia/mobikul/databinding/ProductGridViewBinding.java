/*
 * Binds one product grid item's views to a ProductData and sends its clicks to a
 * ProductWishlistHandler. setProduct and setListener store their value, set a bit in mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose masks match. Change notices from the registered product arrive
 * through onFieldChange and markDirty, which set the same product bit. Five click listeners are
 * installed on the first binding pass, and each calls _internalCallbackOnClick, which reads
 * listener and product at the moment of the click.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.ProductWishlistHandler;

/**
 * Implements the click-callback Listener so that each OnClickListener built with an id calls back
 * into _internalCallbackOnClick with that id.
 */
public final class ProductGridViewBinding
        extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Set to null in the static block and passed to mapBindings, so no included layouts are mapped
     * for this item.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Gives slots in the mapped values array to three views that are found by id rather than by
     * binding tag. See the static block.
     */
    private static final SparseIntArray viewIndexMap;
    public final ImageView productImageView;
    public final Button addToCartButton;
    public final RelativeLayout rootLayout;
    private final RelativeLayout viewAllLayout;
    private final ImageView thumbnailView;
    private final RelativeLayout priceContainer;
    public final LinearLayout priceLayout;
    public final RelativeLayout productLayout;
    public final TextView groupedPriceView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView maxPriceView;
    public final TextView priceSeparatorView;
    public final TextView minPriceView;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView finalPriceView;
    public final RatingBar ratingBar;
    public final Button viewAllButton;
    public final LottieAnimationView wishlistAnimation;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener wishlistClickListener;
    private final View.OnClickListener addToCartClickListener;
    private final View.OnClickListener productClickListener;
    private final View.OnClickListener viewAllClickListener;
    /**
     * No binding expression reads this field. Only the click callbacks use it, at the time each
     * click fires.
     */
    private ProductWishlistHandler listener;
    // 0x1: product changed, 0x2: listener changed, 0x4: initial binding
    private long mDirtyFlags = -1;
    /**
     * Also held as observable registration 0 through updateRegistration. While it is null, bound
     * views get defaults: null texts, rating 0, no strikethrough, and every price-related view
     * GONE.
     */
    private ProductData product;

    private ProductGridViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable local field slot, which setProduct fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);

        // Returns 19 slots: the tagged views at their tag index, plus the three ids from
        // viewIndexMap at slots 16 to 18.
        Object[] values = mapBindings(bindingComponent, root, 19, includedLayouts, viewIndexMap);
        this.productImageView = (ImageView) values[15];
        this.productImageView.setTag(null);
        this.addToCartButton = (Button) values[13];
        this.addToCartButton.setTag(null);
        this.rootLayout = (RelativeLayout) values[0];
        this.rootLayout.setTag(null);
        this.viewAllLayout = (RelativeLayout) values[1];
        this.viewAllLayout.setTag(null);
        this.thumbnailView = (ImageView) values[3];
        this.thumbnailView.setTag(null);
        this.priceContainer = (RelativeLayout) values[6];
        this.priceContainer.setTag(null);
        this.priceLayout = (LinearLayout) values[18];
        this.productLayout = (RelativeLayout) values[2];
        this.productLayout.setTag(null);
        this.groupedPriceView = (TextView) values[12];
        this.groupedPriceView.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) values[17];
        this.maxPriceView = (TextView) values[11];
        this.maxPriceView.setTag(null);
        this.priceSeparatorView = (TextView) values[10];
        this.priceSeparatorView.setTag(null);
        this.minPriceView = (TextView) values[9];
        this.minPriceView.setTag(null);
        this.nameView = (TextView) values[4];
        this.nameView.setTag(null);
        this.priceView = (TextView) values[7];
        this.priceView.setTag(null);
        this.finalPriceView = (TextView) values[8];
        this.finalPriceView.setTag(null);
        this.ratingBar = (RatingBar) values[5];
        this.ratingBar.setTag(null);
        this.viewAllButton = (Button) values[16];
        this.wishlistAnimation = (LottieAnimationView) values[14];
        this.wishlistAnimation.setTag(null);

        setRootTag(root);
        // The ids 1 to 5 given here are the cases switched on in _internalCallbackOnClick(int, View): 1 view-all layout,
        // 2 product layout, 3 add to cart, 4 wishlist animation, 5 product image.
        this.imageClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.wishlistClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.addToCartClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.productClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.viewAllClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);

        synchronized (this) {
            // Replaces the -1 start value so the first pass in executeBindings() sees only the initial-binding
            // bit. That bit sets the click listeners. Because 0x4 lies inside the 0x5 mask, it
            // also binds every product field, with defaults while product is null.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Accepts only a root whose tag equals the layout marker string. Any other tag, null included,
     * throws a RuntimeException before any view is mapped.
     */
    public static ProductGridViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_product_grid_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductGridViewBinding(bindingComponent, view);
    }

    /**
     * Only field id 0 sets the product bit and returns true. Any other id is ignored and returns
     * false, which tells the caller nothing needs rebinding.
     */
    private boolean markDirty(int bindingField) {
        switch (bindingField) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        switch (callbackId) {
            case 1: {

                // The view-all click needs only the listener and never reads product, so it works
                // before any product is set.
                ProductWishlistHandler eventListener = listener;
                boolean eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    Context productViewContext = view.getContext();
                    Context productViewContextApp = productViewContext.getApplicationContext();
                    // Starts the catalog activity class supplied by MobikulApplication and passes
                    // categoryName as collectionType. categoryIdNew is added only when categoryId
                    // is nonzero, so categoryId 0 leaves that extra out.
                    Class newClass = MobikulApplication.getCatalogProductActivityClass();
                    Intent intent = new Intent(productViewContext, newClass);
                    intent.putExtra("collectionType", eventListener.categoryName);
                    if (eventListener.categoryId != 0) {
                        intent.putExtra("categoryIdNew", eventListener.categoryId);
                    }
                    // Both context variables end up as the view's own context, so the activity is
                    // started from it and not from the application context.
                    productViewContextApp = view.getContext();
                    productViewContext = productViewContextApp;

                    productViewContext.startActivity(intent);
                }
                break;
            }
            case 2: {
                ProductWishlistHandler eventListener = listener;
                ProductData productData = product;
                boolean eventListenerJavaLangObjectNull = (eventListener) != (null);

                boolean productDataJavaLangObjectNull = (productData) != (null);
                boolean eventListenerProductAndProductDataJavaLangObjectNull = ((eventListenerJavaLangObjectNull)) && ((productDataJavaLangObjectNull));
                // Acts only when both listener and product are non-null. openProductPage gets the
                // clicked view and the product's position.
                if (eventListenerProductAndProductDataJavaLangObjectNull) {
                    int productDataEntityId = productData.getEntityId();
                    String productDataName = productData.getName();
                    int productDataProductPosition = productData.getProductPosition();
                    eventListener.openProductPage(view, productDataProductPosition);
                }
                break;
            }
            case 3: {
                ProductWishlistHandler eventListener = listener;
                ProductData productData = product;
                boolean eventListenerJavaLangObjectNull = (eventListener) != (null);

                // Only the listener is checked here, so showProductDialog can receive a null
                // product.
                if (eventListenerJavaLangObjectNull) {
                    {
                        eventListener.showProductDialog(productData);
                    }
                }
                break;
            }
            case 4: {
                ProductWishlistHandler eventListener = listener;
                ProductData productData = product;
                boolean eventListenerJavaLangObjectNull = (eventListener) != (null);
                boolean productDataJavaLangObjectNull = (productData) != (null);
                boolean eventListenerProductAndProductDataJavaLangObjectNull = ((eventListenerJavaLangObjectNull)) && ((productDataJavaLangObjectNull));
                // Acts only when both are non-null. It passes the product's entity id, name,
                // position and wishlist item id as they are at click time.
                if (eventListenerProductAndProductDataJavaLangObjectNull) {
                    int productDataEntityId = productData.getEntityId();
                    String productDataName = productData.getName();
                    int productDataProductPosition = productData.getProductPosition();
                    int productDataWishlistItemId = productData.getWishlistItemId();
                    eventListener.toggleWishlist(view, productDataEntityId, productDataName, productDataProductPosition, productDataWishlistItemId);
                }


                break;
            }
            case 5: {
                ProductWishlistHandler eventListener = listener;
                ProductData productData = product;
                boolean eventListenerJavaLangObjectNull = (eventListener) != (null);

                boolean productDataJavaLangObjectNull = (productData) != (null);
                boolean eventListenerProductAndProductDataJavaLangObjectNull = ((eventListenerJavaLangObjectNull)) && ((productDataJavaLangObjectNull));
                // A click on the product image goes to requestStockAlert, not to the product page,
                // and only when both listener and product are non-null.
                if (eventListenerProductAndProductDataJavaLangObjectNull) {
                    int productDataEntityId = productData.getEntityId();
                    String productDataName = productData.getName();
                    int productDataProductPosition = productData.getProductPosition();
                    eventListener.requestStockAlert(view, productDataEntityId, productDataName);
                }
                break;
            }
        }
    }

    /**
     * Sets 0x2, which no mask in executeBindings() tests, so changing the listener redraws nothing. Clicks pick
     * up the new value when they fire.
     */
    public final void setListener(ProductWishlistHandler Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Sets the product bit 0x1, so executeBindings() rebinds every product-driven view on its next pass.
     */
    public final void setProduct(ProductData Product) {
        // Registers the new product as observable field 0, so that its change notices reach
        // onFieldChange and then markDirty.
        updateRegistration(0, (android.databinding.Observable) Product);
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty(fieldId);
            default:
                return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productGroupedPrice = null;
        String productFormatedPrice = null;
        String productName = null;
        boolean productHasGroupedPrice = false;
        int priceContainerPriceContainerAndroidVisibilityProductHasPriceViewVISIBLERelativeLayout = 0;
        boolean productHasMinPrice = false;
        String productFormatedMaxPrice = null;
        Drawable productHasSpecialPricePriceViewAndroidBackgroundDrawableBgstrikethroughDrawable = null;
        float productRating = 0;
        String productThumbNail = null;
        int productHasMinPricePriceViewVISIBLEProductHasMinPricePriceViewGONE = 0;
        int productHasMinPricePriceViewVISIBLEProductHasMinPricePriceViewGONE1 = 0;
        int productHasSpecialPricePriceViewAndroidTextColorGreyColor400TextColorPrimaryMaterial = 0;
        int finalPriceViewAndroidVisibilityProductHasSpecialPriceFinalPriceViewVISIBLEFinalPriceViewGONE = 0;
        int productHasPricePriceViewVISIBLEProductHasPricePriceViewGONE = 0;
        String productFormatedMinPrice = null;
        String productFormatedPriceProductHasSpecialPriceProductFormatedPrice = null;
        String productFormatedFinalPrice = null;
        boolean productHasSpecialPrice = false;
        boolean productHasPrice = false;
        ProductData product = this.product;


        if ((dirtyFlags & 0x5L) != 0) {

            // With a null product every local keeps its default: null strings, rating 0 and every
            // has-flag false. Each visibility below therefore resolves to GONE.
            if (product != null) {
                // read product.groupedPrice
                productGroupedPrice = product.getGroupedPrice();
                // read product.name
                productName = product.getName();
                // read product.formatedMaxPrice
                productFormatedMaxPrice = product.getFormatedMaxPrice();
                // read product.hasPrice
                productHasPrice = product.hasPrice();
                // read product.thumbNail
                productThumbNail = product.getThumbNail();
                // read product.formatedMinPrice
                productFormatedMinPrice = product.getFormatedMinPrice();
                // read product.rating
                productRating = product.getRating();
                // read product.hasMinPrice
                productHasMinPrice = product.hasMinPrice();
                // read product.hasGroupedPrice
                productHasGroupedPrice = product.hasGroupedPrice();
                // read product.hasSpecialPrice
                productHasSpecialPrice = product.hasSpecialPrice();
                // read product.formatedFinalPrice
                productFormatedFinalPrice = product.getFormatedFinalPrice();
            }
            // These branch bits are added only to the local copy and never to mDirtyFlags. Of
            // them, only 0x100, the special-price branch, is tested later, to decide whether the
            // regular formatted price is read.
            if ((dirtyFlags & 0x5L) != 0) {
                if (productHasPrice) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productHasMinPrice) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productHasGroupedPrice) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productHasSpecialPrice) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
            }

            // hasPrice drives both the price container and priceView. hasMinPrice drives the min,
            // separator and max views together, and hasGroupedPrice drives only the grouped price
            // view.
            if (productHasPrice) {
                priceContainerPriceContainerAndroidVisibilityProductHasPriceViewVISIBLERelativeLayout = View.VISIBLE;
            } else {
                priceContainerPriceContainerAndroidVisibilityProductHasPriceViewVISIBLERelativeLayout = View.GONE;
            }

            if (productHasMinPrice) {
                productHasMinPricePriceViewVISIBLEProductHasMinPricePriceViewGONE = View.VISIBLE;
            } else {
                productHasMinPricePriceViewVISIBLEProductHasMinPricePriceViewGONE = View.GONE;
            }

            if (productHasGroupedPrice) {
                productHasMinPricePriceViewVISIBLEProductHasMinPricePriceViewGONE1 = View.VISIBLE;
            } else {
                productHasMinPricePriceViewVISIBLEProductHasMinPricePriceViewGONE1 = View.GONE;
            }

            // A special price gives priceView the strikethrough background and grey_400 text.
            // Without it, the background is cleared to null and the colour goes back to
            // text_color_primary, so no strikethrough is left from an earlier product.
            if (productHasSpecialPrice) {
                productHasSpecialPricePriceViewAndroidBackgroundDrawableBgstrikethroughDrawable = getDrawableFromResource(priceView, R.drawable.bg_strikethrough);
                productHasSpecialPricePriceViewAndroidTextColorGreyColor400TextColorPrimaryMaterial = getColorFromResource(priceView, R.color.grey_400);
            } else {
                productHasSpecialPricePriceViewAndroidBackgroundDrawableBgstrikethroughDrawable = null;
                productHasSpecialPricePriceViewAndroidTextColorGreyColor400TextColorPrimaryMaterial = getColorFromResource(priceView, R.color.text_color_primary);
            }
            if (productHasSpecialPrice) {
                finalPriceViewAndroidVisibilityProductHasSpecialPriceFinalPriceViewVISIBLEFinalPriceViewGONE = View.VISIBLE;
            } else {
                finalPriceViewAndroidVisibilityProductHasSpecialPriceFinalPriceViewVISIBLEFinalPriceViewGONE = View.GONE;
            }
            if (productHasPrice) {
                productHasPricePriceViewVISIBLEProductHasPricePriceViewGONE = View.VISIBLE;
            } else {
                productHasPricePriceViewVISIBLEProductHasPricePriceViewGONE = View.GONE;
            }
        }
        // getFormatedPrice is read only on the special-price branch, because the regular price is
        // shown only then. Otherwise productFormatedPrice stays null.
        if (((dirtyFlags & 0x100L) != 0) && (product != null)) {

            productFormatedPrice = product.getFormatedPrice();
        }
        // For example, hasSpecialPrice true shows the regular price struck through in priceView
        // and the final price in a visible finalPriceView. With false, priceView shows the final
        // price and finalPriceView is GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            // with a special price the regular price is shown struck through
            if (productHasSpecialPrice) {
                productFormatedPriceProductHasSpecialPriceProductFormatedPrice = productFormatedPrice;
            } else {
                productFormatedPriceProductHasSpecialPriceProductFormatedPrice = productFormatedFinalPrice;
            }
        }


        // Listeners are attached only on the first pass. Later passes that carry just the product
        // bit leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {


            this.productImageView.setOnClickListener(imageClickListener);

            this.addToCartButton.setOnClickListener(addToCartClickListener);

            this.viewAllLayout.setOnClickListener(viewAllClickListener);

            this.productLayout.setOnClickListener(productClickListener);

            this.wishlistAnimation.setOnClickListener(wishlistClickListener);

        }
        // Every product-driven view is rewritten on any product or initial pass, even when only
        // one product field changed.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null product passes a null URL to ImageLoaderHelper.
            ImageLoaderHelper.loadImage(this.thumbnailView, productThumbNail, null);

            this.priceContainer.setVisibility(priceContainerPriceContainerAndroidVisibilityProductHasPriceViewVISIBLERelativeLayout);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupedPriceView, productGroupedPrice);

            this.groupedPriceView.setVisibility(productHasMinPricePriceViewVISIBLEProductHasMinPricePriceViewGONE1);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxPriceView, productFormatedMaxPrice);

            this.maxPriceView.setVisibility(productHasMinPricePriceViewVISIBLEProductHasMinPricePriceViewGONE);


            this.priceSeparatorView.setVisibility(productHasMinPricePriceViewVISIBLEProductHasMinPricePriceViewGONE);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.minPriceView, productFormatedMinPrice);

            this.minPriceView.setVisibility(productHasMinPricePriceViewVISIBLEProductHasMinPricePriceViewGONE);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productName);

            // Background, text, colour and visibility of priceView are all written in the same
            // pass, so switching between special and regular price updates them together.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.priceView, productHasSpecialPricePriceViewAndroidBackgroundDrawableBgstrikethroughDrawable);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, productFormatedPriceProductHasSpecialPriceProductFormatedPrice);

            this.priceView.setTextColor(productHasSpecialPricePriceViewAndroidTextColorGreyColor400TextColorPrimaryMaterial);

            this.priceView.setVisibility(productHasPricePriceViewVISIBLEProductHasPricePriceViewGONE);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPriceView, productFormatedFinalPrice);

            this.finalPriceView.setVisibility(finalPriceViewAndroidVisibilityProductHasSpecialPriceFinalPriceViewVISIBLEFinalPriceViewGONE);

            // The rating is 0 when product is null.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, productRating);

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    static {
        includedLayouts = null;
        // These three ids map to slots 16 to 18. Their fields are never tag-cleared or bound in
        // executeBindings().
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.view_all_btn, 16);
        viewIndexMap.put(R.id.product_image_iv, 17);
        viewIndexMap.put(R.id.price_ll, 18);
    }
}
