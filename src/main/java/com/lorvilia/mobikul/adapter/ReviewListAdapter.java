/*
 * Shows a customer's reviews, binding each review and a new ReviewItemHandler to its row. The
 * handler takes no arguments, so the row's review reaches it only through the layout's own
 * bindings.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemReviewBinding;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;
import com.lorvilia.mobikul.presenter.ReviewItemHandler;

import java.util.List;

public final class ReviewListAdapter extends RecyclerView.Adapter {

    private final List<ReviewListData> reviews;
    private final Context context;

    public ReviewListAdapter(Context context, List<ReviewListData> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_review, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
        // Looked up by adapter position on each bind; the list is shared with the caller and never
        // changed here.
        ReviewListData review = reviews.get(position);

        reviewViewHolder.binding.setReview(review);
        reviewViewHolder.binding.setViewModel(new ReviewItemHandler());
        // Applied at once, so a reused row never shows the previous review.
        reviewViewHolder.binding.executePendingBindings();
    }

    static final class ReviewViewHolder extends RecyclerView.ViewHolder {

        /**
         * Final: bound once from the inflated view and kept for the life of the holder.
         */
        private final ItemReviewBinding binding;

        private ReviewViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
