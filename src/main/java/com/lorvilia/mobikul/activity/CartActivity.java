/*
 * Shows the shopping cart. It fetches cart details from the API, binds them into the layout, and
 * fills the fee, item and cross-sell lists, or swaps in an empty-cart fragment when there are no
 * items. onResume and onNewIntent both call loadCartDetails, whose observer makes all view changes
 * once the response arrives on the main thread. The response is kept in cartDetails, which the
 * scroll listener and onActivityResult read later. CartUpdateObserver reloads through the same
 * method after a cart change succeeds.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.CartItemAdapter;
import com.lorvilia.mobikul.adapter.CrossSellAdapter;
import com.lorvilia.mobikul.adapter.FeeAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivityCartBinding;
import com.lorvilia.mobikul.fragments.EmptyFragment;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.presenter.CartActions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CartActivity extends BaseActivity {

    public ActivityCartBinding binding;
    public CartItemAdapter cartItemAdapter;
    public CrossSellAdapter crossSellAdapter;
    /**
     * Checked in onResume: while it is false, each resume hides the content and reloads.
     * CartUpdateObserver sets it false before reloading.
     */
    public boolean cartLoaded = false;
    public boolean pendingRefresh = false;

    /**
     * Holds the last response from loadCartDetails. It is null until the first load succeeds, and
     * the scroll listener and onActivityResult read it.
     */
    public CartDetailsResponse cartDetails;
    CartActions swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_cart));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!cartLoaded) {
            // The content stays hidden behind the progress bar until onNext makes it visible
            // again.
            binding.scrollView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            loadCartDetails();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes the new intent the one getIntent returns. The view is then hidden and
        // reloaded without checking cartLoaded.
        setIntent(intent);
        binding.scrollView.setVisibility(View.GONE);
        loadCartDetails();
    }

    /**
     * Requests the cart with the store id, the screen width and three session values, passed in
     * the order getCartDetails takes them. The observer then rebuilds every list and handler from
     * the response. Callers hide the content and only onNext shows it again; onError just defers
     * to LoadingObserver, so nothing here re-shows the content.
     */
    final void loadCartDetails() {
        binding.progressBar.setVisibility(View.VISIBLE);
        final int storeId = SessionHelper.getStoreId(this);
        final int width = ScreenUtils.getScreenWidth();
        int currencyId = SessionHelper.getQuoteId(this);
        String currencyCode = SessionHelper.getCustomerToken(this);
        String itemType = SessionHelper.getCurrency(this);
        final LoadingObserver loadingObserver = new LoadingObserver(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object obj) {
                CartDetailsResponse response = (CartDetailsResponse) obj;
                super.onNext(response);
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.cartFeesContainer.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                // Stored before binding, so the scroll listener reads the newest checkout flag.
                cartDetails = response;
                updateCartCount(cartDetails.getCartCount());
                cartDetails.setCanProcceedToCheckout(cartDetails.getCheckoutAllowed());
                // A non-empty description message from the server is used as the error. Otherwise
                // the error is built from the minimum-order string, a space, and the formatted
                // minimum amount.
                if(cartDetails.getDescriptionMessage() != null && !cartDetails.getDescriptionMessage().isEmpty()) {
                    cartDetails.setError(cartDetails.getDescriptionMessage());
                } else {
                    cartDetails.setError(getString(R.string.min_order_amt_error) + " " + cartDetails.getMinimumFormattedAmount());
                }
                binding.setCartDetails(cartDetails);
                binding.additionalFeesRecyclerView.setLayoutManager(new LinearLayoutManager(CartActivity.this));
                // With a null fee or an empty list the adapter is cleared, so no fees from an
                // earlier load remain shown.
                if (cartDetails.getFee() != null && cartDetails.getFee().getFullInfo().size() > 0) {
                    binding.additionalFeesRecyclerView.setAdapter(new FeeAdapter(CartActivity.this, cartDetails.getFee().getFullInfo()));
                } else {
                    binding.additionalFeesRecyclerView.setAdapter(null);
                }
                // A new CartActions is bound on every load, so its handlers work on the current
                // binding and response.
                swipeHelper = new CartActions(CartActivity.this, binding);
                binding.setCartHandler(swipeHelper);
                // With zero items, EmptyFragment replaces the whole content area, and the item
                // list, cross-sell list and scroll listener below are never set up.
                if (response.getItems().size() == 0) {
                    binding.progressBar.setVisibility(View.GONE);
                    FragmentTransaction mFragmentManager = getSupportFragmentManager().beginTransaction();
                    mFragmentManager.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart, getString(R.string.empty_bag), getString(R.string.add_item_to_your_bag_now)), EmptyFragment.class.getSimpleName());
                    mFragmentManager.commit();
                } else {
                    binding.productsRecyclerView.setLayoutManager(new LinearLayoutManager(CartActivity.this));
                    cartItemAdapter = new CartItemAdapter(CartActivity.this, cartDetails.getItems(), cartDetails.getShowThreshold());
                    binding.productsRecyclerView.setAdapter(cartItemAdapter);
                    // Nested scrolling is turned off so the list moves with the outer
                    // NestedScrollView instead of scrolling on its own.
                    binding.productsRecyclerView.setNestedScrollingEnabled(false);
                    // Removed rows fade out, and the remove animation lasts 500 ms.
                    binding.productsRecyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.FadeInAnimator());
                    binding.productsRecyclerView.getItemAnimator().setRemoveDuration(500L);

                    crossSellAdapter = new CrossSellAdapter(CartActivity.this, cartDetails.getCrossSellList());
                    binding.itemsRecyclerView.setAdapter(crossSellAdapter);

                    // Example: content 2000 px tall in an 800 px view gives a limit of 2000 − 800
                    // − 100 = 1100. Scrolling down to 600 hides the button, while scrolling up, or
                    // reaching 1150, shows it again if checkout is allowed.
                    binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // Hide the checkout button while scrolling down away from the bottom;
                            // otherwise show it again if checkout is allowed.
                            // scrollY - oldScrollY <0 means up scroll
                            if (scrollY - oldScrollY >= 0 && scrollY <= binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100) {
                                binding.proceedCheckoutButton.animate()
                                        .alpha(0)
                                        .translationY(binding.proceedCheckoutButton.getHeight())
                                        .setInterpolator(new AccelerateInterpolator(1.4f));
                            } else if(cartDetails.isCanProcceedToCheckout()) {
                                binding.proceedCheckoutButton.animate()
                                        .alpha(1.0f)
                                        .translationY(0)
                                        .setInterpolator(new DecelerateInterpolator(1.4f));
                            }
                        }
                    });
                }
            }
        };
        // The network call runs on the io scheduler and results arrive on the main thread, which
        // the view changes in onNext need.
        NetworkClient.getClient().create(ApiInterface.class).getCartDetails(0, 0, storeId, width, currencyId, currencyCode, itemType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadingObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0 or 1 opens checkout, passing the cart's
        // isVirtual flag. cartDetails must already be loaded by then.
        if(resultCode == RESULT_OK && (requestCode == 0 || requestCode == 1)) {
            Intent checkoutIntent = new Intent(this, CheckoutActivity.class);
            checkoutIntent.putExtra("isVirtual", cartDetails.getIsVirtual());
            startActivity(checkoutIntent);
        }
    }
}
