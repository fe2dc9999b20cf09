/*
 * Binds the shipping-method step of checkout. An observable ShippingMethodInfoData decides which
 * of the continue button, the extra-fees view and the empty text are visible, and a CartFeesHolder
 * handler serves the two clicks. setShippingMethodInfo registers the model as observed field 0, so
 * its changes return through onChangeShippingMethodInfo as bit 0x1. setHandler sets 0x2, and the
 * constructor sets 0x4 for the first pass, which also attaches the click listeners. Click id 1
 * overlays an ExtraFeeFragment built from the handler's fees. Click id 2 needs a chosen shipping
 * method code, then adds a PaymentMethodFragment from the model's payment methods and extra
 * payment fees; both fragments go onto the back stack.
 */
package com.lorvilia.mobikul.databinding;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.ExtraFeeFragment;
import com.lorvilia.mobikul.fragments.PaymentMethodFragment;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.model.cart.ExtraCartFeesData;
import com.lorvilia.mobikul.model.checkout.ShippingMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import java.util.ArrayList;
import java.util.List;

public final class FragmentShippingMethodBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by id at slots 4 to 6. Slots 0 to 3 come from tagged views,
        // which get their tags cleared below.
        sViewsWithIds.put(R.id.cart_progress_bar, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.shipping_method_rg, 6);
    }
    // views
    public final android.widget.ProgressBar cartProgressBar;
    public final android.widget.Button continueButton;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.RadioGroup shippingMethodGroup;
    private final android.widget.RelativeLayout shippingContainer;
    private final android.widget.TextView emptyText;
    public final android.widget.TextView extraFeesView;
    // variables
    private com.lorvilia.mobikul.presenter.CartFeesHolder handler;
    private com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData shippingMethodInfo;
    /**
     * Dirty bits: 0x1 for the model, 0x2 for the handler and 0x4 for the initial pass. The field
     * starts at -1 until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener extraFeesClickListener;
    private final android.view.View.OnClickListener continueClickListener;

    private FragmentShippingMethodBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observed-field slot used by updateRegistration(0, ...) in
        // setShippingMethodInfo.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cartProgressBar = ((android.widget.ProgressBar) bindings[4]);
        this.continueButton = ((android.widget.Button) bindings[3]);
        this.continueButton.setTag(null);
        this.extraFeesView = ((android.widget.TextView) bindings[2]);
        this.extraFeesView.setTag(null);
        this.shippingContainer = ((android.widget.RelativeLayout) bindings[0]);
        this.shippingContainer.setTag(null);
        this.emptyText = ((android.widget.TextView) bindings[1]);
        this.emptyText.setTag(null);
        this.scrollView = ((android.support.v4.widget.NestedScrollView) bindings[5]);
        this.shippingMethodGroup = ((android.widget.RadioGroup) bindings[6]);
        setRootTag(root);
        // listeners
        extraFeesClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source id 1 is the extra-fees view and id 2 is the continue button; these ids choose the
        // branch in _internalCallbackOnClick.
        continueClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShippingMethodInfo(fieldId);
        }
        return false;
    }
    private boolean onChangeShippingMethodInfo(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The empty text starts as GONE and becomes VISIBLE only when there are no shipping
        // methods. The continue button's starting value is 0, which is View.VISIBLE.
        int emptyTextVisibility = View.GONE;
        int continueButtonVisibility = 0;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData shippingMethodInfo = this.shippingMethodInfo;
        int extraFeesVisibility;
        // Mask 0x5 covers a model change or the initial pass. A handler change (0x2) alone updates
        // no view.
        if ((dirtyFlags & 0x5L) != 0) {
            java.util.List<com.lorvilia.mobikul.model.checkout.ShippingMethod> shippingMethodInfoShippingMethods;
            java.util.List<com.lorvilia.mobikul.model.cart.ExtraCartFeesData> shippingMethodInfoExtraShippingFees;
            if (shippingMethodInfo != null) {
                // read shippingMethodInfo.extraShippingFees
                shippingMethodInfoExtraShippingFees = shippingMethodInfo.getExtraShippingFees();
                // read shippingMethodInfo.shippingMethods
                shippingMethodInfoShippingMethods = shippingMethodInfo.getShippingMethods();
            }
            else {
                shippingMethodInfoShippingMethods = null;
                shippingMethodInfoExtraShippingFees = null;
            }
            // A null model or a null list counts as size 0. With a null model, both the continue
            // button and the fees view are GONE and the empty text is VISIBLE.
            int extraShippingFeesSize = (shippingMethodInfoExtraShippingFees != null) ? shippingMethodInfoExtraShippingFees.size() : 0;
            int shippingMethodsSize = (shippingMethodInfoShippingMethods != null) ? shippingMethodInfoShippingMethods.size() : 0;
            boolean hasExtraShippingFees = extraShippingFeesSize > 0;
            boolean hasShippingMethods = shippingMethodsSize > 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasExtraShippingFees) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasShippingMethods) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // For example, 2 shipping methods and 0 fees give continue VISIBLE, fees GONE and
            // empty text GONE.
            extraFeesVisibility = hasExtraShippingFees ? View.VISIBLE : View.GONE;
            continueButtonVisibility = hasShippingMethods ? View.VISIBLE : View.GONE;
            // the empty text is shown only when there is no shipping method
            if (!hasShippingMethods) {
                emptyTextVisibility = View.VISIBLE;
            }
        }
        else {
            // These fallback values are never applied, because the setVisibility calls below use
            // the same 0x5 gate.
            emptyTextVisibility = 0;
            extraFeesVisibility = 0;
        }
        // Listeners are attached only on the initial pass. The callbacks read this.handler at
        // click time, so a later setHandler works without reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.continueButton.setOnClickListener(continueClickListener);
            this.extraFeesView.setOnClickListener(extraFeesClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.continueButton.setVisibility(continueButtonVisibility);
            this.extraFeesView.setVisibility(extraFeesVisibility);
            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // show the extra fees on top of the checkout screen
                com.lorvilia.mobikul.presenter.CartFeesHolder handler = this.handler;
                if (handler != null) {
                    // handler.context is cast to CheckoutActivity, so it must be one.
                    // handler.activity is set to the new overlay, so the handler keeps a reference
                    // to it.
                    FragmentTransaction transaction = ((CheckoutActivity) handler.context).getSupportFragmentManager().beginTransaction();
                    handler.activity = new ExtraFeeFragment(handler.presenter);
                    Bundle bundle = new Bundle();
                    // The fee overlay gets handler.fees under "extraCartFeesData"; that
                    // list must be an ArrayList for the cast to succeed.
                    bundle.putParcelableArrayList("extraCartFeesData", (ArrayList) handler.fees);
                    handler.activity.setArguments(bundle);
                    // The overlay is added over android.R.id.content, covering the whole content
                    // area. It is tagged and back-stacked under ExtraFeeFragment's simple name, so
                    // Back removes it.
                    transaction.add(android.R.id.content, handler.activity, ExtraFeeFragment.class.getSimpleName());
                    transaction.addToBackStack(ExtraFeeFragment.class.getSimpleName());
                    transaction.commit();
                }
                break;
            }
            case 2: {
                // continue to the payment methods once a shipping method is chosen
                com.lorvilia.mobikul.presenter.CartFeesHolder handler = this.handler;
                com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData shippingMethodInfo = this.shippingMethodInfo;
                if (handler != null) {
                    // An empty selected code shows a snackbar, and the break leaves the switch
                    // without adding the payment step. The clicked view's context is cast to
                    // CheckoutActivity here and below.
                    if (shippingMethodInfo.getSelectedShippingMethodCode().isEmpty()) {
                        SnackbarHelper.getSnackbar((CheckoutActivity) callbackArg_0.getContext(),
                                callbackArg_0.getContext().getString(R.string.message_no_shipping_method_chosen)).show();
                        break;
                    }
                    FragmentTransaction transaction = ((CheckoutActivity) callbackArg_0.getContext()).getSupportFragmentManager().beginTransaction();
                    // The payment step goes into R.id.container. Its back-stack entry is the
                    // class's simple name plus "backstack", which differs from the fragment's tag.
                    transaction.add(R.id.container, PaymentMethodFragment.newInstance(shippingMethodInfo.getPaymentMethods(), shippingMethodInfo.getExtraPaymentFees()),
                            PaymentMethodFragment.class.getSimpleName());
                    transaction.addToBackStack(PaymentMethodFragment.class.getSimpleName() + "backstack");
                    transaction.commit();
                }
                break;
            }
            default:
                break;
        }
    }
    // setters
    public final void setHandler(com.lorvilia.mobikul.presenter.CartFeesHolder Handler) {
        // Bit 0x2 triggers a pass that changes no view; the handler is read only when a click
        // happens.
        this.handler = Handler;
        synchronized(this) {
        mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public final void setShippingMethodInfo(com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData ShippingMethodInfo) {
        // Switches observed field 0 to the new model before storing it, so the previous model's
        // changes stop reaching this binding.
        updateRegistration(0, (android.databinding.Observable) ShippingMethodInfo);
        this.shippingMethodInfo = ShippingMethodInfo;
        synchronized(this) {
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public static FragmentShippingMethodBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view without this exact layout tag, including a null tag, throws before any view
        // is cast.
        if (!"layout/fragment_shipping_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShippingMethodBinding(bindingComponent, view);
    }
}
