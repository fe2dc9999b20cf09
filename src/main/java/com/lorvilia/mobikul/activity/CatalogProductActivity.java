/*
 * Shows a paged product list for one of five request types taken from the launching intent: text
 * search (1), category (2), advanced search (3), custom collection (4) or a named collection (5).
 * handleIntent resets paging, picks the request type and title from the intent extras, then calls
 * fetchProducts, which sends the matching request and passes each result to displayProducts. The
 * first response replaces productData, rebuilds the product adapter and installs a scroll listener
 * that requests the next page once the last loaded item is visible. Later responses are appended
 * to the existing list. The filter, attribute and page setters and onNewIntent all re-run
 * handleIntent, so each of them restarts from page one.
 */
package com.lorvilia.mobikul.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorvilia.mobikul.adapter.CatalogProductAdapter;
import com.lorvilia.mobikul.adapter.CriteriaDataAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ProductCatalogBinding;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.fragments.EmptyFragment;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.OfflineDatabase;
import com.lorvilia.mobikul.helper.ParcelHelper;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.ProductShortData;
import com.lorvilia.mobikul.presenter.CatalogProductHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CatalogProductActivity extends BaseActivity implements retrofit2.Callback<CatalogProductData> {

    /**
     * Public so HideSearchRunnable can reach the search view through it.
     */
    public ProductCatalogBinding binding;
    /**
     * True while the next response should replace the list; only the scroll listener sets it to
     * false, right after it asks for another page.
     */
    public boolean isFirstPage = true;
    /**
     * Page number sent with each request. handleIntent resets it to 1 and displayProducts
     * increments it after every response, so between loads it already names the next page to
     * fetch.
     */
    public int currentPage = 1;
    /**
     * Sent with every request and replaced as a whole by setSelectedFilters; when it is empty, an
     * empty result shows the empty-catalog screen instead of an empty list.
     */
    public JSONArray selectedFilters = new JSONArray();
    public JSONArray selectedAttributes = new JSONArray();
    public HashMap<String, String> paramMap;
    public android.support.v7.app.ActionBar actionBar;
    /**
     * Bound to the layout. The first instance carries total count -1 and is replaced by the
     * first-page response in displayProducts.
     */
    public CatalogProductData productData;
    public CatalogProductAdapter productAdapter;
    public ArrayList<ProductShortData> productShortList;
    public int pageNumber;
    private CriteriaDataAdapter criteriaAdapter;
    /**
     * notificationId is the collection id for type 4, collectionType selects the branch for type
     * 5, and searchQuery is sent for type 1.
     */
    private String notificationId, collectionType, searchQuery;
    private JSONObject advanceSearchQuery;
    /**
     * When set, Back opens the home activity in a fresh task instead of returning to the previous
     * screen.
     */
    private boolean isFromUrlOrNotification = false;
    /**
     * Last vertical scroll delta; a positive value means the user was scrolling down, which hides
     * the footer when scrolling stops.
     */
    int scrollDy = 0;
    /**
     * Builds the binding and adapters before handleIntent runs, because handleIntent reads
     * productData and starts the first fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_catalog);

        enableHomeButton();

        productData = new CatalogProductData();
        // -1 stays until the first response replaces productData.
        productData.setTotalCount(-1);
        binding.setCatalogProductData(productData);
        binding.setViewModel(new CatalogProductHelper(this));
        binding.executePendingBindings();

        // A missing viewType reads as 2 and gives a two-column grid; any other stored value gives
        // a single-column list, with the toggle then showing the grid icon.
        if (getSharedPreferences("configurationPreference", MODE_PRIVATE).getInt("viewType", 2) == 2) {
            binding.productRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.gridToggle.setImageResource(R.drawable.ic_vector_grid);
        }
        // Starts with null data so the RecyclerView has an adapter before any response;
        // displayProducts swaps in a new one.
        productAdapter = new CatalogProductAdapter(this, null);
        binding.productRecyclerView.setAdapter(productAdapter);
        binding.criteriaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        criteriaAdapter = new CriteriaDataAdapter(this, null);
        binding.criteriaRecyclerView.setAdapter(criteriaAdapter);

        // Used to store the first category page as JSON and to read it back when the category
        // request fails.
        gson = new Gson();
        actionBar = getDelegate().getSupportActionBar();
        paramMap = new HashMap<>();
        // Must come last: it depends on productData, paramMap and the adapters set up above.
        handleIntent();
    }

    /**
     * Tests the extras in a fixed order and the first match wins: search action or
     * searchQueryJSON, then categoryId, notificationId, collectionType and advanceSearchQueryJSON.
     * An intent with none of them leaves the request type unchanged.
     */
    private void handleIntent() {
        // Resetting these and raising the loading flag makes the next response replace the list
        // and keeps the scroll listener from requesting a page while this load is pending.
        currentPage = 1;
        isFirstPage = true;
        productData.setLazyLoading(true);
        if (Intent.ACTION_SEARCH.equals(getIntent().getAction()) || getIntent().hasExtra("searchQueryJSON")) {
            productData.setRequestType(1);
            // A searchQueryJSON extra wins over the search-manager query, and its raw string
            // becomes the title.
            if (getIntent().hasExtra("searchQueryJSON")) {
                searchQuery = getIntent().getExtras().getString("searchQueryJSON");
            } else {
                searchQuery = getIntent().getStringExtra(SearchManager.QUERY);
            }
            setTitle(searchQuery);
            String mQuery = searchQuery;
            // The analytics instance is kept in a shared static field and created on first use.
            if (FirebaseEventLogger.analytics == null) {
                FirebaseEventLogger.analytics = FirebaseAnalytics.getInstance(this);
            }
            Bundle itemBundle = new Bundle();
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mQuery);
            FirebaseEventLogger.analytics.logEvent(FirebaseAnalytics.Event.SEARCH, itemBundle);
        } else if (getIntent().hasExtra("categoryId")) {
            productData.setRequestType(2);
            // The category banner is hidden when the screen was opened from a home banner.
            if (getIntent().hasExtra("calledFromHomeBanner")) {
                productData.setShowBanner(false);
            } else {
                productData.setShowBanner(true);
            }
            setTitle(getIntent().getExtras().getString("categoryName"));
        } else if (getIntent().hasExtra("notificationId")) {
            // An intent carrying both categoryId and notificationId is treated as a category,
            // because that test comes first.
            notificationId = getIntent().getStringExtra("notificationId");//custom collection ID
            productData.setRequestType(4);
            setTitle(getResources().getString(R.string.title_activity_custom_collection));
        } else if (getIntent().hasExtra("collectionType")) // featured/new/hot/etc.
        {
            // No title is set here; fetchProducts sets one for each known collection.
            collectionType = getIntent().getExtras().getString("collectionType");
            productData.setRequestType(5);
        } else if (getIntent().hasExtra("advanceSearchQueryJSON")) {
            // Advance Search
            productData.setRequestType(3);
            setTitle(getResources().getString(R.string.title_activity_Advance_search));
            try {
                // Malformed JSON falls back to an empty object, so the advanced search is still
                // sent.
                advanceSearchQuery = new JSONObject(getIntent().getExtras().getString("advanceSearchQueryJSON"));
            } catch (JSONException e) {
                e.printStackTrace();
                advanceSearchQuery = new JSONObject();
            }
        }

        // Either flag changes Back behaviour. For notifications the stored notification row is
        // also deleted by its notificationId extra before the product fetch starts.
        if (getIntent().hasExtra("isFromUrl") || getIntent().hasExtra("fromNotification")) {
            isFromUrlOrNotification = true;
            if (getIntent().hasExtra("fromNotification")) {
                OfflineDatabase offlineDatabase = new OfflineDatabase(CatalogProductActivity.this);
                offlineDatabase.deleteNotification(getIntent().getStringExtra("notificationId"));
                offlineDatabase.close();
                ScreenUtils.clearNotification(this);
            }
        }

        fetchProducts();
    }

    /**
     * Reuses the home menu with the customer item hidden, and keeps the cart item in cartMenuItem
     * so its badge can be redrawn from the session cart count.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menu.findItem(R.id.menu_item_customer).setVisible(false);
        cartMenuItem = menu.findItem(R.id.menu_item_cart);
        ScreenUtils.setCartBadge(this, (LayerDrawable) cartMenuItem.getIcon(), SessionHelper.getCartCount(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {

            // The empty-state fragment replaces the whole content view, so it is removed first to
            // make the search view visible.
            case R.id.menu_item_home_search:
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName());
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
                binding.searchView.openSearch();
                break;
        }
        // Reports every item as handled, including ones this switch ignores.
        return true;
    }

    /**
     * Handles a response from any request type, including the cached category page and the locally
     * built recent list.
     */
    public void displayProducts(CatalogProductData response) {
        // Only the first page of a category request is cached, keyed by call name and category id;
        // fetchProducts reads it back with the same key when the category request fails.
        if (isFirstPage) {
            if (getIntent().hasExtra("categoryId")) {
                String callName = "mobikulhttp/catalog/categoryProductList";
                String data = gson.toJson(response);
                if(NetworkErrorHandler.isNetworkAvailable(CatalogProductActivity.this)) {
                    offlineBagHelper.saveOfflineResponse(callName, data, String.valueOf(getIntent().getExtras().getInt("categoryId")));
                }
            }
        }

        // Runs for every response, so after page 1 arrives currentPage is 2 and the next fetch
        // asks for page 2.
        currentPage++;
        productData.setLazyLoading(false);
        SweetAlertHelper.dismissProgress(this);
        if (isFirstPage) {
            /*Keep the request type and banner flag of the current request, as filtering and sorting need them*/
            response.setRequestType(productData.getRequestType());
            // productData is about to be replaced by the response, so the current request type and
            // banner flag are copied onto it first.
            response.setShowBanner(productData.isShowBanner());
            productData = response;
            binding.setCatalogProductData(productData);
            binding.executePendingBindings();
            // A cart count of 0 in the response is treated as unknown, and the session count is
            // shown instead.
            if (productData.getCartCount() == 0) {
                updateCartCount(SessionHelper.getCartCount(this));
            } else {
                updateCartCount(productData.getCartCount());
            }
            // The banner is only ever made visible here; an empty or missing URL leaves its
            // visibility unchanged.
            if (productData.getBannerImage() != null && !productData.getBannerImage().isEmpty()) {
                binding.bannerImage.setVisibility(View.VISIBLE);
            }
            // The empty screen appears only when no filters are applied, there are no products and
            // there is no banner. With a filter applied, an empty result stays in the normal list
            // view.
            if (selectedFilters.length() == 0 && ((productData.getCatalogProductCollection() == null || productData.getCatalogProductCollection().size() == 0) && ((productData.getBannerImage() == null || productData.getBannerImage().isEmpty())))) {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_product_catalog, getString(R.string.empty_product_catalog), getString(R.string.try_different_category_or_search_keyword_maybe)), EmptyFragment.class.getSimpleName()).commit();
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName());
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
                // Rebuilt from the first page and appended to on later pages, in step with the
                // adapter's collection.
                productShortList = new ArrayList<>();
                productShortList.addAll(ParcelHelper.toShortList(response.getCatalogProductCollection()));
                if (productData.getCatalogProductCollection() != null) {
                    productAdapter = new CatalogProductAdapter(this, productData.getCatalogProductCollection());
                    binding.productRecyclerView.setAdapter(productAdapter);
                    // With four or fewer items the spacer is shown; the same threshold keeps the
                    // footer from hiding on short lists.
                    if (productData.getCatalogProductCollection().size() <= 4) {
                        binding.rvSpace.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvSpace.setVisibility(View.GONE);
                    }
                    // The listener reads productData from the field each time it runs, so it
                    // always sees the list of the latest first page.
                    binding.productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            scrollDy = dy;
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            int lastViewPosition;
                            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                                lastViewPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            } else {
                                lastViewPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            }
                            // Example: after a downward fling on a list of 20 the footer fades out
                            // and slides down by its own height; any upward or zero last delta
                            // brings it back.
                            if (scrollDy > 0 && productData.getCatalogProductCollection().size() > 4) {
                                binding.footerContainer.animate().alpha(0.0f).translationY(binding.footerContainer.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
                            } else {
                                binding.footerContainer.animate().alpha(1f).translationY(0.0f).setInterpolator(new DecelerateInterpolator(1.4f));
                            }

                            if (NetworkErrorHandler.isNetworkAvailable(CatalogProductActivity.this)) {
                                // Asks for more only when online, when no load is pending, when
                                // fewer items are loaded than the total, and when the last loaded
                                // item is visible. Example: 20 loaded of 45 with position 19
                                // visible fetches the next page and shows the toast "20 of 45".
                                if (!productData.isLazyLoading() && (productData.getCatalogProductCollection().size() != productData.getTotalCount()) && (lastViewPosition == productData.getCatalogProductCollection().size() - 1)) {
                                    if (lastViewPosition < productData.getTotalCount()) {
                                        fetchProducts();
                                        // The response is delivered through the main-thread
                                        // scheduler, so it is handled only after this callback
                                        // returns; by then both flags are already set, and the
                                        // response is appended rather than replacing the list.
                                        productData.setLazyLoading(true);
                                        isFirstPage = false;
                                        ToastHelper.showToast(CatalogProductActivity.this, ((lastViewPosition + 1) + " " + getString(R.string.of_toast_for_no_of_item) + " " + productData.getTotalCount()), Toast.LENGTH_LONG, 0);
                                    }
                                }
                            }

                        }

                    });
                }
            }
        } else {
            // Later pages are added to the existing collection, so positions already loaded keep
            // their place in the adapter.
            productData.getCatalogProductCollection().addAll(response.getCatalogProductCollection());
            productAdapter.notifyDataSetChanged();
            productShortList.addAll(ParcelHelper.toShortList(response.getCatalogProductCollection()));
        }

        // Criteria are replaced only when the response brings some; otherwise the previous
        // criteria stay on screen.
        if (response.getCriteriaData() != null && response.getCriteriaData().size() > 0) {
            criteriaAdapter = new CriteriaDataAdapter(this, response.getCriteriaData());
            binding.criteriaRecyclerView.setAdapter(criteriaAdapter);

        }
    }

    /**
     * Each setter stores its value and then restarts loading from page one through handleIntent.
     */
    public void setSelectedAttributes(JSONArray selectedAttributes) {
        this.selectedAttributes = selectedAttributes;
        handleIntent();
    }

    public void setSelectedFilters(JSONArray selectedFilters) {
        this.selectedFilters = selectedFilters;
        handleIntent();
    }

    public void setPageNumber(int pageNumber)
    {
        this.pageNumber=pageNumber;
        handleIntent();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the intent first lets handleIntent read the new extras instead of the ones
        // from onCreate.
        setIntent(intent);
        handleIntent();
    }

    // Loads the current page for the active request type.
    protected void fetchProducts() {

        // Each network branch runs its request on the io scheduler and delivers on the main
        // thread. onNext passes the data to displayProducts, and onError clears the loading flag
        // so a later scroll can try again.
        switch (productData.getRequestType()) {
            case 1:
                NetworkClient.getRetrofit().create(ApiInterface.class).getCatalogSearchResult(0, 0, SessionHelper.getAccessToken(this), searchQuery, SessionHelper.getStoreId(this), ScreenUtils.getScreenWidth(), currentPage, selectedAttributes, selectedFilters,SessionHelper.getCurrencyCode(this),1).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<CatalogProductData>(this) {
                    @Override
                    public void onNext(CatalogProductData data) {
                        super.onNext(data);
                        displayProducts(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        productData.setLazyLoading(false);
                    }
                });
                break;
            case 2:
                // The category id comes from the intent extra. No category request type is set
                // without that extra, so it is present here.
                ApiRequests.getCatalogProducts(getIntent().getExtras().getInt("categoryId"), SessionHelper.getStoreId(this), ScreenUtils.getScreenWidth(), currentPage, SessionHelper.getAccessToken(this), selectedAttributes, selectedFilters, getResources().getDisplayMetrics().density, SessionHelper.getQuoteId(this),SessionHelper.getCurrencyCode(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<CatalogProductData>(this) {
                    @Override
                    public void onNext(CatalogProductData data) {
                        super.onNext(data);
                        displayProducts(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Fall back to the cached category response when one is stored
                        Cursor c = offlineBagHelper.queryOfflineResponse("mobikulhttp/catalog/categoryProductList", String.valueOf(getIntent().getExtras().getInt("categoryId")));
                        // Only a failed first page falls back to the cached copy, which goes
                        // through displayProducts like a live response and advances currentPage.
                        // Errors on later pages, or with no cache row, get the default error
                        // handling.
                        if (isFirstPage && c != null && c.getCount() != 0) {
                            c.moveToFirst();
                            // Column 0 of the cache row holds the JSON saved by displayProducts.
                            String cachedCategoryData = c.getString(0);
                            CatalogProductData catalogProductData = gson.fromJson(cachedCategoryData, CatalogProductData.class);
                            displayProducts(catalogProductData);
                        } else {
                            super.onError(throwable);
                        }
                        // The cursor is closed on both paths, whether or not the cache was used.
                        if (c != null) {
                            c.close();
                        }
                        productData.setLazyLoading(false);
                    }
                });
                break;

            case 3:
                NetworkClient.getRetrofit().create(ApiInterface.class).getAdvanceSearchResult(0, 0, SessionHelper.getStoreId(this), advanceSearchQuery, selectedAttributes, selectedFilters, ScreenUtils.getScreenWidth(), currentPage,SessionHelper.getCurrencyCode(this),1).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<CatalogProductData>(this) {
                    @Override
                    public void onNext(CatalogProductData data) {
                        super.onNext(data);
                        displayProducts(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        productData.setLazyLoading(false);
                    }
                });
                break;
            case 4:
                // The notificationId read in handleIntent is sent here as the custom collection
                // id.
                NetworkClient.getRetrofit().create(ApiInterface.class).getCustomCollectionData(0, 0, notificationId, SessionHelper.getStoreId(this), ScreenUtils.getScreenWidth(), currentPage, SessionHelper.getAccessToken(this), selectedAttributes, selectedFilters, getResources().getDisplayMetrics().density, SessionHelper.getQuoteId(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<CatalogProductData>(this) {
                    @Override
                    public void onNext(CatalogProductData data) {
                        super.onNext(data);
                        displayProducts(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        productData.setLazyLoading(false);
                    }
                });
                break;
            case 5:
                // A null or unlisted collectionType sends no request, so the loading flag set by
                // handleIntent stays true.
                if (collectionType != null) {
                    switch (collectionType) {
                        case "featuredProducts":
                            // The title is set again on every page load of a collection, because
                            // handleIntent sets none for type 5.
                            setTitle(getResources().getString(R.string.title_activity_featured_products));
                            NetworkClient.getRetrofit().create(ApiInterface.class).getFeaturedProductData(0, 0, SessionHelper.getStoreId(this), ScreenUtils.getScreenWidth(), currentPage, SessionHelper.getAccessToken(this), SessionHelper.getQuoteId(this), selectedAttributes, selectedFilters,SessionHelper.getCurrencyCode(this),1).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<CatalogProductData>(this) {
                                @Override
                                public void onNext(CatalogProductData data) {
                                    super.onNext(data);
                                    displayProducts(data);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    productData.setLazyLoading(false);
                                }
                            });
                            break;
                        case "newProducts":
                            setTitle(getResources().getString(R.string.title_activity_new_products));
                            // New products and hot deals both use the category request, with the
                            // categoryIdNew extra as the id, and have no offline fallback.
                            ApiRequests.getCatalogProducts(getIntent().getExtras().getInt("categoryIdNew"), SessionHelper.getStoreId(this), ScreenUtils.getScreenWidth(), currentPage, SessionHelper.getAccessToken(this), selectedAttributes, selectedFilters, getResources().getDisplayMetrics().density, SessionHelper.getQuoteId(this),SessionHelper.getCurrencyCode(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<CatalogProductData>(this) {
                                @Override
                                public void onNext(CatalogProductData data) {
                                    super.onNext(data);
                                    displayProducts(data);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    productData.setLazyLoading(false);
                                }
                            });
                            break;
                        case "hotDeals":
                            setTitle(getResources().getString(R.string.title_activity_hot_deals));
                            ApiRequests.getCatalogProducts(getIntent().getExtras().getInt("categoryIdNew"), SessionHelper.getStoreId(this), ScreenUtils.getScreenWidth(), currentPage, SessionHelper.getAccessToken(this), selectedAttributes, selectedFilters, getResources().getDisplayMetrics().density, SessionHelper.getQuoteId(this),SessionHelper.getCurrencyCode(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<CatalogProductData>(this) {
                                @Override
                                public void onNext(CatalogProductData data) {
                                    super.onNext(data);
                                    displayProducts(data);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    productData.setLazyLoading(false);
                                }
                            });
                            break;
                        case "recent":
                            setTitle(getString(R.string.recent_product_title));
                            // Recently viewed items come from local storage for the current store.
                            // Their total count equals the list size, so the scroll listener never
                            // asks for another page.
                            CatalogProductData catalogProductData = new CatalogProductData();
                            catalogProductData.setCatalogProductCollection(offlineBagHelper.getRecentlyViewed(String.valueOf(SessionHelper.getStoreId(this))));
                            catalogProductData.setTotalCount(catalogProductData.getCatalogProductCollection().size());
                            displayProducts(catalogProductData);
                            break;
                    }
                }
                break;
        }

    }

    /**
     * Only successful results are handled. For request code 42 the first recognizer result fills
     * the search view; for request code 108 the cameraSearchResult string extra does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode){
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
        // Closing an open search comes first. If no filters are applied and there are no products,
        // the empty screen is put back; unlike displayProducts, this test ignores the banner.
        if (binding.searchView.isSearchOpen) {
            binding.searchView.closeSearch();
            ScreenUtils.hideKeyboard(this);
            if (selectedFilters.length() == 0 && ((productData.getCatalogProductCollection() == null || productData.getCatalogProductCollection().size() == 0))) {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_product_catalog, getString(R.string.empty_product_catalog), getString(R.string.try_different_category_or_search_keyword_maybe)), EmptyFragment.class.getSimpleName()).commit();
            }
        } else if (isFromUrlOrNotification) {
            // Starting home with these flags clears the task, and super is not called on this
            // path.
            Intent homeIntent = new Intent(this, MobikulApplication.getHomeActivityClass());
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
        }
        else{
            super.onBackPressed();
        }
    }

    /**
     * Retrofit callback: a missing response or body dismisses the progress dialog and shows a
     * timeout snackbar, but only while the activity is not finishing; a valid body goes to
     * displayProducts.
     */
    @Override
    public void onResponse(Call<CatalogProductData> call, Response<CatalogProductData> response) {

        boolean isValidResponse = false;
        if ((this != null) && (!this.isFinishing())) {
            if (response != null && response.body() != null) {
                isValidResponse = true;
            } else {
                SweetAlertHelper.dismissProgress(CatalogProductActivity.this);
                SnackbarHelper.createStyledSnackbar(this, getString(R.string.error_request_timeout)).show();
            }
        }


        if (isValidResponse) {
            displayProducts(response.body());
        }
    }

    @Override
    public void onFailure(Call<CatalogProductData> call, Throwable t) {
        // Clearing the loading flag lets the scroll listener request the page again later.
        productData.setLazyLoading(false);
        NetworkErrorHandler.handleError(t, this);
    }
}
