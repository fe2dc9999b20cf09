/*
 * Lists saved addresses in a dashboard RecyclerView, binding each address with its row index and a
 * delete view model. The listener passed to the constructor is shared by every row's
 * AddressDeleteHandler, so delete results from any row reach the same callback.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.DashboardAddressItemBinding;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;
import com.lorvilia.mobikul.presenter.AddressDeleteHandler;

import java.util.List;

public final class DashboardAddressAdapter extends RecyclerView.Adapter {

    private final List<BillingShippingAddress> addresses;
    private final Context context;
    /**
     * Supplied by the host screen and reused for every row; the adapter only passes it on and
     * never calls it itself.
     */
    private final AddressDeleteHandler.OnDeleteListener listener;

    public DashboardAddressAdapter(Context context, List<BillingShippingAddress> addresses, AddressDeleteHandler.OnDeleteListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dashboard_address, parent, false);
        return new DashboardAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardAddressViewHolder addressViewHolder = (DashboardAddressViewHolder) holder;
        BillingShippingAddress address = addresses.get(position);

        addressViewHolder.binding.setAddress(address);
        // The row index is passed to the layout as its own variable rather than written into the
        // address object, and it is refreshed only when the row is rebound.
        addressViewHolder.binding.setPosition(position);
        // A fresh handler is made on each bind, and all of them share the same context and
        // listener.
        addressViewHolder.binding.setViewModel(new AddressDeleteHandler(context, listener));
        addressViewHolder.binding.executePendingBindings();
    }

    static final class DashboardAddressViewHolder extends RecyclerView.ViewHolder {

        private final DashboardAddressItemBinding binding;

        private DashboardAddressViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
