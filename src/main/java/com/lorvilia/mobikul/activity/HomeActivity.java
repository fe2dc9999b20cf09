package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.BannerPagerAdapter;
import com.lorvilia.mobikul.adapter.CategoriesAdapter;
import com.lorvilia.mobikul.adapter.CustomerMenuAdapter;
import com.lorvilia.mobikul.adapter.FeaturedCategoryAdapter;
import com.lorvilia.mobikul.adapter.HotDealsAdapter;
import com.lorvilia.mobikul.adapter.NavDrawerExtrasAdapter;
import com.lorvilia.mobikul.adapter.ProductGridAdapter;
import com.lorvilia.mobikul.adapter.CollectionProductGridAdapter;
import com.lorvilia.mobikul.adapter.SearchMenuAdapter;
import com.lorvilia.mobikul.adapter.StoreAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.ActivityHomeBinding;
import com.lorvilia.mobikul.fragments.NavHeaderFragment;
import com.lorvilia.mobikul.fragments.ProfileImageFragment;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;
import com.lorvilia.mobikul.model.catalog.NavDrawerStartExtrasItem;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;
import com.lorvilia.mobikul.presenter.CollectionLauncher;
import com.lorvilia.mobikul.presenter.ContextRef;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Home screen: banners, featured categories and the product carousels of the home page data its
 * starter sends as the "HomePageResponseData" extra, with the category, currency, store and CMS
 * lists in the start drawer and the customer menu in the end drawer.
 */
public class HomeActivity extends BaseActivity {

    public ActivityHomeBinding binding;
    public HomePageResponseData homePageResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setToolbar(binding.toolbar);
        enableHomeButton();

        homePageResponse = getIntent().getParcelableExtra("HomePageResponseData");
        binding.setPresenter(new CollectionLauncher());

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHomePageData();
            }
        });
        // Starters that restart the home screen (logout, sign-in, account deletion) send no data:
        // it is asked for as pull to refresh does.
        if (homePageResponse == null) {
            refreshHomePageData();
        } else {
            showHomePageData();
        }
    }

    /**
     * Binds the home page data to the sections and the drawers.
     */
    public void showHomePageData() {
        binding.setHomePageData(homePageResponse);
        binding.executePendingBindings();

        if (homePageResponse.getBannerImages() != null) {
            binding.bannerViewPager.setAdapter(new BannerPagerAdapter(this, homePageResponse.getBannerImages()));
            binding.bannerDotsTabLayout.setupWithViewPager(binding.bannerViewPager, true);
        }
        if (homePageResponse.getFeaturedCategories() != null) {
            binding.featuredCategoriesRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.featuredCategoriesRv.setAdapter(new FeaturedCategoryAdapter(this, homePageResponse.getFeaturedCategories()));
        }
        if (homePageResponse.getFeaturedProductDatas() != null) {
            binding.featuredProductsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.featuredProductsRv.setAdapter(new CollectionProductGridAdapter(this, getString(R.string.category_featured_identifier), 0, homePageResponse.getFeaturedProductDatas()));
        }
        if (homePageResponse.getNewProducts() != null) {
            binding.newProductsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.newProductsRv.setAdapter(new CollectionProductGridAdapter(this, getString(R.string.category_new_product_identifier), 43, homePageResponse.getNewProducts()));
        }
        if (homePageResponse.getHotDeals() != null) {
            binding.hotDealsRv.setLayoutManager(new LinearLayoutManager(this));
            binding.hotDealsRv.setAdapter(new HotDealsAdapter(this, homePageResponse.getHotDeals()));
        }
        showRecentlyViewed();
        setupStartDrawer();
        setupEndDrawer();
    }

    /**
     * The recently viewed carousel shows the products stored for the current store, and hides
     * when there are none.
     */
    private void showRecentlyViewed() {
        ArrayList<ProductData> recentProducts = offlineBagHelper.getRecentlyViewed(String.valueOf(SessionHelper.getStoreId(this)));
        if (recentProducts == null || recentProducts.isEmpty()) {
            binding.recentlyViewedLayout.setVisibility(View.GONE);
            return;
        }
        binding.recentlyViewedLayout.setVisibility(View.VISIBLE);
        binding.recentProductsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recentProductsRv.setAdapter(new ProductGridAdapter(this, 0, recentProducts));
    }

    private void setupStartDrawer() {
        // The categories list, the store list and the currency list of the start drawer.
        if (homePageResponse.getDefaultCategory() != null && homePageResponse.getDefaultCategory().getCategoriesData() != null) {
            binding.recentProductsDivider.setLayoutManager(new LinearLayoutManager(this));
            binding.recentProductsDivider.setAdapter(new CategoriesAdapter(this, homePageResponse.getDefaultCategory().getCategoriesData(), homePageResponse.getCategoryImages()));
        }
        if (homePageResponse.getStoreData() != null) {
            binding.newProductsEmptyRv.setLayoutManager(new LinearLayoutManager(this));
            binding.newProductsEmptyRv.setAdapter(new StoreAdapter(this, homePageResponse.getStoreData()));
        }
        if (homePageResponse.getAllowedCurrencies() != null) {
            binding.navDrawerStartCurrencyRv.setLayoutManager(new LinearLayoutManager(this));
            binding.navDrawerStartCurrencyRv.setAdapter(new CurrencyAdapter(this, homePageResponse.getAllowedCurrencies()));
        }
        if (homePageResponse.getCmsData() != null) {
            binding.navDrawerStartCmsRv.setLayoutManager(new LinearLayoutManager(this));
            binding.navDrawerStartCmsRv.setAdapter(new CmsPageLinkAdapter(this, homePageResponse.getCmsData()));
        }

        // The search menu: 0 opens the search terms, 1 the advanced search.
        ArrayList<NavDrawerStartSearchMenuData> searchMenu = new ArrayList<>();
        searchMenu.add(new NavDrawerStartSearchMenuData(getString(R.string.title_activity_search_terms), R.drawable.ic_menu_search, 0));
        searchMenu.add(new NavDrawerStartSearchMenuData(getString(R.string.activity_advance_search_title), R.drawable.ic_menu_search, 1));
        binding.navDrawerStartSearchRv.setLayoutManager(new LinearLayoutManager(this));
        binding.navDrawerStartSearchRv.setAdapter(new SearchMenuAdapter(this, searchMenu));

        // The included row toggles the currency list.
        binding.navDrawerExtras.setItem(new NavDrawerStartExtrasItem(this, getString(R.string.nav_drawer_currency), NavDrawerStartExtrasItem.TYPE_CURRENCY, R.drawable.down_arrow));
        binding.navDrawerExtras.setViewHandler(new ContextRef(this));

        ArrayList<NavDrawerStartExtrasItem> extras = new ArrayList<>();
        extras.add(new NavDrawerStartExtrasItem(this, getString(R.string.title_activity_compare_products), NavDrawerStartExtrasItem.TYPE_COMPARE_PRODUCT, R.drawable.ic_vector_empty_product_compare));
        extras.add(new NavDrawerStartExtrasItem(this, getString(R.string.title_activity_contact_us), NavDrawerStartExtrasItem.TYPE_CONTACT_US, R.drawable.ic_menu_customer));
        extras.add(new NavDrawerStartExtrasItem(this, getString(R.string.title_activity_orders_and_returns), NavDrawerStartExtrasItem.TYPE_ORDERS_AND_RETURNS, R.drawable.ic_order_wrapper));
        extras.add(new NavDrawerStartExtrasItem(this, getString(R.string.title_activity_notification), NavDrawerStartExtrasItem.TYPE_NOTIFICATION, R.drawable.ic_vector_notification_item_bell_wrapper));
        binding.navDrawerStartExtrasRv.setLayoutManager(new LinearLayoutManager(this));
        binding.navDrawerStartExtrasRv.setAdapter(new NavDrawerExtrasAdapter(this, extras));
    }

    /**
     * A guest gets the login / register header; a signed-in customer gets the picture header and
     * the customer menu.
     */
    private void setupEndDrawer() {
        ArrayList<NavDrawerCustomerItem> items = new ArrayList<>();
        Fragment header = SessionHelper.isLoggedIn(this) ? new ProfileImageFragment() : new NavHeaderFragment();
        if (!header.getClass().isInstance(getSupportFragmentManager().findFragmentById(R.id.login_layout))) {
            getSupportFragmentManager().beginTransaction().replace(R.id.login_layout, header).commit();
        }
        if (SessionHelper.isLoggedIn(this)) {
            items.add(new NavDrawerCustomerItem(this, SessionHelper.getCustomerName(this), NavDrawerCustomerItem.TYPE_HEADER));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.customer_dashboard_activity_title), NavDrawerCustomerItem.TYPE_DASHBOARD, R.drawable.ic_menu_customer));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.account_info_activity_title), NavDrawerCustomerItem.TYPE_ACCOUNT_INFO, R.drawable.user_default));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.dashboard_tab_my_address), NavDrawerCustomerItem.TYPE_ADDRESSBOOK, R.drawable.ic_address_book_wrapper));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.dashboard_tab_my_orders), NavDrawerCustomerItem.TYPE_ORDER, R.drawable.ic_order_wrapper));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.dashboard_tab_title_my_reviews), NavDrawerCustomerItem.TYPE_PRODUCT_REVIEW, R.drawable.ic_vector_review_wrapper));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.title_activity_wishlist), NavDrawerCustomerItem.TYPE_WISHLIST, R.drawable.ic_vector_review_wrapper_dark));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.title_activity_my_downloadable_products), NavDrawerCustomerItem.TYPE_MY_DOWNLOADABLE_PRODUCTS, R.drawable.ic_order_wrapper_dark));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.title_activity_notification), NavDrawerCustomerItem.TYPE_NOTIFICATION, R.drawable.ic_vector_notification_item_bell_wrapper));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.title_activity_verified_mobile_numbers), NavDrawerCustomerItem.TYPE_VERIFIED_MOBILE, R.drawable.ic_address_book_wrapper_dark));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.nav_drawer_delete_account), NavDrawerCustomerItem.TYPE_DELETE_ACCOUNT, R.drawable.customer_profile_placeholder));
            items.add(new NavDrawerCustomerItem(this, getString(R.string.nav_drawer_logout), NavDrawerCustomerItem.TYPE_SIGN_IN, R.drawable.ic_vector_side_arrow_wrapper));
        }
        binding.navDrawerEndRv.setLayoutManager(new LinearLayoutManager(this));
        binding.navDrawerEndRv.setAdapter(new CustomerMenuAdapter(this, items));
    }

    /**
     * Pull to refresh asks the server for the home page data again, as the splash screen does.
     */
    private void refreshHomePageData() {
        ArrayList<ProductData> productList = offlineBagHelper.getRecentlyViewed(String.valueOf(SessionHelper.getStoreId(this)));
        ArrayList<Integer> recentlyViewedIds = new ArrayList<>();
        for (int i = 0; i < productList.size(); i++) {
            recentlyViewedIds.add(productList.get(i).getEntityId());
        }
        ApiRequests.getHomePage(SessionHelper.getStoreId(this), SessionHelper.getQuoteId(this), SessionHelper.getCustomerToken(this),
                ScreenUtils.getScreenWidth(), getResources().getDisplayMetrics().density, 0, "", SessionHelper.getCurrency(this), recentlyViewedIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HomePageResponseData>(this) {
                    @Override
                    public void onNext(HomePageResponseData homePageResponseData) {
                        super.onNext(homePageResponseData);
                        binding.swipeRefresh.setRefreshing(false);
                        if (homePageResponseData.getSuccess()) {
                            homePageResponse = homePageResponseData;
                            offlineBagHelper.saveOfflineResponse("mobikulhttp/catalog/homePageData", gson.toJson(homePageResponseData), null);
                            showHomePageData();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        binding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            showRecentlyViewed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        cartMenuItem = menu.findItem(R.id.menu_item_cart);
        ScreenUtils.setCartBadge(this, (LayerDrawable) cartMenuItem.getIcon(), SessionHelper.getCartCount(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                binding.drawerLayout.openDrawer(GravityCompat.START);
                return true;
            case R.id.menu_item_customer:
                binding.drawerLayout.openDrawer(GravityCompat.END);
                return true;
            case R.id.menu_item_home_search:
                binding.searchView.openSearch();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The first recognizer match, or the cameraSearchResult extra, is written into the search
        // view.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 42:
                    ArrayList<String> result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    binding.searchView.setQuery(result.get(0));
                    break;
                case 108:
                    binding.searchView.setQuery(intent.getStringExtra("cameraSearchResult"));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.searchView.isSearchOpen) {
            binding.searchView.closeSearch();
            ScreenUtils.hideKeyboard(this);
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Run once the search view's close animation has ended: the search view hides, and the
     * toolbar and pull to refresh, taken away while searching, come back.
     */
    public static class CloseSearchRunnable implements Runnable {

        private final HomeActivity activity;

        public CloseSearchRunnable(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (activity.binding.searchView.isSearchOpen) {
                return;
            }
            activity.binding.searchView.setVisibility(View.GONE);
            activity.binding.swipeRefresh.setEnabled(true);
            activity.binding.toolbar.setVisibility(View.VISIBLE);
        }
    }
}
