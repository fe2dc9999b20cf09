/*
 * Shows the products of an order review, one item_order_review_product row per
 * OrderReviewItemProduct. The holder binds its view once, and each bind sets the item for that
 * position and applies it at once. The list is the caller's own and is not copied.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemOrderReviewProductBinding;
import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

import java.util.List;

/**
 * One row per product of the order under review: image, name, quantity, price and subtotal.
 */
public final class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.OrderItemViewHolder> {
    private final Context context;
    private final List<OrderReviewItemProduct> items;

    public OrderItemsAdapter(Context context, List<OrderReviewItemProduct> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null one would fail here.
        return items.size();
    }

    @NonNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_review_product, parent, false);
        return new OrderItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemViewHolder holder, int position) {
        holder.binding.setOrderReviewItem(items.get(position));
        // Applied now rather than on the next frame, so a reused row cannot show the last item's
        // values.
        holder.binding.executePendingBindings();
    }

    static final class OrderItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemOrderReviewProductBinding binding;

        private OrderItemViewHolder(View itemView) {
            super(itemView);
            // One binding per holder, reused across positions.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
