/*
 * Shows IndexRvDataModel items as data-bound rows of the drawer index list, each with a new
 * HomeMenuHandler as its handler. The list is kept as passed, so its size at any moment is the row
 * count.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.NavDrawerIndexItemBinding;
import com.lorvilia.mobikul.model.IndexRvDataModel;
import com.lorvilia.mobikul.presenter.HomeMenuHandler;

import java.util.ArrayList;
import java.util.List;

public final class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.IndexViewHolder> {

    private final Context context;
    private final List<IndexRvDataModel> indexItems;

    /**
     * Takes an ArrayList but stores it as a List; only get and size are used on it.
     */
    public IndexAdapter(Context context, ArrayList<IndexRvDataModel> indexItems) {
        this.context = context;
        this.indexItems = indexItems;
    }

    @Override
    public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexViewHolder(LayoutInflater.from(context).inflate(R.layout.item_nav_drawer_index_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(IndexViewHolder holder, int position) {
        IndexRvDataModel val = indexItems.get(position);
        holder.binding.setIndexModel(val);
        // HomeMenuHandler is built with no arguments, so it gets no Context from this adapter.
        holder.binding.setHandler(new HomeMenuHandler());
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return indexItems.size();
    }

    static final class IndexViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set once from the inflated root view in the constructor.
         */
        private NavDrawerIndexItemBinding binding;

        private IndexViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

}
