/*
 * Handles the order review response of the payment step. On success it adds an OrderReviewFragment
 * over R.id.container, built from presenter.fragment.selectedCode and the response. On failure it
 * toasts the server message and closes the activity when the cart is empty. Both paths cast the
 * fragment's context to CheckoutActivity.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.fragments.OrderReviewFragment;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

/**
 * The type Checkout review observer.
 */
public final class CheckoutReviewObserver extends LoadingObserver {

    final CheckoutReviewPresenter presenter;

    /**
     * Instantiates a new Checkout review observer.
     *
     * @param presenter the presenter
     * @param context   the context
     */
    public CheckoutReviewObserver(CheckoutReviewPresenter presenter, final Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public final void onNext(Object value) {
        // The stream must emit OrderReviewRequestData; any other type fails here with a
        // ClassCastException.
        OrderReviewRequestData response = (OrderReviewRequestData) value;
        super.onNext(response);

        if (response.isSuccess()) {
            android.support.v4.app.FragmentTransaction fragmentTransaction = ((CheckoutActivity) presenter.fragment.getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, OrderReviewFragment.newInstance(presenter.fragment.selectedCode, response), OrderReviewFragment.class.getSimpleName());
            // The transaction uses add, so the fragment underneath stays in place, and this back
            // stack entry lets the back button remove only the review fragment.
            fragmentTransaction.addToBackStack(OrderReviewFragment.class.getSimpleName() + "backstack");
            fragmentTransaction.commit();
        } else {
            ToastHelper.showToast(presenter.fragment.getContext(), response.getMessage(), Toast.LENGTH_LONG, 0);
            // Only a cart count of exactly 0 finishes the activity; a count of 2, for example,
            // leaves the user on the current screen with just the toast.
            if (response.getCartCount() == 0) {
                ((CheckoutActivity) presenter.fragment.getContext()).finish();
            }
        }
    }
}
