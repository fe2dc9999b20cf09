/*
 * Lists DownloadsList entries, one data-bound row each, and gives every row a fresh
 * ProductDownloader built on the adapter's Context as its handler. The list is stored as passed,
 * so getItemCount and each bind read its current contents, and callers that change it must notify
 * the adapter.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.DownloadItemBinding;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;
import com.lorvilia.mobikul.presenter.ProductDownloader;

import java.util.List;

public final class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.DownloadsViewHolder> {

    private final Context context;
    private final List<DownloadsList> downloads;

    public DownloadsAdapter(Context context, List<DownloadsList> downloads) {
        this.context = context;
        this.downloads = downloads;
    }

    @Override
    public DownloadsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadsViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_my_downloads, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadsViewHolder holder, int position) {
        DownloadsList download = downloads.get(position);
        holder.binding.setDownloadsList(download);
        // A new handler per bind; each one holds the same context the adapter was given.
        holder.binding.setHandler(new ProductDownloader(context));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Row count follows the stored list's current size.
        return downloads.size();
    }

    static final class DownloadsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binding for the item_my_downloads row, set once when the holder is created.
         */
        private final DownloadItemBinding binding;

        private DownloadsViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
