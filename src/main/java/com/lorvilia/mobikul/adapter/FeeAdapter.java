/*
 * Shows a list of FullInfo fees, one additional_fee_items row each. The binding is made once per
 * view holder and receives the fee for its position on each bind. The stored list is the caller's
 * own, so later changes to it need an adapter notification.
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
import com.lorvilia.mobikul.databinding.AdditionalFeeItemBinding;
import com.lorvilia.mobikul.model.cart.FullInfo;

import java.util.List;

/**
 * One row per additional fee: its title and its base price, as the server sends them.
 */
public final class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.FeeViewHolder> {
    private final Context context;
    private final List<FullInfo> fees;

    public FeeAdapter(Context context, List<FullInfo> fees) {
        this.context = context;
        this.fees = fees;
    }

    @Override
    public int getItemCount() {
        // Zero fees gives an empty list with no rows.
        return fees.size();
    }

    @NonNull
    @Override
    public FeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.additional_fee_items, parent, false);
        return new FeeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeViewHolder holder, int position) {
        holder.binding.setFullInfo(fees.get(position));
        // Flushes at once so a reused row never shows the previous fee's values.
        holder.binding.executePendingBindings();
    }

    static final class FeeViewHolder extends RecyclerView.ViewHolder {
        private final AdditionalFeeItemBinding binding;

        private FeeViewHolder(View itemView) {
            super(itemView);
            // The binding is kept in the holder so binds do not look views up again.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
