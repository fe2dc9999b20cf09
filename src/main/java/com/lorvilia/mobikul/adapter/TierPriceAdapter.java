/*
 * Lists tier price lines as ready-made strings, binding each row from item_tier_price to its text
 * and position and flushing at once. Nothing here formats or parses the prices, and the adapter
 * never edits the list.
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
import com.lorvilia.mobikul.databinding.ItemTierPriceBinding;

import java.util.List;

public final class TierPriceAdapter extends RecyclerView.Adapter<TierPriceAdapter.TierPriceViewHolder> {
    private final Context context;
    /**
     * Must be non-null; an empty list shows no rows.
     */
    private final List<String> tierPrices;

    public TierPriceAdapter(Context context, List<String> tierPrices) {
        this.context = context;
        this.tierPrices = tierPrices;
    }

    @Override
    public int getItemCount() {
        return tierPrices.size();
    }

    @NonNull
    @Override
    public TierPriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the list as its parent but is not attached, because
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_tier_price, parent, false);
        return new TierPriceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TierPriceViewHolder holder, int position) {
        String tierPrice = tierPrices.get(position);
        holder.binding.setPriceText(tierPrice);
        // The layout receives the row index as well as the text.
        holder.binding.setPosition(position);
        holder.binding.executePendingBindings();
    }

    static final class TierPriceViewHolder extends RecyclerView.ViewHolder {
        private final ItemTierPriceBinding binding;

        private TierPriceViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
