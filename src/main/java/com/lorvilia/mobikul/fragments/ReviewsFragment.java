/*
 * Shows a product's reviews in a vertical RecyclerView. The factory puts the review list into the
 * argument bundle; onCreateView reads it, and onActivityCreated hands it to ProductReviewAdapter
 * and sets the activity title.
 */
package com.lorvilia.mobikul.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.ProductReviewAdapter;
import com.lorvilia.mobikul.databinding.FragmentProductReviewsBinding;
import com.lorvilia.mobikul.model.product.ProductReviewData;

import java.util.ArrayList;

public class ReviewsFragment extends android.support.v4.app.Fragment {
    private FragmentProductReviewsBinding binding;
    private ArrayList<ProductReviewData> reviews;

    /**
     * Putting the reviews in as a parcelable list lets them be restored when the fragment is
     * recreated.
     */
    public static ReviewsFragment newInstance(ArrayList<ProductReviewData> reviews) {
        ReviewsFragment fragment = new ReviewsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("reviewListData", reviews);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentProductReviewsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_product_reviews, container, false);
        // The list is read here, before onActivityCreated builds the adapter from it.
        reviews = getArguments().getParcelableArrayList("reviewListData");
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity's title is set to the reviews string each time the fragment's activity
        // is created.
        getActivity().setTitle(R.string.product_reviews);
        binding.reviewRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.reviewRv.setAdapter(new ProductReviewAdapter(getContext(), reviews));
    }
}
