package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.google.gson.Gson;
import com.lorvilia.mobikul.helper.OfflineDatabase;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens: the shared Gson, the offline database, the current SweetAlert
 * dialog, the subscriptions of LoadingObserver, the toolbar and the cart badge.
 */
public class BaseActivity extends AppCompatActivity {

    public Gson gson;
    public OfflineDatabase offlineBagHelper;
    /**
     * The one dialog SweetAlertHelper shows on this screen; each new dialog replaces it.
     */
    public SweetAlertDialog sweetAlertDialog;
    /**
     * Set by screens whose menu has the cart item; null otherwise.
     */
    public MenuItem cartMenuItem;
    public CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        offlineBagHelper = new OfflineDatabase(this);
        disposables = new CompositeDisposable();
    }

    /**
     * Up goes back; the cart item opens the cart.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_item_cart) {
            startActivity(new Intent(this, CartActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * Without an action bar from the theme, the layout's R.id.toolbar becomes the action bar.
     */
    public void ensureSupportActionBar() {
        if (getSupportActionBar() == null) {
            View toolbar = findViewById(R.id.toolbar);
            if (toolbar instanceof Toolbar) {
                setSupportActionBar((Toolbar) toolbar);
            }
        }
    }

    public void enableHomeButton() {
        ensureSupportActionBar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public void setToolbarTitle(String title) {
        ensureSupportActionBar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Keeps the count in the session and shows it on the cart item's badge.
     */
    public void updateCartCount(int cartCount) {
        SessionHelper.setCartCount(this, cartCount);
        if (cartMenuItem != null) {
            ScreenUtils.setCartBadge(this, (LayerDrawable) cartMenuItem.getIcon(), cartCount);
        }
    }
}
