/*
 * Lists the rating entries of a single review; ProductReviewAdapter builds one of these for each
 * review row it binds. Each row is bound to one ProductRatingData and flushed at once, so the
 * nested list has its content when the outer row is measured.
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
import com.lorvilia.mobikul.databinding.ItemReviewRatingBinding;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.List;

public final class ReviewRatingAdapter extends RecyclerView.Adapter<ReviewRatingAdapter.ReviewRatingViewHolder> {
    private final Context context;
    /**
     * Must be non-null, since getItemCount calls size() on it directly; an empty list shows no
     * rows.
     */
    private final List<ProductRatingData> ratings;

    public ReviewRatingAdapter(Context context, List<ProductRatingData> ratings) {
        this.context = context;
        this.ratings = ratings;
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    @NonNull
    @Override
    public ReviewRatingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_review_rating, parent, false);
        return new ReviewRatingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewRatingViewHolder holder, int position) {
        ProductRatingData productRatingData = ratings.get(position);
        holder.binding.setRatingData(productRatingData);
        // Flushing now matters because this list sits inside another row, which is laid out in the
        // same pass.
        holder.binding.executePendingBindings();
    }

    static final class ReviewRatingViewHolder extends RecyclerView.ViewHolder {
        private final ItemReviewRatingBinding binding;

        private ReviewRatingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
