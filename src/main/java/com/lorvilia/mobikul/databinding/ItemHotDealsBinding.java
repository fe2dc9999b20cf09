/*
 * Binds one hot-deal product card to a ProductData and a ProductWishlistHandler, and sends four
 * click sources back to the handler. setProduct and setListener store their value, set a bit in
 * mDirtyFlags and request a rebind. Property changes from the observed product arrive through
 * onFieldChange and set the same product bit. executeBindings takes and clears those bits under
 * the lock, then fills the texts, visibility, price styling, image and rating from the product.
 * _internalCallbackOnClick reads the current listener and product at click time, so clicks always
 * act on the latest values without any rebinding.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.ProductWishlistHandler;

public final class ItemHotDealsBinding extends ViewDataBinding implements OnClickListener.Listener {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps two layout ids to binding slots 15 and 16. These views carry no binding tag, so the
     * constructor finds them by id and never clears their tags.
     */
    private static final SparseIntArray sIdToViewMap;
    static {
        sIdToViewMap = new SparseIntArray();
        sIdToViewMap.put(R.id.product_image_iv, 15);
        sIdToViewMap.put(R.id.price_ll, 16);
    }
    // variables
    private ProductWishlistHandler listener;
    private ProductData product;
    /**
     * Bit 0x1 is the product, 0x2 the listener and 0x4 the first full bind. The field starts with
     * every bit set until the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView productImage;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView thumbnailImage;
    private final android.widget.Button addToCartButton;
    private final android.widget.RelativeLayout priceLayout;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.TextView groupedPrice;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final android.widget.TextView maxPrice;
    public final android.widget.TextView minPriceLabel;
    public final android.widget.TextView minPrice;
    public final android.widget.TextView name;
    public final android.widget.TextView finalPrice;
    public final android.widget.TextView shortDescription;
    public final android.widget.TextView specialPrice;
    public final android.widget.RatingBar ratingBar;
    public final com.airbnb.lottie.LottieAnimationView wishlistAnimation;
    // listeners
    private final android.view.View.OnClickListener boundView7;
    /**
     * Click listeners 1 to 4 share this binding as target; their source id selects the branch in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mboundView12;
    private final android.view.View.OnClickListener boundView10;
    private final android.view.View.OnClickListener mboundView1;

    private ItemHotDealsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed fields. The product is local field 0, and its change
        // notifications arrive through onFieldChange(int, int).
        super(bindingComponent, root, 1);
        // Collects the 17 views into slots by their binding tags, or by id through sIdToViewMap,
        // before the typed fields below are cast out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sIdToViewMap);
        this.productImage = (android.widget.ImageView) bindings[3];
        this.productImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (android.widget.ImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.addToCartButton = (android.widget.Button) bindings[14];
        this.addToCartButton.setTag(null);
        this.priceLayout = (android.widget.RelativeLayout) bindings[7];
        this.priceLayout.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[16];
        this.groupedPrice = (android.widget.TextView) bindings[13];
        this.groupedPrice.setTag(null);
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[15];
        this.maxPrice = (android.widget.TextView) bindings[12];
        this.maxPrice.setTag(null);
        this.minPriceLabel = (android.widget.TextView) bindings[11];
        this.minPriceLabel.setTag(null);
        this.minPrice = (android.widget.TextView) bindings[10];
        this.minPrice.setTag(null);
        this.name = (android.widget.TextView) bindings[4];
        this.name.setTag(null);
        this.finalPrice = (android.widget.TextView) bindings[8];
        this.finalPrice.setTag(null);
        this.shortDescription = (android.widget.TextView) bindings[5];
        this.shortDescription.setTag(null);
        this.specialPrice = (android.widget.TextView) bindings[9];
        this.specialPrice.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[6];
        this.ratingBar.setTag(null);
        this.wishlistAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.wishlistAnimation.setTag(null);
        setRootTag(root);
        // listeners
        this.boundView7 = new OnClickListener(this, 4);
        this.mboundView12 = new OnClickListener(this, 2);
        this.boundView10 = new OnClickListener(this, 3);
        this.mboundView1 = new OnClickListener(this, 1);
        // Only the first-bind bit is set, so the first pass attaches the click listeners and runs
        // the product block with a null product, which empties and hides the price views.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ItemHotDealsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for this layout. A view inflated from any other
        // layout is rejected with a RuntimeException instead of being miscast.
        if (!"layout/item_hot_deals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotDealsBinding(bindingComponent, view);
    }

    // field id 0 is the "all properties" id
    private boolean onChangeProduct(int fieldId) {
        // Only the all-properties id marks the product dirty; a change to any single property
        // returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            // Source 4 is the add-to-cart button. It needs only a listener, so showProductDialog
            // can receive a null product.
            case 4: {
                // localize variables for thread safety
                ProductWishlistHandler listener = this.listener;
                ProductData product = this.product;
                if (listener != null) {
                    listener.showProductDialog(product);
                }
                break;
            }
            // Source 2 is the wishlist animation. It passes the clicked view together with the
            // product's id, name, position and wishlist item id.
            case 2: {
                // localize variables for thread safety
                ProductWishlistHandler listener = this.listener;
                ProductData product = this.product;
                if (listener != null && product != null) {
                    listener.toggleWishlist(callbackArg_0, product.getEntityId(), product.getName(), product.getProductPosition(), product.getWishlistItemId());
                }
                break;
            }
            // Source 3 is the product image. It asks the listener for a stock alert using the
            // product's id and name.
            case 3: {
                // localize variables for thread safety
                ProductWishlistHandler listener = this.listener;
                ProductData product = this.product;
                if (listener != null && product != null) {
                    int productEntityId = product.getEntityId();
                    String productName = product.getName();
                    product.getProductPosition();
                    listener.requestStockAlert(callbackArg_0, productEntityId, productName);
                }
                break;
            }
            // Source 1 is the whole card. It opens the product page at the product's list
            // position.
            case 1: {
                // localize variables for thread safety
                ProductWishlistHandler listener = this.listener;
                ProductData product = this.product;
                if (listener != null && product != null) {
                    product.getEntityId();
                    product.getName();
                    listener.openProductPage(callbackArg_0, product.getProductPosition());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets bit 0x2, but executeBindings touches no view for it, because the click handlers read
     * the listener at click time.
     */
    public final void setListener(ProductWishlistHandler listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setProduct(ProductData product) {
        // Registers the product as observed field 0 before storing it, so its later property
        // notifications reach onChangeProduct. Passing a different product drops the observation
        // of the previous one.
        updateRegistration(0, (Observable) product);
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct(fieldId);
            default:
                return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setter called while binding is
            // running sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productGroupedPrice = null;
        String productShortDescription = null;
        String productName = null;
        String productFormatedMaxPrice = null;
        String productThumbNail = null;
        ProductData productValue = this.product;
        String productFormatedFinalPrice = null;
        boolean productHasSpecialPrice;
        float productRating;
        String productFormatedMinPrice;
        int productHasPriceViewVISIBLEViewGONE;
        Drawable finalPriceBackground;
        int finalPriceTextColor;
        int productHasGroupedPriceViewVISIBLEViewGONE;
        int productHasMinPriceViewVISIBLEViewGONE;
        int productHasSpecialPriceViewVISIBLEViewGONE;

        // Runs when the product changed or on the first bind. A null product gives null texts, a
        // rating of 0 and false for every has-flag, so the price layout and the grouped, minimum
        // and special price views are all hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean productHasPrice;
            boolean productHasGroupedPrice;
            boolean productHasMinPrice;
            if (productValue != null) {
                productGroupedPrice = productValue.getGroupedPrice();
                productShortDescription = productValue.getShortDescription();
                productName = productValue.getName();
                productFormatedMaxPrice = productValue.getFormatedMaxPrice();
                productHasPrice = productValue.hasPrice();
                productThumbNail = productValue.getThumbNail();
                productFormatedMinPrice = productValue.getFormatedMinPrice();
                productRating = productValue.getRating();
                productHasMinPrice = productValue.hasMinPrice();
                productHasGroupedPrice = productValue.hasGroupedPrice();
                productHasSpecialPrice = productValue.hasSpecialPrice();
                productFormatedFinalPrice = productValue.getFormatedFinalPrice();
            } else {
                productHasMinPrice = false;
                productFormatedMinPrice = null;
                productHasPrice = false;
                productRating = 0f;
                productHasSpecialPrice = false;
                productHasGroupedPrice = false;
            }
            // These branch bits exist only in the local copy. Of them, only 0x100 (a special price
            // is present) is read later, to choose the text of finalPrice.
            if((dirtyFlags & 0x5L) != 0) {
                if(productHasPrice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productHasMinPrice) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productHasGroupedPrice) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productHasSpecialPrice) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // Each has-flag becomes VISIBLE or GONE. GONE removes the view from the layout instead
            // of leaving a blank gap.
            productHasPriceViewVISIBLEViewGONE = productHasPrice ? View.VISIBLE : View.GONE;
            productHasMinPriceViewVISIBLEViewGONE = productHasMinPrice ? View.VISIBLE : View.GONE;
            productHasGroupedPriceViewVISIBLEViewGONE = productHasGroupedPrice ? View.VISIBLE : View.GONE;
            // With a special price, finalPrice gets the strikethrough drawable and a grey colour.
            // Otherwise it gets no background and the primary text colour.
            finalPriceBackground = productHasSpecialPrice ? getDrawableFromResource(this.finalPrice, R.drawable.bg_strikethrough) : null;
            finalPriceTextColor = productHasSpecialPrice ? getColorFromResource(this.finalPrice, R.color.grey_400) : getColorFromResource(this.finalPrice, R.color.text_color_primary);
            productHasSpecialPriceViewVISIBLEViewGONE = productHasSpecialPrice ? View.VISIBLE : View.GONE;
        } else {
            productGroupedPrice = null;
            productHasPriceViewVISIBLEViewGONE = 0;
            productShortDescription = null;
            finalPriceBackground = null;
            productName = null;
            productFormatedMaxPrice = null;
            finalPriceTextColor = 0;
            productThumbNail = null;
            productHasGroupedPriceViewVISIBLEViewGONE = 0;
            productHasMinPriceViewVISIBLEViewGONE = 0;
            productHasSpecialPriceViewVISIBLEViewGONE = 0;
            productFormatedMinPrice = null;
            productRating = 0f;
            productHasSpecialPrice = false;
        }
        // with a special price the regular price is shown struck through, else the final price
        String finalPriceText = (dirtyFlags & 0x100L) != 0 && productValue != null ? productValue.getFormatedPrice() : null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (!productHasSpecialPrice) {
                finalPriceText = productFormatedFinalPrice;
            }
        } else {
            finalPriceText = null;
        }

        // The click listeners are attached only on the first pass; later passes leave them in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
                this.productImage.setOnClickListener(this.boundView10);
                this.rootLayout.setOnClickListener(this.mboundView1);
                this.addToCartButton.setOnClickListener(this.boundView7);
                this.wishlistAnimation.setOnClickListener(this.mboundView12);
        }
        // maxPrice, minPriceLabel and minPrice share the hasMinPrice visibility, and priceLayout
        // and finalPrice share hasPrice. The short description goes through ViewUtils.setHtmlText,
        // so it is rendered as HTML rather than set as plain text.
        if ((dirtyFlags & 0x5L) != 0) {
                ImageLoaderHelper.loadImage(this.thumbnailImage, productThumbNail, null);
                this.priceLayout.setVisibility(productHasPriceViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.groupedPrice, productGroupedPrice);
                this.groupedPrice.setVisibility(productHasGroupedPriceViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.maxPrice, productFormatedMaxPrice);
                this.maxPrice.setVisibility(productHasMinPriceViewVISIBLEViewGONE);
                this.minPriceLabel.setVisibility(productHasMinPriceViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.minPrice, productFormatedMinPrice);
                this.minPrice.setVisibility(productHasMinPriceViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.name, productName);
                ViewBindingAdapter.setBackground(this.finalPrice, finalPriceBackground);
                TextViewBindingAdapter.setText(this.finalPrice, finalPriceText);
                this.finalPrice.setTextColor(finalPriceTextColor);
                this.finalPrice.setVisibility(productHasPriceViewVISIBLEViewGONE);
                ViewUtils.setHtmlText(this.shortDescription, productShortDescription);
                TextViewBindingAdapter.setText(this.specialPrice, productFormatedFinalPrice);
                this.specialPrice.setVisibility(productHasSpecialPriceViewVISIBLEViewGONE);
                RatingBarBindingAdapter.setRating(this.ratingBar, productRating);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including between a setter call and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
