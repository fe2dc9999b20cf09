/*
 * Builds a product pager from the launching intent's extras. productPageDataList is filled either
 * from a parcelled list or from one product, and the pager gets one CustomOptionsFragment per
 * entry. The adapter reads productPageDataList, itemId and editProduct, so onCreate sets all three
 * before attaching it. The toolbar title follows the selected page. onBackPressed sends a screen
 * started from a link to the home activity instead of simply closing it.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ActivityNewProductBinding;
import com.lorvilia.mobikul.fragments.CustomOptionsFragment;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.ProductShortData;

import java.util.ArrayList;

/**
 * The product page. Starters send either "productPageDataList" with "selectedProductnumber", and
 * the pager then holds one page per product, or a single "productId" with "productName" (and,
 * from the cart, "productImage", "itemId" and "editProduct" to edit that cart line). "isFromUrl"
 * marks a start from a link, after which back opens the home screen.
 */
public class NewProductActivity extends BaseActivity {

    public ActivityNewProductBinding binding;
    /**
     * Filled in onCreate. The adapter's page count and every title and page lookup index into it
     * by pager position.
     */
    public ArrayList<ProductShortData> productPageDataList;
    /**
     * Shared by every page: the cart line id given to each fragment, 0 when the extra is absent.
     */
    private int itemId;
    private boolean editProduct;
    private boolean isFromUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_product);
        enableHomeButton();

        Intent intent = getIntent();
        // Stays 0 for a single product, so its only page is the one selected.
        int selectedProductnumber = 0;
        if (intent.hasExtra("productPageDataList")) {
            productPageDataList = intent.getParcelableArrayListExtra("productPageDataList");
            // Must be below the list size, or the get that sets the title below fails.
            selectedProductnumber = intent.getIntExtra("selectedProductnumber", 0);
        } else {
            // A single product: the page list holds only it.
            productPageDataList = new ArrayList<>();
            // A missing productId becomes 0; a missing name or image stays null.
            productPageDataList.add(new ProductShortData(intent.getIntExtra("productId", 0),
                    intent.getStringExtra("productName"), intent.getStringExtra("productImage")));
        }
        itemId = intent.getIntExtra("itemId", 0);
        editProduct = intent.getBooleanExtra("editProduct", false);
        // Only the presence of the extra counts here, not its value.
        isFromUrl = intent.hasExtra("isFromUrl");

        // Attached only after the fields above are set, because getItem reads productPageDataList,
        // itemId and editProduct.
        binding.viewPager.setAdapter(new ProductPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the toolbar title on the name of the page the user swipes to.
                setToolbarTitle(productPageDataList.get(position).getName());
            }
        });
        binding.viewPager.setCurrentItem(selectedProductnumber);
        // Also sets the title directly, so the starting page shows its name without waiting for a
        // page change.
        setToolbarTitle(productPageDataList.get(selectedProductnumber).getName());
    }

    @Override
    public void onBackPressed() {
        // For a link start with no fragment on the back stack, NEW_TASK with CLEAR_TASK starts
        // home as a fresh task and drops this and every other activity of the old task, so back
        // cannot return to it.
        if (isFromUrl && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent homeIntent = new Intent(this, MobikulApplication.getHomeActivityClass());
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
        } else {
            // Otherwise the default back runs: it pops a fragment entry or finishes the screen.
            super.onBackPressed();
        }
    }

    /**
     * One CustomOptionsFragment per entry of productPageDataList.
     */
    private final class ProductPagerAdapter extends FragmentStatePagerAdapter {

        ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ProductShortData product = productPageDataList.get(position);
            // Each page gets its own product's id and name; itemId and editProduct are the same
            // for all pages.
            return CustomOptionsFragment.newInstance(product.getEntityId(), product.getName(), itemId, editProduct);
        }

        @Override
        public int getCount() {
            return productPageDataList.size();
        }
    }
}
