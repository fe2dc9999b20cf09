/*
 * Lists customer orders, binding each order and a new ItemOrderHandler into its row and applying
 * the bindings at once. Rows are read from the list by position, so the caller must notify the
 * adapter after the list changes.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemOrderBinding;
import com.lorvilia.mobikul.model.customer.order.OrderList;
import com.lorvilia.mobikul.presenter.ItemOrderHandler;

import java.util.List;

public final class OrderListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; getItemCount reads its current size.
     */
    private final List<OrderList> orders;
    private final Context context;

    public OrderListAdapter(Context context, List<OrderList> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        OrderList order = orders.get(position);

        orderViewHolder.binding.setOrderList(order);
        // ItemOrderHandler takes no arguments, so the row's order reaches it only through the
        // binding.
        orderViewHolder.binding.setHandler(new ItemOrderHandler());
        // Forces the bound values into the views now, before the row is shown, so a recycled row
        // does not briefly show the previous order.
        orderViewHolder.binding.executePendingBindings();
    }

    static final class OrderViewHolder extends RecyclerView.ViewHolder {

        private final ItemOrderBinding binding;

        private OrderViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
