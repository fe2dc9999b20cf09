/*
 * Binds a product detail layout to four inputs, a CatalogSingleProductData, a loading flag, a
 * search string and a ProductHandler, on top of the Android data binding ViewDataBinding base
 * class. Each setter ORs a bit into dirtyFlags and asks for a rebind. executeBindings() later
 * copies and clears those bits, derives texts, colours and visibilities from the product, and
 * writes only the groups of views whose bits are set. Click and long-click listeners are attached
 * once, on the first pass, and route by number into _internalCallbackOnClick() and
 * _internalCallbackOnLongClick(), which read the current handler and product at click time to run
 * wishlist, share, email, compare, review, alert and quantity actions. The quantity field is
 * two-way: edits go back through qtyWatcher into the product, and the product's own change notices
 * return through onFieldChange() to refresh the field.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.fragments.CreateReviewFragment;
import com.lorvilia.mobikul.fragments.ProductEmailFragment;
import com.lorvilia.mobikul.fragments.ReviewsFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;
import com.lorvilia.mobikul.model.product.ProductCustomOption;
import com.lorvilia.mobikul.model.product.ProductRatingData;
import com.lorvilia.mobikul.model.product.ProductReviewData;
import com.lorvilia.mobikul.presenter.ProductHandler;

import java.util.ArrayList;
import java.util.List;

public final class ProductFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

	/**
	 * No included sub-layouts are bound, so mapBindings() receives null for includes.
	 */
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps the resource ids of views that carry no binding expression to their slot in the
	 * bindings array, indexes 51 to 61, so mapBindings() can find them by id.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Pending-change bits: 0x1 product, 0x2 loading, 0x4 handler, 0x8 search text, 0x10 product
	 * quantity, 0x20 first full pass. Setters only ever OR in these low bits. executeBindings()
	 * adds higher bits to its local copy to record which branch each derived value took. Guarded
	 * by synchronized(this).
	 */
	private long dirtyFlags = -1L;
	/**
	 * Second word of bits, checked by hasPendingBindings(). executeBindings() uses a local copy of
	 * it to record the tier-price, review-description, custom-option and any-option branches.
	 */
	private long dirtyFlags2 = -1L;
	/**
	 * Drives only the progress bar: true shows it, false hides it with GONE.
	 */
	private boolean loading;
	/**
	 * Not shown in any view. The click callbacks read it when a listener fires, and they do
	 * nothing while it is null.
	 */
	private ProductHandler handler;
	/**
	 * Source for the price, review, seller, stock, description and quantity views, and the target
	 * of quantity edits. It is observed through slot 0 once it is passed to setProduct().
	 */
	private CatalogSingleProductData product;
	private String searchText;

	public final LinearLayout activityProduct;
	private final ProgressBar progressBar;
	public final FrameLayout rootFrame;
	public final NestedScrollView scrollView;
	private final WebView descriptionWebView;
	public final LinearLayout priceContainer;
	public final RelativeLayout recentlyViewedLayout;

	private final TextView addReviewText;
	private final TextView alertLabel;
	public final Button buyNowButton;
	private final RelativeLayout priceRelativeLayout;

	public final Button addToCartButton;
	private final ImageView arrowIcon;
	private final TextView availabilityText;
	public final LottieAnimationView loadingAnimation;
	public final ImageView shareIcon;
	public final ImageView emailIcon;
	public final LinearLayout productActions;
	public final ImageView priceAlertIcon;
	public final ImageView shareButton;
	public final ImageView minusIcon;

	private final RelativeLayout reviewLayout;
	public final TextView reviewsHeading;
	public final TextView recentProductsHeading;
	public final LinearLayout wishlistLayout;
	private final TextView writeReviewText;
	public final TextView minPriceText;
	public final TextView maxPriceText;

	public final TabLayout sliderDotsTabLayout;
	public final ViewPager productSliderPager;
	public final TextView priceText;
	public final TextView specialPriceText;
	/**
	 * Two-way quantity field: written from the product in executeBindings() and read back by
	 * qtyWatcher.
	 */
	private final TextInputEditText qtyEdit;
	public final TextView minPriceValue;
	/**
	 * Each listener below is created in the constructor with a number and calls back into this
	 * class. executeBindings() decides which view each one is attached to.
	 */
	private final View.OnLongClickListener decrementLongClickListener;
	private final View.OnClickListener incrementClickListener;
	private final View.OnClickListener stockAlertClickListener;
	private final View.OnClickListener decrementClickListener;
	private final View.OnClickListener writeReviewClickListener;
	private final View.OnClickListener productActionsClickListener;
	private final View.OnClickListener buyNowClickListener;
	private final View.OnClickListener priceAlertClickListener;
	private final View.OnClickListener emailClickListener;
	private final View.OnClickListener sellerProductClickListener;
	private final View.OnClickListener shareClickListener;
	private final View.OnClickListener allReviewsClickListener;
	private final View.OnClickListener compareClickListener;
	private final View.OnClickListener addToWishlistClickListener;
	private final View.OnClickListener sellerInfoClickListener;
	private final View.OnClickListener addToCartClickListener;
	private final View.OnClickListener wishlistClickListener;
	private final View.OnLongClickListener incrementLongClickListener;

	// writes the edited quantity back into the product
	private android.databinding.InverseBindingListener qtyWatcher = new android.databinding.InverseBindingListener() {
		@Override
		public final void onChange() {
			// Runs on text changes of qtyEdit, wired through setTextWatcher() on the first pass.
			// The text is stored unparsed, so the quantity buttons later call Integer.parseInt on
			// whatever was typed. An edit made before setProduct() is not stored anywhere.
			String qty = android.databinding.adapters.TextViewBindingAdapter.getTextString(qtyEdit);
			CatalogSingleProductData product = ProductFragmentBinding.this.product;
			// product is not null
			if (product != null) {
				product.setQty(qty);
			}
		}
	};

	public final LinearLayout addToCartLayout;
	public final LinearLayout addToWishlistLayout;
	private final LinearLayout allReviewsLayout;
	public final LinearLayout customOptionsLayout;
	public final RecyclerView customOptionsRecycler;
	public final RecyclerView recentProductsRecycler;
	public final LinearLayout downloadableSampleLayout;
	public final TextView downloadableSampleTitle;
	private final LinearLayout sellerLayout;
	private final TextView sellerNameText;
	private final CardView sellerCard;
	public final RecyclerView optionsRecycler;
	public final LinearLayout stockLayout;
	public final TextView minPriceLabel;
	public final RatingBar ratingBar;
	public final RecyclerView relatedProductsRecycler;
	public final TextView searchTextView;
	public final LinearLayout productTabsLayout;
	public final LinearLayout tierPricesLayout;
	private final TextView ratingText;
	private final TextView reviewSummaryText;
	public final RecyclerView reviewsRecycler;

	public final TextView stockAlertText;
	public final TextView priceAlertText;
	private final TextView tierPriceTitle;
	public final TextView minPriceTAG;
	public final RecyclerView upsellRecycler;
	private final TextView shortDescriptionText;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scroll_view, 51);
		sViewsWithIds.put(R.id.activity_product, 52);
		sViewsWithIds.put(R.id.product_slider_view_pager, 53);
		sViewsWithIds.put(R.id.product_tabs_layout, 54);
		sViewsWithIds.put(R.id.product_slider_dots_tab_layout, 55);
		sViewsWithIds.put(R.id.price_ll, 56);
		sViewsWithIds.put(R.id.downloadable_product_sample_ll, 57);
		sViewsWithIds.put(R.id.downloadable_product_sample_title_tv, 58);
		sViewsWithIds.put(R.id.recently_viewed_products, 59);
		sViewsWithIds.put(R.id.recent_products_heading, 60);
		sViewsWithIds.put(R.id.recent_products_rv, 61);
	}

	/**
	 * Pulls the 62 views out of the inflated tree, keeps references to them, creates the numbered
	 * listeners and schedules a first full pass.
	 */
	private ProductFragmentBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
		// The last argument is the number of observed-object slots. Only the product uses one,
		// slot 0, registered in setProduct().
		super(bindingComponent, root, 1);
		// Fills an array of 62 views. Tagged views are placed by their binding index, and untagged
		// views with ids are placed through sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds);
		// Views at indexes 51 to 61 come from sViewsWithIds and keep their tags. The other views
		// have the tag that mapBindings() used to find them cleared right after the cast.
		activityProduct = (LinearLayout) bindings[52];
		addReviewText = (TextView) bindings[8];
		addReviewText.setTag(null);
		addToCartButton = (Button) bindings[28];
		addToCartButton.setTag(null);
		addToCartLayout = (LinearLayout) bindings[26];
		addToCartLayout.setTag(null);
		addToWishlistLayout = (LinearLayout) bindings[27];
		addToWishlistLayout.setTag(null);
		alertLabel = (TextView) bindings[45];
		alertLabel.setTag(null);
		allReviewsLayout = (LinearLayout) bindings[41];
		allReviewsLayout.setTag(null);
		arrowIcon = (ImageView) bindings[42];
		arrowIcon.setTag(null);
		availabilityText = (TextView) bindings[6];
		availabilityText.setTag(null);
		buyNowButton = (Button) bindings[49];
		buyNowButton.setTag(null);
		customOptionsLayout = (LinearLayout) bindings[25];
		customOptionsLayout.setTag(null);
		customOptionsRecycler = (RecyclerView) bindings[19];
		customOptionsRecycler.setTag(null);
		descriptionWebView = (WebView) bindings[38];
		descriptionWebView.setTag(null);
		recentProductsRecycler = (RecyclerView) bindings[61];
		downloadableSampleLayout = (LinearLayout) bindings[57];
		downloadableSampleTitle = (TextView) bindings[58];
		sellerLayout = (LinearLayout) bindings[30];
		sellerLayout.setTag(null);
		sellerNameText = (TextView) bindings[31];
		sellerNameText.setTag(null);
		sellerCard = (CardView) bindings[29];
		sellerCard.setTag(null);
		emailIcon = (ImageView) bindings[3];
		emailIcon.setTag(null);
		shareIcon = (ImageView) bindings[23];
		shareIcon.setTag(null);
		loadingAnimation = (LottieAnimationView) bindings[1];
		loadingAnimation.setTag(null);
		optionsRecycler = (RecyclerView) bindings[40];
		optionsRecycler.setTag(null);
		priceAlertIcon = (ImageView) bindings[4];
		priceAlertIcon.setTag(null);
		priceAlertText = (TextView) bindings[16];
		priceAlertText.setTag(null);
		priceContainer = (LinearLayout) bindings[56];
		priceRelativeLayout = (RelativeLayout) bindings[9];
		priceRelativeLayout.setTag(null);
		productActions = (LinearLayout) bindings[48];
		productActions.setTag(null);
		productSliderPager = (ViewPager) bindings[53];
		productTabsLayout = (LinearLayout) bindings[54];
		progressBar = (ProgressBar) bindings[50];
		progressBar.setTag(null);
		qtyEdit = (TextInputEditText) bindings[22];
		qtyEdit.setTag(null);
		ratingBar = (RatingBar) bindings[7];
		ratingBar.setTag(null);
		reviewsRecycler = (RecyclerView) bindings[46];
		reviewsRecycler.setTag(null);
		recentProductsHeading = (TextView) bindings[60];
		recentlyViewedLayout = (RelativeLayout) bindings[59];
		relatedProductsRecycler = (RecyclerView) bindings[44];
		relatedProductsRecycler.setTag(null);
		reviewLayout = (RelativeLayout) bindings[37];
		reviewLayout.setTag(null);
		reviewSummaryText = (TextView) bindings[33];
		reviewSummaryText.setTag(null);
		reviewsHeading = (TextView) bindings[39];
		reviewsHeading.setTag(null);
		rootFrame = (FrameLayout) bindings[0];
		rootFrame.setTag(null);
		scrollView = (NestedScrollView) bindings[51];
		searchTextView = (TextView) bindings[5];
		searchTextView.setTag(null);
		shareButton = (ImageView) bindings[2];
		shareButton.setTag(null);
		shortDescriptionText = (TextView) bindings[18];
		shortDescriptionText.setTag(null);
		minusIcon = (ImageView) bindings[21];
		minusIcon.setTag(null);
		stockAlertText = (TextView) bindings[17];
		stockAlertText.setTag(null);
		stockLayout = (LinearLayout) bindings[47];
		stockLayout.setTag(null);
		tierPriceTitle = (TextView) bindings[43];
		tierPriceTitle.setTag(null);
		tierPricesLayout = (LinearLayout) bindings[24];
		tierPricesLayout.setTag(null);
		specialPriceText = (TextView) bindings[11];
		specialPriceText.setTag(null);
		wishlistLayout = (LinearLayout) bindings[20];
		wishlistLayout.setTag(null);
		writeReviewText = (TextView) bindings[35];
		writeReviewText.setTag(null);
		minPriceText = (TextView) bindings[13];
		minPriceText.setTag(null);
		maxPriceText = (TextView) bindings[14];
		maxPriceText.setTag(null);
		minPriceLabel = (TextView) bindings[36];
		minPriceLabel.setTag(null);
		minPriceValue = (TextView) bindings[12];
		minPriceValue.setTag(null);
		minPriceTAG = (TextView) bindings[15];
		minPriceTAG.setTag(null);

		sliderDotsTabLayout = (TabLayout) bindings[55];
		ratingText = (TextView) bindings[32];
		ratingText.setTag(null);

		upsellRecycler = (RecyclerView) bindings[34];
		upsellRecycler.setTag(null);
		priceText = (TextView) bindings[10];
		priceText.setTag(null);
		// Tags the root so the base class can map the root view back to this binding.
		setRootTag(root);
		// Each listener's number is the case it hits in _internalCallbackOnClick(int, View). Long-click listeners 9 and
		// 11 go to _internalCallbackOnLongClick(int, View) instead, so renumbering one side means renumbering the other.
		decrementLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 9);
		// Numbers 1 to 18 are used once each; 9 and 11 are the two long-click numbers, and the
		// other sixteen are click numbers.
		incrementClickListener = new android.databinding.generated.callback.OnClickListener(this, 10);
		stockAlertClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
		decrementClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
		writeReviewClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
		productActionsClickListener = new android.databinding.generated.callback.OnClickListener(this, 17);
		buyNowClickListener = new android.databinding.generated.callback.OnClickListener(this, 18);
		priceAlertClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
		emailClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
		sellerProductClickListener = new android.databinding.generated.callback.OnClickListener(this, 15);
		shareClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
		allReviewsClickListener = new android.databinding.generated.callback.OnClickListener(this, 16);
		compareClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
		addToWishlistClickListener = new android.databinding.generated.callback.OnClickListener(this, 12);
		sellerInfoClickListener = new android.databinding.generated.callback.OnClickListener(this, 14);
		addToCartClickListener = new android.databinding.generated.callback.OnClickListener(this, 13);
		wishlistClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
		incrementLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 11);

		// Replaces the -1 start value with only the first-pass bit 0x20. 0x20 lies inside every
		// mask that executeBindings() tests (0x21, 0x22, 0x28, 0x31), and it also gates the
		// listener attachment, so the first pass builds every group.
		synchronized (this) {
			dirtyFlags = 0x20L;
			dirtyFlags2 = 0x0L;
		}
		// Schedules that first pass instead of running it now.
		requestRebind();
	}

	/**
	 * Wraps an already inflated root view. The constructor does the view lookup and is reached
	 * only through here.
	 */
	public static ProductFragmentBinding bind(final View view,
	                                          final android.databinding.DataBindingComponent bindingComponent) {
		// A root from another layout, or one without this tag, fails with a RuntimeException that
		// quotes the tag it found, or the text null when there is no tag.
		if (!"layout/fragment_product_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ProductFragmentBinding(bindingComponent, view);
	}

	// 0 marks the whole product as changed, 58 only its quantity
	private boolean onFieldDirty(final int fieldId) {
		// Both cases set a bit and return true so the base class schedules a rebind. 0x10 on its
		// own refreshes only qtyEdit, because among the masks in executeBindings() it falls only
		// inside 0x31.
		switch (fieldId) {
			case 0:
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			case 58:
				synchronized (this) {
					dirtyFlags |= 0x10L;
				}
				return true;
		}
		// Any other property id from the product is ignored and causes no rebind.
		return false;
	}

	@Override
	public void _internalCallbackOnClick(final int fieldId, final View view) {
		// The numbers are those given to the listeners in the constructor. Every case re-reads the
		// handler and the product at click time, so a click before setHandler() does nothing, and
		// most cases also need a product.
		switch (fieldId) {
			// product add to wishlist / remove from wishlist.
			case 1: {
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					final int productId = product.getId();
					final String productName = product.getName();
					final int wishListItemId = product.getWishlistItemId();

					// A wishlist request that is already running in the handler turns the click
					// into a no-op.
					if (!productHandler.wishlistInProgress) {
						// Guests get only the login_first message.
						if (SessionHelper.isLoggedIn(productHandler.fragment.getContext())) {
							// Membership is read from the fragment's productData, not from the
							// bound product. The bound product supplies only the wishlist item id
							// passed to the remove action.
							if (productHandler.fragment.productData.getIsInWishlist()) {
								final LayoutInflater inflater = productHandler.fragment.getActivity().getLayoutInflater();
								final View popupView = inflater.inflate(R.layout.popup_menu, null);
								// Measuring with zero specs (UNSPECIFIED) gives the popup content
								// its natural size before it is shown.
								popupView.measure(0, 0);

								// The last argument makes the popup focusable, so it receives key
								// events such as back while it is open.
								final PopupWindow Menu_Popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
								Menu_Popup.setOutsideTouchable(true);
								// A background drawable, transparent here, is set together with
								// outside-touchable so that a touch outside the popup closes it.
								Menu_Popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

								((TextView) popupView.findViewById(R.id.add_another)).setOnClickListener(new ProductHandler.AddAnotherClickListener(productHandler, Menu_Popup, view));
								((TextView) popupView.findViewById(R.id.remove_from_wishlist)).setOnClickListener(new ProductHandler.RemoveFromWishlistClickListener(productHandler, Menu_Popup, view, wishListItemId));

								// Anchored below the tapped view, shifted 5 pixels right and 5
								// pixels down.
								Menu_Popup.showAsDropDown(view, 5, 5);
							} else {
								// Not yet in the wishlist, so the product is added directly
								// without a menu.
								productHandler.addToWishlist(view);
							}
						} else {
							productHandler.showMessage(productHandler.fragment.getString(R.string.login_first));
						}
					}
				}
				break;
			}
			case 10: {
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					// The quantity must be a plain integer string. For example, "3" becomes "4".
					final int productQuantity = Integer.parseInt(product.getQty());
					product.setQty(String.valueOf(productQuantity + 1));
				}
				break;
			}
			case 2: {
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					// Shares the product URL as plain text, and logs a share event first.
					final String productURL = product.getProductUrl();
					final int productId = product.getId();
					final String productName = product.getName();

					final Context context = productHandler.fragment.getContext();

					// FirebaseEventLogger.analytics is a shared static. It is created on first use
					// from the fragment's context and reused afterwards.
					if (FirebaseEventLogger.analytics == null) {
						FirebaseEventLogger.analytics = FirebaseAnalytics.getInstance(context);
					}
					final Bundle bundle = new Bundle();
					// The event carries the product id as an int and the product name, under the
					// standard item keys.
					bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, productId);
					bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productName);

					FirebaseEventLogger.analytics.logEvent("share", bundle);

					final Intent sharingIntent = new Intent();
					sharingIntent.setAction(Intent.ACTION_SEND);
					sharingIntent.putExtra(Intent.EXTRA_TEXT, productURL);
					sharingIntent.setType("text/plain");
					// The three-argument createChooser(), which takes an IntentSender, exists from
					// API 22. Older devices launch the send intent directly and let the system
					// resolve it.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
						context.startActivity(Intent.createChooser(sharingIntent, "Choose an Action:", null));
					} else {
						context.startActivity(sharingIntent);
					}

				}
				break;
			}
			case 3: {
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					final int productID = product.getId();

					// Emailing needs a logged-in customer. Guests get please_login_to_email.
					if (SessionHelper.isLoggedIn(productHandler.fragment.getContext())) {
						// Precondition: the fragment's context must be a NewProductActivity, or
						// this cast throws ClassCastException. The email screen is added over
						// android.R.id.content and put on the back stack, so back returns to the
						// product.
						final FragmentTransaction fragmentTransaction = ((NewProductActivity) productHandler.fragment.getContext()).getSupportFragmentManager().beginTransaction();
						fragmentTransaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
						fragmentTransaction.add(android.R.id.content, ProductEmailFragment.newInstance(productID));
						fragmentTransaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
						fragmentTransaction.commit();
					} else {
						productHandler.showMessage(productHandler.fragment.getString(R.string.please_login_to_email));
					}
				}
				break;
			}
			case 8: {
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					// Same parse rule as the increment case, and then one is subtracted, so "2"
					// becomes "1".
					final int productQuantity = Integer.parseInt(product.getQty());
					product.setQty(String.valueOf(productQuantity - 1));
				}
				break;
			}
			case 4: {
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					final int productId = product.getId();
					final String productName = product.getName();

					// The progress dialog is shown before the request is built. ProductHandler.AddToCompareObserver
					// receives the result.
					SweetAlertHelper.showProgressDialog(productHandler.fragment.getContext());

					// There is no login check here. The customer id and encrypted id come from the
					// session, the encrypted id through the clicked view's context, and the
					// product id comes from the fragment's productData rather than from the bound
					// product. The work runs on the io scheduler and the observer is called on the
					// main thread.
					final io.reactivex.Observable<BaseModel> call =
							ApiRequests.addToCompare2(SessionHelper.getCustomerId(productHandler.fragment.getContext()), SessionHelper.getEncryptedId(view.getContext()), productHandler.fragment.productData.getId())
									.subscribeOn(io.reactivex.schedulers.Schedulers.io())
									.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
					final Context context = productHandler.fragment.getContext();
					// Nothing is sent before this subscribe() call, so the dialog shown above
					// stays up until the observer handles the result.
					call.subscribe(new ProductHandler.AddToCompareObserver(productHandler, context));
				}
				break;
			}
			case 5: {
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					final boolean isGuestCanReview = product.getGuestCanReview();

					// A guest may write a review when the product allows guest reviews. Otherwise
					// a login is needed.
					if (isGuestCanReview || SessionHelper.isLoggedIn(productHandler.fragment.getContext())) {
						final FragmentTransaction fragmentTransaction = ((NewProductActivity) productHandler.fragment.getContext()).getSupportFragmentManager().beginTransaction();
						// The review form gets the rating form data and the id of the fragment's
						// productData, and is tagged with the class's simple name.
						fragmentTransaction.add(android.R.id.content, CreateReviewFragment.newInstance(productHandler.fragment.productData.getRatingFormData(), productHandler.fragment.productData.getId()), CreateReviewFragment.class.getSimpleName());
						fragmentTransaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
						fragmentTransaction.commit();
					} else {
						productHandler.showMessage(productHandler.fragment.getString(R.string.please_login_to_write_reviews));
					}
				}
				break;
			}
			case 14: {
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					final int sellerId = product.getSellerId();
					final String sellerName = product.getShoptitle();

					final Context context = productHandler.fragment.getContext();
					view.getContext().getApplicationContext();
					final Intent intent = new Intent(context, null);
					// The seller's id and shop title travel as the extras sellerId and
					// sellerTitle.
					intent.putExtra("sellerId", sellerId);
					intent.putExtra("sellerTitle", sellerName);
					productHandler.fragment.startActivity(intent);
				}
				break;
			}
			case 16: {
				final ProductHandler productHandler = this.handler;

				// Needs only the handler. The list shown is the review list of the fragment's
				// productData.
				if (productHandler != null) {
					final FragmentTransaction fragmentTransaction = ((NewProductActivity) productHandler.fragment.getContext()).getSupportFragmentManager().beginTransaction();
					fragmentTransaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					fragmentTransaction.add(android.R.id.content, ReviewsFragment.newInstance(productHandler.fragment.productData.getReviewList()));
					fragmentTransaction.addToBackStack(ReviewsFragment.class.getSimpleName() + "backstack");
					fragmentTransaction.commit();
				}
				break;
			}
			case 15: {
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					final int sellerId = product.getSellerId();
					final int productId = product.getId();
					view.getContext().getApplicationContext();
					// Uses the fragment's own fragment manager rather than the activity's.
					final FragmentTransaction transaction = productHandler.fragment.getFragmentManager().beginTransaction();
					view.getContext().getApplicationContext();
					view.getContext().getApplicationContext();
					transaction.add(android.R.id.content, null, ((Class) null).getSimpleName());
					view.getContext().getApplicationContext();
					transaction.addToBackStack(((Class) null).getSimpleName() + "backstack");
					transaction.commit();
				}
				break;
			}
			case 13: {
				final ProductHandler productHandler = this.handler;

				// The add-to-cart button (13) and the buy-now button (18) pass false, while 12 and
				// 17 pass true. ProductHandler.onProductAction() decides what the flag changes.
				if ((productHandler) != (null)) {
					productHandler.onProductAction(view, false);
				}
				break;
			}
			case 18: {
				final ProductHandler productHandler = this.handler;

				if ((productHandler) != (null)) {
					productHandler.onProductAction(view, false);
				}
				break;
			}
			case 12: {
				final ProductHandler productHandler = this.handler;

				if ((productHandler) != (null)) {
					// Attached to addToWishlistLayout. It makes the same call as 17 on
					// productActions.
					productHandler.onProductAction(view, true);
				}
				break;
			}
			case 17: {
				final ProductHandler productHandler = this.handler;

				if ((productHandler) != (null)) {
					productHandler.onProductAction(view, true);
				}
				break;
			}
			// add product to price alert.
			case 6: {
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					final int productId = product.getId();

					// Price alerts need a logged-in customer, and the progress dialog goes up
					// before the request is built.
					if (SessionHelper.isLoggedIn(productHandler.fragment.getContext())) {
						SweetAlertHelper.showProgressDialog(productHandler.fragment.getContext());

						final int customerId = SessionHelper.getCustomerId(productHandler.fragment.getContext());
						final String encryptedId = SessionHelper.getEncryptedId(productHandler.fragment.getContext());

						// A new ApiInterface is built from NetworkClient.getRetrofit() on each
						// click. The first two arguments are passed as 0, followed by the customer
						// id, the encrypted id and the product id.
						final io.reactivex.Observable<BaseModel> call =
								NetworkClient.getRetrofit().create(ApiInterface.class)
										.addPriceAlert(0, 0, customerId, encryptedId, productId)
										.subscribeOn(io.reactivex.schedulers.Schedulers.io())
										.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
						final Context context = productHandler.fragment.getContext();
						// PriceAlertObserver receives the result on the main thread.
						call.subscribe(new ProductHandler.PriceAlertObserver(productHandler, context));
					} else {
						productHandler.showMessage(productHandler.fragment.getString(R.string.login_to_subscribe));
					}
				}
				break;
			}
			case 7: {
				// product add to back in stock.
				final ProductHandler productHandler = this.handler;
				final CatalogSingleProductData product = this.product;

				if (productHandler != null && product != null) {
					final int productId = product.getId();
					// Same flow as the price alert above, using addStockAlert and
					// StockAlertObserver. Guests get the same login_to_subscribe message.
					if (SessionHelper.isLoggedIn(productHandler.fragment.getContext())) {
						SweetAlertHelper.showProgressDialog(productHandler.fragment.getContext());

						final int customerId = SessionHelper.getCustomerId(productHandler.fragment.getContext());
						final String encryptedId = SessionHelper.getEncryptedId(productHandler.fragment.getContext());
						final io.reactivex.Observable<BaseModel> call =
								NetworkClient.getRetrofit().create(ApiInterface.class)
										.addStockAlert(0, 0, customerId, encryptedId, productId)
										.subscribeOn(io.reactivex.schedulers.Schedulers.io())
										.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
						final Context context = productHandler.fragment.getContext();
						call.subscribe(new ProductHandler.StockAlertObserver(productHandler, context));
					} else {
						productHandler.showMessage(productHandler.fragment.getString(R.string.login_to_subscribe));
					}
				}
				break;
			}
			// Any other number does nothing.
			default:
				break;
		}
	}

	/**
	 * The handler is only read when a listener fires, so bit 0x4 drives no view update in executeBindings().
	 */
	public void setHandler(final ProductHandler handler) {
		this.handler = handler;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		// Observers of this binding's properties are notified, in addition to the rebind being
		// scheduled.
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	public void setProduct(final CatalogSingleProductData product) {
		// Moves the observer in slot 0 to the new product, so later change notices from it reach
		// onFieldChange(). A non-null product must implement android.databinding.Observable, or
		// this cast throws.
		updateRegistration(0, (android.databinding.Observable) product);
		this.product = product;
		synchronized (this) {
			// Bit 0x1 refreshes every product-derived view and qtyEdit, through masks 0x21 and
			// 0x31.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(28);
		// Rebinds are scheduled, so several setter calls in a row are applied in a single
		// executeBindings() pass.
		super.requestRebind();
	}

	/**
	 * Bit 0x8 only refreshes searchTextView (mask 0x28 in executeBindings()).
	 */
	public void setSearchText(final String searchText) {
		this.searchText = searchText;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(57);
		super.requestRebind();
	}

	/**
	 * Bit 0x2 only refreshes the progress bar (mask 0x22 in executeBindings()).
	 */
	public void setLoading(final boolean loading) {
		this.loading = loading;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(42);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final int fieldId) {
		// Slot 0 is the only observed object, the product registered in setProduct(). Any other
		// slot returns false.
		switch (localFieldId) {
			case 0:
				return onFieldDirty(fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		long dirtyFlags2;
		// The bits are copied and cleared under the lock, so a setter that runs while the views
		// are being written sets fresh bits and gets its own pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
			dirtyFlags2 = this.dirtyFlags2;
			this.dirtyFlags2 = 0L;
		}
		// These locals are given defaults here because some of them are assigned only on the
		// product branch but are read by the view writes below, as Java's definite-assignment rule
		// requires.
		int sellerNameVisibility = 0;
		int upsellVisibility = 0;
		String groupedPrice = null;
		boolean loading = this.loading;
		int priceVisibility = 0;
		int wishlistVisibility = 0;
		boolean showBackInStockAlert = false;
		boolean descriptionEmpty = false;
		String shortDescription = null;
		int sellerId = 0;
		String formattedPrice = null;
		CatalogSingleProductData product = this.product;
		String searchText = this.searchText;
		String formattedFinalPrice = null;
		int progressBarVisibility;
		// Loading bit or first pass: true maps to 0 (VISIBLE) and false maps to 8 (GONE).
		if ((dirtyFlags & 0x22L) != 0L) {
			boolean isLoading = android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(loading));
			if ((dirtyFlags & 0x22L) != 0L) {
				if (isLoading) {
					dirtyFlags |= 0x80000000000L;
				} else {
					dirtyFlags |= 0x40000000000L;
				}
			}
			progressBarVisibility = isLoading ? 0 : 8;
		} else {
			progressBarVisibility = 0;
		}
		// Records the session language in branch bits on the first pass. The arrow drawable itself
		// is chosen again where the listeners are attached.
		if ((dirtyFlags & 0x20L) != 0L) {
			if (SessionHelper.getLanguage(mRoot.getContext()).equals("ar")) {
				dirtyFlags |= 0x80000000000000L;
			} else {
				dirtyFlags |= 0x40000000000000L;
			}
		}
		String formatedMaxPrice;
		int sellerIdVisibility;
		Drawable priceBackground;
		String qty;
		int specialPriceVisibility;
		String sellerRatingText;
		boolean tierPricesNotNull;
		String reviewDescription;
		boolean descriptionNull;
		int maxPriceVisibility;
		int sellerRatingVisibility;
		String formatedMinPrice;
		int availableVisibility;
		int priceDropAlertVisibility;
		int additionalInformationVisibility;
		int customOptionsVisibility;
		int relatedProductsVisibility;
		String availability;
		int shortDescriptionVisibility;
		List<String> tierPrices;
		int priceTextColor;
		int optionsVisibility;
		String shoptitle;
		float rating;
		boolean displaySellerInfo;
		int groupedPriceVisibility;
		String description;
		boolean notAvailable;
		int reviewListVisibility;
		int minPriceVisibility;
		int sellerRatingListVisibility;
		int reviewDescriptionVisibility;
		boolean hasSpecialPrice;
		// Mask 0x31 covers product, quantity or first pass. The quantity text is read whenever
		// this block runs.
		if ((dirtyFlags & 0x31L) != 0L) {
			// Mask 0x21 covers a whole-product change or the first pass. Only then are the values
			// of the other views derived.
			if ((dirtyFlags & 0x21L) != 0L) {
				ArrayList<ProductData> relatedProductListData;
				ArrayList<ProductReviewData> reviewList;
				List<ProductCustomOption> customOptions;
				ArrayList<ProductData> upsellProductListData;
				List<ProductRatingData> sellerRating;
				String sellerAverageRating;
				boolean hasGroupedPrice;
				boolean showPriceDropAlert;
				Double maxPrice;
				ArrayList<AdditionalInformationData> additionalInformation;
				boolean isAvailable;
				boolean hasAnyOptions;
				boolean hasPrice;
				Double minPrice;
				// Every getter is read once up front, so the rest of the pass works on locals.
				if (product != null) {
					groupedPrice = product.getGroupedPrice();
					sellerAverageRating = product.getSellerAverageRating();
					displaySellerInfo = product.isDisplaySellerInfo();
					formatedMaxPrice = product.getFormatedMaxPrice();
					isAvailable = product.getIsAvailable();
					showPriceDropAlert = product.isShowPriceDropAlert();
					reviewDescription = product.getReviewDescription();
					description = product.getDescription();
					formatedMinPrice = product.getFormatedMinPrice();
					maxPrice = product.getMaxPrice();
					hasAnyOptions = product.hasAnyOptions();
					tierPrices = product.getTierPrices();
					shoptitle = product.getShoptitle();
					shortDescription = product.getShortDescription();
					sellerRating = product.getSellerRating();
					sellerId = product.getSellerId();
					hasPrice = product.hasPrice();
					upsellProductListData = product.getUpsellProductListData();
					customOptions = product.getCustomOptions();
					minPrice = product.getMinPrice();
					rating = product.getRating();
					additionalInformation = product.getAdditionalInformation();
					hasGroupedPrice = product.hasGroupedPrice();
					hasSpecialPrice = product.hasSpecialPrice();
					formattedFinalPrice = product.getFormatedFinalPrice();
					reviewList = product.getReviewList();
					relatedProductListData = product.getRelatedProductListData();
					availability = product.getAvailability();
				} else {
					relatedProductListData = null;
					reviewList = null;
					hasSpecialPrice = false;
					additionalInformation = null;
					rating = 0.0F;
					minPrice = null;
					hasPrice = false;
					shoptitle = null;
					tierPrices = null;
					hasAnyOptions = false;
					maxPrice = null;
					formatedMinPrice = null;
					description = null;
					showPriceDropAlert = false;
					isAvailable = false;
					formatedMaxPrice = null;
					sellerAverageRating = null;
					availability = null;
					reviewDescription = null;
					customOptions = null;
					hasGroupedPrice = false;
					displaySellerInfo = false;
					sellerRating = null;
					upsellProductListData = null;
				}
				// Each such block records in a local bit which branch a value took. Only a few of
				// these bits are read again below: 0x800 for the seller card, 0x200000000 for
				// back-in-stock, 0x200000000000000 for the plain price, 0x400000000000000 for the
				// description, and 0x20 in the second word for tier prices.
				if ((dirtyFlags & 0x21L) != 0L) {
					if (displaySellerInfo) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (isAvailable) {
						dirtyFlags |= 0x800000000L;
					} else {
						dirtyFlags |= 0x400000000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (showPriceDropAlert) {
						dirtyFlags |= 0x20000000000000L;
					} else {
						dirtyFlags |= 0x10000000000000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (hasAnyOptions) {
						dirtyFlags2 |= 0x80L;
					} else {
						dirtyFlags2 |= 0x40L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (hasPrice) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (hasGroupedPrice) {
						dirtyFlags |= 0x20000L;
					} else {
						dirtyFlags |= 0x10000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (hasSpecialPrice) {
						// A special price sets four bits at once. One of them, 0x200000000000000,
						// later allows product.getFormatedPrice() to be read.
						dirtyFlags = dirtyFlags | 0x2000000L | 0x20000000L | 0x20000000000L | 0x200000000000000L;
					} else {
						dirtyFlags = dirtyFlags | 0x1000000L | 0x10000000L | 0x10000000000L | 0x100000000000000L;
					}
				}
				boolean productNull = product == null;
				if ((dirtyFlags & 0x21L) != 0L) {
					if (productNull) {
						dirtyFlags |= 0x8000L;
					} else {
						dirtyFlags |= 0x4000L;
					}
				}
				// Example: a seller average of "4.5" gives "4.5/5". An empty average hides
				// ratingText below, while a null one does not count as empty.
				sellerRatingText = new StringBuilder().append(sellerAverageRating).append("/5").toString();
				notAvailable = !isAvailable;
				// Visibilities use the platform values 0 (VISIBLE) and 8 (GONE).
				availableVisibility = isAvailable ? 0 : 8;
				priceDropAlertVisibility = showPriceDropAlert ? 0 : 8;
				descriptionNull = description == null;
				boolean maxPriceNull = maxPrice == null;
				optionsVisibility = hasAnyOptions ? 0 : 8;
				tierPricesNotNull = tierPrices != null;
				boolean noSeller = sellerId == 0;
				priceVisibility = hasPrice ? 0 : 8;
				boolean minPriceNull = minPrice == null;
				groupedPriceVisibility = hasGroupedPrice ? 0 : 8;
				// With a special price, the regular price gets the strikethrough background and
				// the grey_400 colour. Without one, it has no background and uses dark_text_color.
				if (hasSpecialPrice) {
					priceBackground = getDrawableFromResource(priceText, R.drawable.bg_strikethrough);
				} else {
					priceBackground = null;
				}
				specialPriceVisibility = hasSpecialPrice ? 0 : 8;
				if (hasSpecialPrice) {
					priceTextColor = getColorFromResource(priceText, R.color.grey_400);
				} else {
					priceTextColor = getColorFromResource(priceText, R.color.dark_text_color);
				}
				// The wishlist row is shown for any non-null product.
				wishlistVisibility = productNull ? 8 : 0;
				if ((dirtyFlags & 0x21L) != 0L) {
					if (notAvailable) {
						dirtyFlags |= 0x200000000L;
					} else {
						dirtyFlags |= 0x100000000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (descriptionNull) {
						dirtyFlags |= 0x800000000000000L;
					} else {
						dirtyFlags |= 0x400000000000000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (maxPriceNull) {
						dirtyFlags |= 0x8000000L;
					} else {
						dirtyFlags |= 0x4000000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (tierPricesNotNull) {
						dirtyFlags2 |= 0x20L;
					} else {
						dirtyFlags2 |= 0x10L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (noSeller) {
						dirtyFlags |= 0x800000L;
					} else {
						dirtyFlags |= 0x400000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (minPriceNull) {
						dirtyFlags |= 0x2000000000L;
					} else {
						dirtyFlags |= 0x1000000000L;
					}
				}
				boolean sellerAverageRatingEmpty;
				// A null string counts as not empty here, so the related view stays visible, and
				// only an empty string hides it. The same holds below for the review description,
				// the shop title and the short description.
				if (sellerAverageRating != null) {
					sellerAverageRatingEmpty = sellerAverageRating.isEmpty();
				} else {
					sellerAverageRatingEmpty = false;
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (sellerAverageRatingEmpty) {
						dirtyFlags |= 0x2000000000000L;
					} else {
						dirtyFlags |= 0x1000000000000L;
					}
				}
				boolean reviewDescriptionEmpty;
				if (reviewDescription != null) {
					reviewDescriptionEmpty = reviewDescription.isEmpty();
				} else {
					reviewDescriptionEmpty = false;
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (reviewDescriptionEmpty) {
						dirtyFlags2 |= 0x2L;
					} else {
						dirtyFlags2 |= 0x1L;
					}
				}
				boolean shoptitleEmpty;
				if (shoptitle != null) {
					shoptitleEmpty = shoptitle.isEmpty();
				} else {
					shoptitleEmpty = false;
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (shoptitleEmpty) {
						dirtyFlags |= 0x80L;
					} else {
						dirtyFlags |= 0x40L;
					}
				}
				boolean shortDescriptionEmpty;
				if (shortDescription != null) {
					shortDescriptionEmpty = shortDescription.isEmpty();
				} else {
					shortDescriptionEmpty = false;
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (shortDescriptionEmpty) {
						dirtyFlags |= 0x2000000000000000L;
					} else {
						dirtyFlags |= 0x1000000000000000L;
					}
				}
				// Null lists count as size 0.
				int sellerRatingSize = sellerRating != null ? sellerRating.size() : 0;
				int upsellSize = upsellProductListData != null ? upsellProductListData.size() : 0;
				int customOptionsSize = customOptions != null ? customOptions.size() : 0;
				int additionalInformationSize = additionalInformation != null ? additionalInformation.size() : 0;
				int reviewListSize = reviewList != null ? reviewList.size() : 0;
				int relatedSize = relatedProductListData != null ? relatedProductListData.size() : 0;
				maxPriceVisibility = maxPriceNull ? 8 : 0;
				sellerIdVisibility = noSeller ? 8 : 0;
				minPriceVisibility = minPriceNull ? 8 : 0;
				sellerRatingVisibility = sellerAverageRatingEmpty ? 8 : 0;
				reviewDescriptionVisibility = reviewDescriptionEmpty ? 8 : 0;
				sellerNameVisibility = shoptitleEmpty ? 8 : 0;
				shortDescriptionVisibility = shortDescriptionEmpty ? 8 : 0;
				// The seller rating list shows when it has at least one entry, and the other five
				// lists hide when empty. Example: three reviews make reviewListVisibility 0, while
				// an empty or null review list makes it 8.
				boolean hasSellerRating = sellerRatingSize > 0;
				boolean upsellEmpty = upsellSize == 0;
				boolean customOptionsEmpty = customOptionsSize == 0;
				boolean additionalInformationEmpty = additionalInformationSize == 0;
				boolean reviewListEmpty = reviewListSize == 0;
				boolean relatedEmpty = relatedSize == 0;
				if ((dirtyFlags & 0x21L) != 0L) {
					if (hasSellerRating) {
						dirtyFlags |= 0x800000000000L;
					} else {
						dirtyFlags |= 0x400000000000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (upsellEmpty) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (customOptionsEmpty) {
						dirtyFlags2 |= 0x8L;
					} else {
						dirtyFlags2 |= 0x4L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (additionalInformationEmpty) {
						dirtyFlags |= 0x200000000000L;
					} else {
						dirtyFlags |= 0x100000000000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (reviewListEmpty) {
						dirtyFlags |= 0x80000000L;
					} else {
						dirtyFlags |= 0x40000000L;
					}
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					if (relatedEmpty) {
						dirtyFlags |= 0x8000000000000L;
					} else {
						dirtyFlags |= 0x4000000000000L;
					}
				}
				sellerRatingListVisibility = hasSellerRating ? 0 : 8;
				upsellVisibility = upsellEmpty ? 8 : 0;
				customOptionsVisibility = customOptionsEmpty ? 8 : 0;
				additionalInformationVisibility = additionalInformationEmpty ? 8 : 0;
				reviewListVisibility = reviewListEmpty ? 8 : 0;
				relatedProductsVisibility = relatedEmpty ? 8 : 0;
			} else {
				availability = null;
				hasSpecialPrice = false;
				optionsVisibility = 0;
				rating = 0.0F;
				customOptionsVisibility = 0;
				reviewDescriptionVisibility = 0;
				shortDescriptionVisibility = 0;
				priceDropAlertVisibility = 0;
				relatedProductsVisibility = 0;
				shoptitle = null;
				sellerRatingVisibility = 0;
				sellerRatingListVisibility = 0;
				additionalInformationVisibility = 0;
				priceTextColor = 0;
				descriptionNull = false;
				minPriceVisibility = 0;
				availableVisibility = 0;
				tierPrices = null;
				tierPricesNotNull = false;
				reviewListVisibility = 0;
				formatedMinPrice = null;
				specialPriceVisibility = 0;
				notAvailable = false;
				maxPriceVisibility = 0;
				priceBackground = null;
				description = null;
				reviewDescription = null;
				sellerIdVisibility = 0;
				groupedPriceVisibility = 0;
				sellerRatingText = null;
				formatedMaxPrice = null;
				displaySellerInfo = false;
			}
			// qtyEdit's text comes straight from the product, and is null when there is no
			// product.
			if (product != null) {
				qty = product.getQty();
			} else {
				qty = null;
			}
		} else {
			tierPrices = null;
			descriptionNull = false;
			sellerRatingListVisibility = 0;
			qty = null;
			relatedProductsVisibility = 0;
			formatedMaxPrice = null;
			groupedPriceVisibility = 0;
			customOptionsVisibility = 0;
			reviewDescription = null;
			priceBackground = null;
			hasSpecialPrice = false;
			notAvailable = false;
			formatedMinPrice = null;
			tierPricesNotNull = false;
			minPriceVisibility = 0;
			additionalInformationVisibility = 0;
			shoptitle = null;
			priceDropAlertVisibility = 0;
			reviewDescriptionVisibility = 0;
			optionsVisibility = 0;
			displaySellerInfo = false;
			sellerRatingText = null;
			sellerIdVisibility = 0;
			description = null;
			maxPriceVisibility = 0;
			specialPriceVisibility = 0;
			reviewListVisibility = 0;
			availableVisibility = 0;
			priceTextColor = 0;
			sellerRatingVisibility = 0;
			shortDescriptionVisibility = 0;
			rating = 0.0F;
			availability = null;
		}
		// Back-in-stock is asked of the product only when the product is not available. Otherwise
		// it stays false.
		if ((dirtyFlags & 0x200000000L) != 0L && product != null) {
			showBackInStockAlert = product.isShowBackInStockAlert();
		}
		// A non-null description is tested for emptiness here, and a null one is treated as empty
		// further down.
		if ((dirtyFlags & 0x400000000000000L) != 0L && description != null) {
			descriptionEmpty = description.isEmpty();
		}
		// The plain formatted price is read only when there is a special price, because only then
		// does priceText show it.
		if ((dirtyFlags & 0x200000000000000L) != 0L && product != null) {
			formattedPrice = product.getFormatedPrice();
		}
		// True only when tier prices were non-null in this pass and hold at least one entry.
		// Example: two tiers give true, and an empty list gives false.
		boolean tierPricesAvailable = (dirtyFlags2 & 0x20L) != 0L && (tierPrices != null ? tierPrices.size() : 0) > 0;
		// The seller card needs both displaySellerInfo and a non-zero seller id. sellerId stays 0
		// unless the product was read in this pass.
		boolean showSeller = (dirtyFlags & 0x800L) != 0L && sellerId != 0;
		String priceTextValue;
		int sellerCardVisibility;
		int descriptionVisibility;
		int tierPricesVisibility;
		int backInStockVisibility;
		// Folds the branch results into the final flags for the product-driven views.
		if ((dirtyFlags & 0x21L) != 0L) {
			if (!displaySellerInfo) {
				showSeller = false;
			}
			if (!notAvailable) {
				showBackInStockAlert = false;
			}
			// Example: with a special price, priceText shows getFormatedPrice() struck through and
			// specialPriceText shows the final price. Without one, priceText shows the final price
			// and specialPriceText is gone.
			priceTextValue = hasSpecialPrice ? formattedPrice : formattedFinalPrice;
			// Null and empty descriptions both count as empty.
			if (descriptionNull) {
				descriptionEmpty = true;
			}
			if (!tierPricesNotNull) {
				tierPricesAvailable = false;
			}
			if ((dirtyFlags & 0x21L) != 0L) {
				if (showSeller) {
					dirtyFlags |= 0x8000000000L;
				} else {
					dirtyFlags |= 0x4000000000L;
				}
			}
			if ((dirtyFlags & 0x21L) != 0L) {
				if (showBackInStockAlert) {
					dirtyFlags |= 0x8000000000000000L;
				} else {
					dirtyFlags |= 0x4000000000000000L;
				}
			}
			if ((dirtyFlags & 0x21L) != 0L) {
				if (descriptionEmpty) {
					dirtyFlags |= 0x200000L;
				} else {
					dirtyFlags |= 0x100000L;
				}
			}
			if ((dirtyFlags & 0x21L) != 0L) {
				if (tierPricesAvailable) {
					dirtyFlags |= 0x80000L;
				} else {
					dirtyFlags |= 0x40000L;
				}
			}
			sellerCardVisibility = showSeller ? 0 : 8;
			descriptionVisibility = descriptionEmpty ? 8 : 0;
			tierPricesVisibility = tierPricesAvailable ? 0 : 8;
			backInStockVisibility = showBackInStockAlert ? 0 : 8;
		} else {
			backInStockVisibility = 0;
			priceTextValue = null;
			sellerCardVisibility = 0;
			descriptionVisibility = 0;
			tierPricesVisibility = 0;
		}

		// Applies every product-derived value in one block, only for a whole-product change or the
		// first pass.
		if ((dirtyFlags & 0x21L) != 0L) {
			android.databinding.adapters.ViewBindingAdapter.setBackground(priceText, priceBackground);
			android.databinding.adapters.TextViewBindingAdapter.setText(priceText, priceTextValue);
			priceText.setTextColor(priceTextColor);
			priceText.setVisibility(priceVisibility);
			// Views take the values assigned here, whatever their names suggest. reviewsHeading
			// and optionsRecycler follow the additional-information list, minPriceLabel and
			// reviewLayout follow the description, and stockLayout and addToCartLayout follow
			// availability.
			reviewsHeading.setVisibility(additionalInformationVisibility);
			optionsRecycler.setVisibility(additionalInformationVisibility);
			minPriceLabel.setVisibility(descriptionVisibility);
			stockLayout.setVisibility(availableVisibility);
			shortDescriptionText.setVisibility(shortDescriptionVisibility);
			ViewUtils.setText(shortDescriptionText, shortDescription);
			sellerCard.setVisibility(sellerCardVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(sellerNameText, shoptitle);
			sellerNameText.setVisibility(sellerNameVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(ratingText, sellerRatingText);
			ratingText.setVisibility(sellerRatingVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(reviewSummaryText, reviewDescription);
			reviewSummaryText.setVisibility(reviewDescriptionVisibility);
			// writeReviewText is hidden when the seller id is 0.
			writeReviewText.setVisibility(sellerIdVisibility);
			reviewLayout.setVisibility(descriptionVisibility);
			// The description text, possibly null, is handed to the WebView through
			// ViewUtils.setWebViewContent().
			ViewUtils.setWebViewContent(descriptionWebView, description);
			allReviewsLayout.setVisibility(reviewListVisibility);
			// tierPriceTitle shares the related-products visibility, while alertLabel and
			// reviewsRecycler below share the upsell visibility.
			tierPriceTitle.setVisibility(relatedProductsVisibility);
			alertLabel.setVisibility(upsellVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(availabilityText, availability);
			priceRelativeLayout.setVisibility(priceVisibility);
			priceAlertText.setVisibility(priceDropAlertVisibility);
			stockAlertText.setVisibility(backInStockVisibility);
			customOptionsLayout.setVisibility(optionsVisibility);
			// tierPricesLayout follows the custom-options list. customOptionsRecycler further down
			// follows the tier-price check, and customOptionsLayout follows hasAnyOptions().
			tierPricesLayout.setVisibility(customOptionsVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(minPriceTAG, groupedPrice);
			minPriceTAG.setVisibility(groupedPriceVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(maxPriceText, formatedMaxPrice);
			maxPriceText.setVisibility(maxPriceVisibility);
			minPriceText.setVisibility(minPriceVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(minPriceValue, formatedMinPrice);
			minPriceValue.setVisibility(minPriceVisibility);
			android.databinding.adapters.RatingBarBindingAdapter.setRating(ratingBar, rating);
			android.databinding.adapters.TextViewBindingAdapter.setText(specialPriceText, formattedFinalPrice);
			specialPriceText.setVisibility(specialPriceVisibility);
			wishlistLayout.setVisibility(wishlistVisibility);
			relatedProductsRecycler.setVisibility(relatedProductsVisibility);
			// upsellRecycler follows the size of the seller rating list.
			upsellRecycler.setVisibility(sellerRatingListVisibility);
			addToCartLayout.setVisibility(availableVisibility);
			customOptionsRecycler.setVisibility(tierPricesVisibility);
			reviewsRecycler.setVisibility(upsellVisibility);
		}
		// Listeners are attached only on the first pass. Each listener object lives as long as
		// this binding, so later passes never reattach them.
		if ((dirtyFlags & 0x20L) != 0L) {
			productActions.setOnClickListener(productActionsClickListener);
			// loadingAnimation carries the wishlist toggle, case 1.
			loadingAnimation.setOnClickListener(wishlistClickListener);
			buyNowButton.setOnClickListener(buyNowClickListener);
			// priceAlertIcon carries the compare listener (case 4). The price alert request itself
			// is on priceAlertText (case 6).
			priceAlertIcon.setOnClickListener(compareClickListener);
			minusIcon.setOnClickListener(decrementClickListener);
			minusIcon.setOnLongClickListener(decrementLongClickListener);
			emailIcon.setOnClickListener(emailClickListener);
			// shareIcon carries the increment pair (10 for click, 11 for long click), while the
			// share action (case 2) is on shareButton. minusIcon above carries the decrement pair.
			shareIcon.setOnClickListener(incrementClickListener);
			shareIcon.setOnLongClickListener(incrementLongClickListener);
			// The three text-hook slots are null, and qtyWatcher is passed as the change listener,
			// which gives the two-way quantity binding.
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(qtyEdit, null, null, null, qtyWatcher);
			sellerLayout.setOnClickListener(sellerInfoClickListener);
			// writeReviewText carries case 15, and addReviewText below carries case 5, the review
			// form.
			writeReviewText.setOnClickListener(sellerProductClickListener);
			allReviewsLayout.setOnClickListener(allReviewsClickListener);
			// Picks the _arabic arrow drawable when the session language is "ar". The language is
			// read on the first pass only.
			arrowIcon.setImageDrawable(SessionHelper.getLanguage(mRoot.getContext()).equals("ar")
					? getDrawableFromResource(arrowIcon, R.drawable.ic_vector_side_arrow_arabic)
					: getDrawableFromResource(arrowIcon, R.drawable.ic_vector_side_arrow));
			addReviewText.setOnClickListener(writeReviewClickListener);
			priceAlertText.setOnClickListener(priceAlertClickListener);
			stockAlertText.setOnClickListener(stockAlertClickListener);
			shareButton.setOnClickListener(shareClickListener);
			addToWishlistLayout.setOnClickListener(addToWishlistClickListener);
			addToCartButton.setOnClickListener(addToCartClickListener);
		}
		// Runs for mask 0x31, so a quantity-only notice updates qtyEdit without touching the other
		// product views. Example: a plus click turns "3" into "4" in the product, and this line
		// puts "4" in the field once the product reports the change.
		if ((dirtyFlags & 0x31L) != 0L) {
			android.databinding.adapters.TextViewBindingAdapter.setText(qtyEdit, qty);
		}
		// The progress bar updates only for loading changes or the first pass.
		if ((dirtyFlags & 0x22L) != 0L) {
			progressBar.setVisibility(progressBarVisibility);
		}
		// The search text updates for its own bit or the first pass, and a null string is passed
		// through as it is.
		if ((dirtyFlags & 0x28L) != 0L) {
			android.databinding.adapters.TextViewBindingAdapter.setText(searchTextView, searchText);
		}
	}

	@Override
	public boolean _internalCallbackOnLongClick(final int fieldId, final View callback) {
		// Stays false when the handler or product is missing or the number is unknown, which
		// leaves the long press unconsumed.
		boolean handlerCallBackBinding = false;
		switch (fieldId) {
			// Minus long press: starts repeating decrements through the handler.
			case 9: {
				final ProductHandler handlerCallBack = this.handler;
				final CatalogSingleProductData handlerCallBackPointer = this.product;

				if (handlerCallBack != null && handlerCallBackPointer != null) {
					// The repeat starts from the parsed current quantity. A non-integer string
					// throws NumberFormatException here, as in the click cases.
					handlerCallBack.quantity = Integer.parseInt(handlerCallBackPointer.getQty());
					handlerCallBack.increment = false;

					// Installs a ProductHandler.DecrementReleaseListener as the pressed view's
					// touch listener, replacing any earlier one.
					callback.setOnTouchListener(new ProductHandler.DecrementReleaseListener(handlerCallBack));
					// A zero delay queues the shared repeatRunnable on repeatHandler straight
					// away. Between the two cases, only the increment flag set above and the touch
					// listener differ.
					handlerCallBack.repeatHandler.postDelayed(handlerCallBack.repeatRunnable, 0L);
					// Returning true consumes the long press, so the plain click listener does not
					// also fire on release.
					handlerCallBackBinding = true;
				}
				break;
			}
			case 11: {
				final ProductHandler handlerCallBack = this.handler;
				final CatalogSingleProductData handlerCallBackPointer = this.product;

				if (handlerCallBack != null && handlerCallBackPointer != null) {
					handlerCallBack.quantity = Integer.parseInt(handlerCallBackPointer.getQty());
					handlerCallBack.increment = true;

					// Plus long press: same steps as case 9, with the increment flag set to true
					// and ProductHandler.IncrementReleaseListener installed.
					callback.setOnTouchListener(new ProductHandler.IncrementReleaseListener(handlerCallBack));
					handlerCallBack.repeatHandler.postDelayed(handlerCallBack.repeatRunnable, 0L);
					handlerCallBackBinding = true;
				}
				break;
			}
			default:
				break;
		}
		return handlerCallBackBinding;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending when either word has a bit set. After the constructor, bits in dirtyFlags
			// come only from the setters and onFieldDirty().
			if (dirtyFlags != 0) {
				return true;
			}
			if (dirtyFlags2 != 0) {
				return true;
			}
		}
		return false;
	}
}
