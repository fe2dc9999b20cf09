/*
 * Fills the start drawer's search menu: each NavDrawerStartSearchMenuData entry becomes one
 * data-bound row whose handler is a new ContextCarrier built on the adapter's Context. The list is
 * stored as passed and read by position on every bind, so its current size is the row count.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.DrawerStartSearchBinding;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;
import com.lorvilia.mobikul.presenter.ContextCarrier;

import java.util.List;

public final class SearchMenuAdapter extends RecyclerView.Adapter<SearchMenuAdapter.SearchMenuViewHolder> {

    private final Context context;
    private final List<NavDrawerStartSearchMenuData> searchMenuItems;

    public SearchMenuAdapter(Context context, List<NavDrawerStartSearchMenuData> searchMenuItems) {
        this.context = context;
        this.searchMenuItems = searchMenuItems;
    }

    @Override
    public SearchMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the adapter's Context without attaching to parent, since the RecyclerView
        // adds the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new SearchMenuViewHolder(layoutInflater.inflate(R.layout.item_drawer_start_search, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchMenuViewHolder holder, int position) {
        NavDrawerStartSearchMenuData data = searchMenuItems.get(position);

        holder.binding.setMenuData(data);
        // A new handler per bind, each wrapping the same context.
        holder.binding.setHandler(new ContextCarrier(context));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return searchMenuItems.size();
    }

    static final class SearchMenuViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binding for item_drawer_start_search, set once when the holder is created.
         */
        private DrawerStartSearchBinding binding;

        private SearchMenuViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
