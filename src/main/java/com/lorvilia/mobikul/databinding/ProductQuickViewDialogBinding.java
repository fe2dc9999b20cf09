/*
 * Connects a ProductData item and a ProductPresenter to a product quick-view dialog. setProduct
 * and setPresenter store their object, set a dirty bit and request a rebind. executeBindings then
 * turns the product's prices, stock, rating, image and quantity into text, colours and visibility,
 * and it wires the click listeners once on the first pass. The product is registered as an
 * observable in local slot 0, so its property changes come back through onFieldChange as new dirty
 * bits. Clicks carry ids 1 to 8 into the two callback methods, which read presenter and product at
 * that moment; typing in quantityInput writes back into the product.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiConnection;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.ProgressDialogHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.WishlistAddClickListener;
import com.lorvilia.mobikul.presenter.ProductPresenterObserver;
import com.lorvilia.mobikul.presenter.ProductPresenter;
import com.lorvilia.mobikul.presenter.WishlistRemoveClickListener;
import com.lorvilia.mobikul.presenter.RepeatTouchListener;
import com.lorvilia.mobikul.presenter.RepeatStopTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements both callback listener interfaces, so this one binding receives every click and long
 * click, told apart by the integer id fixed in the constructor.
 */
public final class ProductQuickViewDialogBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    /**
     * Read only by the click callbacks, at the moment a click arrives.
     */
    private ProductPresenter presenter;

    /**
     * Shared by executeBindings, quantityWatcher and the callbacks; it must be replaced through
     * setProduct so that the observable registration stays in step with it.
     */
    private ProductData product;

    /**
     * Dirty bits: 0x1 means the product was replaced or fully changed, 0x2 the presenter was set,
     * 0x4 product property 58 changed, and 0x8 the first full pass is pending. Bits from 0x10
     * upward appear only in executeBindings' local copy.
     */
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final Button addToCartButton;

    public final ImageView shareButton;

    public final LottieAnimationView loadingAnimation;

    public final ImageView closeButton;

    public final ImageView compareButton;

    private final RelativeLayout rootLayout;

    private final TextView stockLabel;

    private final LinearLayout wishlistContainer;

    private final TextInputEditText quantityInput;
    /**
     * This is the reverse half of the two-way quantity binding: each text change in quantityInput
     * is stored into the current product as its qty string. With no product set, the typed text
     * stays only in the view.
     */
    private InverseBindingListener quantityWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String quantityInputString = TextViewBindingAdapter.getTextString(quantityInput);
            ProductData productData = product;
            if ((productData != null ? true : false)) {
                productData.setQty(quantityInputString);
            }
        }
    };

    private final LinearLayout discountContainer;

    public final LinearLayout priceLayout;

    public final TextView groupedPriceText;

    public final ImageView productImage;

    public final TextView maxPriceText;

    public final TextView priceSeparator;

    public final TextView minPriceText;

    public final TextView nameText;

    public final TextView priceText;

    public final TextView descriptionText;

    public final TextView specialPriceText;

    public final RatingBar ratingBar;

    public final LinearLayout actionsContainer;

    /**
     * Each listener forwards to this binding with a fixed id. The id, not the view, selects the
     * switch case in the callbacks, and executeBindings decides which view gets which listener.
     */
    private final View.OnClickListener qtyDecrementListener;
    private final View.OnClickListener addToCartListener;
    private final View.OnLongClickListener imageLongClickListener;
    private final View.OnClickListener wishlistListener;
    private final View.OnClickListener qtyIncrementListener;
    private final View.OnClickListener cartListener;
    private final View.OnLongClickListener incrementLongClickListener;
    private final View.OnClickListener detailsListener;

    private ProductQuickViewDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setProduct uses for the product.
        super(bindingComponent, root, 1);
        // Only priceLayout (index 21) is looked up by id. The other 21 views, indices 0 to 20,
        // come from binding tags, and each tag is cleared right after its lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.addToCartButton = (Button) bindings[20];
        this.addToCartButton.setTag(null);
        this.shareButton = (ImageView) bindings[3];
        this.shareButton.setTag(null);
        this.loadingAnimation = (LottieAnimationView) bindings[2];
        this.loadingAnimation.setTag(null);
        this.closeButton = (ImageView) bindings[17];
        this.closeButton.setTag(null);
        this.compareButton = (ImageView) bindings[19];
        this.compareButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stockLabel = (TextView) bindings[15];
        this.stockLabel.setTag(null);
        this.wishlistContainer = (LinearLayout) bindings[16];
        this.wishlistContainer.setTag(null);
        this.quantityInput = (TextInputEditText) bindings[18];
        this.quantityInput.setTag(null);
        this.discountContainer = (LinearLayout) bindings[7];
        this.discountContainer.setTag(null);
        this.priceLayout = (LinearLayout) bindings[21];
        this.groupedPriceText = (TextView) bindings[13];
        this.groupedPriceText.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.maxPriceText = (TextView) bindings[12];
        this.maxPriceText.setTag(null);
        this.priceSeparator = (TextView) bindings[11];
        this.priceSeparator.setTag(null);
        this.minPriceText = (TextView) bindings[10];
        this.minPriceText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[8];
        this.priceText.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.specialPriceText = (TextView) bindings[9];
        this.specialPriceText.setTag(null);
        this.ratingBar = (RatingBar) bindings[6];
        this.ratingBar.setTag(null);
        this.actionsContainer = (LinearLayout) bindings[14];
        this.actionsContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.qtyDecrementListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.addToCartListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.imageLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 5);
        this.wishlistListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.qtyIncrementListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.cartListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.incrementLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 7);
        this.detailsListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Starting at 0x8 makes the first pass attach every listener and fill all
            // product-driven views, using empty values if no product has been set yet.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    public static ProductQuickViewDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_fragment_product_quick_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductQuickViewDialogBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Changing the presenter alters no view, because only the callbacks read it; bit 0x2 merely
     * schedules a pass that finds nothing to update.
     */
    public void setPresenter(ProductPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setProduct(ProductData product) {
        // updateRegistration stops listening to the previous product and starts listening to the
        // new one in slot 0. Because of the cast, a non-null product must implement Observable or
        // a ClassCastException is thrown.
        updateRegistration(0, (Observable) product);
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        // Local id 0 is the product slot and the only one reserved, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onFieldChangeFlag(fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String productPojoThumbNail = null;
        java.lang.String productPojoFormatedPrice = null;
        int productPojoStockAvailabilityJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String productPojoFormatedFinalPrice = null;
        java.lang.String productPojoQty = null;
        int productPojoHasPriceActionsContainerAndroidViewViewVISIBLEActionsContainerAndroidViewViewGONE = 0;
        float productPojoRating = 0;
        int productPojoHasGroupedPricePriceTextAndroidViewViewGONEPriceTextAndroidViewViewVISIBLE = 0;
        java.lang.String productPojoName = null;
        java.lang.String productPojoFormatedMaxPrice = null;
        Drawable productPojoHasSpecialPriceDiscountTextSpecialPriceJavaLangObjectNullDrawableBgStrikethrough = null;
        java.lang.String productPojoShortDescription = null;
        java.lang.String productPojoFormatedMinPrice = null;
        int productPojoHasSpecialPriceSpecialPriceTextAndroidViewViewVISIBLESpecialPriceTextAndroidViewViewGONE = 0;
        int productPojoHasMinPriceMaxPriceTextAndroidViewViewVISIBLEMaxPriceTextAndroidViewViewGONE = 0;
        boolean productPojoHasPrice = false;
        boolean productPojoHasMinPrice = false;
        boolean productPojoHasGroupedPrice = false;
        java.lang.String productPojoGroupedPrice = null;
        int productPojoHasSpecialPriceDiscountTextTextColorAndroidViewViewGREY400DiscountTextTextColorAndroidViewViewTEXTCOLORPRIMARY = 0;
        boolean productPojoIsAvailable = false;
        ProductData product = this.product;
        boolean productPojoHasSpecialPrice = false;
        int productPojoIsAvailableStockAvailabilityAndroidViewViewGONEStockAvailabilityAndroidViewViewVISIBLE = 0;

        // Mask 0xd is product (0x1), property 58 (0x4) or first pass (0x8), and only this wider
        // set refreshes the quantity text. The inner mask 0x9 leaves out 0x4, so a property-58
        // change re-reads just qty.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (product != null) {
                    // read product.groupedPrice
                    productPojoGroupedPrice = product.getGroupedPrice();
                    // read product.shortDescription
                    productPojoShortDescription = product.getShortDescription();
                    // read product.name
                    productPojoName = product.getName();
                    // read product.formatedMaxPrice
                    productPojoFormatedMaxPrice = product.getFormatedMaxPrice();
                    // read product.hasPrice
                    productPojoHasPrice = product.hasPrice();
                    // read product.isAvailable
                    productPojoIsAvailable = product.getIsAvailable();
                    // read product.thumbNail
                    productPojoThumbNail = product.getThumbNail();
                    // read product.formatedMinPrice
                    productPojoFormatedMinPrice = product.getFormatedMinPrice();
                    // read product.rating
                    productPojoRating = product.getRating();
                    // read product.hasMinPrice
                    productPojoHasMinPrice = product.hasMinPrice();
                    // read product.hasGroupedPrice
                    productPojoHasGroupedPrice = product.hasGroupedPrice();
                    // read product.hasSpecialPrice
                    productPojoHasSpecialPrice = product.hasSpecialPrice();
                    // read product.formatedFinalPrice
                    productPojoFormatedFinalPrice = product.getFormatedFinalPrice();
                }
                // These branch bits go only into the local copy, which the field no longer holds,
                // so they last for this pass alone.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (productPojoHasPrice) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (productPojoIsAvailable) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (productPojoHasMinPrice) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (productPojoHasGroupedPrice) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // A special price sets 0x800, which the step below checks to decide whether
                // formatedPrice is read at all.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (productPojoHasSpecialPrice) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // For example, isAvailable false makes stockLabel VISIBLE but hides
                // wishlistContainer and actionsContainer. hasMinPrice true shows minPriceText,
                // priceSeparator and maxPriceText together.
                productPojoHasPriceActionsContainerAndroidViewViewVISIBLEActionsContainerAndroidViewViewGONE = ((productPojoHasPrice) ? (View.VISIBLE) : (View.GONE));
                productPojoIsAvailableStockAvailabilityAndroidViewViewGONEStockAvailabilityAndroidViewViewVISIBLE = ((productPojoIsAvailable) ? (View.GONE) : (View.VISIBLE));
                productPojoStockAvailabilityJavaLangObjectNullViewVISIBLEViewGONE = ((productPojoIsAvailable) ? (View.VISIBLE) : (View.GONE));
                productPojoHasMinPriceMaxPriceTextAndroidViewViewVISIBLEMaxPriceTextAndroidViewViewGONE = ((productPojoHasMinPrice) ? (View.VISIBLE) : (View.GONE));
                productPojoHasGroupedPricePriceTextAndroidViewViewGONEPriceTextAndroidViewViewVISIBLE = ((productPojoHasGroupedPrice) ? (View.VISIBLE) : (View.GONE));
                // With a special price, priceText gets the strikethrough background and the
                // grey_400 colour; otherwise it gets no background and text_color_primary. Both
                // colours are resolved from priceText's resources during this pass.
                productPojoHasSpecialPriceDiscountTextSpecialPriceJavaLangObjectNullDrawableBgStrikethrough = ((productPojoHasSpecialPrice) ? (getDrawableFromResource(priceText, R.drawable.bg_strikethrough)) : (null));
                productPojoHasSpecialPriceDiscountTextTextColorAndroidViewViewGREY400DiscountTextTextColorAndroidViewViewTEXTCOLORPRIMARY = ((productPojoHasSpecialPrice) ? (getColorFromResource(priceText, R.color.grey_400)) : (getColorFromResource(priceText, R.color.text_color_primary)));
                productPojoHasSpecialPriceSpecialPriceTextAndroidViewViewVISIBLESpecialPriceTextAndroidViewViewGONE = ((productPojoHasSpecialPrice) ? (View.VISIBLE) : (View.GONE));
            }
            // qty is read whenever any of 0x1, 0x4 or 0x8 is set, even when the other product
            // values were skipped.
            if (product != null) {
                // read product.qty
                productPojoQty = product.getQty();
            }
        }
        // formatedPrice is read only when this pass took the special-price branch; otherwise the
        // final price takes its place in the next step.
        if ((dirtyFlags & 0x800L) != 0) {
            if (product != null) {
                // read product.formatedPrice
                productPojoFormatedPrice = product.getFormatedPrice();
            }
        }
        // with a special price the regular price is shown struck through, otherwise the final price
        if ((dirtyFlags & 0x9L) != 0) {
            if (!productPojoHasSpecialPrice) {
                productPojoFormatedPrice = productPojoFormatedFinalPrice;
            }
        }
        else {
            // Outside a product pass the price stays null, but priceText is not touched in that
            // case, because the view updates below use the same 0x9 mask.
            productPojoFormatedPrice = null;
        }
        // Listeners are attached only on the first pass. Later product or presenter changes can
        // reuse them because the callbacks read the fields at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            // Wiring: rootLayout runs case 1, loadingAnimation case 2, shareButton case 3,
            // closeButton cases 4 and 5 (long press), compareButton cases 6 and 7 (long press),
            // and addToCartButton case 8.
            this.addToCartButton.setOnClickListener(addToCartListener);
            this.shareButton.setOnClickListener(cartListener);
            this.loadingAnimation.setOnClickListener(wishlistListener);
            this.closeButton.setOnClickListener(qtyDecrementListener);
            this.closeButton.setOnLongClickListener(imageLongClickListener);
            this.compareButton.setOnClickListener(qtyIncrementListener);
            this.compareButton.setOnLongClickListener(incrementLongClickListener);
            this.rootLayout.setOnClickListener(detailsListener);
            // Only the InverseBindingListener argument is non-null, so each text change in
            // quantityInput calls quantityWatcher.onChange and nothing else.
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, null, null, null, quantityWatcher);
        }
        // All product-driven views change together under 0x9. If the product becomes null, the
        // texts clear, the rating drops to 0, stockLabel shows, and every other conditional
        // section hides.
        if ((dirtyFlags & 0x9L) != 0) {
            this.stockLabel.setVisibility(productPojoIsAvailableStockAvailabilityAndroidViewViewGONEStockAvailabilityAndroidViewViewVISIBLE);
            this.wishlistContainer.setVisibility(productPojoStockAvailabilityJavaLangObjectNullViewVISIBLEViewGONE);
            this.discountContainer.setVisibility(productPojoHasPriceActionsContainerAndroidViewViewVISIBLEActionsContainerAndroidViewViewGONE);
            TextViewBindingAdapter.setText(this.groupedPriceText, productPojoGroupedPrice);
            this.groupedPriceText.setVisibility(productPojoHasGroupedPricePriceTextAndroidViewViewGONEPriceTextAndroidViewViewVISIBLE);
            ImageLoaderHelper.loadImage(this.productImage, productPojoThumbNail, null);
            TextViewBindingAdapter.setText(this.maxPriceText, productPojoFormatedMaxPrice);
            this.maxPriceText.setVisibility(productPojoHasMinPriceMaxPriceTextAndroidViewViewVISIBLEMaxPriceTextAndroidViewViewGONE);
            this.priceSeparator.setVisibility(productPojoHasMinPriceMaxPriceTextAndroidViewViewVISIBLEMaxPriceTextAndroidViewViewGONE);
            TextViewBindingAdapter.setText(this.minPriceText, productPojoFormatedMinPrice);
            this.minPriceText.setVisibility(productPojoHasMinPriceMaxPriceTextAndroidViewViewVISIBLEMaxPriceTextAndroidViewViewGONE);
            TextViewBindingAdapter.setText(this.nameText, productPojoName);
            ViewBindingAdapter.setBackground(this.priceText, productPojoHasSpecialPriceDiscountTextSpecialPriceJavaLangObjectNullDrawableBgStrikethrough);
            TextViewBindingAdapter.setText(this.priceText, productPojoFormatedPrice);
            this.priceText.setTextColor(productPojoHasSpecialPriceDiscountTextTextColorAndroidViewViewGREY400DiscountTextTextColorAndroidViewViewTEXTCOLORPRIMARY);
            this.priceText.setVisibility(productPojoHasPriceActionsContainerAndroidViewViewVISIBLEActionsContainerAndroidViewViewGONE);
            ViewUtils.setHtmlText(this.descriptionText, productPojoShortDescription);
            TextViewBindingAdapter.setText(this.specialPriceText, productPojoFormatedFinalPrice);
            this.specialPriceText.setVisibility(productPojoHasSpecialPriceSpecialPriceTextAndroidViewViewVISIBLESpecialPriceTextAndroidViewViewGONE);
            RatingBarBindingAdapter.setRating(this.ratingBar, productPojoRating);
            this.actionsContainer.setVisibility(productPojoStockAvailabilityJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.quantityInput, productPojoQty);
        }
    }

    /**
     * Runs when a wired view is clicked, with flag set to the id that view's listener was given in
     * the constructor; ids with no case here do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int flag, View view) {
        switch (flag) {
            // Case 1 (rootLayout) and case 8 (addToCartButton) both call presenter.addToCart with
            // the product's id, name and position; the only difference is the boolean argument,
            // which is true here.
            case 1: {
                // localize variables for thread safety
                ProductPresenter presenter = this.presenter;
                ProductData product = this.product;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                boolean productJavaLangObjectNull = (product) != (null);
                if (presenterJavaLangObjectNull) {
                    if (productJavaLangObjectNull) {
                        presenter.addToCart(view, product.getEntityId(), product.getName(), true, product.getProductPosition());
                    }
                }
                break;
            }
            // Case 2 (loadingAnimation) does nothing while presenter.wishlistInProgress is set. A
            // logged-out user gets the login_first toast; otherwise the id and name are stored on
            // the presenter before either wishlist path runs.
            case 2: {
                // localize variables for thread safety
                ProductPresenter presenter = this.presenter;
                ProductData product = this.product;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                boolean productJavaLangObjectNull = (product) != (null);
                if (presenterJavaLangObjectNull) {
                    if (productJavaLangObjectNull) {
                        int entityId = product.getEntityId();
                        String name = product.getName();
                        product.getProductPosition();
                        int wishlistItemId = product.getWishlistItemId();
                        if (!presenter.wishlistInProgress) {
                            if (SessionHelper.isLoggedIn(presenter.view.getContext())) {
                                presenter.productId = entityId;
                                presenter.productName = name;
                                // The wishlist state is taken from presenter.view.productData, not
                                // from this binding's product.
                                if (presenter.view.productData.isInWishlist()) {
                                    // already in the wishlist: offer to add another or remove it
                                    View popupView = presenter.view.getActivity().getLayoutInflater().inflate(R.layout.popup_menu, null);
                                    // Measuring with unspecified sizes (0, 0) gives the popup
                                    // content its natural size before it is shown.
                                    popupView.measure(0, 0);
                                    // The popup is focusable, touchable outside and has a
                                    // transparent background, so a tap outside it closes it.
                                    PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                    popupWindow.setOutsideTouchable(true);
                                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    ((TextView) popupView.findViewById(R.id.add_another))
                                            .setOnClickListener(new WishlistAddClickListener(presenter, popupWindow, view));
                                    ((TextView) popupView.findViewById(R.id.remove_from_wishlist))
                                            .setOnClickListener(new WishlistRemoveClickListener(presenter, popupWindow, view, wishlistItemId));
                                    // The popup opens below the clicked view, shifted 5 pixels
                                    // right and 5 down.
                                    popupWindow.showAsDropDown(view, 5, 5);
                                }
                                else {
                                    presenter.addToWishlist(view);
                                }
                            }
                            else {
                                ToastHelper.showToast(presenter.view.getContext(), presenter.view.getString(R.string.login_first), 0, 0);
                            }
                        }
                    }
                }
                break;
            }
            // Case 3 (shareButton) shows a progress dialog, stores the id and name on the
            // presenter, and sends addToCompare with the store id, customer token and
            // presenter.productId. The request runs on the io scheduler, and
            // ProductPresenterObserver receives the result on the main thread.
            case 3: {
                // localize variables for thread safety
                ProductPresenter presenter = this.presenter;
                ProductData product = this.product;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                boolean productJavaLangObjectNull = (product) != (null);
                if (presenterJavaLangObjectNull) {
                    if (productJavaLangObjectNull) {
                        int entityId = product.getEntityId();
                        String name = product.getName();
                        product.getProductPosition();
                        ProgressDialogHelper.show(presenter.view.getContext());
                        presenter.productId = entityId;
                        presenter.productName = name;
                        ApiConnection.addToCompare(SessionHelper.getStoreId(presenter.view.getContext()),
                                SessionHelper.getCustomerToken(view.getContext()), presenter.productId).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductPresenterObserver(presenter, presenter.view.getContext()));
                    }
                }
                break;
            }
            // Case 4 (closeButton) lowers the quantity by one and case 6 (compareButton) raises
            // it, so qty "2" becomes "1" or "3". A null or non-numeric qty makes Integer.parseInt
            // throw NumberFormatException.
            case 4: {
                // localize variables for thread safety
                ProductPresenter presenter = this.presenter;
                ProductData product = this.product;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                boolean productJavaLangObjectNull = (product) != (null);
                if (presenterJavaLangObjectNull) {
                    if (productJavaLangObjectNull) {
                        String qty = product.getQty();
                        // The new value is written into presenter.view.productData rather than
                        // into this.product.
                        presenter.view.productData.setQty(String.valueOf(Integer.parseInt(qty) - 1));
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ProductPresenter presenter = this.presenter;
                ProductData product = this.product;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                boolean productJavaLangObjectNull = (product) != (null);
                if (presenterJavaLangObjectNull) {
                    if (productJavaLangObjectNull) {
                        String qty = product.getQty();
                        presenter.view.productData.setQty(String.valueOf(Integer.parseInt(qty) + 1));
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                ProductPresenter presenter = this.presenter;
                ProductData product = this.product;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                boolean productJavaLangObjectNull = (product) != (null);
                if (presenterJavaLangObjectNull) {
                    if (productJavaLangObjectNull) {
                        presenter.addToCart(view, product.getEntityId(), product.getName(), false, product.getProductPosition());
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int flag, View view) {
        switch (flag) {
            // Case 5 (closeButton long press) seeds presenter.qty from the current quantity, hands
            // later touches to RepeatTouchListener and posts presenter.qtyRepeater with no delay.
            // Returning true consumes the long press, so no click follows it.
            case 5: {
                // localize variables for thread safety
                ProductPresenter presenter = this.presenter;
                ProductData product = this.product;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                boolean productJavaLangObjectNull = (product) != (null);
                if (presenterJavaLangObjectNull) {
                    if (productJavaLangObjectNull) {
                        // keep decreasing the quantity while the button is held
                        presenter.qty = Integer.parseInt(product.getQty());
                        view.setOnTouchListener(new RepeatTouchListener(presenter));
                        presenter.handler.postDelayed(presenter.qtyRepeater, 0L);
                        return true;
                    }
                }
                // Without a presenter or a product the long press is not consumed, so normal click
                // handling goes on.
                return false;
            }
            // Case 7 (compareButton long press) works like case 5, but it installs
            // RepeatStopTouchListener instead.
            case 7: {
                // localize variables for thread safety
                ProductPresenter presenter = this.presenter;
                ProductData product = this.product;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                boolean productJavaLangObjectNull = (product) != (null);
                if (presenterJavaLangObjectNull) {
                    if (productJavaLangObjectNull) {
                        // keep increasing the quantity while the button is held
                        presenter.qty = Integer.parseInt(product.getQty());
                        // Only the increment path sets increasing. The decrement path leaves
                        // it unchanged.
                        presenter.increasing = true;
                        view.setOnTouchListener(new RepeatStopTouchListener(presenter));
                        presenter.handler.postDelayed(presenter.qtyRepeater, 0L);
                        return true;
                    }
                }
                return false;
            }
        }
        // Every other id belongs to a plain click listener, so reaching here leaves the long press
        // unconsumed.
        return false;
    }

    /**
     * Field id 0 means every property changed, so it re-marks the whole product (0x1); id 58 sets
     * only 0x4, which refreshes just the quantity text. Returning true makes the base class
     * schedule a rebind, and any other property id is ignored.
     */
    private boolean onFieldChangeFlag(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // priceLayout needs an id lookup because it has no binding expression and so carries no
        // binding tag.
        sViewsWithIds.put(R.id.price_ll, 21);
    }
}
