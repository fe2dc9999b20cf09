/*
 * Lists product reviews; each row is bound to one review and holds a nested RecyclerView of that
 * review's ratings. Every bind gives the nested list a new LinearLayoutManager and a new
 * ReviewRatingAdapter over review.getRatings(). Because of that, a recycled row never keeps the
 * ratings of the review it showed earlier.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ProductReviewBinding;
import com.lorvilia.mobikul.model.product.ProductReviewData;

import java.util.List;

public final class ProductReviewAdapter extends RecyclerView.Adapter<ProductReviewAdapter.ProductReviewViewHolder> {
    private final Context context;
    /**
     * Read by position only; the adapter never changes it, so a caller that edits the list must
     * notify.
     */
    private final List<ProductReviewData> reviews;

    public ProductReviewAdapter(Context context, List<ProductReviewData> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @NonNull
    @Override
    public ProductReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_review , parent , false);
        return new ProductReviewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductReviewViewHolder holder, int position) {
        ProductReviewData review = reviews.get(position);
        holder.binding.setReview(review);
        holder.binding.executePendingBindings();
        // The ratings list must be non-null, because the nested adapter reads its size; an empty
        // list leaves the nested view blank.
        holder.binding.ratingRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.ratingRecyclerView.setAdapter(new ReviewRatingAdapter(context , review.getRatings()));

    }

    static final class ProductReviewViewHolder extends RecyclerView.ViewHolder {
        private final ProductReviewBinding binding;

        private ProductReviewViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
