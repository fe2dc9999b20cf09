/*
 * Binds compared products to grid cells, giving each cell its product and an action presenter
 * built over the whole product list. On every bind it writes the row index into the product and
 * sets the wishlist animation fully on or fully off from the product's wishlist flag. This keeps
 * the shown state correct when cells are recycled.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.CompareProductGridItemBinding;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.CompareProductActions;

import java.util.ArrayList;

public final class CompareProductAdapter extends RecyclerView.Adapter {

    private final ArrayList<ProductData> products;
    private final Context context;

    public CompareProductAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_compare_product_grid_view, parent, false);
        return new CompareProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompareProductViewHolder compareProductViewHolder = (CompareProductViewHolder) holder;
        ProductData product = products.get(position);
        // The index is written before the product is bound, so the bound model already carries its
        // current position; it is rewritten on every rebind.
        product.setProductPosition(position);
        compareProductViewHolder.binding.setProduct(product);
        // A new presenter is made on each bind, and each one holds the same list reference rather
        // than just this product.
        compareProductViewHolder.binding.setPresenter(new CompareProductActions(context, products));
        if (product.isInWishlist()) {
            compareProductViewHolder.binding.wishlistAnimation.setProgress(1);
        } else {
            compareProductViewHolder.binding.wishlistAnimation.setProgress(0);
        }
        compareProductViewHolder.binding.executePendingBindings();
    }

    static final class CompareProductViewHolder extends RecyclerView.ViewHolder {

        private CompareProductGridItemBinding binding;

        private CompareProductViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
