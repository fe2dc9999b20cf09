/*
 * Fills the cart screen's cross-sell strip with product cells. Each cell is bound to its product
 * and to a wishlist view model that receives the cart activity and the full product list. Binding
 * writes the row index into the product and sets the wishlist animation to its end or its start
 * according to the product's wishlist flag.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.databinding.CrossSellProductItemBinding;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.CrossSellWishlist;

import java.util.ArrayList;

public final class CrossSellAdapter extends RecyclerView.Adapter {


    private final ArrayList<ProductData> products;
    /**
     * Typed as CartActivity rather than a plain Context because the view model is built from it;
     * it also serves as the inflater's context.
     */
    private final CartActivity activity;

    public CrossSellAdapter(CartActivity activity, ArrayList<ProductData> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_cross_sell_product_grid_view, parent, false);
        return new CrossSellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrossSellViewHolder compareProductViewHolder = (CrossSellViewHolder) holder;
        ProductData product = products.get(position);
        // The index is stored on the product, so it travels with the same object that the view
        // model's list also holds.
        product.setProductPosition(position);
        compareProductViewHolder.binding.setProduct(product);
        compareProductViewHolder.binding.setViewModel(new CrossSellWishlist(activity, products));
        if (product.isInWishlist()) {
            compareProductViewHolder.binding.wishlistAnimation.setProgress(1);
        } else {
            compareProductViewHolder.binding.wishlistAnimation.setProgress(0);
        }
        compareProductViewHolder.binding.executePendingBindings();
    }

    static final class CrossSellViewHolder extends RecyclerView.ViewHolder {

        private CrossSellProductItemBinding binding;

        private CrossSellViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
