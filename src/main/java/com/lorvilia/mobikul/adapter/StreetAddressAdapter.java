/*
 * Shows a fixed number of street input rows built from a list of strings, padding missing entries
 * with empty streets. The layout and binding class depend on whether the Context is a
 * NewAddressActivity; any other Context gets the checkout street layout. validateStreet checks
 * only the first street and rebinds all rows, and getStreetValue2 reads back any row's value.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.databinding.CheckoutNewAddressStreetBinding;
import com.lorvilia.mobikul.databinding.NewAddressStreetBinding;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

import java.util.ArrayList;
import java.util.List;

public final class StreetAddressAdapter extends RecyclerView.Adapter<StreetAddressAdapter.StreetAddressViewHolder> {

    private final List<StreetAddressData> streets;
    private final Context context;
    private final int count;

    /**
     * Builds exactly count entries: streets A and B with count 3 give A, B and an empty street;
     * entries past count are dropped, and a count of zero or less gives an empty list.
     */
    public StreetAddressAdapter(Context context, List<String> streets, int count) {
        List<StreetAddressData> res = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            try {
                res.add(new StreetAddressData(streets.get(i)));
            } catch (IndexOutOfBoundsException e) {
                res.add(new StreetAddressData(""));
            }
        }

        this.context = context;
        this.streets = res;
        this.count = count;
    }

    @Override
    public StreetAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        // The same instanceof test in onBindViewHolder picks the matching binding cast; the two
        // must agree or the cast throws.
        if (context instanceof NewAddressActivity) {
            view = layoutInflater.inflate(R.layout.item_new_address_street, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.item_checkout_new_address_street, parent, false);
        }
        return new StreetAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StreetAddressViewHolder holder, int position) {
        StreetAddressData data = streets.get(position);

        if (context instanceof NewAddressActivity) {
            ((NewAddressStreetBinding) holder.binding).setAddress(data);
            ((NewAddressStreetBinding) holder.binding).setStreetIndex(position);
        } else {
            if (position == 0) {
                new StringBuilder("onBindViewHolder: ").append(data.isStreetValidated());
            }

            ((CheckoutNewAddressStreetBinding) holder.binding).setStreetAddress(data);
            ((CheckoutNewAddressStreetBinding) holder.binding).setIndex(position);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Valid means non-null and non-empty without trimming, so a street of spaces passes; needs a
     * count of at least one, since get(0) throws otherwise. notifyDataSetChanged rebinds every row
     * so the layouts can show the new flag.
     */
    public boolean validateStreet() {
        if (streets.get(0).getStreetValue() != null && !streets.get(0).getStreetValue().isEmpty()) {
            streets.get(0).setStreetValidated(true);
        } else {
            streets.get(0).setStreetValidated(false);
        }
        notifyDataSetChanged();

        return streets.get(0).isStreetValidated();
    }

    /**
     * i must lie from 0 to count minus one, the range of the list the constructor built.
     */
    public String getStreetValue2(int i) {
        return streets.get(i).getStreetValue();
    }

    static final class StreetAddressViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        private StreetAddressViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
