/*
 * Binds one cross-sell product grid cell: it maps the item layout's views, copies a ProductData's
 * fields into text, visibility, color, rating and image, and turns five clicks into a product-page
 * launch, a quick-view dialog, or add-to-cart, compare and wishlist requests. Setters store the
 * product or the CrossSellWishlist presenter, set a dirty bit under the object lock and request a
 * rebind. executeBindings() later takes and clears those bits and refreshes only the views they
 * cover. The product is also observed, so a change reported on it marks it dirty again. The
 * presenter is read only at click time, where it supplies the activity, the product list and the
 * title, position, index and inProgress fields that the click code writes before handing the
 * presenter to a request observer.
 */
package com.lorvilia.mobikul.databinding;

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
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.fragments.ProductQuickViewFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.presenter.CrossSellWishlist;
import com.lorvilia.mobikul.model.catalog.ProductData;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * CrossSellProductItemBinding.java
 * <p>
 * Cross sell product grid view binding implementation class
 *
 */
public final class CrossSellProductItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by a binding tag, each with its slot in the bindings array:
     * container at 15, product_image at 16 and price_ll at 17; these three get no setTag(null) in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.product_image, 16);
        sViewsWithIds.put(R.id.price_ll, 17);

    }
    public final ImageView compareButton;
    public final LottieAnimationView wishlistAnimation;
    public final ImageView quickViewIcon;
    public final RelativeLayout container;
    public final LinearLayout priceLayout;
    public final TextView groupedPrice;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView maxPrice;
    public final TextView minPriceLabel;
    public final TextView minPrice;
    public final TextView productName;
    public final TextView finalPrice;
    public final TextView specialPrice;
    public final RatingBar ratingBar;
    /**
     * Its text switches between view product and add to cart by the required-options value, and it
     * is hidden whenever the product is not available.
     */
    private final Button addToCartButton;
    /**
     * Each listener wraps this binding and a fixed source id, so every tap arrives in
     * _internalCallbackOnClick(int, View) and is told apart by that id.
     */
    private final View.OnClickListener compareListener;
    private final View.OnClickListener addToCartListener;
    private final View.OnClickListener quickViewListener;
    private final View.OnClickListener wishlistListener;
    private final View.OnClickListener openProductListener;
    private final RelativeLayout productCard;
    /**
     * Shown exactly when the add-to-cart button is hidden, that is when the product is unavailable
     * or null.
     */
    private final TextView availabilityLabel;
    private final ImageView productImage;
    /**
     * Dirty bits: 0x1 product, 0x2 viewModel, 0x4 first bind. The constructor replaces this start
     * value with 0x4 alone. Bits above 0x4 are only ever set in the local copy inside executeBindings().
     */
    private long mDirtyFlags = -1L;
    /**
     * Read only inside _internalCallbackOnClick(int, View), never by executeBindings(), so views
     * do not depend on it.
     */
    private com.lorvilia.mobikul.presenter.CrossSellWishlist viewModel;
    /**
     * Observed through local field slot 0 (see setProduct), which is how its change events reach
     * onFieldChange(int, int).
     */
    private ProductData product;

    /**
     * Reached only through bind(View, DataBindingComponent). The third super argument, 1, reserves
     * the single observed-field slot that setProduct() registers into, and mapBindings() fills an
     * 18-entry array: slots 0 to 14 from the layout's binding tags and 15 to 17 from
     * sViewsWithIds.
     */
    private CrossSellProductItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.compareButton = (ImageView) bindings[13];
        // Each view found by its binding tag has that tag cleared once it is stored; container,
        // shimmerLayout and priceLayout, found by id, are left as they are.
        this.compareButton.setTag(null);
        this.wishlistAnimation = (LottieAnimationView) bindings[12];
        this.wishlistAnimation.setTag(null);
        this.quickViewIcon = (ImageView) bindings[14];
        this.quickViewIcon.setTag(null);
        this.container = (RelativeLayout) bindings[15];
        this.productCard = (RelativeLayout) bindings[0];
        this.productCard.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.addToCartButton = (Button) bindings[10];
        this.addToCartButton.setTag(null);
        this.availabilityLabel = (TextView) bindings[11];
        this.availabilityLabel.setTag(null);
        this.priceLayout = (LinearLayout) bindings[17];
        this.groupedPrice = (TextView) bindings[9];
        this.groupedPrice.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[16];
        this.maxPrice = (TextView) bindings[8];
        this.maxPrice.setTag(null);
        this.minPriceLabel = (TextView) bindings[7];
        this.minPriceLabel.setTag(null);
        this.minPrice = (TextView) bindings[6];
        this.minPrice.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        this.finalPrice = (TextView) bindings[4];
        this.finalPrice.setTag(null);
        this.specialPrice = (TextView) bindings[5];
        this.specialPrice.setTag(null);
        this.ratingBar = (RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        // Stores this binding on the root view so the library can find the binding again from that
        // view.
        setRootTag(root);
        // Each source id ties a listener to its branch in _internalCallbackOnClick(int, View): 1 is the card (open
        // product page), 2 add to cart, 3 wishlist, 4 compare, 5 quick view.
        this.openProductListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.compareListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.addToCartListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.quickViewListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.wishlistListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Starting with only the first-bind bit means the first executeBindings() pass attaches
        // the listeners and also runs every product branch, because those test 0x5, which includes
        // 0x4, even if setProduct() has not been called yet.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Schedules the first binding pass rather than binding inline in the constructor.
        requestRebind();
    }

    /**
     * Accepts only a root view tagged with the item_cross_sell_product_grid_view layout marker;
     * any other tag, including null, throws a RuntimeException that names the tag it found.
     */
    public static CrossSellProductItemBinding bind(View view, android.databinding.DataBindingComponent component) {
        if ("layout/item_cross_sell_product_grid_view_0".equals(view.getTag())) {
            return new CrossSellProductItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the dirty bits and clears the field under the lock, so a setter that runs
        // while this pass is binding re-marks its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productGroupedPrice = null;
        int productHasPriceVisibility = 0;
        float productRating = 0;
        int productGroupedPriceVisibility = 0;
        String productFullThumbNail = null;
        String productFormatedFinalPrice = null;
        int productMinPriceVisibility = 0;
        int availabilityVisibility = 0;
        int addToCartVisibility = 0;
        String productName = null;
        String productFormatedPrice = null;
        String productFormatedMaxPrice = null;
        Drawable productStrikeFrom = null;
        String productFormatedMinPrice = null;
        boolean productHasSpecialPrice = false;
        int finalPriceColor = 0;
        int specialPriceVisibility = 0;
        // One local reference is read throughout the pass, so every value below comes from the
        // same product even if setProduct() is called meanwhile.
        ProductData product = this.product;
        String productAddToCart = null;
        String productStrikeThru = null;

        // 0x5 means the product changed (0x1) or this is the first bind (0x4); all product-derived
        // values are recomputed together in this block.
        if ((dirtyFlags & 0x5L) != 0) {
            // These flags stay false and productOptions stays 0 when product is null, so a null
            // product hides finalPrice, the min/max range, the grouped price, the special price
            // and the add-to-cart button, shows the availability label, and still gives the button
            // the add to cart text.
            boolean productHasPrice = false;
            boolean productIsAvail = false;
            int productOptions = 0;
            boolean productHasMinPrice = false;
            boolean productHasGroupedPrice = false;

            if (product != null) {
                // read product.groupedPrice
                productGroupedPrice = product.getGroupedPrice();
                // read product.name
                productName = product.getName();
                // read product.formatedMaxPrice
                productFormatedMaxPrice = product.getFormatedMaxPrice();
                // read product.hasPrice
                productHasPrice = product.hasPrice();
                // read product.isAvailable
                productIsAvail = product.getIsAvailable();
                // read product.requiredOptions
                productOptions = product.getRequiredOptions();
                // read product.thumbNail
                productFullThumbNail = product.getThumbNail();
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
            // Each condition below sets one bit of a pair to record which way it went, for example
            // 0x10 when the product has a price and 0x8 when it has none.
            if ((dirtyFlags & 0x5L) != 0) {
                if (productHasPrice) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productIsAvail) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productHasMinPrice) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productHasGroupedPrice) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productHasSpecialPrice) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                }
            }


            productHasPriceVisibility = productHasPrice ? View.VISIBLE : View.GONE;
            // Availability is inverted between the two views: an available product shows the
            // button and hides the label, an unavailable one does the reverse.
            availabilityVisibility = productIsAvail ? View.GONE : View.VISIBLE;
            addToCartVisibility = productIsAvail ? View.VISIBLE : View.GONE;
            // Only the exact value 1 counts as required options; 0, 2 or any other value keeps the
            // add to cart label and the direct add-to-cart path in click case 2.
            boolean productOptionsRequired = productOptions == 1;
            productMinPriceVisibility = productHasMinPrice ? View.VISIBLE : View.GONE;
            productGroupedPriceVisibility = productHasGroupedPrice ? View.VISIBLE : View.GONE;
            // With a special price, finalPrice gets a strikethrough background and grey text and
            // shows the regular price, while specialPrice shows the final price; without one,
            // finalPrice has no background, primary text color and the final price, and
            // specialPrice is gone. Example: regular 50.00 and final 40.00 give a struck grey
            // 50.00 beside 40.00.
            productStrikeFrom = productHasSpecialPrice ? getDrawableFromResource(this.finalPrice, R.drawable.bg_strikethrough) : null;
            finalPriceColor = productHasSpecialPrice ? getColorFromResource(this.finalPrice, R.color.grey_400) : getColorFromResource(this.finalPrice, R.color.text_color_primary);
            specialPriceVisibility = productHasSpecialPrice ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (productOptionsRequired) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // The same value-1 test is repeated in click case 2, so the label and the tap outcome
            // always agree: view product opens the product page, add to cart sends the request.
            productAddToCart = productOptionsRequired ? this.addToCartButton.getResources().getString(R.string.view_product)
                    : this.addToCartButton.getResources().getString(R.string.add_to_cart);
        }

        // Bit 0x400 is set above only when hasSpecialPrice is true, which needs a non-null
        // product, so getFormatedPrice() is never called otherwise and productFormatedPrice stays
        // null.
        if ((dirtyFlags & 0x400L) != 0) {

            if (product != null) {
                // read product.formatedPrice
                productFormatedPrice = product.getFormatedPrice();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {


            // Picks the text for the finalPrice view: the regular price when it is shown struck
            // through, otherwise the final price.
            productStrikeThru = productHasSpecialPrice ? productFormatedPrice : productFormatedFinalPrice;
        }
        // Listeners are attached only on the first pass; each reads product and viewModel at tap
        // time, so later data changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.compareButton.setOnClickListener(this.compareListener);
            this.wishlistAnimation.setOnClickListener(this.wishlistListener);
            this.quickViewIcon.setOnClickListener(this.quickViewListener);
            this.productCard.setOnClickListener(this.openProductListener);
            this.addToCartButton.setOnClickListener(this.addToCartListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The thumbnail is loaded again on every product refresh, and a null thumbnail from a
            // null product is passed on unchanged.
            com.lorvilia.mobikul.helper.ImageLoaderHelper.loadImage(this.productImage, productFullThumbNail, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addToCartButton, productAddToCart);
            this.addToCartButton.setVisibility(addToCartVisibility);
            this.availabilityLabel.setVisibility(availabilityVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupedPrice, productGroupedPrice);
            this.groupedPrice.setVisibility(productGroupedPriceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxPrice, productFormatedMaxPrice);
            // maxPrice, minPriceLabel and minPrice share the hasMinPrice visibility, so the price
            // range appears or disappears as one unit.
            this.maxPrice.setVisibility(productMinPriceVisibility);
            this.minPriceLabel.setVisibility(productMinPriceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minPrice, productFormatedMinPrice);
            this.minPrice.setVisibility(productMinPriceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productName);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.finalPrice, productStrikeFrom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPrice, productStrikeThru);
            this.finalPrice.setTextColor(finalPriceColor);
            // finalPrice visibility follows hasPrice alone, independent of the special-price
            // choice made above.
            this.finalPrice.setVisibility(productHasPriceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.specialPrice, productFormatedFinalPrice);
            this.specialPrice.setVisibility(specialPriceVisibility);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, productRating);


        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callBackView) {

        switch (sourceId) {
            case 5: {
                // variable cache
                final com.lorvilia.mobikul.presenter.CrossSellWishlist viewModel =
                        this.viewModel;
                final ProductData product = this.product;

                // conditional expression
                boolean viewmodel = viewModel != null;
                if (viewmodel) {
                    // Show the quick view dialog for the product
                    android.support.v4.app.FragmentManager fm = viewModel.activity.getSupportFragmentManager();
                    // product may be null here, since this case checks only viewModel; the dialog
                    // is shown with the fragment class's simple name as its tag.
                    ProductQuickViewFragment fragment = ProductQuickViewFragment.newInstance("crossSell", product);
                    fragment.show(fm, ProductQuickViewFragment.class.getSimpleName());
                }

                break;
            }
            case 2: {
                // variable cache
                final com.lorvilia.mobikul.presenter.CrossSellWishlist viewModel =
                        this.viewModel;
                final ProductData product = this.product;

                // conditional expression
                boolean viewmodel = viewModel != null;
                boolean productId = product != null;
                if (viewmodel && productId) {

                    int productEntityId = product.getEntityId();
                    String productName = product.getName();
                    boolean productRequiredOption = product.getRequiredOptions() == 1;
                    int productPostion = product.getProductPosition();


                    // A required-options value of 1 reuses the card's product-page launch instead
                    // of adding to the cart: the presenter's product list is converted for the
                    // intent and this product's list position becomes the selected entry.
                    if (productRequiredOption) {
                        // Products with required options open the product page instead
                        Intent intent = new Intent(callBackView.getContext(), NewProductActivity.class);
                        intent.putParcelableArrayListExtra("productPageDataList",
                                com.lorvilia.mobikul.helper.ParcelHelper.toProductPageDataList(viewModel.products));
                        intent.putExtra("selectedProductnumber", productPostion);
                        callBackView.getContext().startActivity(intent);
                    } else {


                        // Remember the product for the add to cart request
                        viewModel.title = productName;
                        // The presenter's position field holds the entity id here, not the list
                        // position; the event log and the request both read the id back from that
                        // field.
                        viewModel.position = productEntityId;

                        FirebaseEventLogger.logAddToCart(viewModel.activity, viewModel.position, viewModel.title);
                        SweetAlertHelper.showProgressDialog(viewModel.activity);
                        // The quantity sent is the minimum add-to-cart quantity of the cross-sell
                        // entry at this product's list position, or 1 when that minimum is 0: a
                        // minimum of 3 sends 3, a minimum of 0 sends 1. The request runs on the io
                        // scheduler and its result is delivered on the main thread to an
                        // AddToCartObserver holding the presenter and activity.
                        ApiRequests.addToCart(SessionHelper.getStoreId(viewModel.activity),
                                viewModel.position,
                                (viewModel.activity.cartDetails.getCrossSellList().get(productPostion).getMinAddToCartQty()) == 0 ? 1 : viewModel.activity.cartDetails.getCrossSellList().get(productPostion).getMinAddToCartQty(),
                                new JSONObject(),
                                new JSONArray(),
                                SessionHelper.getQuoteId(callBackView.getContext()),
                                SessionHelper.getCustomerToken(callBackView.getContext()),
                                null)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new com.lorvilia.mobikul.presenter.CrossSellWishlist.AddToCartObserver(viewModel, viewModel.activity));

                    }
                }
                break;
            }
            case 4: {
                // variable cache
                final com.lorvilia.mobikul.presenter.CrossSellWishlist viewModel =
                        this.viewModel;
                final ProductData product = this.product;

                // conditional expression
                boolean viewmodel = viewModel != null;
                boolean productName = product != null;
                if (viewmodel && productName) {
                    // target extraction
                    int productEntityId = product.getEntityId();
                    String productName1 = product.getName();
                    int productPosition = product.getProductPosition();
                    // Shows the progress dialog first, stores the entity id and name on the
                    // presenter as add to cart does, then sends the compare request for that id,
                    // observed on the main thread.
                    com.lorvilia.mobikul.helper.SweetAlertHelper.showProgressDialog(viewModel.activity);
                    viewModel.position = productEntityId;
                    viewModel.title = productName1;

                    ApiRequests.addToCompare(SessionHelper.getStoreId(viewModel.activity), SessionHelper.getCustomerToken(callBackView.getContext()), viewModel.position)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new com.lorvilia.mobikul.presenter.CrossSellWishlist.AddToCompareObserver(viewModel, viewModel.activity));
                }
                break;
            }
            case 1: {
                // variable cache
                final com.lorvilia.mobikul.presenter.CrossSellWishlist viewModel =
                        this.viewModel;
                final ProductData product = this.product;

                // conditional expression
                boolean productPositionObj = viewModel != null;
                boolean productPosition = product != null;
                if (productPositionObj && productPosition) {
                    // Opens NewProductActivity with the whole presenter product list and the
                    // selected index set to this product's list position.
                    int productPositionInList = product.getProductPosition();
                    android.content.Intent intent = new android.content.Intent(callBackView.getContext(),
                            NewProductActivity.class);
                    intent.putParcelableArrayListExtra("productPageDataList",
                            com.lorvilia.mobikul.helper.ParcelHelper.toProductPageDataList(viewModel.products));
                    intent.putExtra("selectedProductnumber", productPositionInList);
                    callBackView.getContext().startActivity(intent);
                }
                break;

            }
            case 3: {
                // variable cache
                final com.lorvilia.mobikul.presenter.CrossSellWishlist viewModel =
                        this.viewModel;
                final ProductData product = this.product;


                // conditional expression
                boolean viewmodel = viewModel != null;
                boolean productId = product != null;

                if (viewmodel && productId) {
                    // variable cache
                    int productEntityId = product.getEntityId();
                    String productName = product.getName();
                    int productPosition = product.getProductPosition();
                    int productWishlistId = product.getWishlistItemId();

                    // While inProgress is true a wishlist tap is ignored without any message, so a
                    // second tap cannot start another request.
                    if (!viewModel.inProgress) {

                        // A guest gets only a short login-first toast, and no presenter field is
                        // changed.
                        if (com.lorvilia.mobikul.helper.SessionHelper.isLoggedIn(viewModel.activity)) {
                            viewModel.position = productEntityId;
                            viewModel.title = productName;
                            // index holds the list position and is used at once to find the
                            // cross-sell entry whose wishlist state chooses between removing and
                            // adding.
                            viewModel.index = productPosition;


                            // Removal waits for confirmation in a warning dialog;
                            // RemoveConfirmListener is given the presenter, the tapped view and
                            // this product's wishlist item id.
                            if (viewModel.activity.cartDetails.getCrossSellList().get(viewModel.index).isInWishlist()) {//Remove Wishlist
                                // 3 is the warning dialog type
                                SweetAlertHelper.showAlertDialog(
                                        viewModel.activity,
                                        3,
                                        viewModel.activity.getString(R.string.warning_are_you_sure),
                                        viewModel.activity.getString(R.string.question_want_to_remove_this_product_from_whislist),
                                        viewModel.activity.getString(R.string.message_yes_remove_it),
                                        viewModel.activity.getString(R.string.no),
                                        new com.lorvilia.mobikul.presenter.CrossSellWishlist.RemoveConfirmListener(viewModel, callBackView, productWishlistId),
                                        null);

                            } else {
                                // Set before the request starts so taps during it are ignored; the
                                // cast holds because only wishlistAnimation, a
                                // LottieAnimationView, is given this listener.
                                viewModel.inProgress = true;
                                ((LottieAnimationView) callBackView).playAnimation();

                                FirebaseEventLogger.logAddToWishlist(viewModel.activity, viewModel.position, viewModel.title);
                                // Adds by entity id with an empty options object; the result is
                                // delivered on the main thread to an AddToWishlistObserver that
                                // also receives the tapped view.
                                ApiRequests.addToWishlist(SessionHelper.getStoreId(viewModel.activity), viewModel.position, SessionHelper.getCustomerToken(viewModel.activity), new JSONObject(), 1, null)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new com.lorvilia.mobikul.presenter.CrossSellWishlist.AddToWishlistObserver(viewModel, viewModel.activity, callBackView));
                            }

                        } else ToastHelper.showToast(viewModel.activity, viewModel.activity.getString(R.string.login_first), Toast.LENGTH_SHORT,0);
                    }
                }
                break;
            }
        }
    }

    /**
     * Stores the presenter that every click case reads at tap time, then marks bit 0x2 and asks
     * for a rebind.
     */
    public final void setViewModel(com.lorvilia.mobikul.presenter.CrossSellWishlist viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Moves the observation to the new product before storing it, so change events from a replaced
     * product stop reaching this binding; passing null stores null and removes the observation.
     */
    public final void setProduct(ProductData product) {
        updateRegistration(0, (android.databinding.Observable) product);
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldID) {
        switch (localFieldId) {
            case 0:
                return onProductChanged(fieldID);
        }
        return false;
    }

    /**
     * Only field id 0 marks the product dirty and returns true to request a rebind; a change
     * reported under any other property id returns false, so it alone does not refresh the cell.
     */
    private boolean onProductChanged(int fieldID) {
        switch (fieldID) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
