/*
 * Shows catalog products in a RecyclerView as either list or grid rows, chosen per position from
 * the hosting screen's current layout manager. getItemViewType returns 1 for list and 2 for grid,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder casts the holder's generic
 * binding to the matching binding type and fills it. Each bind also writes the row index into the
 * product and sets the wishlist animation to its end or its start.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.databinding.CatalogProductGridBinding;
import com.lorvilia.mobikul.databinding.CatalogProductListBinding;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.ProductActions;

import java.util.List;

/**
 * Catalog Product Adapterclass
 */

public final class CatalogProductAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the caller must notify the adapter after changing it; a null list is
     * counted as empty by getItemCount.
     */
    private final List<ProductData> products;
    private final Context context;

    public CatalogProductAdapter(Context context, List<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // Type 1 gives the list row and every other type, including 2, gives the grid row, so the
        // holder's binding class matches what onBindViewHolder casts to.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_catalog_product_list, parent, false);
            return new CatalogProductViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_catalog_product_grid, parent, false);
            return new CatalogProductViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogProductViewHolder catalogProductViewHolder = (CatalogProductViewHolder) holder;
        ProductData product = products.get(position);
        // The index is written into the product before binding, so the bound model carries its
        // current row position.
        product.setProductPosition(position);
        switch (getItemViewType(position)) {
            case 1: {
                ((CatalogProductListBinding) catalogProductViewHolder.binding).setProduct(product);
                ((CatalogProductListBinding) catalogProductViewHolder.binding).setListener(new ProductActions(context));
                // Progress 1 shows the finished wishlist animation and 0 its start; both are set
                // on every bind because a recycled holder keeps the previous row's progress.
                if (product.isInWishlist()) {
                    ((CatalogProductListBinding) catalogProductViewHolder.binding).wishlistAnimation.setProgress(1);
                } else {
                    ((CatalogProductListBinding) catalogProductViewHolder.binding).wishlistAnimation.setProgress(0);
                }
            }
            break;
            case 2: {
                ((CatalogProductGridBinding) catalogProductViewHolder.binding).setProduct(product);
                ((CatalogProductGridBinding) catalogProductViewHolder.binding).setListener(new ProductActions(context));
                if (product.isInWishlist()) {
                    ((CatalogProductGridBinding) catalogProductViewHolder.binding).wishlistAnimation.setProgress(1);
                } else {
                    ((CatalogProductGridBinding) catalogProductViewHolder.binding).wishlistAnimation.setProgress(0);
                }
            }
            break;
        }
        catalogProductViewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // Only inside CatalogProductActivity does the type follow its recycler's layout manager: a
        // GridLayoutManager gives 2, any other manager gives 1. Any other context always gets grid
        // rows.
        if (this.context instanceof CatalogProductActivity) {
            if (((CatalogProductActivity) this.context).binding.productRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 2;
        }
    }

    static final class CatalogProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed as the generic binding because it holds either the list or the grid binding,
         * depending on the layout that was inflated.
         */
        private final ViewDataBinding binding;

        private CatalogProductViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
        }
    }
}
