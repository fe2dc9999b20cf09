/*
 * Keeps a four-step checkout indicator (cart, shipping, payment, review) in step with a
 * CheckoutActivityData object, a guest flag and a presenter. Each setter stores its value, sets a
 * bit in mDirtyFlags and asks for a rebind, and onFieldChange adds bits when the observed data
 * object reports a property change. executeBindings copies and clears those bits under the lock,
 * then rewrites only the views whose mask they match. Shipping, payment and review each swap their
 * line image and button background between enabled and disabled drawables by their own clickable
 * flag, and the guest flag hides the shipping pair. Clicks return through
 * _internalCallbackOnClick, which pops the presenter's fragment back stack down to a depth chosen
 * per step.
 */
package com.lorvilia.mobikul.databinding;

/**
 * Binding for the checkout step bar: cart, shipping, payment and review buttons with connecting
 * lines, whose look and clickability follow CheckoutActivityData. It implements the listener
 * interface so the click listeners report back through _internalCallbackOnClick(int, View).
 */
public final class ActivityCheckoutBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for views found by id rather than by a
     * binding tag; only container is listed, at slot 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.ImageView cartButton;
    public final android.widget.FrameLayout container;
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * Defaults to false, which gives visibility 0 (View.VISIBLE) to the shipping line and button
     * on the first pass.
     */
    private boolean isGuest;
    /**
     * Bits: 0x1 is the checkoutData object, 0x2 isGuest, 0x4 presenter, 0x8 the shipping field,
     * 0x10 payment, 0x20 review, and 0x40 the initial pass. Bits from 0x80 up are only set on the
     * local copy in executeBindings().
     */
    private long mDirtyFlags = -1l;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView shippingButton;
    private final android.widget.ImageView shippingLine;
    /**
     * Null until setPresenter is called; every click case checks for null and then does nothing,
     * so taps before that are dropped.
     */
    private com.lorvilia.mobikul.presenter.FragmentConfig presenter;
    /**
     * While null, the three clickable reads in executeBindings stay false, so shipping, payment
     * and review all show the disabled drawables and are not clickable.
     */
    private com.lorvilia.mobikul.model.checkout.CheckoutActivityData checkoutData;
    private final android.widget.ImageView paymentButton;
    private final android.widget.ImageView paymentLine;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.widget.ImageView reviewButton;
    private final android.widget.ImageView reviewLine;
    private final android.view.View.OnClickListener thirdClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.container, 8);
    }

    private ActivityCheckoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observable slot, index 0, which setCheckoutData registers into and
        // onFieldChange matches as localFieldId 0.
        super(bindingComponent, root, 1);
        // collect the layout's views by their binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The array has 9 slots: the root at 0, the seven bound views at 1 to 7, and container at
        // 8 found through sViewsWithIds; container is the only one whose tag is not reset below.
        this.container = (android.widget.FrameLayout) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is reset to null once mapped, since the binding no longer needs it
        // to find the view.
        this.rootLayout.setTag(null);
        this.cartButton = (android.widget.ImageView) bindings[1];
        this.cartButton.setTag(null);
        this.shippingLine = (android.widget.ImageView) bindings[2];
        this.shippingLine.setTag(null);
        this.shippingButton = (android.widget.ImageView) bindings[3];
        this.shippingButton.setTag(null);
        this.paymentLine = (android.widget.ImageView) bindings[4];
        this.paymentLine.setTag(null);
        this.paymentButton = (android.widget.ImageView) bindings[5];
        this.paymentButton.setTag(null);
        this.reviewLine = (android.widget.ImageView) bindings[6];
        this.reviewLine.setTag(null);
        this.reviewButton = (android.widget.ImageView) bindings[7];
        this.reviewButton.setTag(null);
        // tag the root view with this binding
        setRootTag(root);
        // listeners
        firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 are the sourceId values handled in _internalCallbackOnClick(int, View), for cart, shipping and
        // payment. The review button gets no listener.
        secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        thirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        synchronized (this) {
            // 0x40 is in every mask in executeBindings() (0x42, 0x49, 0x51, 0x61, 0x40), so the first pass
            // writes every view.
            mDirtyFlags = 0x40l;
        }
        // schedule the first binding pass
        requestRebind();
    }

    // whether there are bindings still to be applied
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x4 from setPresenter, so a presenter change alone
            // reports pending work until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x4 is tested by no mask in executeBindings(). The presenter is only read at click time in _internalCallbackOnClick(int, View).
     */
    public final void setPresenter(com.lorvilia.mobikul.presenter.FragmentConfig presenter) {
        // Only stored here; whichever presenter is set last before a tap is the one that tap uses.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(34);
        // A pass still runs for this change, but 0x4 alone matches none of the masks 0x42, 0x49,
        // 0x51, 0x61 or 0x40, so it only clears the flags.
        super.requestRebind();
    }

    /**
     * A value that is not an android.databinding.Observable fails the cast with ClassCastException. Null passes the
     * cast.
     */
    public final void setCheckoutData(com.lorvilia.mobikul.model.checkout.CheckoutActivityData checkoutData) {
        // observe the checkout data for property changes
        updateRegistration(0, (android.databinding.Observable) checkoutData);
        // Stored after registering, so executeBindings reads the same object that is being
        // observed.
        this.checkoutData = checkoutData;
        synchronized (this) {
            // 0x1 is in masks 0x49, 0x51 and 0x61, so a new object refreshes all three steps'
            // drawables and clickability, but not the guest visibility under 0x42 or the cart
            // listener under 0x40.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public final void setIsGuest(boolean isGuest) {
        this.isGuest = isGuest;
        synchronized (this) {
            // 0x2 appears only in mask 0x42, so a guest change rewrites just the shipping line and
            // button visibility.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Only slot 0, the checkout data, is observed; returning true makes the base class
        // schedule a rebind, false drops the event.
        switch (localFieldId) {
            case 0:
                return onChangeCheckoutData(fieldId);
        }
        return false;
    }

    private boolean onChangeCheckoutData(int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1, which matches every step mask, so all three steps refresh; the
            // cases below set one step's bit only.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
            // order review step clickability
            case 51:
                synchronized (this) {
                    mDirtyFlags |= 0x20l;
                }
                return true;
            // payment step clickability
            case 54:
                synchronized (this) {
                    mDirtyFlags |= 0x10l;
                }
                return true;
            // shipping step clickability
            case 81:
                synchronized (this) {
                    mDirtyFlags |= 0x8l;
                }
                return true;
        }
        // Any other field id of the checkout data leaves the flags untouched and returns false, so
        // no rebind follows.
        return false;
    }

    // pushes the checkout state into the step indicators
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change reported while executeBindings() runs lands in
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Step flags start false, so with a null checkoutData each step resolves to its disabled
        // drawable and a false clickable value.
        boolean checkoutDataIsShippingMethodClickable = false;
        int guestVisibilityInt0Int8 = 0;
        android.graphics.drawable.Drawable shippingLineCheckoutDataIsShippingMethodClickableJavaLangObjectNullShippingLineCheckoutLineTopEnabledShippingLineCheckoutLineTopDisabled = null;
        android.graphics.drawable.Drawable shippingButtonCheckoutDataIsShippingMethodClickableJavaLangObjectNullShippingButtonBgBtnCheckoutEnabledShippingButtonBgBtnCheckoutDisabled = null;
        android.graphics.drawable.Drawable paymentLineCheckoutDataIsPaymentMethodClickableJavaLangObjectNullPaymentLineCheckoutLineTopEnabledPaymentLineCheckoutLineTopDisabled = null;
        android.graphics.drawable.Drawable reviewButtonCheckoutDataIsOrderReviewClickableJavaLangObjectNullReviewButtonBgBtnCheckoutEnabledReviewButtonBgBtnCheckoutDisabled = null;
        boolean guest = this.isGuest;
        com.lorvilia.mobikul.model.checkout.CheckoutActivityData checkoutData = this.checkoutData;
        android.graphics.drawable.Drawable reviewLineCheckoutDataIsOrderReviewClickableJavaLangObjectNullReviewLineCheckoutLineTopEnabledReviewLineCheckoutLineTopDisabled = null;
        android.graphics.drawable.Drawable paymentButtonCheckoutDataIsPaymentMethodClickableJavaLangObjectNullPaymentButtonBgBtnCheckoutEnabledPaymentButtonBgBtnCheckoutDisabled = null;
        boolean checkoutDataIsPaymentMethodClickable = false;
        boolean checkoutDataIsOrderReviewClickable = false;

        // Mask 0x42 fires on a guest change or the first pass; for example isGuest true gives 8
        // below.
        if ((dirtyFlags & 0x42l) != 0) {
            if ((dirtyFlags & 0x42l) != 0) {
                if (guest) {
                    dirtyFlags |= 0x10000l;
                } else {
                    dirtyFlags |= 0x8000l;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE: for a guest the shipping line and button are
            // removed from the layout, not just hidden.
            guestVisibilityInt0Int8 = guest ? 8 : 0;
        }
        // Mask 0x49 is the first pass (0x40), the shipping field (0x8) or a whole new object
        // (0x1); a payment-only change (0x10) skips this block.
        if ((dirtyFlags & 0x49l) != 0) {


            if (checkoutData != null) {
                // read checkoutData.isShippingMethodClickable
                checkoutDataIsShippingMethodClickable = checkoutData.isShippingMethodClickable();
            }

            if ((dirtyFlags & 0x49l) != 0) {
                if (checkoutDataIsShippingMethodClickable) {
                    dirtyFlags = dirtyFlags | 0x1000l | 0x4000l;
                } else {
                    dirtyFlags = dirtyFlags | 0x800l | 0x2000l;
                }
            }

            // read checkoutData.isShippingMethodClickable ? @drawable/checkout_line_top_enabled : @drawable/checkout_line_top_disabled
            shippingLineCheckoutDataIsShippingMethodClickableJavaLangObjectNullShippingLineCheckoutLineTopEnabledShippingLineCheckoutLineTopDisabled = checkoutDataIsShippingMethodClickable ?
                    getDrawableFromResource(shippingLine, com.alharamainperfumes.alharamain.R.drawable.checkout_line_top_enabled) : getDrawableFromResource(shippingLine, com.alharamainperfumes.alharamain.R.drawable.checkout_line_top_disabled);
            // read checkoutData.isShippingMethodClickable ? @drawable/bg_btn_checkout_enabled : @drawable/bg_btn_checkout_disabled
            shippingButtonCheckoutDataIsShippingMethodClickableJavaLangObjectNullShippingButtonBgBtnCheckoutEnabledShippingButtonBgBtnCheckoutDisabled = checkoutDataIsShippingMethodClickable ?
                    getDrawableFromResource(shippingButton, com.alharamainperfumes.alharamain.R.drawable.bg_btn_checkout_enabled) : getDrawableFromResource(shippingButton, com.alharamainperfumes.alharamain.R.drawable.bg_btn_checkout_disabled);
        }
        // Mask 0x51 is the first pass, the payment field (0x10) or a whole new object; the payment
        // flag is read only here, so a shipping change leaves the payment views as they were.
        if ((dirtyFlags & 0x51l) != 0) {


            if (checkoutData != null) {
                // read checkoutData.isPaymentMethodClickable
                checkoutDataIsPaymentMethodClickable = checkoutData.isPaymentMethodClickable();
            }

            if ((dirtyFlags & 0x51l) != 0) {
                if (checkoutDataIsPaymentMethodClickable) {
                    dirtyFlags = dirtyFlags | 0x100l | 0x400l;
                } else {
                    dirtyFlags = dirtyFlags | 0x80l | 0x200l;
                }
            }

            // read checkoutData.isPaymentMethodClickable ? @drawable/checkout_line_top_enabled : @drawable/checkout_line_top_disabled
            paymentLineCheckoutDataIsPaymentMethodClickableJavaLangObjectNullPaymentLineCheckoutLineTopEnabledPaymentLineCheckoutLineTopDisabled = checkoutDataIsPaymentMethodClickable ?
                    getDrawableFromResource(paymentLine, com.alharamainperfumes.alharamain.R.drawable.checkout_line_top_enabled) : getDrawableFromResource(paymentLine, com.alharamainperfumes.alharamain.R.drawable.checkout_line_top_disabled);
            // read checkoutData.isPaymentMethodClickable ? @drawable/bg_btn_checkout_enabled : @drawable/bg_btn_checkout_disabled
            paymentButtonCheckoutDataIsPaymentMethodClickableJavaLangObjectNullPaymentButtonBgBtnCheckoutEnabledPaymentButtonBgBtnCheckoutDisabled = checkoutDataIsPaymentMethodClickable ?
                    getDrawableFromResource(paymentButton, com.alharamainperfumes.alharamain.R.drawable.bg_btn_checkout_enabled) : getDrawableFromResource(paymentButton, com.alharamainperfumes.alharamain.R.drawable.bg_btn_checkout_disabled);
        }
        // Mask 0x61 is the first pass, the review field (0x20) or a whole new object.
        if ((dirtyFlags & 0x61l) != 0) {


            if (checkoutData != null) {
                // read checkoutData.isOrderReviewClickable
                checkoutDataIsOrderReviewClickable = checkoutData.isOrderReviewClickable();
            }

            if ((dirtyFlags & 0x61l) != 0) {
                if (checkoutDataIsOrderReviewClickable) {
                    dirtyFlags = dirtyFlags | 0x40000l | 0x100000l;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000l | 0x80000l;
                }
            }

            // read checkoutData.isOrderReviewClickable ? @drawable/bg_btn_checkout_enabled : @drawable/bg_btn_checkout_disabled
            reviewButtonCheckoutDataIsOrderReviewClickableJavaLangObjectNullReviewButtonBgBtnCheckoutEnabledReviewButtonBgBtnCheckoutDisabled = checkoutDataIsOrderReviewClickable ?
                    getDrawableFromResource(reviewButton, com.alharamainperfumes.alharamain.R.drawable.bg_btn_checkout_enabled) : getDrawableFromResource(reviewButton, com.alharamainperfumes.alharamain.R.drawable.bg_btn_checkout_disabled);
            // read checkoutData.isOrderReviewClickable ? @drawable/checkout_line_top_enabled : @drawable/checkout_line_top_disabled
            reviewLineCheckoutDataIsOrderReviewClickableJavaLangObjectNullReviewLineCheckoutLineTopEnabledReviewLineCheckoutLineTopDisabled = checkoutDataIsOrderReviewClickable ?
                    getDrawableFromResource(reviewLine, com.alharamainperfumes.alharamain.R.drawable.checkout_line_top_enabled) : getDrawableFromResource(reviewLine, com.alharamainperfumes.alharamain.R.drawable.checkout_line_top_disabled);
        }
        // The cart listener is attached only on the first pass and nothing later replaces it or
        // changes its clickability, so the cart step stays clickable whatever the data says.
        if ((dirtyFlags & 0x40l) != 0) {
            this.cartButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x49l) != 0) {
            // Writes use the same mask as the reads above, because when the mask misses the locals
            // still hold their defaults and writing them would reset the view to the disabled
            // look.
            this.shippingLine.setImageDrawable(shippingLineCheckoutDataIsShippingMethodClickableJavaLangObjectNullShippingLineCheckoutLineTopEnabledShippingLineCheckoutLineTopDisabled);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.shippingButton, shippingButtonCheckoutDataIsShippingMethodClickableJavaLangObjectNullShippingButtonBgBtnCheckoutEnabledShippingButtonBgBtnCheckoutDisabled);
            // The adapter attaches secondClickListener and then applies the clickable flag, so
            // with false the listener stays attached but the button ignores taps until a later
            // pass makes it clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.shippingButton, secondClickListener, checkoutDataIsShippingMethodClickable);
        }
        if ((dirtyFlags & 0x42l) != 0) {
            // Visibility is written apart from the drawables, so a guest change keeps the shipping
            // drawables already shown.
            this.shippingLine.setVisibility(guestVisibilityInt0Int8);
            this.shippingButton.setVisibility(guestVisibilityInt0Int8);
        }
        if ((dirtyFlags & 0x51l) != 0) {
            this.paymentLine.setImageDrawable(paymentLineCheckoutDataIsPaymentMethodClickableJavaLangObjectNullPaymentLineCheckoutLineTopEnabledPaymentLineCheckoutLineTopDisabled);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.paymentButton, paymentButtonCheckoutDataIsPaymentMethodClickableJavaLangObjectNullPaymentButtonBgBtnCheckoutEnabledPaymentButtonBgBtnCheckoutDisabled);
            // Same pattern as shipping, with thirdClickListener and the payment flag.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.paymentButton, thirdClickListener, checkoutDataIsPaymentMethodClickable);
        }
        if ((dirtyFlags & 0x61l) != 0) {
            this.reviewLine.setImageDrawable(reviewLineCheckoutDataIsOrderReviewClickableJavaLangObjectNullReviewLineCheckoutLineTopEnabledReviewLineCheckoutLineTopDisabled);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.reviewButton, reviewButtonCheckoutDataIsOrderReviewClickableJavaLangObjectNullReviewButtonBgBtnCheckoutEnabledReviewButtonBgBtnCheckoutDisabled);
            // The review button only toggles clickability. This binding gives it no listener, so
            // it never reaches _internalCallbackOnClick(int, View).
            this.reviewButton.setClickable(checkoutDataIsOrderReviewClickable);
        }
    }

    public static ActivityCheckoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout's string is accepted; any other tag,
        // including null, throws before a binding is built.
        if (!"layout/activity_checkout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckoutBinding(bindingComponent, view);

    }


    // click callback of the step buttons; pops the back stack down to the chosen step
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // sourceId is the id given to each listener in the constructor; any other value matches no
        // case and does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.lorvilia.mobikul.presenter.FragmentConfig presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Pops until one entry is left; with 4 entries it pops three times.
                    // popBackStackImmediate finishes each pop before returning, so the count is
                    // current on every check.
                    while (presenter.fragmentManager.getBackStackEntryCount() > 1) {
                        presenter.fragmentManager.popBackStackImmediate();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.lorvilia.mobikul.presenter.FragmentConfig presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Same loop, keeping two entries; with 4 entries it pops twice, and with 2 or
                    // fewer it pops nothing.
                    while (presenter.fragmentManager.getBackStackEntryCount() > 2) {
                        presenter.fragmentManager.popBackStackImmediate();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.lorvilia.mobikul.presenter.FragmentConfig presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter.cancelable
                boolean presenterCancelable = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // cancelable picks the depth: true keeps two entries, the same as the shipping
                    // step, and false keeps three; with 5 entries and cancelable false it pops
                    // twice.
                    presenterCancelable = presenter.cancelable;
                    if (presenterCancelable) {

                        while (presenter.fragmentManager.getBackStackEntryCount() > 2) {
                            presenter.fragmentManager.popBackStackImmediate();
                        }
                    } else {
                        while (presenter.fragmentManager.getBackStackEntryCount() > 3) {
                            presenter.fragmentManager.popBackStackImmediate();
                        }
                    }
                }
                break;
            }
        }
    }
}
