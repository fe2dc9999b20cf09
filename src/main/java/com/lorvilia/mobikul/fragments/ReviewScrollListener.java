/*
 * Requests the next page of reviews from ReviewFragment when the user scrolls to the last loaded
 * row. It only does so when no load is running and fewer reviews are loaded than the server's
 * total.
 */
package com.lorvilia.mobikul.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class ReviewScrollListener extends RecyclerView.OnScrollListener {
    final ReviewFragment fragment;

    ReviewScrollListener(ReviewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // Load the next page once the last loaded review is reached
        if (!fragment.binding.loading && fragment.reviewListResponse.getReviewList().size() != fragment.reviewListResponse.getTotalCount()) {
            // Example: with 10 of 30 reviews loaded and position 9 the last visible, the next page
            // is requested. Once all 30 are loaded, the count check above stops further requests.
            if (visibleItemPosition == fragment.reviewListResponse.getReviewList().size() - 1) {
                // Clears the flag so the coming response is appended rather than replacing the
                // list.
                fragment.isFirstLoad = false;
                fragment.loadReviews();
            }
        }
    }
}
