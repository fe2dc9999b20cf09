/*
 * Application class that installs multidex support before the base context is attached, then turns
 * on vector drawables from resources and installs a process-wide cookie store at startup. Its
 * static accessors map screen roles to activity classes: home and home page resolve to
 * HomeActivity, while catalog, catalog product and search results all resolve to
 * CatalogProductActivity. createPresenter builds a fresh SignUpForm on each call.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.fragments.AccountCallback;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.presenter.SignUpForm;

import java.net.CookieHandler;
import java.net.CookieManager;

public class MobikulApplication extends MultiDexApplication {

    public static Class getHomeActivityClass() {
        return HomeActivity.class;
    }

    public static Class getCatalogProductActivityClass() {
        return CatalogProductActivity.class;
    }

    public static Class getCatalogActivityClass() {
        return CatalogProductActivity.class;
    }

    /**
     * Search results are shown by the catalog screen.
     */
    public static Class getSearchResultActivityClass() {
        return CatalogProductActivity.class;
    }

    public static Class getHomePageActivityClass() {
        return HomeActivity.class;
    }

    public static Class getHomePageClass() {
        return HomeActivity.class;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must come before super.attachBaseContext so that classes from secondary
        // dex files can be loaded during the rest of startup.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        d.a_2.a(this);
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Setting the default CookieHandler makes HTTP connections that consult it keep cookies in
        // memory for the life of the process.
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
    }

    public static SignUpForm createPresenter(Context context, int moduleType, AccountCallback accountCallback, CreateAccountFormData createAccountFormData) {
        return new SignUpForm(context, moduleType, accountCallback, createAccountFormData);
    }
}
