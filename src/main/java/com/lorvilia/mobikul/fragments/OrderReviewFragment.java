/*
 * Shows the order review step of checkout. newInstance() stores the payment code and the review
 * request data in the arguments. onActivityCreated() reads them back, binds the data, creates a
 * CheckoutOrderHandler that shares this binding, fills the item and fee lists and wires the
 * footer's scroll animation. onActivityResult() treats RESULT_OK for request 2003 as a completed
 * payment and opens the order-placed screen. Any result other than RESULT_OK shows a
 * payment-canceled toast and closes the activity.
 */
package com.lorvilia.mobikul.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.FeeAdapter;
import com.lorvilia.mobikul.adapter.OrderItemsAdapter;
import com.lorvilia.mobikul.databinding.FragmentOrderReviewBinding;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.presenter.CheckoutOrderHandler;

public class OrderReviewFragment extends android.support.v4.app.Fragment {

    private FragmentOrderReviewBinding binding;
    /**
     * Filled from the arguments in onActivityCreated() and null before then.
     */
    public OrderReviewRequestData orderReviewRequestData;
    public String paymentMethodCode;

    /**
     * The key strings here must match the ones onActivityCreated() reads back.
     */
    public static OrderReviewFragment newInstance(String selectedPaymentCode, OrderReviewRequestData orderReviewRequestData) {
        OrderReviewFragment fragment = new OrderReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selectedPaymentMethodCode", selectedPaymentCode);
        bundle.putParcelable("orderReviewRequestData", orderReviewRequestData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_order_review, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result other than RESULT_OK counts as a canceled payment, whatever the request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            // An OK result for any request code other than 2003 does nothing.
            switch (requestCode) {
                case 2003:
                    // Uses the handler that onActivityCreated() put on the binding.
                    binding.getHandler().openOrderPlaced();
                    break;
            }
        } else {
            ToastHelper.show(getContext(), getString(R.string.payment_canceled), Toast.LENGTH_LONG, 0);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        paymentMethodCode = getArguments().getString("selectedPaymentMethodCode");
        orderReviewRequestData = getArguments().getParcelable("orderReviewRequestData");

        // Without request data, nothing is bound and only the scroll listener below is installed.
        if (orderReviewRequestData != null) {
            binding.setRequestData(orderReviewRequestData);

            CheckoutOrderHandler checkoutOrderHandler = new CheckoutOrderHandler(this);
            binding.setHandler(checkoutOrderHandler);
            // The handler gets the same binding so it can act on these views later.
            checkoutOrderHandler.binding = binding;
            // Applies the variables set above right away instead of on the next frame, before the
            // lists are set up.
            binding.executePendingBindings();
            binding.productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.productRecycler.setAdapter(new OrderItemsAdapter(getContext(), orderReviewRequestData.getOrderReviewData().getItems()));
            // Lets the item list scroll with the outer NestedScrollView instead of scrolling by
            // itself.
            binding.productRecycler.setNestedScrollingEnabled(false);
            binding.additionalFeeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            // The fee list gets an adapter only when a fee object exists and its full info is
            // non-empty; otherwise it has a layout manager and no adapter, so it shows nothing.
            if (orderReviewRequestData.getOrderReviewData().getFee() != null && orderReviewRequestData.getOrderReviewData().getFee().getFullInfo().size() > 0) {
                binding.additionalFeeRecycler.setAdapter(new FeeAdapter(getActivity(), orderReviewRequestData.getOrderReviewData().getFee().getFullInfo()));
            }
        }

        // Hides the footer while scrolling down and shows it again near the bottom or when scrolling up.
        binding.container.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView nestedScrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                // The footer hides while scrolling down or holding still and the view is more than
                // 100 px from the bottom. For example, with 2000 px of content in an 800 px view,
                // the maximum scroll is 1200, so the footer hides up to scrollY 1100 and shows
                // from 1101 on, or on any upward scroll.
                if (scrollY - oldScrollY >= 0
                        && scrollY <= ((nestedScrollView.getChildAt(0).getHeight() - nestedScrollView.getHeight()) - 100)) {
                    // Moving down by its own height slides the footer fully out of view while it
                    // fades.
                    binding.footerContainer.animate().alpha(0).translationY(binding.footerContainer.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
                } else {
                    binding.footerContainer.animate().alpha(1).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
                }
            }
        });
    }
}
