/*
 * Shows at most four hot-deal products in a RecyclerView. Each product is bound with a wishlist
 * handler built over the whole product list. That handler gets a fixed collection identifier from
 * string resources and the fixed category id 138, so neither the identifier nor the id is supplied
 * by the caller.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemHotDealsBinding;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.presenter.ProductWishlistHandler;

import java.util.ArrayList;

/**
 * Hot deals adapter class
 */

public final class HotDealsAdapter extends RecyclerView.Adapter {

    private final ArrayList<ProductData> products;
    private final Context context;

    public HotDealsAdapter(final Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // Caps the count: 2 products give 2 rows and 7 products give 4, so only the first four
        // entries are ever bound.
        return products.size() <= 4 ? products.size() : 4;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_deals, parent, false);
        return new HotDealViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotDealViewHolder hotDealViewHolder = (HotDealViewHolder) holder;
        ProductData data = products.get(position);
        data.setProductPosition(position);

        hotDealViewHolder.binding.setProduct(data);
        // The handler still receives the full list, including entries past the fourth that are
        // never shown.
        hotDealViewHolder.binding.setListener(new ProductWishlistHandler(context, context.getString(R.string.category_hot_deals_identifier), products, 138));

        // Animation progress is set both ways on each bind, because a reused holder keeps its
        // previous progress.
        if (data.isInWishlist()) {
            hotDealViewHolder.binding.wishlistAnimation.setProgress(1);
        } else {
            hotDealViewHolder.binding.wishlistAnimation.setProgress(0);
        }

        hotDealViewHolder.binding.executePendingBindings();
    }

    static final class HotDealViewHolder extends RecyclerView.ViewHolder {

        private ItemHotDealsBinding binding;

        private HotDealViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
