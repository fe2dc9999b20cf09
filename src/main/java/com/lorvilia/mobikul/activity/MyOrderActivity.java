/*
 * Shows either the signed-in customer's orders or their reviews in one recycler view, chosen by
 * whether the launching intent carries a "from" extra. Each mode calls the API on an io thread and
 * handles the result on the main thread through a LoadingObserver. Both modes share one page
 * counter, which is post-incremented on each request, so the first request asks for page 1. In
 * order mode the first response builds the list and adds a scroll listener that calls loadOrders
 * again near the end. Later responses are appended to the stored list. The binding's isLoading
 * flag is set before each order request and cleared on response or error, and the listener checks
 * it so a new page is not requested while one is in flight.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.OrderListAdapter;
import com.lorvilia.mobikul.adapter.ReviewListAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.FragmentOrderAddressBinding;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

public class MyOrderActivity extends BaseActivity {

    /**
     * Every callback writes views and the isLoading flag through this binding, so it must be set
     * before any request starts.
     */
    FragmentOrderAddressBinding binding;

    /**
     * Holds the first order page; later pages are appended to its list, whose size is compared
     * with its total count to decide whether more pages remain.
     */
    OrderListResponseData orderListData;

    ReviewListResponseData reviewListData;
    /**
     * Next page to request; each request reads it and then increments it.
     */
    private int page = 1;
    /**
     * Stays true until the first order response is handled and chooses between building the list
     * and appending to it.
     */
    boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MyOrderActivity.this, R.layout.fragment_order_address);
        enableHomeButton();
        // Only the presence of the key matters here; its value is never read.
        if (getIntent().hasExtra("from")) {//Calling for Reviews
            setToolbarTitle(getString(R.string.title_activity_myreview));
            binding.setIsLoading(true);
            // Passing page++ sends 1 and leaves page at 2 for any following request.
            ApiRequests.getReviewList(SessionHelper.getToken(this), page++, SessionHelper.getStoreId(this), ScreenUtils.getScreenWidth())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingObserver<ReviewListResponseData>(this) {
                        @Override
                        public void onNext(ReviewListResponseData reviewListResponseData) {
                            super.onNext(reviewListResponseData);
                            if (firstLoad) {
                                reviewListData = reviewListResponseData;
                                // A null or empty review list hides the recycler and shows the
                                // no-reviews text instead.
                                if (reviewListResponseData.getReviewList() != null && reviewListResponseData.getReviewList().size() > 0) {
                                    binding.orderRecycler.setLayoutManager(new LinearLayoutManager(MyOrderActivity.this));
                                    binding.orderRecycler.setAdapter(new ReviewListAdapter(MyOrderActivity.this, reviewListResponseData.getReviewList()));
                                    binding.orderRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
                                            super.onScrollStateChanged(recyclerView, dx);
                                            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                            // order data is only loaded in order mode
                                            if (orderListData != null && !binding.isLoading && orderListData.getOrderList().size() != orderListData.getTotalCount() && lastVisibleItemPosition == orderListData.getOrderList().size() - 1) {
                                                loadOrders();
                                            }
                                        }
                                    });
                                } else {
                                    binding.orderRecycler.setVisibility(View.GONE);
                                    binding.emptyText.setText(R.string.lbl_no_reviews);
                                    binding.emptyText.setVisibility(View.VISIBLE);
                                }
                            } else {
                                reviewListData.getReviewList().addAll(reviewListData.getReviewList());
                                binding.orderRecycler.getAdapter().notifyDataSetChanged();
                            }
                            // Runs after either branch so the spinner state and dialog are cleared
                            // however the response was handled.
                            binding.setIsLoading(false);
                            SweetAlertHelper.dismissDialog(MyOrderActivity.this);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            binding.setIsLoading(false);
                        }
                    });
        } else {//Calling for Orders
            setToolbarTitle(getString(R.string.title_activity_myorder));
            loadOrders();
        }
    }

    /**
     * Requests the next order page for the stored customer and either builds the list from it or
     * appends it, depending on firstLoad.
     */
    final void loadOrders() {
        binding.setIsLoading(true);
        ApiRequests
                .getOrderList(SessionHelper.getToken(this), SessionHelper.getCustomerId(this), page++)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OrderListResponseData>(MyOrderActivity.this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the post-increment so a retry asks for the same page: a failed
                        // request for page 3 leaves page at 4, and this sets it back to 3.
                        page--;
                        binding.setIsLoading(false);
                    }

                    @Override
                    public void onNext(OrderListResponseData orderListResponseData) {
                        super.onNext(orderListResponseData);
                        if (firstLoad) {
                            // Cleared before building the views so every later response takes the
                            // append branch.
                            firstLoad = false;
                            orderListData = orderListResponseData;
                            binding.orderListData = orderListData;
                            // Flushes the new binding variable right away so the bound layout
                            // reflects the first page before the recycler is set up.
                            binding.executePendingBindings();
                            binding.orderRecycler.setLayoutManager(new LinearLayoutManager(MyOrderActivity.this));
                            // An empty first page hides the recycler and shows the layout's own
                            // empty text, without the review label.
                            if (orderListData.getOrderList().size() > 0) {
                                binding.orderRecycler.setAdapter(new OrderListAdapter(MyOrderActivity.this, orderListData.getOrderList()));
                            } else {
                                binding.orderRecycler.setVisibility(View.GONE);
                                binding.emptyText.setVisibility(View.VISIBLE);
                            }
                            binding.orderRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
                                    super.onScrollStateChanged(recyclerView, dx);
                                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                    // For example, with 10 of 25 orders loaded and the last
                                    // visible position at 9, the next page is requested. Once 25
                                    // are loaded, the sizes match and loading stops.
                                    if (!binding.isLoading && orderListData.getOrderList().size() != orderListData.getTotalCount() && lastVisibleItemPosition == orderListData.getOrderList().size() - 1) {
                                        loadOrders();
                                    }
                                }
                            });
                        } else {
                            // Adds the new page to the stored list and tells the adapter to redraw
                            // all rows.
                            orderListData.getOrderList().addAll(orderListResponseData.getOrderList());
                            binding.orderRecycler.getAdapter().notifyDataSetChanged();
                        }
                        // Cleared last so the scroll listener can request the next page only after
                        // this one is handled.
                        binding.setIsLoading(false);
                    }
                });
    }
}
