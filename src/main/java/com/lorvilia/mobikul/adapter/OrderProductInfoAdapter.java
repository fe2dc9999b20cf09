/*
 * Shows the products of a customer order, one item_order_product_info row per OrderItem. Each
 * holder binds its view once, and each bind passes the item at that position and flushes it. The
 * list is held by reference.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemOrderProductInfoBinding;
import com.lorvilia.mobikul.model.customer.order.OrderItem;

import java.util.List;

/**
 * One row per product of an order: name, SKU, quantities and subtotal.
 */
public final class OrderProductInfoAdapter extends RecyclerView.Adapter<OrderProductInfoAdapter.OrderProductViewHolder> {

    private final Context context;
    private final List<OrderItem> items;

    public OrderProductInfoAdapter(Context context, List<OrderItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so items added to it appear after a notify.
        return items.size();
    }

    @Override
    public OrderProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_product_info, parent, false);
        return new OrderProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderProductViewHolder holder, int position) {
        holder.binding.setOrderItem(items.get(position));
        // Flushed at once so a recycled row shows this item straight away.
        holder.binding.executePendingBindings();
    }

    static final class OrderProductViewHolder extends RecyclerView.ViewHolder {

        private final ItemOrderProductInfoBinding binding;

        private OrderProductViewHolder(View view) {
            super(view);
            // Kept in the holder so later binds reuse it.
            binding = DataBindingUtil.bind(view);
        }
    }
}
