/*
 * Binds one catalog product to a grid item view and forwards taps on the item and its buttons to a
 * ProductActions listener. bind(View, DataBindingComponent) checks the root tag and builds the
 * binding, whose constructor looks up the child views and schedules a first pass. setProduct and
 * setListener store their value, set a dirty bit under the lock on this object and request a
 * rebind; a change notification from the registered product does the same through onFieldChange.
 * executeBindings() reads the product's getters once, turns them into texts, visibilities, a
 * color, a background and a rating, and writes them to the views. Taps come back through
 * _internalCallbackOnClick, which reads the current listener and product at tap time.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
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
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.ProductActions;

/**
 * Binding class for layout R.layout.item_catalog_product_grid.
 */
public final class CatalogProductGridBinding extends ViewDataBinding implements OnClickListener.Listener
{
	/**
	 * This layout has no included layouts.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Views that have an id but no binding expression, mapped to their slots in the array that
	 * mapBindings fills: product_image_iv goes to 16 and price_ll to 17, the two highest of the 18
	 * slots.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		sViewsWithIds.put(R.id.product_image_iv, 16);
		sViewsWithIds.put(R.id.price_ll, 17);
	}
	/**
	 * Dirty flags: 0x1 product, 0x2 listener, 0x4 initial binding; higher bits record the evaluated branches.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * Public view fields stay reachable from callers after binding; the private ones
	 * (thumbnailImage, outOfStockLabel, priceContainer) are written only by executeBindings().
	 */
	public final Button addToCartButton;
	public final ImageView quickAddButton;
	public final LottieAnimationView wishlistAnimation;
	public final ImageView quickViewButton;
	public final RelativeLayout itemContainer;
	private final ImageView thumbnailImage;
	private final TextView outOfStockLabel;
	private final RelativeLayout priceContainer;
	public final LinearLayout priceLayout;
	public final TextView groupedPriceText;
	public final ShimmerFrameLayout loadingShimmer;
	public final TextView maxPriceText;
	public final TextView priceSeparatorText;
	public final TextView minPriceText;
	public final TextView nameText;
	public final TextView specialPriceText;
	public final TextView finalPriceText;
	public final RatingBar ratingBar;
	/**
	 * The following field may be used for setting action handlers.
	 */
	private ProductActions listener;

	/**
	 * the following fields hold references to the variables referenced by this layout.
	 */
	private ProductData product;

	/**
	 * One click listener per tappable view. All of them call back into this binding and differ
	 * only in the id given to them in the constructor.
	 */
	private final View.OnClickListener rootClickListener;

	private final View.OnClickListener wishlistClickListener;

	private final View.OnClickListener quickViewClickListener;

	private final View.OnClickListener quickAddClickListener;

	private final View.OnClickListener addToCartClickListener;


	/**
	 * Private, so instances come only from bind(View, DataBindingComponent). It reads every child
	 * view out of the slot array, resets the tags of the bound views and schedules the first
	 * binding pass.
	 */
	private CatalogProductGridBinding(DataBindingComponent bindingComponent, View root)
	{
		// The 1 is the number of observable fields this binding can register. The product is the
		// only one, under local id 0, as used by setProduct and onFieldChange.
		super(bindingComponent, root, 1);
		// Builds the 18-slot array from the view tree: slots 0 to 15 are found through the views'
		// binding tags, and slots 16 and 17 through sViewsWithIds. The casts below assume each
		// slot holds the view type the layout puts there.
		final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
		this.addToCartButton = (Button) bindings[13];
		this.addToCartButton.setTag(null);
		this.quickAddButton = (ImageView) bindings[3];
		this.quickAddButton.setTag(null);
		this.wishlistAnimation = (LottieAnimationView) bindings[2];
		this.wishlistAnimation.setTag(null);
		this.quickViewButton = (ImageView) bindings[15];
		this.quickViewButton.setTag(null);
		// Slot 0 is the root passed to bind(View, DataBindingComponent), whose tag was checked
		// there; setRootTag below links this binding to that root.
		this.itemContainer = (RelativeLayout) bindings[0];
		this.itemContainer.setTag(null);
		this.thumbnailImage = (ImageView) bindings[1];
		this.thumbnailImage.setTag(null);
		this.outOfStockLabel = (TextView) bindings[14];
		this.outOfStockLabel.setTag(null);
		this.priceContainer = (RelativeLayout) bindings[6];
		this.priceContainer.setTag(null);
		// priceLayout and loadingShimmer keep their tags, unlike the rest. executeBindings() never sets anything
		// on them.
		this.priceLayout = (LinearLayout) bindings[17];
		this.groupedPriceText = (TextView) bindings[12];
		this.groupedPriceText.setTag(null);
		this.loadingShimmer = (ShimmerFrameLayout) bindings[16];
		this.maxPriceText = (TextView) bindings[11];
		this.maxPriceText.setTag(null);
		this.priceSeparatorText = (TextView) bindings[10];
		this.priceSeparatorText.setTag(null);
		this.minPriceText = (TextView) bindings[9];
		this.minPriceText.setTag(null);
		this.nameText = (TextView) bindings[4];
		this.nameText.setTag(null);
		this.specialPriceText = (TextView) bindings[7];
		this.specialPriceText.setTag(null);
		this.finalPriceText = (TextView) bindings[8];
		this.finalPriceText.setTag(null);
		this.ratingBar = (RatingBar) bindings[5];
		this.ratingBar.setTag(null);
		setRootTag(root);
		// listeners
		this.rootClickListener = new OnClickListener(this, 1);
		// The second argument is the id that _internalCallbackOnClick(int, View) switches on: 1 whole item, 2 wishlist, 3
		// quick add, 4 add to cart, 5 quick view. These ids and the switch cases must stay in
		// step.
		this.wishlistClickListener = new OnClickListener(this, 2);
		// The quick view listener takes id 5 even though it is built before ids 3 and 4; only the
		// id matters, not the order of construction.
		this.quickViewClickListener = new OnClickListener(this, 5);
		this.quickAddClickListener = new OnClickListener(this, 3);
		this.addToCartClickListener = new OnClickListener(this, 4);
		// request the initial binding pass
		synchronized(this)
		{
			// This replaces the -1 start value, so only the 0x4 bit is pending. 0x4 alone passes
			// every 0x5 test in executeBindings(), so the first pass binds the product views and also attaches
			// the listeners.
			mDirtyFlags = 4L;
		}
		// The first pass is only requested here and runs later through the base class, not inside
		// the constructor.
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized(this)
		{
			// Work is pending while any bit is set, including the listener bit that executeBindings() never
			// tests.
			return mDirtyFlags != 0;
		}
	}


	/**
	 * Called when a registered observable reports a change; returning true asks for a rebind. Only
	 * local id 0, the product registered in setProduct, is handled, and any other id returns
	 * false.
	 */
	@Override
	protected final boolean onFieldChange(int localFieldId, int fieldId)
	{
		switch(localFieldId)
		{
			case 0 /* product */:
			{
				return onChangeProduct(fieldId);
			}
		}
		return false;
	}

	private boolean onChangeProduct(int fieldId)
	{
		switch(fieldId)
		{
			// Only field id 0 marks the product dirty. Notifications for any other property id of
			// the product return false and leave the views unchanged.
			case 0:
			{
				synchronized(this)
				{
					this.mDirtyFlags |= 1L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Throws RuntimeException when the view's tag is not this layout's tag, including when the tag
	 * is null, so a root from another layout can't be bound here.
	 */
	public static CatalogProductGridBinding bind(View view, DataBindingComponent bindingComponent)
	{
		// check if the tag matched this class
		if(!"layout/item_catalog_product_grid_0".equals(view.getTag()))
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

		return new CatalogProductGridBinding(bindingComponent, view);
	}

	public final void setProduct(com.lorvilia.mobikul.model.catalog.ProductData product)
	{
		// Moves the change observer from the previous product to this one, so later notifications
		// from the new product reach onFieldChange.
		updateRegistration(0, (Observable) product);
		this.product = product;
		synchronized(this)
		{
			// Bit 0x1 alone makes every 0x5 test in executeBindings() true, so all product views
			// are rewritten, while the listeners, which need 0x4, are not attached again.
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	/**
	 * Every view value starts from a default (null text, false flag, 0 number) and is overwritten
	 * only when the product is non-null. So a null product shows as out of stock: outOfStockLabel
	 * VISIBLE, addToCartButton and priceContainer GONE, empty texts, rating 0 and the add_to_cart
	 * caption.
	 */
	@Override
	protected final void executeBindings()
	{
		long dirtyFlags;
		synchronized(this)
		{
			// The flags are copied and cleared under the lock. A change that arrives during the
			// pass sets its bit again, so hasPendingBindings() still reports it instead of losing it.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String ProductAddToCartText = null;
		java.lang.String productGroupedPrice = null;
		java.lang.String ProductThumbNail = null;
		int ProductIsAvailableViewGONEViewVISIBLE = 0;
		Drawable ProductHasSpecialPriceSpecialPriceTextAndroidBindingAdapter = null;
		boolean ProductHasSpecialPrice = false;
		int ProductIsAvailableViewVISIBLEViewGONE = 0;
		int ProductRequiredOptions = 0;
		boolean ProductRequiredOptionsInt1 = false;
		com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
		java.lang.String ProductFormatedPrice = null;
		java.lang.String ProductHasSpecialPriceProductFormatedPriceProductFormatedFinalPrice = null;
		java.lang.String ProductFormatedMinPrice = null;
		boolean ProductHasPrice = false;
		int ProductHasPriceViewVISIBLEViewGONE = 0;
		java.lang.String ProductFormatedMaxPrice = null;
		int ProductHasSpecialPriceViewVISIBLEViewGONE = 0;
		float ProductRating = 0f;
		java.lang.String ProductName = null;
		boolean ProductIsAvailable = false;
		int ProductHasMinPriceViewVISIBLEViewGONE = 0;
		boolean ProductHasMinPrice = false;
		boolean ProductHasGroupedPrice = false;
		java.lang.String ProductFormatedFinalPrice = null;
		int ProductHasGroupedPriceViewVISIBLEViewGONE = 0;
		int ProductHasSpecialPriceTextColor = 0;

		// Product values are recomputed when the product changed (0x1) or on the first pass (0x4).
		// A listener change alone (0x2) skips this block and every view write below.
		if((dirtyFlags & 0x5L) != 0)
		{
			if(product != null)
			{
				// read product.thumbNail
				ProductThumbNail = product.getThumbNail();
				// read product.groupedPrice
				productGroupedPrice = product.getGroupedPrice();
				// read product.rating
				ProductRating = product.getRating();
				// read product.name
				ProductName = product.getName();
				// read product.isAvailable
				ProductIsAvailable = product.getIsAvailable();
				// read product.hasGroupedPrice
				ProductHasGroupedPrice = product.hasGroupedPrice();
				// read product.hasSpecialPrice
				ProductHasSpecialPrice = product.hasSpecialPrice();
				// read product.requiredOptions
				ProductRequiredOptions = product.getRequiredOptions();
				// read product.hasMinPrice
				ProductHasMinPrice = product.hasMinPrice();
				// read product.formatedMinPrice
				ProductFormatedMinPrice = product.getFormatedMinPrice();
				// read product.formatedMaxPrice
				ProductFormatedMaxPrice = product.getFormatedMaxPrice();
				// read product.hasPrice
				ProductHasPrice = product.hasPrice();
				// read product.formatedFinalPrice
				ProductFormatedFinalPrice = product.getFormatedFinalPrice();
			}
			// These nested tests check the same mask as the enclosing block and only add bits to
			// the local copy. Of the bits they add, only 0x100 is read again, where the regular
			// price is fetched.
			if((dirtyFlags & 0x5L) != 0)
			{
				if(ProductIsAvailable)
				{
					dirtyFlags |= 0x40L;
					dirtyFlags |= 0x400L;
				}
				else
				{
					dirtyFlags |= 0x20L;
					dirtyFlags |= 0x200L;
				}
			}
			if((dirtyFlags & 0x5L) != 0)
			{
				if(ProductHasGroupedPrice)
				{
					dirtyFlags |= 0x4000L;
				}
				else
				{
					dirtyFlags |= 0x2000L;
				}
			}
			if((dirtyFlags & 0x5L) != 0)
			{
				// Example: a product with a special price sets 0x100 here, which later causes
				// getFormatedPrice() to be read. Without a special price, 0x80 is set instead and
				// the regular price is never fetched.
				if(ProductHasSpecialPrice)
				{
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x100L;
					dirtyFlags |= 0x1000L;
					dirtyFlags |= 0x40000L;
				}
				else
				{
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x80L;
					dirtyFlags |= 0x800L;
					dirtyFlags |= 0x20000L;
				}
			}
			if((dirtyFlags & 0x5L) != 0)
			{
				if(ProductHasPrice)
				{
					dirtyFlags |= 0x100000L;
				}
				else
				{
					dirtyFlags |= 0x80000L;
				}
			}
			if((dirtyFlags & 0x5L) != 0)
			{
				if(ProductHasMinPrice)
				{
					dirtyFlags |= 0x10000L;
				}
				else
				{
					dirtyFlags |= 0x8000L;
				}
			}

			// read ProductIsAvailable ? View.GONE : View.VISIBLE
			ProductIsAvailableViewGONEViewVISIBLE = ProductIsAvailable ? View.GONE : View.VISIBLE;
			// read ProductIsAvailable ? View.VISIBLE : View.GONE
			ProductIsAvailableViewVISIBLEViewGONE = ProductIsAvailable ? View.VISIBLE : View.GONE;
			// read ProductHasGroupedPrice ? View.VISIBLE : View.GONE
			ProductHasGroupedPriceViewVISIBLEViewGONE = ProductHasGroupedPrice ? View.VISIBLE : View.GONE;
			// read ProductHasSpecialPrice ? View.VISIBLE : View.GONE
			ProductHasSpecialPriceViewVISIBLEViewGONE = ProductHasSpecialPrice ? View.VISIBLE : View.GONE;
			// read ProductHasSpecialPrice ? @drawable/bg_strikethrough : null
			ProductHasSpecialPriceSpecialPriceTextAndroidBindingAdapter = ProductHasSpecialPrice ? getDrawableFromResource(this.specialPriceText, R.drawable.bg_strikethrough) : null;
			// read ProductHasSpecialPrice ? @color/grey_400 : @color/text_color_primary
			ProductHasSpecialPriceTextColor = ProductHasSpecialPrice ? getColorFromResource(this.specialPriceText, R.color.grey_400) : getColorFromResource(this.specialPriceText, R.color.text_color_primary);
			// read ProductHasPrice ? View.VISIBLE : View.GONE
			ProductHasPriceViewVISIBLEViewGONE = ProductHasPrice ? View.VISIBLE : View.GONE;
			// read product.requiredOptions == 1
			ProductRequiredOptionsInt1 = ProductRequiredOptions == 1;
			// read ProductHasMinPrice ? View.VISIBLE : View.GONE
			ProductHasMinPriceViewVISIBLEViewGONE = ProductHasMinPrice ? View.VISIBLE : View.GONE;
			if((dirtyFlags & 0x5L) != 0)
			{
				// Only requiredOptions equal to exactly 1 selects the view_product caption; 0, 2
				// or any other value gives add_to_cart.
				if(ProductRequiredOptionsInt1)
				{
					dirtyFlags |= 0x400000L;
				}
				else
				{
					dirtyFlags |= 0x200000L;
				}
			}
			// read ProductRequiredOptionsInt1 ? @string/view_product : @string/add_to_cart
			ProductAddToCartText = ProductRequiredOptionsInt1 ? this.addToCartButton.getResources().getString(R.string.view_product) : this.addToCartButton.getResources().getString(R.string.add_to_cart);
		}
		// the regular price is only read when a special price is shown
		if((dirtyFlags & 0x100L) != 0)
		{
			// 0x100 is set only inside the 0x5 block of this same pass, so ProductHasSpecialPrice
			// already holds its current value when this price is used below.
			if(product != null)
			{
				// read product.formatedPrice
				ProductFormatedPrice = product.getFormatedPrice();
			}
		}
		// Worked case: with a special price, specialPriceText shows formatedPrice struck through
		// in grey_400 and finalPriceText shows formatedFinalPrice. Without one, specialPriceText
		// shows formatedFinalPrice in text_color_primary with no background, and finalPriceText is
		// GONE.
		if((dirtyFlags & 0x5L) != 0)
		{
			// read ProductHasSpecialPrice ? product.formatedPrice : product.formatedFinalPrice
			ProductHasSpecialPriceProductFormatedPriceProductFormatedFinalPrice = ProductHasSpecialPrice ? ProductFormatedPrice : ProductFormatedFinalPrice;
		}

		// specialPriceText takes its visibility from hasPrice, not hasSpecialPrice, so it stays
		// visible as the only price line when there is no special price.
		if((dirtyFlags & 0x5L) != 0)
		{
			TextViewBindingAdapter.setText(this.addToCartButton, ProductAddToCartText);
			this.addToCartButton.setVisibility(ProductIsAvailableViewVISIBLEViewGONE);
			// The image load is handed to ImageLoaderHelper on every product rewrite, with the
			// thumbnail passed as read, null when there is no product.
			ImageLoaderHelper.loadImage(this.thumbnailImage, ProductThumbNail, null);
			this.outOfStockLabel.setVisibility(ProductIsAvailableViewGONEViewVISIBLE);
			this.priceContainer.setVisibility(ProductHasPriceViewVISIBLEViewGONE);
			this.groupedPriceText.setVisibility(ProductHasGroupedPriceViewVISIBLEViewGONE);
			TextViewBindingAdapter.setText(this.groupedPriceText, productGroupedPrice);
			// The min price, the separator and the max price share the hasMinPrice visibility, so
			// the range is shown whole or not at all.
			this.maxPriceText.setVisibility(ProductHasMinPriceViewVISIBLEViewGONE);
			TextViewBindingAdapter.setText(
			this.maxPriceText, ProductFormatedMaxPrice);
			this.minPriceText.setVisibility(ProductHasMinPriceViewVISIBLEViewGONE);
			this.priceSeparatorText.setVisibility(ProductHasMinPriceViewVISIBLEViewGONE);
			TextViewBindingAdapter.setText(
			this.minPriceText, ProductFormatedMinPrice);
			TextViewBindingAdapter.setText(
			this.nameText, ProductName);
			ViewBindingAdapter.setBackground(this.specialPriceText, ProductHasSpecialPriceSpecialPriceTextAndroidBindingAdapter);
			TextViewBindingAdapter.setText(this.specialPriceText, ProductHasSpecialPriceProductFormatedPriceProductFormatedFinalPrice);
			this.specialPriceText.setTextColor(ProductHasSpecialPriceTextColor);
			this.specialPriceText.setVisibility(ProductHasPriceViewVISIBLEViewGONE);
			TextViewBindingAdapter.setText(
			this.finalPriceText, ProductFormatedFinalPrice);
			this.finalPriceText.setVisibility(ProductHasSpecialPriceViewVISIBLEViewGONE);
			android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ProductRating);
		}
		// Listeners are attached only on the first pass, the only time 0x4 is set. Because they
		// read the listener and product at tap time, later calls to setListener or setProduct need
		// no reattachment.
		if((dirtyFlags & 0x4L) != 0)
		{
			this.addToCartButton.setOnClickListener(this.addToCartClickListener);
			this.quickAddButton.setOnClickListener(this.quickAddClickListener);
			this.wishlistAnimation.setOnClickListener(this.wishlistClickListener);
			this.quickViewButton.setOnClickListener(this.quickViewClickListener);
			this.itemContainer.setOnClickListener(this.rootClickListener);
		}
	}
	// Listener Stub Implementations

	@Override
	public final void _internalCallbackOnClick(int __internalId, android.view.View view)
	{
		// Each case matches one listener id from the constructor, and an id without a case does
		// nothing. A null listener turns every tap into a no-op.
		switch(__internalId)
		{
			case 1:
			{
				ProductActions listener = this.listener;
				com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
				if(listener != null && product != null)
				{
					int sourceProductEntityId = product.getEntityId();
					java.lang.String sourceProductName = product.getName();
					int sourceProductProductPosition = product.getProductPosition();
					// A tap on the whole item passes the literal true as the fourth argument,
					// whatever the product's requiredOptions.
					listener.onClickProduct(view, sourceProductEntityId, sourceProductName, true, sourceProductProductPosition);
				}
				break;
			}
			case 2:
			{
				ProductActions listener = this.listener;
				com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
				if(listener != null && product != null)
				{
					int sourceProductEntityId = product.getEntityId();
					java.lang.String sourceProductName = product.getName();
					int sourceProductProductPosition = product.getProductPosition();
					listener.onClickWishlist(view, sourceProductEntityId, sourceProductName, sourceProductProductPosition, product.getWishlistItemId());
				}
				break;
			}
			case 5:
			{
				ProductActions listener = this.listener;
				com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
				// Unlike the other cases, only the listener is checked; the product is handed over
				// as held, which may be null.
				if(listener != null)
				{
					listener.onClickQuickView(product);
				}
				break;
			}
			case 3:
			{
				ProductActions listener = this.listener;
				com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
				if(listener != null && product != null)
				{
					int sourceProductEntityId = product.getEntityId();
					java.lang.String sourceProductName = product.getName();
					product.getProductPosition();
					listener.onClickQuickAdd(view, sourceProductEntityId, sourceProductName);
				}
				break;
			}
			case 4:
			{
				ProductActions listener = this.listener;
				com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
				if(listener != null && product != null)
				{
					int sourceProductEntityId = product.getEntityId();
					java.lang.String sourceProductName = product.getName();
					int sourceProductRequiredOptions = product.getRequiredOptions();
					int sourceProductProductPosition = product.getProductPosition();
					// The add-to-cart tap passes requiredOptions == 1 as the fourth argument, the
					// same test that picks the view_product caption. For example, requiredOptions
					// 0 gives false, and 1 gives true.
					listener.onClickProduct(view, sourceProductEntityId, sourceProductName, sourceProductRequiredOptions == 1, sourceProductProductPosition);
				}
				break;
			}
		}
	}
	public final void setListener(ProductActions listener)
	{
		// The bit is set only so that hasPendingBindings() reports pending work. executeBindings() redraws nothing for a listener
		// change.
		this.listener = listener;
		synchronized(this)
		{
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}
}
