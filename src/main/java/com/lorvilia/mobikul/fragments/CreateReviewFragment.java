/*
 * Shows a review form for one product. newInstance() packs the rating rows and the product id into
 * the fragment arguments, and onCreateView() inflates the layout and reads them back into fields.
 * onActivityCreated() then uses those fields to fill the rating list, prefill the nickname and
 * bind a handler. It relies on onCreateView() having run first, which the fragment lifecycle
 * guarantees.
 */
package com.lorvilia.mobikul.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.RatingReviewAdapter;
import com.lorvilia.mobikul.databinding.FragmentProductCreateReviewBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.product.CreateReviewData;
import com.lorvilia.mobikul.model.product.RatingFormData;
import com.lorvilia.mobikul.presenter.ContextHolder2;

import java.util.ArrayList;

public class CreateReviewFragment extends android.support.v4.app.Fragment {

    public FragmentProductCreateReviewBinding binding;
    ArrayList<RatingFormData> ratingFormData;
    private int productId;

    /**
     * Declared to return the base fragment type. The arguments carry the rating rows and the
     * product id under keys that onCreateView() reads back.
     */
    public static android.support.v4.app.Fragment newInstance(ArrayList<RatingFormData> ratingFormData, int productId) {
        CreateReviewFragment fragment = new CreateReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ratingFormData", ratingFormData);
        bundle.putInt("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_product_create_review, container, false);
        // Falls back to 0 when the argument is missing.
        productId = getArguments().getInt("productId", 0);
        // Is null if the key is absent, and that null goes straight to the adapter below.
        ratingFormData = getArguments().getParcelableArrayList("ratingFormData");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.write_your_review));
        binding.ratingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ratingRecyclerView.setAdapter(new RatingReviewAdapter(getContext(), ratingFormData));
        // A fresh review object whose nickname comes from the stored customer name; the layout
        // reads it through the reviewData binding variable.
        CreateReviewData reviewData = new CreateReviewData();
        reviewData.setNickName(SessionHelper.getCustomerName(getContext()));
        binding.setReviewData(reviewData);
        // The product id is exposed to the layout as its own binding variable, next to the handler
        // set below.
        binding.setProductId(productId);
        ContextHolder2 contextHolder2 = new ContextHolder2();
        binding.setHandler(contextHolder2);
    }
}
