package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.alharamainperfumes.alharamain.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.SplashScreenBinding;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.helper.CartOfflineSyncTask;
import com.lorvilia.mobikul.helper.LocaleHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.OfflineDatabase;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.product.PriceFormatData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <h1>SplashScreenActivity</h1>
 * loads the home page data on the splash screen
 * and opens the next screen.
 */
public class SplashScreenActivity extends BaseActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * against the system clock the first press always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Flag sent with the home page request: 0 by default, set to 1 by onNewIntent together with
     * deepLinkUrl when a view intent carries a data string.
     */
    private int hasDeepLink = 0;
    /**
     * Data string of an accepted view intent, sent with the home page request; it stays empty when
     * no deep link was taken from the intent.
     */
    private String deepLinkUrl = "";
    /**
     * onActivityResult reopens the index screen when a result arrives with this request code.
     */
    protected int indexRequestCode = 1;

    /**
     * Last home page data, either parsed from the offline cache or received from the server.
     * openIndexActivity and the login intent pass it on as the "HomePageResponseData" extra, so it
     * must be assigned before either of them runs.
     */
    HomePageResponseData homePageResponse;
    /**
     * Data binding for the splash layout, assigned in onCreate before any request can start. Its
     * hidden flag is set to true while the request runs and back to false on the failure paths
     * that show a retry dialog.
     */
    SplashScreenBinding binding;
    /**
     * Offline shortcut: when there is no network and a cached row exists under the home page key,
     * it waits 2000 ms so the splash stays visible, parses the cached JSON and opens the index
     * screen. In every other case, including offline with nothing cached, it calls
     * fetchHomePageData, whose error handler picks the dialog text by network state.
     */
    final void loadHomePageData() {
        if (!NetworkErrorHandler.isNetworkAvailable(this)) {
            // Reads the cached response stored under the same key that the success paths in
            // fetchHomePageData write; only column 0 of the first row is used.
            final Cursor cursor = offlineBagHelper.queryOfflineResponse("mobikulhttp/catalog/homePageData", null);
            // A null cursor or a cursor with zero rows means nothing was cached, so control falls
            // through to the network fetch.
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                // The cursor is kept open until the delayed runnable has read it and is closed
                // there; closing it before the delay ends would leave nothing to read.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Rebuilds the response from the cached JSON with the same gson instance
                        // used to write it, so the model must stay serialisable both ways.
                        homePageResponse = gson.fromJson(cursor.getString(0), HomePageResponseData.class);
                        cursor.close();
                        // The cached path always goes to the index screen and skips the login
                        // check, store switch, price format and recently viewed steps of the
                        // online path.
                        openIndexActivity();
                    }
                }, 2000L);
                // Returning here keeps the network fetch from running alongside the delayed cached
                // load.
                return;
            }
            // The empty cursor is closed before falling through so it does not stay open.
            if (cursor != null) {
                cursor.close();
            }
        }
        fetchHomePageData();
    }

    /**
     * Builds the home page request on an IO thread and handles its result on the main thread.
     * Recently viewed product ids for the current store are read from the local database and sent
     * in the order the database returns them; for example, three stored products with entity ids
     * 12, 7 and 30 are sent as [12, 7, 30].
     */
    private void fetchHomePageData() {
        // The store id is turned into a string by concatenating it with an empty string, matching
        // the string key the recently viewed rows are stored under.
        ArrayList<ProductData> productList = new OfflineDatabase(this).getRecentlyViewed(
        ""+ SessionHelper.getStoreId(this));
        ArrayList<Integer> recentlyViewedIds = new ArrayList<>();
        // With no stored products the loop is skipped and an empty id list is sent.
        if(productList.size() > 0) {
            for(int i = 0; i<productList.size(); i++) {
                recentlyViewedIds.add(productList.get(i).getEntityId());
            }
        }

        // Set before the request starts; onError, the unsuccessful-response branch without network
        // and the catch block in onNext set it back to false when they show their dialogs.
        binding.setHidden(true);
        // Sends store, quote, customer token, screen width, display density, both deep-link
        // fields, currency and recently viewed ids. The work runs on the IO scheduler and the
        // observer callbacks run on the Android main thread, which is required because they touch
        // views, dialogs and activities.
        ApiRequests.getHomePage(SessionHelper.getStoreId(this), SessionHelper.getQuoteId(this), SessionHelper.getCustomerToken(this),
                ScreenUtils.getScreenWidth(), getResources().getDisplayMetrics().density, hasDeepLink, deepLinkUrl, SessionHelper.getCurrency(this), recentlyViewedIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HomePageResponseData>(this) {
                    // Called when the request itself fails. It always offers Try again, which
                    // restarts at loadHomePageData, and No, which finishes the activity.
                    @Override
                    public void onError(Throwable throwable) {
                        // The stack trace is only printed; the user sees the dialog below.
                        throwable.printStackTrace();
                        // Captures the outer activity so the anonymous click listeners can call
                        // back into it.
                        final SplashScreenActivity mActivity = SplashScreenActivity.this;
                    	mActivity.binding.setHidden(false);
                        // Network state is checked again when the error arrives: with a connection
                        // the server-down text is shown, without one the no-network text.
                        if (NetworkErrorHandler.isNetworkAvailable(mActivity)) {
                            SweetAlertHelper.showConfirmAlert(mActivity, SweetAlertDialog.ERROR_TYPE,
                                    mActivity.getString(R.string.oops),
                                    mActivity.getString(R.string.server_down_error),
                                    mActivity.getString(R.string.try_again),
                                    mActivity.getString(R.string.no),
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            // Retry restarts at loadHomePageData rather than
                                            // fetchHomePageData, so if the network has dropped
                                            // meanwhile and a cached response exists, the cache is
                                            // used instead of a second request.
                                            mActivity.loadHomePageData();
                                        }
                                    },
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            // Choosing No ends the splash screen without opening
                                            // any other screen.
                                            mActivity.finish();
                                        }
                                    });
                        } else {
                            // Same dialog with the no-network message; its buttons behave exactly
                            // as above.
                            SweetAlertHelper.showConfirmAlert(mActivity, SweetAlertDialog.ERROR_TYPE,
                                    mActivity.getString(R.string.oops),
                                    mActivity.getString(R.string.error_no_network),
                                    mActivity.getString(R.string.try_again),
                                    mActivity.getString(R.string.no),
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            mActivity.loadHomePageData();
                                        }
                                    },
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            mActivity.finish();
                                        }
                                    });
                        }
                    }

                    // Handles a parsed response; the base observer's onNext runs first so its own
                    // handling is not skipped.
                    @Override
                    public void onNext(HomePageResponseData homePageResponseData) {
                        super.onNext(homePageResponseData);
                        // Any runtime exception in the handling below, such as an indexing error
                        // on the store data, lands in the catch block at the end, which shows the
                        // same retry dialog as a failed request.
                        try {
                            // A false success flag is handled in the else branch, where the server
                            // message or a retry dialog is shown.
                            if (homePageResponseData.getSuccess()) {
                                SplashScreenActivity mActivity = SplashScreenActivity.this;
                            	mActivity.homePageResponse = homePageResponseData;
                            	// The received model is serialised back to JSON so
                            	// loadHomePageData can later rebuild it offline.
                            	String jsonResponse = mActivity.gson.toJson(mActivity.homePageResponse);
                                // The cache is written only when the network reports available,
                                // under the key loadHomePageData reads.
                                if (NetworkErrorHandler.isNetworkAvailable(mActivity)) {
                                    mActivity.offlineBagHelper.saveOfflineResponse("mobikulhttp/catalog/homePageData", jsonResponse, null);
                                }
                                // The server's default currency is stored only when no currency is
                                // set yet, so a currency already saved on the device is kept.
                                if (SessionHelper.getCurrency(mActivity).isEmpty()) {
                                    SessionHelper.setCurrency(mActivity, mActivity.homePageResponse.getDefaultCurrency());
                                }
                                final SplashScreenActivity activity = mActivity;
                                // Posted to run 500 ms later on the main thread, after the routing
                                // below and finish() have already been called; the runnable keeps
                                // its own reference to the activity and uses it as a context for
                                // the database and session.
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        // When the server returns recently viewed products, the
                                        // oldest stored entry is deleted once and then each
                                        // returned product is added as JSON, keyed by store id and
                                        // entity id. The store id is read when the runnable runs,
                                        // so it is the one that may have been updated from the
                                        // response below.
                                        if(activity.homePageResponse.getRecentlyViewedProduct().size() > 0) {
                                            new OfflineDatabase(activity).deleteOldestRecentlyViewed();
                                            for(int i = 0; i<activity.homePageResponse.getRecentlyViewedProduct().size(); i++) {
                                                new OfflineDatabase(activity).addRecentlyViewed(String.valueOf(SessionHelper.getStoreId(activity)),
                                                         String.valueOf(activity.homePageResponse.getRecentlyViewedProduct().get(i).getEntityId()),
                                                        activity.gson.toJson(activity.homePageResponse.getRecentlyViewedProduct().get(i)));
                                            }
                                        }
                                    }
                                }, 500);
                                // Routing order: a non-zero product id wins, then a non-zero
                                // category id, then the normal flow. For example, a product id of
                                // 0 with a category id of 45 opens the catalog screen with
                                // "categoryId" 45.
                                if (activity.homePageResponse.getProductId() != 0) {
                                    Intent intent = new Intent(mActivity, NewProductActivity.class);
                                    intent.putExtra("productId", activity.homePageResponse.getProductId());
                                    intent.putExtra("productName", activity.homePageResponse.getProductName());
                                    intent.putExtra("isFromUrl", "");
                                    // NEW_TASK with CLEAR_TASK makes the target the root of a
                                    // fresh task, so pressing back from it does not return to the
                                    // splash screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                    mActivity.startActivity(intent);
                                } else if (activity.homePageResponse.getCategoryId() != 0) {
                                    // The catalog screen class is supplied by the application
                                    // object rather than fixed here.
                                    Intent intent = new Intent(mActivity, MobikulApplication.getCatalogProductActivityClass());
                                    intent.putExtra("categoryId", activity.homePageResponse.getCategoryId());
                                    intent.putExtra("categoryName", activity.homePageResponse.getCategoryName());
                                    intent.putExtra("isFromUrl", "");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                    mActivity.startActivity(intent);

                                } else {
                                    // The store is switched only when the response carries a
                                    // positive store id. Only the first entry of the store data is
                                    // searched, and each store whose id matches sets the store
                                    // code and then the locale from that code; empty store data
                                    // makes get(0) throw into the catch block.
                                    if(activity.homePageResponse.getStoreId() > 0) {
                                        SessionHelper.setStoreId(mActivity, activity.homePageResponse.getStoreId());

                                        for(int i = 0; i<homePageResponseData.getStoreData().get(0).getStores().size(); i++) {
                                            if(homePageResponseData.getStoreData().get(0).getStores().get(i).getId() == activity.homePageResponse.getStoreId()) {
                                                SessionHelper.setStoreCode(mActivity, homePageResponseData.getStoreData().get(0).getStores().get(i).getCode());
                                                LocaleHelper.setLocale(mActivity, SessionHelper.getStoreCode(mActivity));
                                            }
                                        }
                                    }
                                    // getting Price format data from homePageResponse
                                    PriceFormatData priceFormatdData = activity.homePageResponse.getPriceFormat();
                                    // Saves the server's price pattern and precision under the
                                    // "priceFormatPreference" preferences so prices can be
                                    // formatted later from these values.
                                    SessionHelper.getPreferencesEditor(mActivity, "priceFormatPreference")
                                            .putString("pattern", priceFormatdData.getPattern())
                                            .putInt("precision", priceFormatdData.getPrecision())
                                            .apply();
                                    SessionHelper.setMobileLoginEnabled(activity, activity.homePageResponse.isMobileLoginEnable());// stores whether mobile login is enabled
                                    // A logged-in user goes to the index screen, which also
                                    // finishes this activity; anyone else goes to the login
                                    // screen, which receives the same response data.
                                    if (SessionHelper.isLoggedIn(mActivity))
                                        activity.openIndexActivity();
                                    else {
                                        // The login screen receives the response as an extra, so
                                        // it has the home page data without requesting it again.
                                        Intent intent = new Intent(mActivity, NewLoginActivity.class);
                                        intent.putExtra("HomePageResponseData", activity.homePageResponse);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                        mActivity.startActivity(intent);
                                    }
                                }
                                // Runs on every successful route; in the logged-in route
                                // openIndexActivity has already called finish() before this.
                                mActivity.finish();
                            } else {
                                // The server answered but reported failure. With a network, a
                                // warning shows the server's message with a single confirm button,
                                // since the cancel text is empty and no cancel listener is given.
                                if (NetworkErrorHandler.isNetworkAvailable(SplashScreenActivity.this)) {
                                    SweetAlertHelper.showConfirmAlert(SplashScreenActivity.this,
                                            SweetAlertDialog.WARNING_TYPE,
                                            SplashScreenActivity.this.getString(R.string.error),
                                            homePageResponseData.getMessage(),
                                            SplashScreenActivity.this.getResources().getString(R.string.yes),
                                            "",
                                            new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                    try {
                                                        // The confirm button branches on the response's
                                                        // other-error code. "customerNotExist" clears the
                                                        // stored customer preferences and then continues
                                                        // like a success; any other code finishes the
                                                        // activity. A null code makes the string switch
                                                        // throw, which the catch below turns into finish().
                                                        switch(homePageResponseData.getOtherError()) {
                                                            case "customerNotExist":
                                                                // Captured for the listener's work below, which
                                                                // repeats the success branch step by step, so a
                                                                // change to one of the two routes needs the same
                                                                // change in the other.
                                                                final SplashScreenActivity mActivity = SplashScreenActivity.this;
                                                                // clear customer prefs from file
                                                                SessionHelper.getPreferencesEditor(SplashScreenActivity.this, "customerPreference")
                                                                        .clear()
                                                                        .apply();
                                                            	// The rejected response is still kept and cached, so
                                                            	// its store, currency and price format data are used
                                                            	// after the customer preferences are cleared.
                                                            	mActivity.homePageResponse = homePageResponseData;
                                                                final String jsonResponse = mActivity.gson.toJson(mActivity.homePageResponse);
                                                                if (NetworkErrorHandler.isNetworkAvailable(mActivity)) {
                                                                    mActivity.offlineBagHelper.saveOfflineResponse("mobikulhttp/catalog/homePageData", jsonResponse, null);
                                                                }
                                                                if (SessionHelper.getCurrency(mActivity).isEmpty()) {
                                                                    SessionHelper.setCurrency(mActivity, mActivity.homePageResponse.getDefaultCurrency());
                                                                }
                                                                final SplashScreenActivity activity = mActivity;
                                                                // Same delayed recently viewed update as in the
                                                                // success branch: delete the oldest entry once, then
                                                                // add every returned product under the current store
                                                                // id.
                                                                new Handler().postDelayed(new Runnable() {

                                                                    @Override
                                                                    public void run() {
                                                                        if(activity.homePageResponse.getRecentlyViewedProduct().size() > 0) {
                                                                            new OfflineDatabase(activity).deleteOldestRecentlyViewed();
                                                                            for(int i = 0; i<activity.homePageResponse.getRecentlyViewedProduct().size(); i++) {
                                                                                new OfflineDatabase(activity).addRecentlyViewed(String.valueOf(SessionHelper.getStoreId(activity)),
                                                                                        String.valueOf(activity.homePageResponse.getRecentlyViewedProduct().get(i).getEntityId()),
                                                                                        activity.gson.toJson(activity.homePageResponse.getRecentlyViewedProduct().get(i)));
                                                                            }
                                                                        }
                                                                    }
                                                                }, 500);
                                                                // Same routing order as the success branch: product
                                                                // id, then category id, then the store, price format
                                                                // and login handling.
                                                                if (activity.homePageResponse.getProductId() != 0) {
                                                                    Intent intent = new Intent(mActivity, NewProductActivity.class);
                                                                    intent.putExtra("productId", activity.homePageResponse.getProductId());
                                                                    intent.putExtra("productName", activity.homePageResponse.getProductName());
                                                                    intent.putExtra("isFromUrl", "");
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                                                    mActivity.startActivity(intent);
                                                                } else if (activity.homePageResponse.getCategoryId() != 0) {
                                                                    Intent intent = new Intent(mActivity, MobikulApplication.getCatalogProductActivityClass());
                                                                    intent.putExtra("categoryId", activity.homePageResponse.getCategoryId());
                                                                    intent.putExtra("categoryName", activity.homePageResponse.getCategoryName());
                                                                    intent.putExtra("isFromUrl", "");
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                                                    mActivity.startActivity(intent);

                                                                } else {
                                                                    // As above, the store changes only for a positive
                                                                    // id, matching stores are searched only in the first
                                                                    // store data entry, and each match also sets the
                                                                    // locale.
                                                                    if(activity.homePageResponse.getStoreId() > 0) {
                                                                        SessionHelper.setStoreId(mActivity, activity.homePageResponse.getStoreId());

                                                                        for(int i = 0; i<homePageResponseData.getStoreData().get(0).getStores().size(); i++) {
                                                                            if(homePageResponseData.getStoreData().get(0).getStores().get(i).getId() == activity.homePageResponse.getStoreId()) {
                                                                                SessionHelper.setStoreCode(mActivity, homePageResponseData.getStoreData().get(0).getStores().get(i).getCode());
                                                                                LocaleHelper.setLocale(mActivity, SessionHelper.getStoreCode(mActivity));
                                                                            }
                                                                        }
                                                                    }
                                                                    // getting Price format data from homePageResponse
                                                                    PriceFormatData priceFormatdData = activity.homePageResponse.getPriceFormat();
                                                                    // Stores the price pattern and precision from this
                                                                    // response, as the success branch does.
                                                                    SessionHelper.getPreferencesEditor(mActivity, "priceFormatPreference")
                                                                            .putString("pattern", priceFormatdData.getPattern())
                                                                            .putInt("precision", priceFormatdData.getPrecision())
                                                                            .apply();
                                                                    SessionHelper.setMobileLoginEnabled(activity, activity.homePageResponse.isMobileLoginEnable());// stores whether mobile login is enabled
                                                                    // The customer preferences were cleared above;
                                                                    // isLoggedIn reads its answer from SessionHelper at
                                                                    // this point.
                                                                    if (SessionHelper.isLoggedIn(mActivity))
                                                                        activity.openIndexActivity();
                                                                    else {
                                                                        Intent intent = new Intent(mActivity, NewLoginActivity.class);
                                                                        intent.putExtra("HomePageResponseData", activity.homePageResponse);
                                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                                                        mActivity.startActivity(intent);
                                                                    }
                                                                }
                                                                // Finishes after routing, as the success branch
                                                                // does.
                                                                mActivity.finish();
                                                                break;
                                                            // Any other error code simply closes the splash
                                                            // screen after the dialog.
                                                            default:
                                                                finish();
                                                                break;
                                                        }
                                                    } catch (Exception e) {
                                                        // An exception while handling the confirm click also
                                                        // closes the splash screen rather than leaving it
                                                        // open.
                                                        e.printStackTrace();
                                                        finish();
                                                    }
                                                }
                                            },
                                            null);
                                } else {
                                    // Reached when the response reported failure and no network
                                    // was detected. The layout's hidden flag is reset and a retry
                                    // dialog is shown.
                                    final SplashScreenActivity mActivity = SplashScreenActivity.this;
                                    SplashScreenActivity.this.binding.setHidden(false);
                                    // The network is checked a second time here, so the
                                    // server-down text appears only if the connection came back
                                    // between the two checks.
                                    if (NetworkErrorHandler.isNetworkAvailable(SplashScreenActivity.this)) {
                                        SweetAlertHelper.showConfirmAlert(SplashScreenActivity.this, SweetAlertDialog.ERROR_TYPE,
                                                SplashScreenActivity.this.getString(R.string.oops),
                                                SplashScreenActivity.this.getString(R.string.server_down_error),
                                                SplashScreenActivity.this.getString(R.string.try_again),
                                                SplashScreenActivity.this.getString(R.string.no),
                                                new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();
                                                        // Retry goes through loadHomePageData, so the
                                                        // offline cache is used if one exists and the
                                                        // network is still down.
                                                        mActivity.loadHomePageData();
                                                    }
                                                },
                                                new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();
                                                        mActivity.finish();
                                                    }
                                                });
                                    } else {
                                        // No-network variant with the same Try again and No
                                        // behaviour.
                                        SweetAlertHelper.showConfirmAlert(SplashScreenActivity.this, SweetAlertDialog.ERROR_TYPE,
                                                SplashScreenActivity.this.getString(R.string.oops),
                                                SplashScreenActivity.this.getString(R.string.error_no_network),
                                                SplashScreenActivity.this.getString(R.string.try_again),
                                                SplashScreenActivity.this.getString(R.string.no),
                                                new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();
                                                        mActivity.loadHomePageData();
                                                    }
                                                },
                                                new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();
                                                        mActivity.finish();
                                                    }
                                                });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from the success handling ends here; the layout's
                            // hidden flag is reset and the user gets the same retry-or-exit choice
                            // as on a failed request.
                            e.printStackTrace();
                            final SplashScreenActivity mActivity = SplashScreenActivity.this;
                            SplashScreenActivity.this.binding.setHidden(false);
                            // The dialog text is chosen by the current network state, as in
                            // onError.
                            if (NetworkErrorHandler.isNetworkAvailable(SplashScreenActivity.this)) {
                                SweetAlertHelper.showConfirmAlert(SplashScreenActivity.this, SweetAlertDialog.ERROR_TYPE,
                                        mActivity.getString(R.string.oops),
                                        mActivity.getString(R.string.server_down_error),
                                        mActivity.getString(R.string.try_again),
                                        mActivity.getString(R.string.no),
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                // Retry starts again from loadHomePageData.
                                                mActivity.loadHomePageData();
                                            }
                                        },
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                mActivity.finish();
                                            }
                                        });
                            } else {
                                // No-network variant; No finishes the activity.
                                SweetAlertHelper.showConfirmAlert(SplashScreenActivity.this, SweetAlertDialog.ERROR_TYPE,
                                        mActivity.getString(R.string.oops),
                                        mActivity.getString(R.string.error_no_network),
                                        mActivity.getString(R.string.try_again),
                                        mActivity.getString(R.string.no),
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                mActivity.loadHomePageData();
                                            }
                                        },
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                mActivity.finish();
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * opens the index activity with the loaded home page data
     */
    public final void openIndexActivity() {
        // Passes whatever homePageResponse currently holds, so callers must assign it first; both
        // the cached path and the online paths do so before calling.
        final Intent intent = new Intent(this, IndexActivity.class);
        intent.putExtra("HomePageResponseData", homePageResponse);
        // Clears the task so the index screen becomes its root, then finishes this activity so it
        // does not stay behind in the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the index request code triggers the reopen; results with other codes are passed to
        // the superclass and otherwise ignored.
        if (requestCode == indexRequestCode) {
            openIndexActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Double-press exit: with the last toast at 10000 ms, a press at 11500 ms gives 1500, not
        // above 2000, so the screen finishes; a press at 12500 ms gives 2500, so the toast shows
        // again and the timer resets to 12500.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 2000L) {
            lastBackPressTime = currentTime;
            ToastHelper.show(this, getResources().getString(R.string.press_back_to_exit), 0, 0);

        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics instance is created once and kept in a shared static field, so later
        // launches reuse it.
        if (FirebaseEventLogger.analytics == null) {
            FirebaseEventLogger.analytics = FirebaseAnalytics.getInstance(this);
        }
        // Logs the standard app-open event on every creation of this activity.
        FirebaseEventLogger.analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null);
        // The binding must exist before onNewIntent runs, because the home page fetch it may start
        // sets a flag on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        // The launch intent is passed through onNewIntent so launch intents and intents delivered
        // later share one handling path.
        onNewIntent(getIntent());
    }

    /**
     * Decides what the incoming intent asks for. A notification with a usable target starts that
     * screen and finishes here without loading home data; otherwise deep-link fields are recorded
     * and the home page is loaded, possibly after an offline cart prompt.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        String data = intent.getDataString();

        // Only intents without a data string that carry a "message" extra are treated as
        // notifications.
        if ((data == null) && intent.hasExtra("message")) {
            Intent notificationIntent = null;
            final String notificationType = intent.getStringExtra("notificationType");
            // Notification types handled here need no store check; the string switch throws if the
            // "notificationType" extra is missing.
            switch (notificationType) {
                case "order":
                    notificationIntent = new Intent(this, OrderDetailActivity.class);
                    notificationIntent.putExtra("incrementId", intent.getStringExtra("incrementId"));
                    notificationIntent.putExtra("canReorder", intent.getStringExtra("canReorder"));
                    break;
                case "sellerOrder":
                    notificationIntent = new Intent(this, (Class<?>) null);
                    notificationIntent.putExtra("incrementId", intent.getStringExtra("incrementId"));
                    break;
                case "productApproval":
                    notificationIntent = new Intent(this, NewProductActivity.class);
                    // The product id arrives as a string and is parsed; a non-numeric value throws
                    // NumberFormatException.
                    notificationIntent.putExtra("productId", Integer.parseInt(intent.getStringExtra("productId")));
                    notificationIntent.putExtra("productName", intent.getStringExtra("productName"));
                    break;
                case "sellerApproval":
                    if (SessionHelper.isLoggedIn(this)
                            && String.valueOf(SessionHelper.getCustomerId(this)).equals(intent.getStringExtra("sellerId"))) {
                        intent = new Intent(this, (Class<?>) null);
                    }
                    break;
                case "chatNotification":
                    notificationIntent = new Intent(this, (Class<?>) null);
                    notificationIntent.putExtra("user_name", intent.getStringExtra("name"));
                    notificationIntent.putExtra("user_id", intent.getStringExtra("customerToken"));
                    // An API key sent with the notification is saved for the whole application
                    // before the target screen opens.
                    if(intent.hasExtra("apiKey"))
                        SessionHelper.setApiKey(getApplicationContext(), intent.getStringExtra("apiKey"));
                    if (intent.hasExtra("tokens"))
                        notificationIntent.putExtra("token", intent.getStringExtra("tokens"));
                    break;
            }

            // Default notification id sent with the target screen when the notification has no
            // "store_id" extra.
            String id = "0";
            if (intent.hasExtra("store_id")) { // notification has storeIds  & id

                // Notification data
                id = intent.getStringExtra("id");
                // Comma-separated store ids the notification is meant for.
                final String storeIds = intent.getStringExtra("store_id");

                // The notification applies if its list contains "0" or the current store id. For
                // example, "0,3" always matches, "2,5" matches on store 5 and is skipped on store
                // 3, and "2, 5" never matches store 5 because split keeps the leading space.
                if (Arrays.asList(storeIds.split(",")).contains("0") || Arrays.asList(storeIds.split(",")).contains(String.valueOf(SessionHelper.getStoreId(this)))) {

                    // For matching stores this second switch picks the target and replaces any
                    // intent from the first switch; any type not listed here returns from
                    // onNewIntent at once, skipping the notification record, the deep-link
                    // handling and the home page load.
                    switch (notificationType) {
                        case "product":
                            notificationIntent = new Intent(this, NewProductActivity.class);
                            // Parsed from a string extra, so a missing or non-numeric product id
                            // throws here.
                            notificationIntent.putExtra("productId", Integer.parseInt(intent.getStringExtra("productId")));
                            notificationIntent.putExtra("productName", intent.getStringExtra("productName"));
                            break;

                        case "category":
                            notificationIntent = new Intent(this, MobikulApplication.getCatalogProductActivityClass());
                            // The category id is parsed the same way and throws on a non-numeric
                            // value.
                            notificationIntent.putExtra("categoryId", Integer.parseInt(intent.getStringExtra("categoryId")));
                            notificationIntent.putExtra("categoryName", intent.getStringExtra("categoryName"));
                            break;

                        case "custom":
                            notificationIntent = new Intent(this, MobikulApplication.getCatalogProductActivityClass());
                            break;

                        case "others":
                            notificationIntent = new Intent(this, OtherNotificationActivity.class);
                            break;

                        default: return;
                    }

                    // Add notification id to the database
                    OfflineDatabase database = new OfflineDatabase(this);
                    // Records the notification id locally and then refreshes the notification
                    // count shown elsewhere.
                    database.insertNotification(String.valueOf(id));
                    database.close();
                    ScreenUtils.refreshNotificationCount(this);
                }
            }

            // When a target screen was chosen, it is tagged as opened from a notification with its
            // type and id, started, and the splash screen finishes without fetching home data.
            if (notificationIntent != null) {
                notificationIntent.putExtra("notificationType", notificationType);
                notificationIntent.putExtra("fromNotification", true);
                notificationIntent.putExtra("notificationId", id);

                startActivity(notificationIntent);
                finish();
                return;
            }
        }

        // A view intent whose data string differs from the single fixed address compared here is
        // sent to the server as a deep link.
        if (Intent.ACTION_VIEW.equals(action) && data!= null && !data.equals("https://shop.example")) {
            deepLinkUrl = data;
            hasDeepLink = 1;
        }
        // When offline, or when the offline cart holds no items, the home page loads directly;
        // otherwise the user must choose to sync or clear the offline cart first, and both choices
        // then load the home page.
        if (!NetworkErrorHandler.isNetworkAvailable(this) || offlineBagHelper.getCartItemCount() <= 0L) {
            loadHomePageData();
        } else {
            SweetAlertHelper.showConfirmAlert(this, SweetAlertDialog.NORMAL_TYPE,
                    this.getString(R.string.offline_bag), this.getString(R.string.sync_cart_with_server_body_message),
                    getResources().getString(R.string.sync_now),
                    getResources().getString(R.string.clear),
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            ToastHelper.show(SplashScreenActivity.this,
                                    SplashScreenActivity.this.getString(R.string.syncing_in_bg),
                                    1,
                                    0);
                            // Starts the cart sync task and loads the home page right away without
                            // waiting for the sync to finish.
                            new CartOfflineSyncTask(SplashScreenActivity.this).execute(new Void[0]);
                            loadHomePageData();
                        }
                    },
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Empties the offline cart before loading, so the home page request
                            // goes out without syncing the cart first.
                            SplashScreenActivity.this.offlineBagHelper.clearCart();
                            loadHomePageData();
                        }
                    });
        }
    }
}
