/*
 * Fills the end drawer's customer menu, using each NavDrawerCustomerItem's item type as the
 * RecyclerView view type, so header items of type 999 get the header layout and every other value
 * gets the menu-item layout. One holder class keeps a generic binding, and onBindViewHolder casts
 * it to the header or item binding by the same 999 test. Only item rows receive a
 * MenuActionHandler built on the activity.
 */
package com.lorvilia.mobikul.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.DrawerEndItemBinding;
import com.lorvilia.mobikul.databinding.DrawerEndHeaderBinding;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;
import com.lorvilia.mobikul.presenter.MenuActionHandler;

import java.util.List;

public final class CustomerMenuAdapter extends RecyclerView.Adapter<CustomerMenuAdapter.CustomerMenuViewHolder> {

    private final Activity activity;
    private final List<NavDrawerCustomerItem> items;

    public CustomerMenuAdapter(Activity activity, List<NavDrawerCustomerItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public CustomerMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // item type 999 marks the header row
        if (viewType == 999) {
            return new CustomerMenuViewHolder(layoutInflater.inflate(R.layout.item_drawer_end_header, parent, false));
        }
        return new CustomerMenuViewHolder(layoutInflater.inflate(R.layout.item_drawer_end, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomerMenuViewHolder holder, int position) {
        NavDrawerCustomerItem item = items.get(position);

        // Must match the test in onCreateViewHolder, since the holder's binding class follows the
        // layout chosen there and a mismatched cast throws ClassCastException.
        if (item.getItemType() == 999) {
            ((DrawerEndHeaderBinding) holder.binding).setItem(item);
        } else {
            ((DrawerEndItemBinding) holder.binding).setItem(item);
            ((DrawerEndItemBinding) holder.binding).setHandler(new MenuActionHandler(activity));
        }

        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // Passes the item's type through unchanged, which is what lets onCreateViewHolder pick the
        // layout per item.
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class CustomerMenuViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept as ViewDataBinding because one holder class serves both layouts.
         */
        private ViewDataBinding binding;

        private CustomerMenuViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

}
