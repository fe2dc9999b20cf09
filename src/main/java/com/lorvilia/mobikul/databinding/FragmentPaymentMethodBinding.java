/*
 * Binds the payment method step of checkout. A selected flag switches which of two text views is
 * visible, and two click listeners route through _internalCallbackOnClick. One click opens
 * ExtraFeeFragment over the activity content with the presenter's extra fees; the other checks
 * that a payment method is chosen, then requests order review data for the chosen shipping and
 * payment methods. Setters mark bits in mDirtyFlags and request a rebind, and executeBindings()
 * applies only what those bits cover; clicks do nothing until setHandler() supplies a
 * CheckoutReviewPresenter.
 */
package com.lorvilia.mobikul.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.ExtraFeeFragment;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragments.PaymentMethodFragment;
import com.lorvilia.mobikul.fragments.ShippingMethodFragment;
import com.lorvilia.mobikul.helper.AppSharedPref;
import com.lorvilia.mobikul.helper.MessageHelper;
import com.lorvilia.mobikul.helper.ProgressDialogHelper;
import com.lorvilia.mobikul.presenter.CheckoutReviewPresenter;
import com.lorvilia.mobikul.presenter.CheckoutReviewObserver;

import java.util.ArrayList;

public final class FragmentPaymentMethodBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Slots 5 to 7 are found by view id. Unlike slots 0 to 4, the constructor leaves their tags as
     * they are.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.cart_progress_bar, 5);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.scroll_view, 6);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.payment_method_rg, 7);
    }
    // views
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Button continueButton;
    public final android.widget.TextView feesLink;
    private final android.widget.RelativeLayout container;
    private final android.widget.TextView unselectedText;
    private final android.widget.TextView selectedText;
    public final android.widget.RadioGroup paymentMethodGroup;
    public final android.support.v4.widget.NestedScrollView scrollView;
    // variables
    private com.lorvilia.mobikul.presenter.CheckoutReviewPresenter handler;
    private boolean selected;
    /**
     * Starts with every bit set. The constructor narrows it to 0x4, the initial-bind bit.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener continueListener;
    private final android.view.View.OnClickListener feesListener;

    /**
     * Zero observable slots are passed to super, so no variable here is observed and onFieldChange
     * always returns false.
     */
    private FragmentPaymentMethodBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.continueButton = (android.widget.Button) bindings[4];
        this.continueButton.setTag(null);
        this.feesLink = (android.widget.TextView) bindings[3];
        this.feesLink.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.unselectedText = (android.widget.TextView) bindings[1];
        this.unselectedText.setTag(null);
        this.selectedText = (android.widget.TextView) bindings[2];
        this.selectedText.setTag(null);
        this.paymentMethodGroup = (android.widget.RadioGroup) bindings[7];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[6];
        setRootTag(root);
        // listeners
        continueListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        feesListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // dirty flag
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public static FragmentPaymentMethodBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_payment_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaymentMethodBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                CheckoutReviewPresenter handler = this.handler;
                if (handler != null) {
                    // opens the extra fee screen on top of the content
                    android.support.v4.app.FragmentTransaction transaction = handler.fragment.getActivity().getSupportFragmentManager().beginTransaction();
                    // The new fragment is stored in handler.activity, replacing any earlier one,
                    // and receives the presenter's viewCallback.
                    handler.activity = new ExtraFeeFragment(handler.viewCallback);
                    Bundle bundle = new Bundle();
                    // extraFees must be an ArrayList at runtime, or this cast throws
                    // ClassCastException.
                    bundle.putParcelableArrayList("extraCartFeesData", (ArrayList) handler.extraFees);
                    handler.activity.setArguments(bundle);
                    // The fragment is added rather than replacing anything, over
                    // android.R.id.content under its class simple name. It is pushed on the back
                    // stack so that Back removes it.
                    transaction.add(android.R.id.content, handler.activity, ExtraFeeFragment.class.getSimpleName());
                    transaction.addToBackStack(ExtraFeeFragment.class.getSimpleName());
                    transaction.commit();
                }
                break;
            }
            case 2: {
                CheckoutReviewPresenter handler = this.handler;
                if (handler != null) {
                    // Both fragments are looked up by class simple name in the activity's manager.
                    // The context must be a CheckoutActivity for these casts to hold.
                    PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) ((CheckoutActivity) handler.fragment.getContext()).getSupportFragmentManager()
                            .findFragmentByTag(PaymentMethodFragment.class.getSimpleName());
                    ShippingMethodFragment shippingMethodFragment = (ShippingMethodFragment) ((CheckoutActivity) handler.fragment.getContext()).getSupportFragmentManager()
                            .findFragmentByTag(ShippingMethodFragment.class.getSimpleName());
                    // Without a shipping fragment, handler.title keeps whatever code it held
                    // before, and that code is sent as the shipping method.
                    if (shippingMethodFragment != null) {
                        handler.title = shippingMethodFragment.shippingInfo.getSelectedShippingMethodCode();
                    }
                    // The payment fragment and its selectedCode are used without null checks, so
                    // both must exist. An empty code shows a message, and the break leaves without
                    // sending a request.
                    String paymentMethod = paymentMethodFragment.selectedCode;
                    if (paymentMethod.isEmpty()) {
                        MessageHelper.make((CheckoutActivity) handler.fragment.getContext(),
                                handler.fragment.getString(R.string.message_no_payment_method_chosen)).show();
                        break;
                    }
                    // From here on, the progress dialog is showing. The call runs on the io
                    // scheduler, and CheckoutReviewObserver receives the result on the main
                    // thread.
                    ProgressDialogHelper.show(handler.fragment.getContext());
                    int storeId = AppSharedPref.getStoreId(handler.fragment.getContext());
                    int customerId = AppSharedPref.getQuoteId(handler.fragment.getContext());
                    String customerToken = AppSharedPref.getCustomerToken(handler.fragment.getContext());
                    String shippingMethodCode = handler.title;
                    String currencyCode = AppSharedPref.getCurrencyCode(handler.fragment.getContext());
                    // Fixed zeros and empty strings fill every position not taken by preferences,
                    // the shipping code, the payment code or the currency code.
                    RetrofitClient.getClient().create(ApiInterface.class)
                            .getOrderReviewData(0, 0, storeId, customerId, customerToken, shippingMethodCode, "", "", "", "", "", paymentMethod, currencyCode)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CheckoutReviewObserver(handler, handler.fragment.getContext()));
                }
                break;
            }
        }
    }
    @Override
    protected final void executeBindings() {
        int unselectedTextVisibility = 0;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selected = this.selected;
        int selectedTextVisibility;
        // Mask 0x6 is bit 0x2 (selected changed) or bit 0x4 (initial bind).
        if ((dirtyFlags & 0x6L) != 0L) {
            dirtyFlags = (dirtyFlags & 0x6L) != 0L ? selected ? 0x40L | (dirtyFlags | 0x10L) : 0x20L | (dirtyFlags | 0x8L) : dirtyFlags;
            // When selected is true, selectedText is hidden and unselectedText stays visible; when
            // false, the reverse (8 is View.GONE, 0 is View.VISIBLE).
            selectedTextVisibility = selected ? 8 : 0;
            if (!selected) {
                unselectedTextVisibility = 8;
            }
        } else {
            selectedTextVisibility = 0;
        }
        // Only the constructor sets bit 0x4, so the listeners are attached on the first pass
        // alone.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.continueButton.setOnClickListener(continueListener);
            this.feesLink.setOnClickListener(feesListener);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.unselectedText.setVisibility(unselectedTextVisibility);
            this.selectedText.setVisibility(selectedTextVisibility);
        }
    }

    public final void setHandler(com.lorvilia.mobikul.presenter.CheckoutReviewPresenter handler) {
        this.handler = handler;
        synchronized(this) {
            // executeBindings() never reads 0x1. The handler is read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Schedules a pass that swaps the visibility of the two texts. Setting the same value twice
     * still triggers a rebind.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

}
