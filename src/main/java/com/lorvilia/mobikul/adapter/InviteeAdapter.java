/*
 * Lists InviteeItem entries for a ProductEmailFragment, binding each with a ListItemHolder that
 * wraps that fragment. Each bind writes the row's position into its InviteeItem before binding, so
 * the item carries its current index to the layout and handler.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemInviteeBinding;
import com.lorvilia.mobikul.fragments.ProductEmailFragment;
import com.lorvilia.mobikul.model.product.InviteeItem;
import com.lorvilia.mobikul.presenter.ListItemHolder;

import java.util.ArrayList;

public final class InviteeAdapter extends RecyclerView.Adapter<InviteeAdapter.InviteeViewHolder> {

    private final ProductEmailFragment host;
    private final ArrayList<InviteeItem> invitees;

    public InviteeAdapter(ProductEmailFragment host, ArrayList<InviteeItem> invitees) {
        this.host = host;
        this.invitees = invitees;
    }

    @Override
    public InviteeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the host's Context, so rows can only be created while the fragment is
        // attached and getContext() returns one.
        return new InviteeViewHolder(LayoutInflater
                .from(host.getContext())
                .inflate(R.layout.item_invitee, parent, false));
    }

    @Override
    public void onBindViewHolder(InviteeViewHolder holder, int position) {
        InviteeItem invitee = invitees.get(position);
        // The stored index is only as current as the last bind: after an item is removed, later
        // items keep their old index until their rows are bound again.
        invitee.setPosition(position);
        holder.binding.setInvitee(invitee);
        holder.binding.setListener(new ListItemHolder(host));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return invitees.size();
    }

    static final class InviteeViewHolder extends RecyclerView.ViewHolder {

        private ItemInviteeBinding binding;

        private InviteeViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
