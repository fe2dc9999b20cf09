/*
 * Pages through the customer's orders into a RecyclerView. onActivityCreated resets the paging
 * state and calls loadOrders. The first response becomes orderListResponse, and its list backs a
 * new OrderListAdapter and an OrderScrollListener. Later responses are appended to that same list,
 * and the adapter is told the data changed. The binding, the response and loadOrders are
 * package-private because OrderScrollListener reads the loading flag and the counts and calls
 * loadOrders itself.
 */
package com.lorvilia.mobikul.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.OrderListAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.FragmentOrderAddressBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

public final class OrderAddressFragment extends Fragment {

    FragmentOrderAddressBinding binding;
    OrderListResponseData orderListResponse;

    /**
     * The next page to request. It is post-incremented on each request and decremented again on
     * error.
     */
    private int page = 1;
    /**
     * True until the first successful response arrives, which decides between building the list
     * and appending to it.
     */
    private boolean isFirstLoad = true;

    public static OrderAddressFragment newInstance() {
        OrderAddressFragment fragment = new OrderAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("loadSellerOrders", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_address, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting over here means a recreated view asks for page 1 again and builds a fresh
        // adapter.
        page = 1;
        isFirstLoad = true;
        loadOrders();
    }

    void loadOrders() {
        binding.setIsLoading(true);
        // page++ sends the current value and then advances it: the first call asks for page 1 and
        // leaves page at 2.
        ApiRequests.getOrderList(SessionHelper.getCustomerToken(getContext()), SessionHelper.getStoreId(getContext()), page++)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OrderListResponseData>(getContext()) {
                    @Override
                    public void onNext(OrderListResponseData data) {
                        super.onNext(data);
                        // The flag is cleared when the response arrives, not when the request is
                        // sent.
                        if (OrderAddressFragment.this.isFirstLoad) {
                            OrderAddressFragment.this.isFirstLoad = false;
                            OrderAddressFragment.this.orderListResponse = data;
                            binding.orderListData = OrderAddressFragment.this.orderListResponse;
                            binding.executePendingBindings();
                            binding.orderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            // The adapter holds the very list in orderListResponse, so addAll on
                            // that list in later pages shows up after notifyDataSetChanged.
                            binding.orderRecycler.setAdapter(new OrderListAdapter(getContext(), OrderAddressFragment.this.orderListResponse.getOrderList()));
                            // Added once, on the first load only, so no duplicate listeners pile
                            // up.
                            binding.orderRecycler.addOnScrollListener(new OrderScrollListener(OrderAddressFragment.this));
                        } else {
                            OrderAddressFragment.this.orderListResponse.getOrderList().addAll(data.getOrderList());
                            binding.orderRecycler.getAdapter().notifyDataSetChanged();
                        }
                        binding.setIsLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment so the failed page is asked for again. For example,
                        // a failed request for page 2 leaves page at 3, which goes back to 2.
                        page--;
                        binding.setIsLoading(false);
                    }
                });
    }
}
