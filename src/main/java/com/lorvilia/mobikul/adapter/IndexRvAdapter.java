/*
 * Builds the home index menu rows, binding each data model and a HomeMenuHandler and loading the
 * model's drawable id into the thumbnail with Glide. A model whose image id is 0 gets a visible
 * divider and no thumbnail instead. Holders are marked non-recyclable, so each row keeps the
 * visibility it was given.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemIndexRvBinding;
import com.lorvilia.mobikul.model.IndexRvDataModel;
import com.lorvilia.mobikul.presenter.HomeMenuHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Index Recyclerview Adapter class
 */

public final class IndexRvAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<IndexRvDataModel> models;

    public IndexRvAdapter(Context context, ArrayList<IndexRvDataModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_index_rv, parent, false);
        return new IndexRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexRvViewHolder indexRvViewHolder = (IndexRvViewHolder) holder;
        IndexRvDataModel currentModel = models.get(position);

        // The 0-id branch below sets divider and thumbnail visibility, but the other branch never
        // sets them back. With recycling off, a holder once used for a divider row is not reused
        // for an image row.
        indexRvViewHolder.setIsRecyclable(false);
        indexRvViewHolder.binding.setDataModel(currentModel);
        indexRvViewHolder.binding.setListener(new HomeMenuHandler());

        if (currentModel.getImageId() != 0) {
            // The int is boxed to Integer so that Glide treats it as a drawable resource id.
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(currentModel.getImageId())).into(indexRvViewHolder.binding.thumbnailImage);
        } else {
            indexRvViewHolder.binding.divider.setVisibility(View.VISIBLE);
            indexRvViewHolder.binding.thumbnailImage.setVisibility(View.GONE);
        }
        indexRvViewHolder.binding.executePendingBindings();
    }

    static final class IndexRvViewHolder extends RecyclerView.ViewHolder {

        private ItemIndexRvBinding binding;

        private IndexRvViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
