/*
 * Shows a product grid through RecyclerView and can drop one product by entity id when the adapter
 * is built. Each bind resets the row's visibility state and stamps the product with its position.
 * It then binds the product and sets the wishlist animation to its filled or empty end. Last, it
 * attaches a ProductWishlistHandler that gets the same products list.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ProductGridViewBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.ProductWishlistHandler;

import java.util.ArrayList;

public final class ProductGridAdapter extends RecyclerView.Adapter<ProductGridAdapter.ProductGridViewHolder> {
    private final Context context;
    private final ArrayList<ProductData> products;
    /**
     * Zero means that nothing is excluded.
     */
    private int excludeEntityId;

    public ProductGridAdapter(Context context, int excludeEntityId, ArrayList<ProductData> products) {
        this.context = context;
        this.excludeEntityId = excludeEntityId;
        this.products = products;

        // drop the first product whose id matches the excluded one
        if (this.excludeEntityId != 0) {
            for (int i = 0; i < this.products.size(); i++) {
                if (this.excludeEntityId == this.products.get(i).getEntityId()) {
                    // Removes from the caller's own list, not a copy, and stops at the first
                    // match; for ids [5, 7, 7] with 7 excluded, the list becomes [5, 7].
                    this.products.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    @Override
    public ProductGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_grid_view, parent, false);
        return new ProductGridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductGridViewHolder holder, int position) {
        // Visibility is set on every bind, so a recycled row never keeps views hidden or shown by
        // whatever it displayed before.
        holder.binding.rootLayout.setVisibility(View.GONE);
        holder.binding.viewAllButton.setVisibility(View.GONE);
        holder.binding.productLayout.setVisibility(View.VISIBLE);
        holder.binding.productImageView.setVisibility(View.VISIBLE);
        holder.binding.wishlistAnimation.setVisibility(View.VISIBLE);

        ProductData productData = products.get(position);
        holder.binding.rootLayout.setVisibility(View.VISIBLE);
        productData.setProductPosition(position);

        holder.binding.setProduct(productData);
        // The filled state needs both the wishlist flag and a logged-in session, so a logged-out
        // user always sees the empty state.
        if (productData.isInWishlist() && SessionHelper.isLoggedIn(context)) {
            holder.binding.wishlistAnimation.setProgress(1.0f);
        } else {
            holder.binding.wishlistAnimation.setProgress(0f);
        }
        holder.binding.executePendingBindings();
        // Set after the flush above, so the new listener reaches the views on the next binding
        // pass rather than during this call.
        holder.binding.setListener(new ProductWishlistHandler(context, "recent", products, 0));
    }

    static final class ProductGridViewHolder extends RecyclerView.ViewHolder {
        private ProductGridViewBinding binding;

        private ProductGridViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
