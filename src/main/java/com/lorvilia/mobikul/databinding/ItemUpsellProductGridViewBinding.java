/*
 * Fills one grid cell of an upsell product list from a ProductData and turns taps on the cell into
 * product-page launches, cart, wishlist and compare requests, and a quick-view dialog. Setters
 * store the product or view model, set a dirty bit under the object lock and request a rebind.
 * executeBindings() later takes and clears those bits and writes only the views they call for. The
 * product is also watched through observable slot 0, so a change it reports with field id 0 marks
 * it dirty again. Taps reach _internalCallbackOnClick() through five listener objects; it reads
 * the current product and view model at tap time and hands data on through fields of the
 * UpsellProductWishlist view model and its host.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.presenter.UpsellProductWishlist;
import com.lorvilia.mobikul.model.catalog.ProductData;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds one upsell product grid cell. Dirty bit 0x1 is the product, 0x2 the view model and 0x4 the
 * first full bind; bits from 0x8 up only record inside executeBindings() which branch each flag took.
 */
public final class ItemUpsellProductGridViewBinding extends android.databinding.ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: container lands at index 15,
        // product_image at 16 and price_ll at 17 of the array mapBindings() returns. So the
        // constructor's bindings[16], stored as shimmerLayout, is the product_image view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.product_image, 16);
        sViewsWithIds.put(R.id.price_ll, 17);
    }

    public final ImageView removeIcon;
    public final LottieAnimationView wishlistAnimation;
    public final ImageView quickViewIcon;
    public final RelativeLayout containerLayout;
    private final android.widget.RelativeLayout productCard;
    private final android.widget.ImageView thumbnail;
    private final android.widget.Button addToCartButton;
    private final android.widget.TextView outOfStockLabel;
    public final LinearLayout priceLayout;
    public final TextView groupedPriceText;
    public final TextView maxPriceText;
    public final TextView minPriceLabel;
    public final TextView minPriceText;
    public final TextView priceText;
    public final TextView finalPriceText;
    public final RatingBar ratingBar;
    public final TextView nameText;
    public final ShimmerFrameLayout shimmerLayout;

    private final View.OnClickListener mClickListener;
    private final View.OnClickListener removeClickListener;
    private final View.OnClickListener quickViewClickListener;
    private final View.OnClickListener addToCartClickListener;
    private final View.OnClickListener wishlistClickListener;
    /**
     * Read by executeBindings() and by every tap handler. Null is allowed: it leaves the cell in
     * the empty state described in executeBindings().
     */
    private ProductData product;
    /**
     * Only the tap handlers read it, and each of the five does nothing while it is null.
     */
    private com.lorvilia.mobikul.presenter.UpsellProductWishlist viewModel;
    /**
     * Pending-update bits. Every read and write of them sits inside synchronized(this).
     */
    private long dirtyFlags = -1;

    private ItemUpsellProductGridViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0. setProduct() fills it through
        // updateRegistration(), and onFieldChange() receives it as localFieldId 0.
        super(bindingComponent, root, 1);
        // mapBindings() walks the view tree once and fills 18 slots: the tagged bound views at 0
        // to 14 and the id-only views at 15 to 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.removeIcon = (android.widget.ImageView) bindings[13];
        // Each bound view's tag is cleared once the view is captured. The id-only views at indices
        // 15 to 17 keep their tags.
        this.removeIcon.setTag(null);
        this.wishlistAnimation = (LottieAnimationView) bindings[12];
        this.wishlistAnimation.setTag(null);
        this.quickViewIcon = (android.widget.ImageView) bindings[14];
        this.quickViewIcon.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[15];
        this.productCard = (android.widget.RelativeLayout) bindings[0];
        this.productCard.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.addToCartButton = (android.widget.Button) bindings[10];
        this.addToCartButton.setTag(null);
        this.outOfStockLabel = (android.widget.TextView) bindings[11];
        this.outOfStockLabel.setTag(null);
        this.priceLayout = (LinearLayout) bindings[17];
        this.groupedPriceText = (android.widget.TextView) bindings[9];
        this.groupedPriceText.setTag(null);
        this.maxPriceText = (android.widget.TextView) bindings[8];
        this.maxPriceText.setTag(null);
        this.minPriceLabel = (android.widget.TextView) bindings[7];
        this.minPriceLabel.setTag(null);
        this.minPriceText = (android.widget.TextView) bindings[6];
        this.minPriceText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.finalPriceText = (TextView) bindings[5];
        this.finalPriceText.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[16];
        setRootTag(root);
        // Listener ids route clicks in _internalCallbackOnClick(int, View): 1 is the card, 2 add to cart, 3 the wishlist
        // animation, 4 the remove icon and 5 quick view.
        removeClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        mClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        quickViewClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        addToCartClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        wishlistClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        synchronized (this) {
            // Only the first-bind bit is set, replacing the -1 from the field initializer. It
            // makes the first executeBindings() attach the listeners and fill every view.
            dirtyFlags = 0x4L;
        }
        // Schedules the first executeBindings() pass, which runs with only bit 0x4 set.
        requestRebind();
    }

    public static ItemUpsellProductGridViewBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Only a root whose tag is exactly this layout's tag string is accepted. A null tag or
        // another layout's tag throws, with the tag in the message.
        if (!"layout/item_upsell_product_grid_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUpsellProductGridViewBinding(component, view);
    }

    // Called when an observed field changes
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Slot 0 is the product. Any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return markProductDirty(fieldId);
            default:
                return false;
        }
    }

    // Applies the pending values to the views
    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The bits are taken and zeroed in one locked step. A setter that runs while the views
            // below are being written therefore sets fresh bits and gets a pass of its own instead
            // of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        String groupPriceTxt = null;
        String productName = null;
        String formatedMaxPrice = null;
        String thumbnailImg = null;
        // The product is read once, so every view below is filled from the same object.
        ProductData productData = this.product;
        String minPriceText = null;
        String finalPrice = null;
        float ratingValue;
        boolean hasSpecialPrice;
        int priceVisibility;
        int productAvailableVisibles;
        Drawable high;
        int priceTextColor;
        int priceGroupedVisibility;
        int minPriceVisibility;
        int finalPriceVisibility;
        String buttonText;
        int visibleButton;

        // Bit 0x1 (new product) or 0x4 (first bind) recomputes every value taken from the product.
        // With only 0x2 set, the else branch runs and no view is touched.
        if ((dirty & ((0x1L) | (0x4L))) != 0) {
            boolean hasPrice;
            int requiredOptions;
            boolean hasGrouped;
            boolean productAvailable;
            boolean hasMinPrice;

            if (productData != null) {
                groupPriceTxt = productData.getGroupedPrice();
                productName = productData.getName();
                formatedMaxPrice = productData.getFormatedMaxPrice();
                hasPrice = productData.hasPrice();
                productAvailable = productData.getIsAvailable();
                requiredOptions = productData.getRequiredOptions();
                thumbnailImg = productData.getThumbNail();
                minPriceText = productData.getFormatedMinPrice();
                ratingValue = productData.getRating();
                hasMinPrice = productData.hasMinPrice();
                hasGrouped = productData.hasGroupedPrice();
                hasSpecialPrice = productData.hasSpecialPrice();
                finalPrice = productData.getFormatedFinalPrice();
            } else {
                // With no product, every flag is false. Price, button, minimum, grouped and final
                // prices go GONE, the out-of-stock label shows, the rating is 0 and every string
                // stays null. The button text still resolves to add_to_cart, because
                // requiredOptions 0 is not 1.
                hasGrouped = false;
                hasMinPrice = false;
                ratingValue = 0.0F;
                requiredOptions = 0;
                hasPrice = false;
                hasSpecialPrice = false;
                finalPrice = null;
                productAvailable = false;
            }

            // These blocks record the branch each flag took. hasPrice sets 0x10 or 0x8.
            // Availability sets 0x400000 and 0x40, or 0x200000 and 0x20. Minimum price sets
            // 0x10000 or 0x8000, and grouped price 0x4000 or 0x2000. Special price sets 0x40000,
            // 0x100, 0x400 and 0x1000, or 0x20000, 0x80, 0x200 and 0x800. Required options sets
            // 0x100000 or 0x80000. Of all these, only 0x400 is read again, when formatedPrice is
            // chosen.
            if ((dirty & ((0x1L) | (0x4L))) != 0) {
                if (hasPrice) {
                    dirty |= 0x10L;
                } else {
                    dirty |= 0x8L;
                }
            }
            if ((dirty & ((0x1L) | (0x4L))) != 0) {
                if (productAvailable) {
                    dirty |= 0x400000L;
                    dirty |= 0x40L;
                } else {
                    dirty |= 0x200000L;
                    dirty |= 0x20L;
                }
            }
            if ((dirty & ((0x1L) | (0x4L))) != 0) {
                if (hasMinPrice) {
                    dirty |= 0x10000L;
                } else {
                    dirty |= 0x8000L;
                }
            }
            if ((dirty & ((0x1L) | (0x4L))) != 0) {
                if (hasGrouped) {
                    dirty |= 0x4000L;
                } else {
                    dirty |= 0x2000L;
                }
            }
            if ((dirty & ((0x1L) | (0x4L))) != 0) {
                if (hasSpecialPrice) {
                    dirty |= 0x40000L;
                    dirty |= 0x100L;
                    dirty |= 0x400L;
                    dirty |= 0x1000L;
                } else {
                    dirty |= 0x20000L;
                    dirty |= 0x80L;
                    dirty |= 0x200L;
                    dirty |= 0x800L;
                }
            }

            priceVisibility = (hasPrice) ? View.VISIBLE : View.GONE;
            // The out-of-stock label is the inverse of the button. An available product shows the
            // button and hides the label; an unavailable one does the reverse.
            productAvailableVisibles = (productAvailable) ? View.GONE : View.VISIBLE;
            visibleButton = (productAvailable) ? View.VISIBLE : View.GONE;
            // Only requiredOptions exactly 1 counts. For example, 1 gives the view_product label
            // and a tap that opens the product page, while 0 or 2 give add_to_cart and a direct
            // cart request.
            boolean isRequiresOptions = (requiredOptions == 1);
            // One value drives three views: maxPriceText, minPriceLabel and minPriceText appear
            // and disappear together.
            minPriceVisibility = (hasMinPrice) ? View.VISIBLE : View.GONE;
            priceGroupedVisibility = (hasGrouped) ? View.VISIBLE : View.GONE;
            // The strikethrough background is used only with a special price. The null otherwise
            // passed to setBackground() below removes any background left from an earlier product
            // when the cell is reused.
            high = (hasSpecialPrice) ? getDrawableFromResource(priceText, R.drawable.bg_strikethrough) : null;
            // With a special price, the regular price turns grey_400 to sit beside the final
            // price. Otherwise it uses text_color_primary.
            priceTextColor = (hasSpecialPrice) ? getColorFromResource(priceText, R.color.grey_400) : getColorFromResource(priceText, R.color.text_color_primary);
            finalPriceVisibility = (hasSpecialPrice) ? View.VISIBLE : View.GONE;

            if ((dirty & ((0x1L) | (0x4L))) != 0) {
                if (isRequiresOptions) {
                    dirty |= 0x100000L;
                } else {
                    dirty |= 0x80000L;
                }
            }

            buttonText = (isRequiresOptions) ? addToCartButton.getResources().getString(R.string.view_product) : addToCartButton.getResources().getString(R.string.add_to_cart);
        } else {
            groupPriceTxt = null;
            priceVisibility = 0;
            productAvailableVisibles = 0;
            high = null;
            productName = null;
            formatedMaxPrice = null;
            priceTextColor = 0;
            thumbnailImg = null;
            priceGroupedVisibility = 0;
            minPriceVisibility = 0;
            finalPriceVisibility = 0;
            minPriceText = null;
            buttonText = null;
            ratingValue = 0.0F;
            hasSpecialPrice = false;
            visibleButton = 0;
        }

        // With a special price the regular price is shown struck through, otherwise the final price
        String formatedPrice = ((dirty & (0x400L)) != 0 && productData != null) ? productData.getFormatedPrice() : null;
        // Example: hasSpecialPrice true set 0x400, so priceText gets getFormatedPrice() on the
        // strikethrough background in grey_400, and finalPriceText shows getFormatedFinalPrice().
        // With it false, 0x400 is clear, formatedPrice starts null and takes finalPrice, and
        // finalPriceText is GONE.
        if ((dirty & ((0x1L) | (0x4L))) != 0) {
            if (!hasSpecialPrice) {
                formatedPrice = finalPrice;
            }
        } else {
            // Without a product or first-bind bit no price view is written, so the null here is
            // never shown.
            formatedPrice = null;
        }

        // The listener objects are final and never change, so they are attached on the first bind
        // only and later passes skip this.
        if ((dirty & (0x4L)) != 0) {
            addToCartButton.setOnClickListener(addToCartClickListener);
            removeIcon.setOnClickListener(removeClickListener);
            wishlistAnimation.setOnClickListener(wishlistClickListener);
            productCard.setOnClickListener(mClickListener);
            quickViewIcon.setOnClickListener(quickViewClickListener);
        }
        // Every view that depends on the product is written together here, so a new product
        // replaces all text, visibility, colour, background and rating left from the previous one.
        if ((dirty & ((0x1L) | (0x4L))) != 0) {

            com.lorvilia.mobikul.helper.ImageLoaderHelper.loadImage(this.thumbnail, thumbnailImg, null);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addToCartButton, buttonText);
            // The button's visibility follows availability, while its label follows
            // requiredOptions.
            this.addToCartButton.setVisibility(visibleButton);

            this.outOfStockLabel.setVisibility(productAvailableVisibles);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupedPriceText, groupPriceTxt);
            this.groupedPriceText.setVisibility(priceGroupedVisibility);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxPriceText, formatedMaxPrice);
            this.maxPriceText.setVisibility(minPriceVisibility);
            this.minPriceLabel.setVisibility(minPriceVisibility);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.minPriceText, minPriceText);
            this.minPriceText.setVisibility(minPriceVisibility);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
            // The background is set before the text and colour. A null drawable clears it.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.priceText, high);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, formatedPrice);
            this.priceText.setTextColor(priceTextColor);

            this.priceText.setVisibility(priceVisibility);
            this.finalPriceText.setVisibility(finalPriceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPriceText, finalPrice);

            // A null product gives a rating of 0.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingValue);
        }
    }

    // Whether bindings are waiting to be applied
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after any setter
            // or product change marks a bit.
            return dirtyFlags != 0;
        }
    }

    // Dispatches the click callbacks by listener id
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // Every case reads this.viewModel and this.product at tap time, so values set after the
        // last bind are the ones used. The ids match those given to the listeners in the
        // constructor.
        switch (sourceId) {
            case 1: {
                com.lorvilia.mobikul.presenter.UpsellProductWishlist viewModel = this.viewModel;
                ProductData product = this.product;
                boolean viewModelNull = (viewModel != null);
                boolean productNonNull = (product != null);
                if (viewModelNull) {
                    if (productNonNull) {
                        // getProductPosition() picks which entry of the converted productList
                        // NewProductActivity opens at.
                        int position = product.getProductPosition();
                        Intent intent = new Intent(callbackArg0.getContext(), NewProductActivity.class);
                        intent.putParcelableArrayListExtra("productPageDataList",
                                com.lorvilia.mobikul.helper.ProductPageDataHelper.getProductPageDataList(viewModel.productList));
                        intent.putExtra("selectedProductnumber", position);
                        callbackArg0.getContext().startActivity(intent);
                    }
                }
                break;
            }

            case 2: {
                com.lorvilia.mobikul.presenter.UpsellProductWishlist viewModel = this.viewModel;
                ProductData product = this.product;
                boolean viewModelNull = (viewModel != null);
                boolean productNonNull = (product != null);
                if (viewModelNull) {
                    if (productNonNull) {
                        int entityId = product.getEntityId();
                        String titleName = product.getName();
                        // A product that requires options opens the product page, as a card tap
                        // does, instead of being added directly. This matches the view_product
                        // label chosen in executeBindings().
                        boolean isRequiresOptions = (product.getRequiredOptions() == 1);
                        int productPosition = product.getProductPosition();

                        if (isRequiresOptions) {
                            Intent intent = new Intent(callbackArg0.getContext(), NewProductActivity.class);
                            intent.putParcelableArrayListExtra("productPageDataList",
                                    com.lorvilia.mobikul.helper.ProductPageDataHelper.getProductPageDataList(viewModel.productList));
                            intent.putExtra("selectedProductnumber", productPosition);
                            callbackArg0.getContext().startActivity(intent);
                        } else {
                            // title and position are stored on the view model first, and
                            // the analytics event and the request read them from there.
                            viewModel.title = titleName;
                            viewModel.position = entityId;
                            com.lorvilia.mobikul.firebase.FirebaseEventLogger.logAddToCart(viewModel.host.getContext(),
                                    viewModel.position, viewModel.title);
                            // The progress dialog opens before the request. The reply arrives on
                            // the main thread and goes to AddToCartObserver. The quantity is read
                            // from the host's upsell list at productPosition, not from
                            // this.product, so that position must index that list.
                            com.lorvilia.mobikul.helper.AlertDialogHelper.showProgressDialog(viewModel.host.getContext());
                            // A minimum quantity of 0 means one item is added
                            com.lorvilia.mobikul.connection.ApiConnection.addToCart(
                                    com.lorvilia.mobikul.helper.AppSharedPref.getStoreId(viewModel.host.getContext()), viewModel.position,
                                    ((ProductData) viewModel.host.productData.getUpsellProductListData().get(productPosition))
                                            .getMinAddToCartQty() == 0 ? 1
                                            : ((ProductData) viewModel.host.productData.getUpsellProductListData().get(productPosition))
                                            .getMinAddToCartQty(), new JSONObject(), new JSONArray(),
                                    com.lorvilia.mobikul.helper.AppSharedPref.getQuoteId(callbackArg0.getContext()),
                                    com.lorvilia.mobikul.helper.AppSharedPref.getCustomerToken(callbackArg0.getContext()), null)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new UpsellProductWishlist.AddToCartObserver(viewModel, viewModel.host.getContext()));
                        }
                    }
                }
                break;
            }

            case 3: {
                com.lorvilia.mobikul.presenter.UpsellProductWishlist viewModel = this.viewModel;
                ProductData product = this.product;
                boolean viewModelNull = (viewModel != null);
                boolean productNonNull = (product != null);
                if (viewModelNull) {
                    if (productNonNull) {
                        int entityId = product.getEntityId();
                        String titleName = product.getName();
                        int productPosition = product.getProductPosition();
                        // The wishlist item id is used only on the removal path, where the
                        // confirmation listener needs it.
                        int wishlistItemId = product.getWishlistItemId();
                        // Ignore taps while a wishlist request is running
                        if (!viewModel.inProgress) {
                            // viewModel.position gets the entity id, not a list index; the list
                            // index goes to itemIndex.
                            if (com.lorvilia.mobikul.helper.AppSharedPref.isLoggedIn(viewModel.host.getContext())) {
                                viewModel.position = entityId;
                                viewModel.title = titleName;
                                viewModel.itemIndex = productPosition;
                                // Whether the product is already wishlisted is read from the
                                // host's list at itemIndex, not from this.product. True asks for
                                // confirmation and passes wishlistItemId and the tapped view to
                                // RemoveConfirmListener; false adds the product.
                                if (((ProductData) viewModel.host.productData.getUpsellProductListData()
                                        .get(viewModel.itemIndex)).isInWishlist()) {
                                    com.lorvilia.mobikul.helper.AlertDialogHelper.showAlertDialog(viewModel.host.getContext(), 3,
                                            viewModel.host.getContext().getString(R.string.warning_are_you_sure),
                                            viewModel.host.getContext()
                                                    .getString(R.string.question_want_to_remove_this_product_from_whislist),
                                            viewModel.host.getContext().getString(R.string.message_yes_remove_it),
                                            viewModel.host.getContext().getString(R.string.no),
                                            new UpsellProductWishlist.RemoveConfirmListener(viewModel, wishlistItemId, callbackArg0), null);
                                } else {
                                    // inProgress is set before the animation and the request, so
                                    // the check above drops further taps until it is reset. The
                                    // cast holds because listener 3 is attached only to
                                    // wishlistAnimation.
                                    viewModel.inProgress = true;
                                    ((LottieAnimationView) callbackArg0).playAnimation();
                                    com.lorvilia.mobikul.firebase.FirebaseEventLogger.logAddToWishlist(viewModel.host.getContext(),
                                            viewModel.position, viewModel.title);
                                    // Sends the entity id stored in viewModel.position along with
                                    // an empty JSONObject. AddToWishlistObserver receives the
                                    // tapped view together with the reply.
                                    com.lorvilia.mobikul.connection.ApiConnection.addToWishlist(
                                            com.lorvilia.mobikul.helper.AppSharedPref.getStoreId(viewModel.host.getContext()), viewModel.position,
                                            com.lorvilia.mobikul.helper.AppSharedPref.getCustomerToken(viewModel.host.getContext()),
                                            new JSONObject(), 1, null)
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new UpsellProductWishlist.AddToWishlistObserver(viewModel, viewModel.host.getContext(), callbackArg0));
                                }
                            } else {
                                // A logged-out tap only shows a toast. Nothing is stored on the
                                // view model and no request is sent.
                                com.lorvilia.mobikul.helper.ToastHelper.showToast(viewModel.host.getContext(),
                                        viewModel.host.getString(R.string.login_first), 0, 0);
                            }
                        }
                    }
                }
                break;
            }

            case 4: {
                com.lorvilia.mobikul.presenter.UpsellProductWishlist viewModel = this.viewModel;
                ProductData product = this.product;
                boolean viewModelNull = (viewModel != null);
                boolean productNonNull = (product != null);
                if (viewModelNull) {
                    if (productNonNull) {
                        int entityId = product.getEntityId();
                        String titleName = product.getName();
                        int productPosition = product.getProductPosition();
                        // The remove icon's tap shows a progress dialog and sends addToCompare for
                        // the product's entity id. AddToCompareObserver handles the reply on the
                        // main thread.
                        com.lorvilia.mobikul.helper.AlertDialogHelper.showProgressDialog(viewModel.host.getContext());
                        viewModel.position = entityId;
                        viewModel.title = titleName;
                        com.lorvilia.mobikul.connection.ApiConnection.addToCompare(
                                com.lorvilia.mobikul.helper.AppSharedPref.getStoreId(viewModel.host.getContext()),
                                com.lorvilia.mobikul.helper.AppSharedPref.getCustomerToken(callbackArg0.getContext()), viewModel.position)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new UpsellProductWishlist.AddToCompareObserver(viewModel, viewModel.host.getContext()));
                    }
                }
                break;
            }

            case 5: {
                com.lorvilia.mobikul.presenter.UpsellProductWishlist viewModel = this.viewModel;
                ProductData product = this.product;
                // Only the view model is required here. The product is passed on as it is, with
                // "upSell" as the source. The dialog is shown on the host's fragment manager,
                // tagged with the fragment's simple class name.
                boolean isNullViewModel = (viewModel != null);
                if (isNullViewModel) {
                    android.support.v4.app.FragmentManager fragmentManager = viewModel.host.getFragmentManager();
                    com.lorvilia.mobikul.fragments.ProductQuickViewFragment.newInstance("upSell", product)
                            .show(fragmentManager, com.lorvilia.mobikul.fragments.ProductQuickViewFragment.class.getSimpleName());
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Marks only bit 0x2, which executeBindings() draws nothing from; the new view model takes effect at the
     * next tap.
     */
    public final void setViewModel(com.lorvilia.mobikul.presenter.UpsellProductWishlist upsellProductWishListViewModel) {
        this.viewModel = upsellProductWishListViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setProduct(ProductData product) {
        // Re-pointing slot 0 stops change reports from the previous product and starts them from
        // this one. The product is cast to Observable, so it must be one.
        updateRegistration(0, (android.databinding.Observable) product);
        this.product = product;
        // Bit 0x1 makes the next executeBindings() refill every product view.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 marks the product dirty and returns true. Any other field id returns false
     * and leaves the cell unchanged.
     */
    private boolean markProductDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
