/*
 * Shows related products for a CustomOptionsFragment and inflates rows with the fragment's
 * context. Each bind writes the row position onto the ProductData itself and binds it. It then
 * attaches a new RelatedProductWishlist that holds the fragment and the full list. The wishlist
 * animation goes to its filled end for products already in the wishlist, and to its start
 * otherwise.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemRelatedProductGridBinding;
import com.lorvilia.mobikul.fragments.CustomOptionsFragment;
import com.lorvilia.mobikul.presenter.RelatedProductWishlist;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class RelatedProductAdapter extends RecyclerView.Adapter<RelatedProductAdapter.RelatedProductViewHolder> {
    private final CustomOptionsFragment host;
    private final ArrayList<ProductData> products;

    public RelatedProductAdapter(CustomOptionsFragment host, ArrayList<ProductData> products) {
        this.host = host;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    @Override
    public RelatedProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The fragment must be attached at this point, because its context inflates the row.
        View itemView = LayoutInflater.from(host.getContext()).inflate(R.layout.item_related_product_grid_view, parent, false);
        return new RelatedProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedProductViewHolder holder, int position) {
        ProductData productData = products.get(position);
        // Writes into the shared model, so the position stays on the product after the row is
        // recycled.
        productData.setProductPosition(position);
        holder.binding.setProduct(productData);
        holder.binding.setViewModel(new RelatedProductWishlist(host, products));
        // Unlike the session check in ProductGridAdapter, only the product's own flag decides the
        // state here.
        if (productData.isInWishlist()) {
            holder.binding.wishlistAnimation.setProgress(1.0f);
        } else {
            holder.binding.wishlistAnimation.setProgress(0.0f);
        }
        holder.binding.executePendingBindings();
    }

    static final class RelatedProductViewHolder extends RecyclerView.ViewHolder {
        private ItemRelatedProductGridBinding binding;

        private RelatedProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
