/*
 * Shows featured categories as rows, each bound to its category and to a FeaturedCategoryHandler.
 * The handler is given no data when it is built, so it receives only what the layout passes it.
 * The list is read by index on each bind and never changed.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.FeaturedCategoryBinding;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;
import com.lorvilia.mobikul.presenter.FeaturedCategoryHandler;

import java.util.List;

public final class FeaturedCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so the caller must notify the adapter after changing it.
     */
    private final List<FeaturedCategory> categories;
    private final Context context;

    public FeaturedCategoryAdapter(Context context, List<FeaturedCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_featured_category, parent, false);
        return new FeaturedCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeaturedCategoryViewHolder featuredCategoryViewHolder = (FeaturedCategoryViewHolder) holder;
        FeaturedCategory category = categories.get(position);

        // executePendingBindings below applies the category at once, so a recycled row does not
        // show the previous category for a frame.
        featuredCategoryViewHolder.binding.setFeaturedCategory(category);
        featuredCategoryViewHolder.binding.setHandler(new FeaturedCategoryHandler());
        featuredCategoryViewHolder.binding.executePendingBindings();
    }

    static final class FeaturedCategoryViewHolder extends RecyclerView.ViewHolder {

        private FeaturedCategoryBinding binding;

        private FeaturedCategoryViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
