/*
 * Shows NavDrawerStartExtrasItem entries as data-bound rows of the start drawer's extras list,
 * giving each row a new ContextRef built on the adapter's Context as its view handler. Items are
 * read from the stored list by position at bind time, so the list's size is the row count.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.NavDrawerExtrasItemBinding;
import com.lorvilia.mobikul.model.catalog.NavDrawerStartExtrasItem;
import com.lorvilia.mobikul.presenter.ContextRef;

import java.util.List;

public final class NavDrawerExtrasAdapter extends RecyclerView.Adapter<NavDrawerExtrasAdapter.NavDrawerExtrasViewHolder> {

    private final Context context;
    private final List<NavDrawerStartExtrasItem> extras;

    public NavDrawerExtrasAdapter(Context context, List<NavDrawerStartExtrasItem> extras) {
        this.context = context;
        this.extras = extras;
    }

    @Override
    public NavDrawerExtrasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new NavDrawerExtrasViewHolder(layoutInflater.inflate(R.layout.nav_drawer_extras_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NavDrawerExtrasViewHolder holder, int position) {
        NavDrawerStartExtrasItem item = extras.get(position);

        holder.binding.setItem(item);
        // One ContextRef per bind, each wrapping the same context the adapter was given.
        holder.binding.setViewHandler(new ContextRef(context));

        // Applies bindings right away so a recycled row shows this item before it is drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return extras.size();
    }

    static final class NavDrawerExtrasViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set once from the inflated root in the constructor.
         */
        private NavDrawerExtrasItemBinding binding;

        private NavDrawerExtrasViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

}
