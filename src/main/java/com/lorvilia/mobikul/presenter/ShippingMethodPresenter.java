/*
 * Moves checkout forward after a shipping-info request. ShippingInfoObserver, on a successful
 * response, adds either the payment-method fragment or the shipping-method fragment to the
 * CheckoutActivity container, chosen by the presenter's showPayment flag; on failure it shows the
 * message and ends checkout when the cart is empty. setLoading forwards a flag to the
 * billing/shipping fragment. The context must be a CheckoutActivity because the observer casts it.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

import com.lorvilia.mobikul.fragments.BillingShippingFragment;
import android.support.v4.app.FragmentTransaction;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.fragments.PaymentMethodFragment;
import com.lorvilia.mobikul.fragments.ShippingMethodFragment;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

public final class ShippingMethodPresenter
{
    public Context context;
    /**
     * Read when the response arrives, not when the observer is created, so a caller can still
     * change it while the request is pending.
     */
    public boolean showPayment;
    private final BillingShippingFragment listener;
    
    public ShippingMethodPresenter(final Context context, final BillingShippingFragment listener) {
        // Starts false, so ShippingInfoObserver shows the shipping step unless this is set.
        this.showPayment = false;
        this.context = context;
        this.listener = listener;
    }
    
    /**
     * Passes the flag unchanged to the fragment's requestLocation.
     */
    public final void setLoading(final boolean requestLocation) {
            this.listener.requestLocation(requestLocation);
    }

    public static final class ShippingInfoObserver extends LoadingObserver
    {
        final ShippingMethodPresenter presenter;

        public ShippingInfoObserver(final ShippingMethodPresenter presenter, final Context context) {
            super(context);
            this.presenter = presenter;
        }

        @Override
        public final void onError(final Throwable t) {
            super.onError(t);
        }

        @Override
        public final void onNext(final Object o) {
            final ShippingMethodInfoData shippingMethodInfoData = (ShippingMethodInfoData)o;
            super.onNext(shippingMethodInfoData);
            if (shippingMethodInfoData.isSuccess()) {
                // The cast throws if the presenter's context is not a CheckoutActivity.
                final FragmentTransaction transaction = ((CheckoutActivity)this.presenter.context).getSupportFragmentManager().beginTransaction();
                if (this.presenter.showPayment) {
                    // The step is added rather than replacing, so the previous fragment stays in
                    // the container underneath; the tag is the simple class name and the
                    // back-stack entry appends "backstack", e.g. "PaymentMethodFragmentbackstack",
                    // so Back returns to the prior step.
                    transaction.add(R.id.container, PaymentMethodFragment.newInstance(shippingMethodInfoData.getPaymentMethods(), shippingMethodInfoData.getExtraPaymentFees()), PaymentMethodFragment.class.getSimpleName());
                    transaction.addToBackStack(PaymentMethodFragment.class.getSimpleName() + "backstack");
                }
                else {
                    transaction.add(R.id.container, ShippingMethodFragment.newInstance(shippingMethodInfoData), ShippingMethodFragment.class.getSimpleName());
                    transaction.addToBackStack(ShippingMethodFragment.class.getSimpleName() + "backstack");
                }
                transaction.commit();
            }
            else {
                // A cart count of zero leaves nothing to check out, so the activity is finished;
                // any other count keeps checkout open after the toast.
                ToastHelper.showToast(this.presenter.context, shippingMethodInfoData.getMessage(), 1, 0);
                if (shippingMethodInfoData.getCartCount() == 0) {
                    ((CheckoutActivity)this.presenter.context).finish();
                }
            }
        }
    }
}
