/*
 * Shows upsell products for a CustomOptionsFragment. The fragment supplies the context, and every
 * bind passes it to a new UpsellProductWishlist together with the full products list. Each bind
 * writes the row position into the product model and binds it. It sets the wishlist animation to
 * its end frame for wishlisted products and to its start otherwise, then flushes the binding.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemUpsellProductGridViewBinding;
import com.lorvilia.mobikul.fragments.CustomOptionsFragment;
import com.lorvilia.mobikul.presenter.UpsellProductWishlist;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class UpsellProductAdapter extends RecyclerView.Adapter<UpsellProductAdapter.UpsellProductViewHolder> {
    private final CustomOptionsFragment host;
    private final ArrayList<ProductData> products;

    public UpsellProductAdapter(CustomOptionsFragment host, ArrayList<ProductData> products) {
        this.host = host;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    @Override
    public UpsellProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The fragment must be attached when rows are created, because its context does the
        // inflating.
        View itemView = LayoutInflater.from(host.getContext()).inflate(R.layout.item_upsell_product_grid_view, parent, false);
        return new UpsellProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UpsellProductViewHolder holder, int position) {
        ProductData productData = products.get(position);
        // The position lives on the shared ProductData, so it follows the product rather than the
        // row.
        productData.setProductPosition(position);
        holder.binding.setProduct(productData);
        holder.binding.setViewModel(new UpsellProductWishlist(host, products));
        // Only the product's own flag picks the state; no login check is made here.
        if (productData.isInWishlist()) {
            holder.binding.wishlistAnimation.setProgress(1.0f);
        } else {
            holder.binding.wishlistAnimation.setProgress(0f);
        }
        holder.binding.executePendingBindings();
    }

    static final class UpsellProductViewHolder extends RecyclerView.ViewHolder {
        private ItemUpsellProductGridViewBinding binding;

        private UpsellProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
