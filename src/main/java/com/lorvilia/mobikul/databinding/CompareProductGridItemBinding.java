/*
 * Binds a ProductData to one compare-grid card and sends the card's clicks to a
 * CompareProductActions presenter. setProduct observes the product as field 0 and sets bit 0x1,
 * which onFieldChange sets again when the product reports a change. Each executeBindings pass
 * takes and clears the bits under the lock, then rewrites texts, visibilities, colours, image and
 * rating. _internalCallbackOnClick reads the presenter and product fields at click time, so the
 * setters need no new listeners. The wishlist and remove paths cast presenter.context to
 * CompareProductsActivity, check its progress bar and run network calls whose results arrive on
 * the main thread.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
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
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.MobikulSingleObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.helper.AppConstants;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.presenter.CompareProductActions;
import com.lorvilia.mobikul.presenter.CompareRemoveListener;

import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Retrofit;

/**
 * Binds one product card in the compare grid and handles its four click listeners in _internalCallbackOnClick(int, View).
 * Dirty bits are 0x1 for the product, 0x2 for the presenter, and 0x4, which only the constructor
 * sets.
 */
public final class CompareProductGridItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * There are no included layouts, so mapBindings resolves views only from tags and from
     * sViewsWithIds.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound expression to their slots in the bindings array.
     * These are the two views the constructor takes without clearing a tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final Button addToCartButton;
    private final View.OnClickListener addToCartClickListener;
    private final View.OnClickListener productClickListener;
    private final View.OnClickListener wishlistClickListener;
    private final View.OnClickListener removeClickListener;
    private final RelativeLayout rootLayout;
    private final ImageView removeButton;
    /**
     * Read at click time by _internalCallbackOnClick and never by executeBindings. A null
     * presenter turns every click into a no-op and leaves the card's display unchanged.
     */
    private CompareProductActions presenter;
    /**
     * Current product, also observed through updateRegistration in setProduct. A null product
     * leaves the bound views at the defaults computed in executeBindings and makes clicks do
     * nothing.
     */
    private ProductData product;
    /**
     * Starts with every bit set, but the constructor replaces it with 0x4 before the first rebind.
     * Every later read and write happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    private final TextView availabilityText;
    /**
     * Code holding the binding can reach these public view fields. However, every pass with bit
     * 0x1 or 0x4 set overwrites their text and visibility, so outside changes last only until the
     * next product change.
     */
    public final TextView groupedPrice;
    public final ImageView thumbnail;
    public final TextView maxPriceText;
    public final TextView minPriceLabel;
    public final TextView minPriceText;
    public final LottieAnimationView wishlistAnimation;

    public final TextView productName;
    public final TextView specialPriceText;
    public final TextView finalPriceText;
    /**
     * mainContainer and priceLayout take no bound values, so no pass touches them.
     */
    public final RelativeLayout mainContainer;
    public final LinearLayout priceLayout;
    public final RatingBar ratingBar;

    static {
        // Slots 14 and 15 follow the root and the thirteen tagged views, which fill slots 0 to 13.
        sViewsWithIds.put(R.id.main_container, 14);
        sViewsWithIds.put(R.id.price_ll, 15);
    }

    private CompareProductGridItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot, which setProduct fills as local
        // field id 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree once and returns 16 slots: the root at 0, the tagged
        // views at 1 to 13 and the id-mapped views at 14 and 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.wishlistAnimation =  ((LottieAnimationView) bindings[12]);
        // Each tagged view has its tag cleared once mapBindings has used it to find the view.
        this.wishlistAnimation.setTag(null);
        this.mainContainer =  ((RelativeLayout) bindings[14]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.addToCartButton = ((Button) bindings[10]);
        this.addToCartButton.setTag(null);
        this.availabilityText = ((TextView) bindings[11]);
        this.availabilityText.setTag(null);
        this.removeButton = ((ImageView) bindings[13]);
        this.removeButton.setTag(null);
        this.priceLayout = ((LinearLayout) bindings[15]);
        this.groupedPrice = ((TextView) bindings[9]);
        this.groupedPrice.setTag(null);
        this.thumbnail = ((ImageView) bindings[1]);
        this.thumbnail.setTag(null);
        this.maxPriceText = ((TextView) bindings[8]);
        this.maxPriceText.setTag(null);
        this.minPriceLabel = ((TextView) bindings[7]);
        this.minPriceLabel.setTag(null);
        this.minPriceText = ((TextView) bindings[6]);
        this.minPriceText.setTag(null);
        this.productName = ((TextView) bindings[2]);
        this.productName.setTag(null);
        this.specialPriceText = ((TextView) bindings[4]);
        this.specialPriceText.setTag(null);
        this.finalPriceText = ((TextView) bindings[5]);
        this.finalPriceText.setTag(null);
        this.ratingBar = ((RatingBar) bindings[3]);
        this.ratingBar.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners

        this.addToCartClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // _internalCallbackOnClick(int, View) switches on the id each listener carries: 1 is the root, 2 add to cart, 3
        // wishlist, 4 remove. The number decides which case runs, not the field name.
        this.wishlistClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Each listener is created once here and handed to its view only in the 0x4 pass of
        // executeBindings.
        this.productClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.removeClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);

        // 0x4 alone still passes the 0x5 test in executeBindings(). So the first pass binds the product views,
        // using defaults if no product is set yet, and attaches the listeners.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // requestRebind schedules the pass instead of running it now, so the views keep their
        // layout values until it runs.
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, int localFieldValue) {
        // Local field id 0 is the product registered in setProduct. Any other id returns false,
        // which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct(localFieldValue);
            default:
                return false;
        }
    }
    private boolean onChangeProduct(int object) {
        // Only the general change id 0 marks the product dirty. A notification for a single
        // property id returns false, so the card is not refreshed for it.
        switch (object) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A setter running during the pass
        // therefore sets them again for a later pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean productHasOptions = false;
        java.lang.String productGroupedPrice = null;
        java.lang.String productName = null;
        java.lang.String productFormatedMaxPrice = null;
        boolean productHasPrice = false;
        boolean productIsAvailable = false;
        java.lang.String productThumbNail = null;
        // The product is read once, so the whole pass works from one reference even if setProduct
        // replaces the field meanwhile.
        com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
        java.lang.String viewPresenterProductHasOptionsViewViewViewAddToCartViewViewProductViewViewViewInflateAddToCart = null;
        int productIsAvailableViewAvailabilityTextViewViewAvailabilityTextVISIBLEViewAvailabilityTextGONE = 0;
        java.lang.String productFormatedMinPrice = null;
        int productIsAvailableViewCompareListViewCompareListVISIBLEViewCompareListGONE = 0;
        float productRating = 0f;
        boolean productHasMinPrice = false;
        int productHasMinPriceViewMinPriceTextViewMinPriceTextVISIBLEViewMinPriceTextGONE = 0;
        boolean productHasGroupedPrice = false;
        int productHasGroupedPriceViewGroupedPriceViewGroupedPriceVISIBLEViewGroupedPriceGONE = 0;
        boolean productHasSpecialPrice = false;
        android.graphics.drawable.Drawable productHasSpecialPriceProductHasSpecialPriceViewSpecialPriceTextViewSpecialPriceTextViewinflateStrikethrough = null;
        int productHasSpecialPriceViewSpecialPriceTextViewSpecialPriceTextVISIBLEViewSpecialPriceTextGONE = 0;
        java.lang.String productFormatedFinalPrice = null;
        int productHasSpecialPriceScratchColorProductHasSpecialPriceViewSpecialPriceTextViewclrGreyFromResourceViewSpecialPriceTextViewclrAccentFromResource = 0;
        java.lang.String productFormatedPrice = null;
        java.lang.String productHasSpecialPriceProductFormatedPriceProductFormatedFinalPrice = null;
        int productHasPriceViewSpecialPriceTextVISIBLEViewSpecialPriceTextGONE = 0;

        // 0x5 covers the product bit and the initial bit. A pass caused by setPresenter alone has
        // only 0x2, and 0x2 & 0x5 is 0, so nothing here runs.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null product every product value stays at its default (false, null or 0).
                // The button gets the add_to_cart string but is GONE, and availabilityText is
                // VISIBLE. The min/max, grouped, special and final price views are GONE, the
                // rating is 0 and the image loader gets a null thumbnail.
                if (product != null) {
                    // read product.hasOptions
                    productHasOptions = product.getHasOptions() == 1;
                    // read product.groupedPrice
                    productGroupedPrice = product.getGroupedPrice();
                    // read product.name
                    productName = product.getName();
                    // read product.formatedMaxPrice
                    productFormatedMaxPrice = product.getFormatedMaxPrice();
                    // read product.hasPrice
                    productHasPrice = product.hasPrice();
                    // read product.isAvailable
                    productIsAvailable = product.getIsAvailable();
                    // read product.thumbNail
                    productThumbNail = product.getThumbNail();
                    // read product.formatedMinPrice
                    productFormatedMinPrice = product.getFormatedMinPrice();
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
                // A null background removes the strikethrough when there is no special price, so a
                // card rebound to another product does not keep it.
                productHasSpecialPriceProductHasSpecialPriceViewSpecialPriceTextViewSpecialPriceTextViewinflateStrikethrough = productHasSpecialPrice ? getDrawableFromResource(specialPriceText, R.drawable.bg_strikethrough) : null;
                // The text is grey for the struck-through regular price and text_color_primary
                // when the view shows the final price alone.
                productHasSpecialPriceScratchColorProductHasSpecialPriceViewSpecialPriceTextViewclrGreyFromResourceViewSpecialPriceTextViewclrAccentFromResource = productHasSpecialPrice ? getColorFromResource(specialPriceText, R.color.grey_400) : getColorFromResource(specialPriceText, R.color.text_color_primary);

            viewPresenterProductHasOptionsViewViewViewAddToCartViewViewProductViewViewViewInflateAddToCart = productHasOptions ? addToCartButton.getResources().getString(R.string.view_product) : addToCartButton.getResources().getString(R.string.add_to_cart);
            // Both visibilities come from the same flag with opposite results, so exactly one of
            // availabilityText and addToCartButton is VISIBLE. An available product shows the
            // button, and an unavailable one shows the text.
            productIsAvailableViewAvailabilityTextViewViewAvailabilityTextVISIBLEViewAvailabilityTextGONE =  productIsAvailable ? android.view.View.GONE : android.view.View.VISIBLE;
            productIsAvailableViewCompareListViewCompareListVISIBLEViewCompareListGONE =  productIsAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
            // One value drives three views: minPriceLabel, minPriceText and maxPriceText are shown
            // or hidden together.
            productHasMinPriceViewMinPriceTextViewMinPriceTextVISIBLEViewMinPriceTextGONE =  productHasMinPrice ? android.view.View.VISIBLE : android.view.View.GONE;
            productHasGroupedPriceViewGroupedPriceViewGroupedPriceVISIBLEViewGroupedPriceGONE =  productHasGroupedPrice ? android.view.View.VISIBLE : android.view.View.GONE;
            productHasSpecialPriceViewSpecialPriceTextViewSpecialPriceTextVISIBLEViewSpecialPriceTextGONE =  productHasSpecialPrice ? android.view.View.VISIBLE : android.view.View.GONE;
            // specialPriceText follows hasPrice, while finalPriceText follows hasSpecialPrice.
            // With hasPrice true and hasSpecialPrice true, the card shows the regular price struck
            // through in grey plus the final price. With hasPrice true and hasSpecialPrice false,
            // specialPriceText shows only the final price and finalPriceText is GONE.
            productHasPriceViewSpecialPriceTextVISIBLEViewSpecialPriceTextGONE = productHasPrice ? android.view.View.VISIBLE : android.view.View.GONE;

            // with a special price the regular price is shown struck through, otherwise the final price
            if (productHasSpecialPrice) {
                if (product != null) {
                    // read product.formatedPrice
                    productFormatedPrice = product.getFormatedPrice();
                }
                productHasSpecialPriceProductFormatedPriceProductFormatedFinalPrice = productFormatedPrice;
            } else {
                productHasSpecialPriceProductFormatedPriceProductFormatedFinalPrice = productFormatedFinalPrice;
            }
        }
        // All values are computed first and then applied under the same 0x5 test, so views are
        // written only when the product bit or initial bit was set.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addToCartButton, viewPresenterProductHasOptionsViewViewViewAddToCartViewViewProductViewViewViewInflateAddToCart);
            this.addToCartButton.setVisibility(productIsAvailableViewCompareListViewCompareListVISIBLEViewCompareListGONE);
            this.availabilityText.setVisibility(productIsAvailableViewAvailabilityTextViewViewAvailabilityTextVISIBLEViewAvailabilityTextGONE);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupedPrice, productGroupedPrice);
            this.groupedPrice.setVisibility(productHasGroupedPriceViewGroupedPriceViewGroupedPriceVISIBLEViewGroupedPriceGONE);
            ImageLoaderHelper.loadImage(this.thumbnail, productThumbNail, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxPriceText, productFormatedMaxPrice);
            this.maxPriceText.setVisibility(productHasMinPriceViewMinPriceTextViewMinPriceTextVISIBLEViewMinPriceTextGONE);
            this.minPriceLabel.setVisibility(productHasMinPriceViewMinPriceTextViewMinPriceTextVISIBLEViewMinPriceTextGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minPriceText, productFormatedMinPrice);
            this.minPriceText.setVisibility(productHasMinPriceViewMinPriceTextViewMinPriceTextVISIBLEViewMinPriceTextGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productName);

            // Background, text and colour are applied together, so a card moving between a special
            // price and a plain price switches all three at once.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.specialPriceText, productHasSpecialPriceProductHasSpecialPriceViewSpecialPriceTextViewSpecialPriceTextViewinflateStrikethrough);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.specialPriceText, productHasSpecialPriceProductFormatedPriceProductFormatedFinalPrice);
            this.specialPriceText.setTextColor(productHasSpecialPriceScratchColorProductHasSpecialPriceViewSpecialPriceTextViewclrGreyFromResourceViewSpecialPriceTextViewclrAccentFromResource);
            this.specialPriceText.setVisibility(productHasPriceViewSpecialPriceTextVISIBLEViewSpecialPriceTextGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPriceText, productFormatedFinalPrice);
            this.finalPriceText.setVisibility(productHasSpecialPriceViewSpecialPriceTextViewSpecialPriceTextVISIBLEViewSpecialPriceTextGONE);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, productRating);
        }
        // Only the constructor sets 0x4, so the four listeners are attached on the first pass and
        // never again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.wishlistAnimation.setOnClickListener(this.wishlistClickListener);
            this.rootLayout.setOnClickListener(this.productClickListener);
            this.addToCartButton.setOnClickListener(this.addToCartClickListener);
            this.removeButton.setOnClickListener(this.removeClickListener);
        }
    }

    /**
     * The constructor is private, so bind is this class's only way in. The root must carry this
     * layout's tag; otherwise a RuntimeException naming the actual tag is thrown.
     */
    public static CompareProductGridItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_compare_product_grid_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompareProductGridItemBinding(bindingComponent, view);
    }
    /**
     * Marks 0x2, which executeBindings() never tests. A new presenter takes effect only on the next click.
     */
    public void setPresenter(CompareProductActions presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding about property id 34, then schedules a pass.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setProduct(ProductData product) {
        // Registration comes first: it drops the listener from any previous product and observes
        // the new one as field 0, so changes to the old product no longer mark this card. Because
        // of the cast, a non-null product must implement android.databinding.Observable or a
        // ClassCastException is thrown.
        updateRegistration(0, (android.databinding.Observable) product);
        this.product = product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 28 before scheduling the pass that redraws the card.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int productWishlistItemId, View callbackArg_0) {
        int productEntityId;
        // product != null
        boolean productJavaLangObjectNull;
        // presenter != null
        boolean presenterJavaLangObjectNull;
        switch(productWishlistItemId) {
            case 1: {
                CompareProductActions presenter = this.presenter;
                ProductData product = this.product;

                presenterJavaLangObjectNull = (presenter) != (null);
                productJavaLangObjectNull = (product) != (null);

                if (presenterJavaLangObjectNull && productJavaLangObjectNull) {
                    // A click on the card itself always passes true as the fourth argument, while
                    // the add-to-cart button passes hasOptions == 1. For example, for a product
                    // with hasOptions 0 the card click passes true and the button click passes
                    // false.
                    presenter.addToCart(callbackArg_0, product.getEntityId(), product.getName(), true, product.getProductPosition());
                }
                break;
            }
            case 2: {
                CompareProductActions presenter = this.presenter;
                ProductData product = this.product;

                presenterJavaLangObjectNull = (presenter) != (null);
                productJavaLangObjectNull = (product) != (null);

                if (presenterJavaLangObjectNull && productJavaLangObjectNull) {
                    presenter.addToCart(callbackArg_0, product.getEntityId(), product.getName(), product.getHasOptions() == 1, product.getProductPosition());
                }
                break;
            }
            case 3: {
                CompareProductActions presenter = this.presenter;
                ProductData product = this.product;

                presenterJavaLangObjectNull = (presenter) != (null);
                productJavaLangObjectNull = (product) != (null);

                if (presenterJavaLangObjectNull && productJavaLangObjectNull) {

                    productEntityId = product.getEntityId();

                    java.lang.String productName = product.getName();
                    int productPosition = product.getProductPosition();
                    // The product's wishlist item id is kept for the CompareRemoveListener built
                    // below.
                    int productWishlistItemId2 = product.getWishlistItemId();

                    // presenterJavaLangObjectNull is reused here as a gate. The click proceeds
                    // only when presenter.isWishlistBusy is false and the activity's progress bar
                    // is GONE; otherwise it is ignored. presenter.context must be a
                    // CompareProductsActivity or the cast throws.
                    presenterJavaLangObjectNull = !presenter.isWishlistBusy && ((CompareProductsActivity)presenter.context).binding.compareProductsProgressBar.getVisibility() == View.GONE ;
                    if(presenterJavaLangObjectNull) {
                        if (SessionHelper.isLoggedIn(presenter.context)) {
                            // These presenter fields are shared by every card that uses the same
                            // presenter. The response callbacks read productId and position from
                            // them, not from this card.
                            presenter.productId = productEntityId;
                            presenter.productName = productName;
                            presenter.position = productPosition;

                            // In-wishlist state comes from the activity's compareList at
                            // presenter.position, not from this binding's product, so that
                            // position must match this product's entry in the list.
                            if (((ProductData) ((CompareProductsActivity)presenter.context).compareList.getProductList().get(presenter.position)).isInWishlist()) {
                                // For a product already in the wishlist, this asks for
                                // confirmation. Choosing yes removes its wishlist item.
                                SweetAlertHelper.showConfirmAlert(presenter.context,
                                        3,
                                        presenter.context.getString(R.string.warning_are_you_sure),
                                        presenter.context.getString(R.string.question_want_to_remove_this_product_from_whislist),
                                        presenter.context.getString(R.string.message_yes_remove_it),
                                        presenter.context.getString(R.string.no),
                                        new CompareRemoveListener(presenter, callbackArg_0, productWishlistItemId2),
                                        null
                                );
                            } else {

                                // The flag is set before the request and cleared in each of the
                                // three outcomes below, so a wishlist click made while the request
                                // is in flight fails the gate above.
                                presenter.isWishlistBusy = true;
                                LottieAnimationView wishlistView = (LottieAnimationView)callbackArg_0;
                                wishlistView.playAnimation();
                                FirebaseEventLogger.logAddToWishlist(presenter.context, presenter.productId, presenter.productName);
                                // Work runs on the io scheduler and results are delivered on the
                                // main thread, so the callbacks can touch views and show dialogs.
                                ApiRequests.addToWishlist2(SessionHelper.getStoreId(presenter.context)
                                        , presenter.productId, SessionHelper.getCustomerToken(presenter.context)
                                        , new JSONObject(), 1, null)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new MobikulSingleObserver<CatalogProductAddToWishlistResponse>(presenter.context) {
                                            @Override
                                            protected void onSuccess(CatalogProductAddToWishlistResponse response) {
                                                // A response with success false shows its message
                                                // and frees the busy flag without marking the list
                                                // entry, so the next click takes the add path again.
                                                if (!response.getSuccess()) {
                                                    SweetAlertHelper.showAlert(presenter.context
                                                            , presenter.context.getString(R.string.empty)
                                                            , response.getMessage()
                                                            , SweetAlertDialog.NORMAL_TYPE);
                                                    wishlistView.setSelected(true);
                                                    presenter.isWishlistBusy = false;
                                                    return;
                                                }
                                                ((ProductData) ((CompareProductsActivity)presenter.context).compareList.getProductList().get(presenter.position)).setInWishlist(true);
                                                presenter.isWishlistBusy = false;
                                            }

                                            @Override
                                            protected void onFail(int responseCode) {
                                                wishlistView.setSelected(true);
                                                presenter.isWishlistBusy = false;
                                                SweetAlertHelper.showErrorAlert(presenter.context);
                                            }
                                        });
                            }
                        } else {
                            // Guests get a login prompt. Confirming opens LoginAndSignUpActivity with
                            // INTENT_KEY_IS_LOGIN set to true and closes the compare screen.
                            String message = presenter.context.getString(R.string.login_first);
                            SweetAlertHelper.showConfirmAlert(presenter.context,
                                    0,
                                    presenter.context.getResources().getString(R.string.login),
                                    message,
                                    presenter.context.getResources().getString(R.string.login),
                                    presenter.context.getResources().getString(R.string.dialog_cancel),
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            Intent intentLogin = new Intent(presenter.context, LoginAndSignUpActivity.class);
                                            intentLogin.putExtra(AppConstants.INTENT_KEY_IS_LOGIN, true);
                                            presenter.context.startActivity(intentLogin);
                                            ((CompareProductsActivity)presenter.context).finish();
                                        }
                                    }, null
                            );
                        }
                    }
                }
                break;
            }
            case 4: {
                CompareProductActions presenter = this.presenter;
                ProductData product = this.product;

                presenterJavaLangObjectNull = (presenter) != (null);
                productJavaLangObjectNull = (product) != (null);

                if (presenterJavaLangObjectNull && productJavaLangObjectNull) {

                    productEntityId = product.getEntityId();

                    java.lang.String productName = product.getName();
                    // Removal is ignored while the activity's progress bar is visible. Like the
                    // wishlist path, it requires presenter.context to be a
                    // CompareProductsActivity.
                    if(((CompareProductsActivity)presenter.context).binding.compareProductsProgressBar.getVisibility() == View.GONE) {
                        // The progress dialog opened here is closed by hidePDialog in both
                        // callbacks.
                        SweetAlertHelper.showProgress(presenter.context);
                        presenter.productId = productEntityId;
                        presenter.productName = productName;
                        //api request
                        int storeId = SessionHelper.getStoreId(presenter.context);
                        String token = SessionHelper.getCustomerToken(callbackArg_0.getContext());
                        Retrofit retrofit = NetworkClient.getRetrofit();
                        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                        apiInterface.removeFromCompareList(0, 0, storeId, token, presenter.productId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new MobikulSingleObserver<BaseModel>(presenter.context) {
                                    @Override
                                    protected void onSuccess(BaseModel response) {
                                        SweetAlertHelper.hidePDialog();
                                        if (!response.getSuccess()) {
                                            // On a failed response the message is shown as an
                                            // error and no broadcast is sent.
                                            SweetAlertHelper.show(presenter.context, response.getMessage(), SweetAlertHelper.STYLE.ERROR);
                                            return;
                                        }

                                        // Success changes no view here. It broadcasts an intent
                                        // whose action and extra key are both
                                        // INTENT_KEY_REMOVE_COMPARE, carrying presenter.productId.
                                        Intent intent = new Intent(AppConstants.INTENT_KEY_REMOVE_COMPARE);
                                        intent.putExtra(AppConstants.INTENT_KEY_REMOVE_COMPARE, presenter.productId);
                                        presenter.context.sendBroadcast(intent);
                                    }

                                    @Override
                                    protected void onFail(int responseCode) {
                                        SweetAlertHelper.hidePDialog();
                                        SweetAlertHelper.showErrorAlert(presenter.context);
                                    }
                                });
                    }
                }
                break;
            }
        }
    }

}
