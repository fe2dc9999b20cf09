/*
 * Binds cart line items to RecyclerView rows through the item_cart data-binding layout, and writes
 * cart-level state back to the hosting CartActivity while binding. Each bind gives the row its
 * item, position, edit flag and a new CartItemActions handler. That handler is built with this
 * adapter and the row's binding, so it can reach the shared items list and removeItem. Binding
 * also updates the activity's cartDetails: a downloadable item turns the downloadable flag on, and
 * an error message turns checkout off. The context must be the CartActivity itself, because every
 * bind casts it to that type.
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
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.databinding.ItemCartBinding;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.presenter.CartItemActions;
import com.lorvilia.mobikul.model.cart.CartOptionItem;
import com.lorvilia.mobikul.model.cart.Item;

import java.util.List;

public final class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder> {
    private final Context context;
    /**
     * Public and shared: getItemCount and getItem read this same list and removeItem shrinks it,
     * so any outside change must be followed by a matching notify call.
     */
    public final List<Item> items;
    private Boolean showActions;

    public CartItemAdapter(Context context, List<Item> items, Boolean showActions) {
        this.context = context;
        this.items = items;
        this.showActions = showActions;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CartItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false);
        return new CartItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CartItemViewHolder holder, int position) {
        final Item item = items.get(position);
        // Both tags hold the position as it was at bind time, so a click on either icon can
        // recover the row index from the view itself.
        holder.binding.plusIcon.setTag(position);
        holder.binding.minusIcon.setTag(position);
        holder.binding.setItem(item);
        holder.binding.setPosition(position);
        holder.binding.setEditable(showActions);
        holder.binding.setHandler(new CartItemActions(context, this, holder.binding));
        holder.binding.messageText.setText(item.getMessages().getText());

        // The flag only ever moves from false to true here, and later binds skip the check once it
        // is set; the type id must be non-null for the equals call.
        if (!((CartActivity) context).cartDetails.isContainsDownloadableProducts() && item.getTypeId().equals("downloadable")) {
            ((CartActivity) context).cartDetails.setContainsDownloadableProducts(true);
        }

        // An error message turns red and switches checkout off on the activity's shared
        // cartDetails. The object is then pushed into the activity binding and flushed at once, so
        // the checkout state shows without waiting a frame. Nothing in this adapter turns checkout
        // back on.
        if (item.getMessages().getType() != null && item.getMessages().getType().equals("error")) {
            holder.binding.messageText.setTextColor(context.getResources().getColor(android.R.color.holo_red_light));
            ((CartActivity) context).cartDetails.setCanProcceedToCheckout(false);
            ((CartActivity) context).binding.setCartDetails(((CartActivity) context).cartDetails);
            ((CartActivity) context).binding.executePendingBindings();
        } else {
            holder.binding.messageText.setTextColor(context.getResources().getColor(android.R.color.holo_orange_light));
        }

        // Cleared first because a recycled holder keeps option rows from the item it showed
        // earlier, also when this item has none.
        holder.binding.optionsTable.removeAllViews();
        if (item.getOptionItems() != null && item.getOptionItems().size() > 0) {

            for (int i = 0; i < item.getOptionItems().size(); i++) {
                CartOptionItem cartOptionItem = item.getOptionItems().get(i);
                TableRow row = new TableRow(context);
                // params for the table row
                row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                row.setPadding(1, 1, 3, 1);
                row.setBackgroundResource(R.drawable.shape_rectangular_white_bg_gray_border_1dp);
                row.setGravity(Gravity.CENTER_VERTICAL);

                TextView labelTextView = new TextView(context);
                labelTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
                // Caps the label at a fraction of the screen width: on a 1080 px screen, 1080 /
                // 2.5 = 432 px after the cast to int.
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

                // Multi-valued options are joined with line breaks, so ["Red", "Large"] shows as
                // two lines. The value list needs at least one entry, or get(0) throws.
                String optionsValue = cartOptionItem.getValue().get(0);

                for (int k = 1; k < cartOptionItem.getValue().size(); k++) {
                    optionsValue += "\n" + cartOptionItem.getValue().get(k);
                }

                valueTextView.setText(optionsValue);

                row.addView(valueTextView);

                holder.binding.optionsTable.addView(row);

            }
        }
        // Flushes the bound variables now, so the row has its final content before RecyclerView
        // measures it.
        holder.binding.executePendingBindings();
    }

    /**
     * Removes the entry from the shared list and notifies only that one slot; the index must be
     * inside the list.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    static final class CartItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemCartBinding binding;

        private CartItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
