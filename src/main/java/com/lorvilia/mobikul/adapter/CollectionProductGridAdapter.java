/*
 * Adapts one product list into a row where adapter index 0 is a hidden spacer, indexes 1 to n show
 * products 0 to n-1, and index n+1 shows only the view-all button. All positions share one layout
 * and one holder type, so onBindViewHolder switches parts of that layout on or off per position.
 * Every bind attaches a wishlist handler built from the whole product list, the collection type
 * and the category id.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ProductGridViewBinding;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.ProductWishlistHandler;

import java.util.ArrayList;

/**
 * Product carousel of one home collection: a hidden spacer first, then the products, then a
 * "view all" row.
 */

public final class CollectionProductGridAdapter extends RecyclerView.Adapter {

    private final ArrayList<ProductData> products;
    private final Context context;
    /**
     * The carousel's collection identifier, which view all and quick view open.
     */
    private final String collectionType;
    /**
     * The category that view all lists; 0 sends none.
     */
    private final int categoryId;

    public CollectionProductGridAdapter(Context context, String collectionType, int categoryId, ArrayList<ProductData> products) {
        this.context = context;
        this.collectionType = collectionType;
        this.categoryId = categoryId;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // Two more than the product count, for the spacer and the view-all row; an empty list
        // still yields 2 items.
        return products.size() + 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_product_grid_view, parent, false);
        return new ProductGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductGridViewHolder gridViewHolder = (ProductGridViewHolder) holder;
        // Restores the layout params captured when the holder was created, undoing the spacer's
        // params if this holder was last used at position 0.
        gridViewHolder.binding.rootLayout.setLayoutParams(gridViewHolder.rootLayoutParams);
        // First item is a hidden spacer, last item shows the "view all" button
        if (position == 0) {
            // The spacer gets its own params with width 190, but it is also set to GONE, so it
            // takes no space.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = 190;
            gridViewHolder.binding.rootLayout.setLayoutParams(layoutParams);
            gridViewHolder.binding.rootLayout.setVisibility(View.GONE);
        } else if (position == getItemCount() - 1) {
            // Each branch sets every toggled view explicitly, because a holder may arrive from
            // either of the other two kinds of position with their visibility still applied.
            gridViewHolder.binding.rootLayout.setVisibility(View.VISIBLE);
            gridViewHolder.binding.productLayout.setVisibility(View.GONE);
            gridViewHolder.binding.viewAllButton.setVisibility(View.VISIBLE);
            gridViewHolder.binding.productImageView.setVisibility(View.GONE);
            gridViewHolder.binding.wishlistAnimation.setVisibility(View.GONE);
        } else {
            gridViewHolder.binding.rootLayout.setVisibility(View.VISIBLE);
            gridViewHolder.binding.viewAllButton.setVisibility(View.GONE);
            gridViewHolder.binding.productLayout.setVisibility(View.VISIBLE);
            gridViewHolder.binding.productImageView.setVisibility(View.VISIBLE);
            gridViewHolder.binding.wishlistAnimation.setVisibility(View.VISIBLE);

            // Subtracting one skips the spacer: with 3 products, index 1 binds product 0 and index
            // 3 binds product 2, while index 4 is the view-all row.
            ProductData data = products.get(position - 1);
            data.setProductPosition(position - 1);
            gridViewHolder.binding.setProduct(data);
            if (data.isInWishlist()) {
                gridViewHolder.binding.wishlistAnimation.setProgress(1);
            } else {
                gridViewHolder.binding.wishlistAnimation.setProgress(0);
            }
            gridViewHolder.binding.executePendingBindings();
        }
        // Runs for all three kinds of row, so the spacer and the view-all row also get a handler
        // holding the full list.
        gridViewHolder.binding.setListener(new ProductWishlistHandler(context, collectionType, products, categoryId));
    }

    static final class ProductGridViewHolder extends RecyclerView.ViewHolder {

        private ProductGridViewBinding binding;
        /**
         * The params the inflated root started with, kept so a reused holder can drop the spacer's
         * override.
         */
        private final ViewGroup.LayoutParams rootLayoutParams;

        private ProductGridViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            rootLayoutParams = binding.rootLayout.getLayoutParams();
        }
    }
}
