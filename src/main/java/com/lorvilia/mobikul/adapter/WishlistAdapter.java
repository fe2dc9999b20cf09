/*
 * Binds wishlist entries to rows of the item_wishlist layout and builds a table of each entry's
 * chosen options under it. Every bind stores the row position on the item and as tags on three
 * views. It also gives the row a new WishlistItemPresenter that holds this adapter, through which
 * the public items list and getItem can be reached. Each option gets one table row: a grey label
 * cell next to a value cell whose values are joined by line breaks.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.WishlistItemBinding;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.presenter.WishlistItemPresenter;
import com.lorvilia.mobikul.model.cart.CartOptionItem;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import java.util.List;

public final class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.WishlistViewHolder> {

    private final Context context;
    /**
     * Public and shared with the presenter through the adapter; any change needs a matching notify
     * call.
     */
    public final List<WishlistItemData> items;

    public WishlistAdapter(Context context, List<WishlistItemData> items) {
        this.context = context;
        this.items = items;
    }

    public WishlistItemData getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public WishlistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_wishlist, parent, false);
        return new WishlistViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WishlistViewHolder holder, int position) {
        final WishlistItemData item = items.get(position);
        // The item carries the position it was last bound at, so code that holds only the item can
        // find its index.
        item.setPosition(position);
        holder.binding.setItem(item);
        holder.binding.setHandler(new WishlistItemPresenter(context, WishlistAdapter.this));
        // All three tags hold the same bind-time index, so a click on any of these views can
        // recover the row.
        holder.binding.updateButton.setTag(position);
        holder.binding.imageView31.setTag(position);
        holder.binding.imageView3.setTag(position);

        // Cleared first because a recycled holder still holds rows from the item it showed
        // before, also when this item has none.
        holder.binding.optionsTable.removeAllViews();
        if (item.getItemOption() != null && item.getItemOption().size() > 0) {


            for (int i = 0; i < item.getItemOption().size(); i++) {
                CartOptionItem cartOptionItem = item.getItemOption().get(i);
                TableRow row = new TableRow(context);
                // params for the table row
                row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                row.setPadding(1, 1, 3, 1);
                row.setBackgroundResource(R.drawable.shape_rectangular_white_bg_gray_border_1dp);
                row.setGravity(Gravity.CENTER_VERTICAL);

                TextView labelTextView = new TextView(context);
                labelTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                // The label is capped at screen width / 2.5; on a 1080 px screen that is 432 px,
                // and longer labels wrap.
                labelTextView.setMaxWidth((int) (ScreenUtils.getScreenWidth() / 2.5));
                labelTextView.setPadding(10, 5, 10, 5);
                labelTextView.setTextSize(10f);
                labelTextView.setBackgroundResource(R.color.grey_200);
                labelTextView.setText(cartOptionItem.getLabel());
                row.addView(labelTextView);

                TextView valueTextView = new TextView(context);
                valueTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                valueTextView.setPadding(10, 5, 10, 5);
                valueTextView.setTextSize(10f);

                // The value list must hold at least one entry, or get(0) throws; ["Gold", "50 ml"]
                // becomes two lines.
                String optionsValue = cartOptionItem.getValue().get(0);

                for (int k = 1; k < cartOptionItem.getValue().size(); k++) {
                    optionsValue += "\n" + cartOptionItem.getValue().get(k);
                }

                valueTextView.setText(optionsValue);

                row.addView(valueTextView);

                holder.binding.optionsTable.addView(row);

            }
        }

        // Flushes the item's bound fields now, so the row is complete before it is measured.
        holder.binding.executePendingBindings();
    }

    static final class WishlistViewHolder extends RecyclerView.ViewHolder {
        private final WishlistItemBinding binding;

        private WishlistViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
