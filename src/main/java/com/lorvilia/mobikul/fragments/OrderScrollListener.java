/*
 * Requests the next page of orders from OrderAddressFragment when the user scrolls to the last
 * loaded row. It only does so when no load is running and the loaded count is below the server's
 * total.
 */
package com.lorvilia.mobikul.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class OrderScrollListener extends RecyclerView.OnScrollListener {

    final OrderAddressFragment fragment;

    OrderScrollListener(OrderAddressFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // Load the next page once the last loaded order is reached
        if (!fragment.binding.isLoading && fragment.orderListResponse.getOrderList().size() != fragment.orderListResponse.getTotalCount()) {
            // Example: with 10 of 25 orders loaded and position 9 the last visible, this calls
            // loadOrders. With 25 of 25 loaded, the check above stops it.
            if (visibleItemPosition == fragment.orderListResponse.getOrderList().size() - 1) {
                fragment.loadOrders();
            }
        }
    }
}
