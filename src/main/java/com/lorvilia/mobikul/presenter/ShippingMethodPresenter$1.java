package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.fragments.PaymentMethodFragment;
import com.lorvilia.mobikul.fragments.ShippingMethodFragment;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

/**
 * Opens the next checkout step once shipping info arrives. context must be a CheckoutActivity.
 */
public final class ShippingMethodPresenter$1 extends LoadingObserver
{
    final ShippingMethodPresenter presenter;
    
    public ShippingMethodPresenter$1(final ShippingMethodPresenter presenter, final Context context) {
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
            final FragmentTransaction transaction = ((CheckoutActivity)this.presenter.context).getSupportFragmentManager().beginTransaction();
            // showPayment chooses the step. If set, the payment fragment gets the methods and
            // extra fees. Otherwise the shipping fragment gets the whole response.
            if (this.presenter.showPayment) {
                transaction.add(R.id.container, PaymentMethodFragment.newInstance(shippingMethodInfoData.getPaymentMethods(), shippingMethodInfoData.getExtraPaymentFees()), PaymentMethodFragment.class.getSimpleName());
                // Each step is named with its fragment's simple name plus "backstack".
                transaction.addToBackStack(PaymentMethodFragment.class.getSimpleName() + "backstack");
            }
            else {
                transaction.add(R.id.container, ShippingMethodFragment.newInstance(shippingMethodInfoData), ShippingMethodFragment.class.getSimpleName());
                transaction.addToBackStack(ShippingMethodFragment.class.getSimpleName() + "backstack");
            }
            transaction.commit();
        }
        else {
            ToastHelper.showToast(this.presenter.context, shippingMethodInfoData.getMessage(), 1, 0);
            // On failure the toast always shows. A cart count of exactly 0 also closes checkout;
            // any other count keeps it open.
            if (shippingMethodInfoData.getCartCount() == 0) {
                ((CheckoutActivity)this.presenter.context).finish();
            }
        }
    }
}
