/*
 * Shows products side by side: one horizontal RecyclerView of product cards and, under it, one
 * horizontal row per attribute, built from a CompareListData fetched from the server. Each list
 * carries an integer tag, and a shared touch listener records which list the user is touching, so
 * the shared scroll listener copies only that list's scroll offsets onto all the others. A
 * broadcast sent when a product is removed triggers a new fetch, which rebuilds the rows, and an
 * empty result replaces the whole screen with an EmptyFragment.
 */
package com.lorvilia.mobikul.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.CompareAttributeAdapter;
import com.lorvilia.mobikul.adapter.CompareProductAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivityCompareProductsBinding;
import com.lorvilia.mobikul.databinding.CompareProductsAttributeBinding;
import com.lorvilia.mobikul.fragments.EmptyFragment;
import com.lorvilia.mobikul.helper.AppConstants;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.compare.CompareListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompareProductsActivity extends BaseActivity {

    public ActivityCompareProductsBinding binding;
    public CompareProductAdapter productAdapter;
    public CompareListData compareList;
    /**
     * Tag of the list the user last touched; -1 means no list has been touched yet, and onNext
     * also uses that value to decide whether the product list still needs its listeners.
     */
    private int activeTag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compare_products);
        enableHomeButton();
        ensureSupportActionBar();
        setToolbarTitle(getResources().getString(R.string.title_activity_compare_products));
        // Registered here and unregistered in onDestroy, so remove broadcasts only trigger reloads
        // while this activity exists.
        registerReceiver(removeReceiver, new IntentFilter(AppConstants.INTENT_KEY_REMOVE_COMPARE));
        loadCompareList();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(removeReceiver);
        super.onDestroy();
    }

    // A product card's remove has gone through on the server: the list is loaded again without it
    private BroadcastReceiver removeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCompareList();
        }
    };

    public void loadCompareList() {
        NetworkClient.getRetrofit()
            .create(ApiInterface.class)
            .getCompareList(0, 0, SessionHelper.getStoreId(this),
                    SessionHelper.getAccessToken(this),
                    ScreenUtils.getScreenWidth(),
                    SessionHelper.getCurrencyCode(this)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoadingObserver<CompareListData>(this) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(CompareListData response) {
                    super.onNext(response);
                    compareList = response;
                    // A null or empty product list goes to the empty-state branch instead of
                    // building rows.
                    if (compareList.getProductList() != null && compareList.getProductList().size() > 0) {
                        // Attribute rows are inflated again on every load, so old rows are removed
                        // first; without this a reload after a removal would stack a second set of
                        // rows.
                        binding.attributesContainer.removeAllViews();
                        productAdapter = new CompareProductAdapter(CompareProductsActivity.this, compareList.getProductList());
                        binding.productsRecyclerView.setAdapter(productAdapter);
                        // The product list view survives reloads, so its tag and listeners are set
                        // only while activeTag is still -1; once a list has been touched, a reload
                        // does not add them a second time.
                        if (activeTag == -1) {
                            binding.productsRecyclerView.setTag(0);
                            binding.productsRecyclerView.addOnItemTouchListener(touchListener);
                            binding.productsRecyclerView.addOnScrollListener(scrollListener);
                        }
                        // Attribute rows get tags 1 to n after the product list's 0; with 3
                        // attributes the tags are 0, 1, 2, 3, which is the range the scroll
                        // listener walks.
                        for (int i = 0; i < compareList.getAttributeValueList().size(); i++) {
                            CompareProductsAttributeBinding compareProductsAttributeBinding = CompareProductsAttributeBinding.inflate(getLayoutInflater(), binding.attributesContainer);
                            compareProductsAttributeBinding.attributeName.setText(compareList.getAttributeValueList().get(i).getAttributeName());
                            CompareAttributeAdapter compareAttributeAdapter = new CompareAttributeAdapter(CompareProductsActivity.this, compareList.getAttributeValueList().get(i).getValue());
                            compareProductsAttributeBinding.attributeRecyclerView.setAdapter(compareAttributeAdapter);
                            compareProductsAttributeBinding.attributeRecyclerView.setTag(i + 1);
                            compareProductsAttributeBinding.attributeRecyclerView.addOnItemTouchListener(touchListener);
                            compareProductsAttributeBinding.attributeRecyclerView.addOnScrollListener(scrollListener);
                        }
                    } else {
                        // Replacing android.R.id.content covers the whole layout, including its
                        // progress bar, with the empty-state fragment.
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(android.R.id.content,
                            EmptyFragment.newInstance(R.drawable.ic_vector_empty_product_compare,
                                    getString(R.string.empty_compare_list),
                                    getString(R.string.add_item_to_your_compare_list_now)),
                            EmptyFragment.class.getSimpleName());
                        fragmentTransaction.commit();
                    }
                    // The progress bar is hidden only after a successful response; on an error it
                    // keeps its current state.
                    binding.compareProductsProgressBar.setVisibility(View.GONE);
                }
            });
    }

    // Scrolls every other list along with the one the user is touching
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only the touched list passes its scroll on; the scrollBy calls it makes fire
            // onScrolled on the other lists too, but their tags differ from activeTag, so the
            // scroll is not sent back and forth.
            int tag = (int) recyclerView.getTag();
            if (tag == activeTag) {
                // The loop runs over tags 0 to the attribute count and skips the source; for
                // example, touching tag 2 of tags 0 to 3 scrolls lists 0, 1 and 3 by the same dx
                // and dy.
                for (int i = 0; i < (compareList.getAttributeValueList().size() + 1); i++) {
                    if (i != tag) {
                        ((RecyclerView) binding.container.findViewWithTag(i)).scrollBy(dx, dy);
                    }
                }
            }
        }
    };

    // Remembers which list the user is touching
    private RecyclerView.SimpleOnItemTouchListener touchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning false records the list without taking the gesture over, so the
            // RecyclerView still scrolls normally.
            activeTag = (int) rv.getTag();
            return false;
        }
    };
}
