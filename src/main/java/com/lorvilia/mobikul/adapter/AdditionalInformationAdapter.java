/*
 * Feeds a RecyclerView from a list of AdditionalInformationData. Each row inflates
 * item_product_additional_info once, keeps its binding in the view holder, and on every bind
 * receives the entry at its position. The list reference is stored, not copied, so callers that
 * change it must notify the adapter.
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
import com.lorvilia.mobikul.databinding.ItemProductAdditionalInfoBinding;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;

import java.util.List;

/**
 * The product page's additional information: one label / value row per entry.
 */
public final class AdditionalInformationAdapter extends RecyclerView.Adapter<AdditionalInformationAdapter.AdditionalInfoViewHolder> {
    private final Context context;
    private final List<AdditionalInformationData> additionalInformation;

    public AdditionalInformationAdapter(Context context, List<AdditionalInformationData> additionalInformation) {
        this.context = context;
        this.additionalInformation = additionalInformation;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size; a null list would fail here.
        return additionalInformation.size();
    }

    @NonNull
    @Override
    public AdditionalInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_additional_info, parent, false);
        return new AdditionalInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdditionalInfoViewHolder holder, int position) {
        holder.binding.setAdditionalInfo(additionalInformation.get(position));
        // Writes the values immediately instead of on the next frame, so a recycled row does not
        // briefly show its previous entry.
        holder.binding.executePendingBindings();
    }

    static final class AdditionalInfoViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductAdditionalInfoBinding binding;

        private AdditionalInfoViewHolder(View itemView) {
            super(itemView);
            // Bound once per holder and reused for every position the holder later shows.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
