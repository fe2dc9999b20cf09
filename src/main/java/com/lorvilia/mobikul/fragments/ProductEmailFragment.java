/*
 * Shows a form for emailing a product to invitees. newInstance() stores the product id, and
 * onCreateView() reads it back. onActivityCreated() prefills the sender's name and email from the
 * session and seeds the invitee list with one empty InviteeItem. It then binds an InviteeAdapter
 * over that list and a JsonRequestPresenter as the layout's handler.
 */
package com.lorvilia.mobikul.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.InviteeAdapter;
import com.lorvilia.mobikul.databinding.FragmentProductEmailBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.product.InviteeItem;
import com.lorvilia.mobikul.model.product.ProductEmailData;
import com.lorvilia.mobikul.presenter.JsonRequestPresenter;

public final class ProductEmailFragment extends android.support.v4.app.Fragment {
    public FragmentProductEmailBinding binding;
    public ProductEmailData emailData;
    public InviteeAdapter inviteeAdapter;
    /**
     * Stays 0 until onCreateView() reads the argument.
     */
    public int productId = 0;

    public static ProductEmailFragment newInstance(final int productId) {
        ProductEmailFragment fragment = new ProductEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_product_email, container, false);
        // Bundle.getInt() returns 0 when the key is missing.
        productId = getArguments().getInt("productId");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        emailData = new ProductEmailData();
        emailData.setName(SessionHelper.getCustomerName(getContext()));
        emailData.setEmail(SessionHelper.getCustomerEmail(getContext()));
        // One blank invitee, so the form opens with a single entry row.
        emailData.getInviteeItemsList().add(new InviteeItem());
        // The adapter is given the same list object that getInviteeItemsList() returns.
        inviteeAdapter = new InviteeAdapter(ProductEmailFragment.this, emailData.getInviteeItemsList());
        binding.inviteeRv.setAdapter(inviteeAdapter);
        binding.setProductEmailData(emailData);
        JsonRequestPresenter jsonRequestPresenter = new JsonRequestPresenter(this);
        binding.setHandler(jsonRequestPresenter);
    }
}
