package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.model.cart.ExtraCartFeesData;

import java.util.List;

/**
 * The type Checkout review presenter.
 */
public final class CheckoutReviewPresenter {

    /**
     * CheckoutReviewObserver reads this fragment's selectedCode and host activity when a review
     * response arrives, so it must be set.
     */
    public com.lorvilia.mobikul.fragments.PaymentMethodFragment fragment;
    public String title = "";
    public List<ExtraCartFeesData> extraFees;

    public com.lorvilia.mobikul.fragments.PaymentMethodFragment viewCallback;
    public com.lorvilia.mobikul.activity.ExtraFeeFragment activity;

    /**
     * Instantiates a new Checkout review presenter.
     *
     * @param fragment the fragment
     */
    public CheckoutReviewPresenter(final com.lorvilia.mobikul.fragments.PaymentMethodFragment fragment) {
        //initializing parameters
        this.fragment = fragment;
    }
}
