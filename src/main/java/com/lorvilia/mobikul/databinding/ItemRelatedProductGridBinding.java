/*
 * Fills a related-product grid cell from a ProductData and routes its three taps. Setters record
 * pending work as bits in dirtyFlags (0x1 product, 0x2 view model, 0x4 listener attach) and
 * request a rebind. executeBindings() takes and clears those bits under the object lock, then
 * writes the name, image, rating, price views and add-to-cart box. Taps arrive in
 * _internalCallbackOnClick by id: 1 opens the product page, 2 adds to or offers to remove from the
 * wishlist, and 3 adds to compare. The click handlers read product and productViewModel at tap
 * time, and the add-to-cart box writes its state back into the current product.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.ParcelHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.RelatedProductWishlist;

import org.json.JSONObject;

public final class ItemRelatedProductGridBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener
{
    /**
     * The layout includes no other binding layouts, so mapBindings() receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no bound expression; mapping their ids to 13, 14 and 15 makes
     * mapBindings() store them in those slots, after the 13 bound views in slots 0 to 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.product_image, 14);
        sViewsWithIds.put(R.id.price_ll, 15);
    }

    /**
     * Each view field is taken from a fixed slot of the mapBindings() array, so a slot must hold
     * the view type the constructor casts it to, or construction fails with a ClassCastException.
     */
    public final CheckBox addToCartCheckBox;
    public final ImageView actionImage;
    public final LottieAnimationView wishlistAnimation;
    public final RelativeLayout containerLayout;
    public final LinearLayout priceLayout;
    public final TextView groupedPriceText;
    public final ShimmerFrameLayout productImageShimmer;
    public final TextView maxPriceText;
    public final TextView rangeSeparator;
    public final TextView minPriceText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView finalPriceText;
    public final RatingBar ratingBar;
    private final RelativeLayout productLayout;
    private final ImageView productImage;
    /**
     * The three click listeners carry ids 1, 2 and 3, which _internalCallbackOnClick switches on;
     * they are created once in the constructor and attached only on a pass with bit 0x4.
     */
    private final View.OnClickListener onWishlistClickListener;
    /**
     * Read only when a tap is handled; no view is drawn from it.
     */
    private RelatedProductWishlist productViewModel;
    private final View.OnClickListener onProductClickListener;
    private final View.OnClickListener onActionClickListener;
    /**
     * Two-way link for the add-to-cart box, attached on the 0x4 pass: each change of the box
     * copies isChecked() into whichever product is bound at that moment, and does nothing while
     * product is null.
     */
    private android.databinding.InverseBindingListener addToCartListener = new android.databinding.InverseBindingListener() // check-box product add to cart listener
    {
        @Override
        public final void onChange()
        {
            // Inverse of product.isAddToCart()
            //         is product.setAddToCart((value))
            boolean value = addToCartCheckBox.isChecked();
            ProductData product = ItemRelatedProductGridBinding.this.product;
            if (product != null)
            {
                product.setAddToCart(value);
            }
        }
    };
    /**
     * Registered as observed field 0 in setProduct(), so change notifications from it can mark bit
     * 0x1.
     */
    private ProductData product;
    /**
     * Pending-work bits, guarded by synchronized(this) wherever they are read or written; the
     * initial -1 (every bit) is replaced with 0x4 by the constructor before any pass runs.
     */
    private long dirtyFlags = -1;

    private ItemRelatedProductGridBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // The one observed field is the product, at local id 0.
        super(bindingComponent, root, 1); // number of observed fields
        // Walks the 16-view tree once and returns the views by slot; the slot numbers used below
        // are tied to that layout.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds); // total number of views
        addToCartCheckBox = (CheckBox) bindings[2];
        addToCartCheckBox.setTag(null); // clear the layout tag
        actionImage = (ImageView) bindings[12];
        actionImage.setTag(null);
        wishlistAnimation = (LottieAnimationView) bindings[11];
        wishlistAnimation.setTag(null);
        containerLayout = (RelativeLayout) bindings[13];
        productLayout = (RelativeLayout) bindings[0];
        productLayout.setTag(null);
        productImage = (ImageView) bindings[1];
        productImage.setTag(null);
        priceLayout = (LinearLayout) bindings[15];
        groupedPriceText = (TextView) bindings[10];
        groupedPriceText.setTag(null);
        productImageShimmer = (ShimmerFrameLayout) bindings[14];
        maxPriceText = (TextView) bindings[9];
        maxPriceText.setTag(null);
        rangeSeparator = (TextView) bindings[8];
        rangeSeparator.setTag(null);
        minPriceText = (TextView) bindings[7];
        minPriceText.setTag(null);
        nameText = (TextView) bindings[3];
        nameText.setTag(null);
        priceText = (TextView) bindings[5];
        priceText.setTag(null);
        finalPriceText = (TextView) bindings[6];
        finalPriceText.setTag(null);
        ratingBar = (RatingBar) bindings[4];
        ratingBar.setTag(null);
        setRootTag(root); // setting root
        // listeners
        onActionClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        onProductClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        onWishlistClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        synchronized (this)
        {
            // Only 0x4 is pending at first, so the first pass in executeBindings() attaches the listeners.
            // Because 0x4 is also inside the 0x5 mask, the product block runs too, leaving views
            // empty if no product is set yet.
            dirtyFlags = 0x4L;
        }
        // Schedules the first executeBindings() pass instead of running it here.
        requestRebind();
    }

    /**
     * Wraps an already inflated view; unless the root carries the layout tag checked below, a
     * RuntimeException naming the tag found is thrown before any view lookup.
     */
    public static ItemRelatedProductGridBinding bind(View view, android.databinding.DataBindingComponent component)
    {
        if (!"layout/item_related_product_grid_view_0".equals(view.getTag()))
        { // check layout-tag with passed view tag
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemRelatedProductGridBinding(component, view);
    }

    /**
     * Maps a product notification to bit 0x1: an id of 0 marks the product dirty and returns true
     * so a rebind follows, while any other id returns false and leaves the views as they are.
     */
    private boolean updateFieldFlag(int localFieldId)
    {
        switch (localFieldId)
        {
            case 0:
            {
                synchronized (this)
                {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Receives every tap from the three listeners; sourceId picks the action and source is the
     * tapped view. Each case first needs both a view model and a product, otherwise the tap is
     * dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View source)
    {
        switch (sourceId)
        {
            /* --------------------- product click listener ------------------ */
            case 1:
            {
                final RelatedProductWishlist viewModel = productViewModel;
                final ProductData product = this.product;
                if ((viewModel != null) && (product != null))
                {
                    int productNumber = product.getProductPosition(); // selected product number
                    Intent intent = new Intent(source.getContext(), NewProductActivity.class);
                    // The whole list from the view model is handed over together with the tapped
                    // product's position, so the product page can open at that entry.
                    intent.putParcelableArrayListExtra("productPageDataList", ParcelHelper.toProductPageDataList(viewModel.productList));
                    intent.putExtra("selectedProductnumber", productNumber);
                    source.getContext().startActivity(intent);
                }
                break;
            }
            /* --------------------- wishlist click listener ------------------ */
            case 2:
            {
                final RelatedProductWishlist viewModel = productViewModel;
                final ProductData product = this.product;
                if ((viewModel != null) && (product != null))
                {
                    final int entityId = product.getEntityId();
                    final String productName = product.getName();
                    final int index = product.getProductPosition();
                    // itemId identifies the wishlist entry to delete if the user confirms removal.
                    final int itemId = product.getWishlistItemId();
                    // when presenter is not in progress
                    if (!viewModel.inProgress)
                    {
                        // A logged-out user only gets a toast, and nothing is stored on the view
                        // model.
                        if (SessionHelper.isLoggedIn(viewModel.host.getContext()))
                        {
                            // These values are stored on the view model that the dialog listener
                            // and the request observer are given; a later tap overwrites them.
                            viewModel.position = entityId;
                            viewModel.title = productName;
                            viewModel.itemIndex = index;
                            //wishlist already exist
                            if (viewModel.host.productData.getRelatedProductListData().get(viewModel.itemIndex).isInWishlist())
                            {
                                // Asks before removing; RemoveConfirmListener is given the view
                                // model, the tapped view and the wishlist item id.
                                SweetAlertHelper.showAlertDialog(viewModel.host.getContext(), 3,
                                                   viewModel.host.getContext().getString(R.string.warning_are_you_sure),
                                                   viewModel.host.getContext()
                                                   .getString(R.string.question_want_to_remove_this_product_from_whislist),
                                                   viewModel.host.getContext().getString(R.string.message_yes_remove_it),
                                                   viewModel.host.getContext().getString(R.string.no), new RelatedProductWishlist.RemoveConfirmListener(viewModel, source, itemId), null);
                            }
                            //add to wishlist
                            else
                            {
                                // Set before the request starts, so further taps are ignored until
                                // the flag is cleared; the cast on the next line relies on
                                // listener 2 being attached only to wishlistAnimation.
                                viewModel.inProgress = true;
                                ((LottieAnimationView) source).playAnimation();
                                FirebaseEventLogger.logAddToWishlist(viewModel.host.getContext(), viewModel.position, viewModel.title);
                                // The add request runs on the io scheduler and its result is
                                // delivered on the main thread to AddToWishlistObserver, which
                                // receives the tapped view.
                                ApiRequests.addToWishlist(SessionHelper.getStoreId(viewModel.host.getContext()), viewModel.position, SessionHelper.getCustomerToken(viewModel.host.getContext()), new JSONObject(),
                                                           1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RelatedProductWishlist.AddToWishlistObserver(viewModel, viewModel.host.getContext(), source));
                            }
                        }
                        else
                        {
                            ToastHelper.showToast(viewModel.host.getContext(), viewModel.host.getString(R.string.login_first), 0, 0);
                        }
                    }
                }
                break;
            }
            /* --------------------- action image click listener ------------------ */
            case 3:
            {
                final RelatedProductWishlist viewModel = productViewModel;
                final ProductData product = this.product;
                if ((viewModel != null) && (product != null))
                {
                    final int entityId = product.getEntityId();
                    final String productName = product.getName();
                    final int index = product.getProductPosition();
                    // Adds the product to the compare list by entity id straight away, with no
                    // confirmation.
                    SweetAlertHelper.showProgressDialog(viewModel.host.getContext());
                    // The entity id is stored first because the compare request sends
                    // viewModel.position.
                    viewModel.position = entityId;
                    viewModel.title = productName;
                    // Runs on the io scheduler, with the result delivered on the main thread.
                    ApiRequests.addToCompare(SessionHelper.getStoreId(viewModel.host.getContext()), SessionHelper.getCustomerToken(source.getContext()), viewModel.position).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RelatedProductWishlist.AddToCompareObserver(viewModel, viewModel.host.getContext()));
                }
                break;
            }
        }
    }

    /* ----------------------------------------- setters --------------------------------------- */
    public final void setViewModel(RelatedProductWishlist sampleViewModel)
    {
        // The view model bit 0x2 is in no mask in executeBindings(), so this setter redraws nothing; the click
        // handlers read the view model at click time.
        this.productViewModel = sampleViewModel;
        synchronized (this)
        {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34); // notify of the field change
        super.requestRebind();
    }

    /**
     * Swaps the bound product; the views change on the next executeBindings() pass, not inside
     * this call.
     */
    public final void setProduct(ProductData product)
    {
        // Registers the new product as observed field 0 before storing it, so its notifications
        // reach onFieldChange().
        updateRegistration(0, product);
        this.product = product;
        synchronized (this)
        {
            // Sets only the product bit; executeBindings() redraws every product-driven view together, since all
            // of them use the 0x5 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /* ---------------------------------------------end of setters ----------------------------------------------------- */

    /**
     * Used to alert that fields have changed
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId)
    {
        // Only local field 0, the product, is observed; the call is forwarded with the
        // notification id.
        switch (localFieldId)
        {
            case 0:
                return updateFieldFlag(fieldId);
        }
        return false;
    }

    /**
     * Reads every product value first and then writes all views in one block, so any product
     * change redraws the whole cell; with a null product every value keeps its default.
     */
    @Override
    protected final void executeBindings()
    {
        // take the pending dirty flags and reset them
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits inside the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own pass instead of being lost.
            this.dirtyFlags = 0;
        }
        boolean productAddToCart = false;
        // product
        int productRequiredOptions = 0;
        boolean productHasPrice = false;
        boolean productHasMinPrice = false;
        boolean productHasGroupedPrice = false;
        boolean productHasSpecialPrice = false;
        // group price
        String productGroupedPrice = null;
        // min price
        String productMinPrice = null;
        // max price
        String productMaxPrice = null;
        // product price
        String productFormatedPrice = null;
        String productFormatedFinalPrice = null;
        // product name
        String productName = null;
        // product thumbnail
        String productThumbNail = null;
        // product rating
        float productRating = 0;
        // binding layout client - `product`
        ProductData product = this.product;
        // Mask 0x5 matches a product change and also the first pass (0x4), so a cell with no
        // product yet still has its views reset.
        if ((dirtyFlags & 0x5L) != 0)
        {
            // product-nullable check
            if (product != null)
            {
                productGroupedPrice = product.getGroupedPrice();
                productName = product.getName();
                productMaxPrice = product.getFormatedMaxPrice();
                productAddToCart = product.isAddToCart();
                productHasPrice = product.hasPrice();
                productRequiredOptions = product.getRequiredOptions();
                productThumbNail = product.getThumbNail();
                productMinPrice = product.getFormatedMinPrice();
                productRating = product.getRating();
                // data flags
                productHasMinPrice = product.hasMinPrice();
                productHasGroupedPrice = product.hasGroupedPrice();
                productHasSpecialPrice = product.hasSpecialPrice();
                // prices
                productFormatedFinalPrice = product.getFormatedFinalPrice();
            }
            // data flags
            if ((dirtyFlags & 0x5L) != 0)
            {
                // Each flag adds one of two derived bits; 0x100, added with a special price, gates
                // the regular-price read below.
                if (productHasPrice)
                {
                    dirtyFlags |= 0x10L;
                }
                else
                {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0)
            {
                if (productHasMinPrice)
                {
                    dirtyFlags |= 0x4000L;
                }
                else
                {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0)
            {
                if (productHasGroupedPrice)
                {
                    dirtyFlags |= 0x1000L;
                }
                else
                {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0)
            {
                if (productHasSpecialPrice)
                {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x10000L;
                }
                else
                {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x8000L;
                }
            }
        }
        // formatted price, read only when a special price is set
        String productFormatedPriceString = null;
        // The regular price is fetched only when there is a special price, because it is then
        // shown struck through; otherwise it stays null.
        if ((dirtyFlags & 0x100L) != 0)
        {
            // product-nullable check
            if (product != null)
            {
                productFormatedPriceString = product.getFormatedPrice();
            }
        }
        // data flags checking
        int productHasPricePriceTV = 0;
        int productRequiredOptionsCheckBoxAddToCartCheckBox = 0;
        int productHasMinPriceMaxPriceTV = 0;
        int productHasGroupedPricePriceGroupedTV = 0;
        Drawable productFormatedSpecialPriceLibrariesTv$drawableRightId = null;
        int productHasSpecialPricePriceTVColor = 0;
        int productHasSpecialPricePriceTVVisibility = 0;
        // products data-flags-checking
        if ((dirtyFlags & 0x5L) != 0)
        {
            productHasPricePriceTV = productHasPrice ? View.VISIBLE : View.GONE;
            // A required-options value of exactly 1 hides the add-to-cart box; 0, 2 or any other
            // value shows it, including the default 0 used when there is no product.
            productRequiredOptionsCheckBoxAddToCartCheckBox = productRequiredOptions == 1 ? View.GONE : View.VISIBLE;
            // One flag drives the whole price range: the minimum price, the separator and the
            // maximum price appear or vanish together.
            productHasMinPriceMaxPriceTV = productHasMinPrice ? View.VISIBLE : View.GONE;
            productHasGroupedPricePriceGroupedTV = productHasGroupedPrice ? View.VISIBLE : View.GONE;
            // product has special price
            productFormatedSpecialPriceLibrariesTv$drawableRightId = productHasSpecialPrice ? getDrawableFromResource(priceText, R.drawable.bg_strikethrough) : null;
            // The colours and the strike-through drawable are resolved from resources through
            // priceText's context.
            productHasSpecialPricePriceTVColor = productHasSpecialPrice ? getColorFromResource(priceText, R.color.grey_400) : getColorFromResource(priceText, R.color.text_color_primary);
            productHasSpecialPricePriceTVVisibility = productHasSpecialPrice ? View.VISIBLE : View.GONE;
        }
        // setting price according to the data flags
        String productFinalPrice = null;
        if ((dirtyFlags & 0x5L) != 0)
        {
            // With a special price, priceText shows getFormatedPrice() grey and struck through,
            // and finalPriceText shows getFormatedFinalPrice(). Without one, priceText shows the
            // final price in the primary colour and finalPriceText is gone.
            productFinalPrice = productHasSpecialPrice ? productFormatedPriceString : productFormatedFinalPrice;
        }

        // Example with no product: texts are cleared, the rating is 0, the box is unchecked but
        // visible, and the price, range, grouped and final-price views are all gone.
        if ((dirtyFlags & 0x5L) != 0)
        {
            // binding: addToCartCheckBox.isChecked()
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.addToCartCheckBox, productAddToCart);
            // binding: addToCartCheckBox.visible
            this.addToCartCheckBox.setVisibility(productRequiredOptionsCheckBoxAddToCartCheckBox);
            // binding: product thumbnail
            ImageLoaderHelper.loadImage(this.productImage, productThumbNail, null);
            // binding: Text.setText(groupedPriceText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupedPriceText, productGroupedPrice);
            // binding: groupedPriceText.visible
            this.groupedPriceText.setVisibility(productHasGroupedPricePriceGroupedTV);
            // binding: Text.setText(maxPriceText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxPriceText, productMaxPrice);
            // binding: maxPriceText.visible
            this.maxPriceText.setVisibility(productHasMinPriceMaxPriceTV);
            // binding: rangeSeparator.visible
            this.rangeSeparator.setVisibility(productHasMinPriceMaxPriceTV);
            // binding: Text.setText(minPriceText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minPriceText, productMinPrice);
            // binding: minPriceText.visible
            this.minPriceText.setVisibility(productHasMinPriceMaxPriceTV);
            // binding: Text.setText(nameText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
            // binding: Products Drawable Right with start strikethrough image
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.priceText, productFormatedSpecialPriceLibrariesTv$drawableRightId);
            // binding: Text.setText(priceText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productFinalPrice);
            // binding: Products Price Text Color..
            this.priceText.setTextColor(productHasSpecialPricePriceTVColor);
            // binding: priceText.visible
            this.priceText.setVisibility(productHasPricePriceTV);
            // binding: Text.setText(finalPriceText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPriceText, productFormatedFinalPrice);
            // binding: finalPriceText.visible
            this.finalPriceText.setVisibility(productHasSpecialPricePriceTVVisibility);
            // binding: ratingBar rating
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, productRating);
        }
        // Runs only on the first pass, since nothing else sets 0x4; the listeners attach after the
        // product block, so the first setChecked() does not reach addToCartListener.
        if ((dirtyFlags & 0x4L) != 0)
        {
            // binding: on-click-listener for addToCartCheckBox - isChecked - changeListener
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.addToCartCheckBox, null, this.addToCartListener);
            // binding: on-click-listener for actionImage
            this.actionImage.setOnClickListener(onActionClickListener);
            // binding: on-click-listener for wishlistAnimation
            this.wishlistAnimation.setOnClickListener(onWishlistClickListener);
            // binding: on-click-listener for productLayout
            this.productLayout.setOnClickListener(onProductClickListener);
        }
    }

    /**
     * Whether any dirty flags are still waiting to be bound.
     *
     * @return true if a rebind is pending
     */
    @Override
    public final boolean hasPendingBindings()
    {
        // Any bit counts, including 0x2, which redraws nothing.
        synchronized (this)
        {
            return dirtyFlags != 0;
        }
    }
}
