/*
 * Binds the order review screen. It copies the billing and shipping details and the cart totals
 * from an observable OrderReviewRequestData into the layout's text views, and hides each total row
 * whose amount is zero or missing. Setters and observable changes set bits in mDirtyFlags and
 * request a rebind. executeBindings() then reads and clears those bits under the lock and updates
 * only the views those bits cover. Two click listeners route through _internalCallbackOnClick: one
 * toggles the additional fee list and the other places the order through the API, and both do
 * nothing until setHandler() has supplied a CheckoutOrderHandler.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AppSharedPref;
import com.lorvilia.mobikul.helper.BindingHelper;
import com.lorvilia.mobikul.helper.ProgressDialogHelper;
import com.lorvilia.mobikul.presenter.CheckoutOrderHandler;
import com.lorvilia.mobikul.presenter.CheckoutOrderObserver;
import com.lorvilia.mobikul.model.cart.Discount;
import com.lorvilia.mobikul.model.cart.Fee;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;
import com.lorvilia.mobikul.model.checkout.OrderReviewData;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

/**
 * Implements the callback listener interface so that both OnClickListener instances made in the
 * constructor call back into _internalCallbackOnClick, each with its own source id.
 */
public final class FragmentOrderReviewBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Maps view ids to binding slots 26 to 29, so these four views are found by id. Unlike slots 0
     * to 25, the constructor leaves their tags untouched.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.container, 26);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.product_rv, 27);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.rv_additional_fee, 28);
        sViewsWithIds.put(com.alharamainperfumes.alharamain.R.id.footer_container, 29);
    }
    // views
    public final android.widget.TextView feeTitle;
    public final android.widget.TextView feeValue;
    public final android.support.v4.widget.NestedScrollView container;
    public final android.support.v7.widget.CardView footerContainer;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView billingAddress;
    private final android.widget.TableRow shippingRow;
    private final android.widget.TextView shippingTitle;
    private final android.widget.TextView shippingValue;
    private final android.widget.TableRow discountRow;
    private final android.widget.TextView discountTitle;
    private final android.widget.TextView discountValue;
    private final android.widget.TableRow taxRow;
    private final android.widget.TextView taxTitle;
    private final android.widget.TextView taxValue;
    private final android.widget.TextView shippingAddressLabel;
    private final android.widget.TableRow grandTotalRow;
    private final android.widget.TextView grandTotalTitle;
    private final android.widget.TextView grandTotalValue;
    private final android.widget.Button checkoutButton;
    private final android.widget.TextView shippingAddress;
    private final android.widget.TextView shippingMethodTitle;
    private final android.widget.TextView shippingMethod;
    private final android.widget.TextView billingMethod;
    private final android.widget.TableRow subtotalRow;
    private final android.widget.TextView subtotalTitle;
    private final android.widget.TextView subtotalValue;
    public final android.support.v7.widget.RecyclerView productRecycler;
    public final android.widget.RelativeLayout feeToggle;
    public final android.support.v7.widget.RecyclerView additionalFeeRecycler;
    // variables
    private com.lorvilia.mobikul.model.checkout.OrderReviewRequestData requestData;
    /**
     * Public, and copied into a local on each click. The click code reaches views through
     * handler.binding rather than through this binding's own fields.
     */
    public com.lorvilia.mobikul.presenter.CheckoutOrderHandler handler;
    /**
     * Starts with every bit set. The constructor replaces it with 0x4, so the first
     * executeBindings() runs both the data block (mask 5) and the one-time listener block (mask
     * 4).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener toggleFeeListener;
    private final android.view.View.OnClickListener checkoutListener;

    /**
     * Private, so instances come only from bind(), which checks the root's tag first. The 1 passed
     * to super is the number of observable slots, matching the single registration of requestData
     * in slot 0.
     */
    private FragmentOrderReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills 30 slots, indices 0 to 29, from the view tree. Each cast below assumes the layout
        // put a view of exactly that type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.feeTitle = (android.widget.TextView) bindings[20];
        // Each mapped view's tag is cleared once it has been read; setRootTag(root) near the end
        // then marks the root alone.
        this.feeTitle.setTag(null);
        this.feeValue = (android.widget.TextView) bindings[21];
        this.feeValue.setTag(null);
        this.container = (android.support.v4.widget.NestedScrollView) bindings[26];
        this.footerContainer = (android.support.v7.widget.CardView) bindings[29];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.billingAddress = (android.widget.TextView) bindings[1];
        this.billingAddress.setTag(null);
        this.shippingRow = (android.widget.TableRow) bindings[10];
        this.shippingRow.setTag(null);
        this.shippingTitle = (android.widget.TextView) bindings[11];
        this.shippingTitle.setTag(null);
        this.shippingValue = (android.widget.TextView) bindings[12];
        this.shippingValue.setTag(null);
        this.discountRow = (android.widget.TableRow) bindings[13];
        this.discountRow.setTag(null);
        this.discountTitle = (android.widget.TextView) bindings[14];
        this.discountTitle.setTag(null);
        this.discountValue = (android.widget.TextView) bindings[15];
        this.discountValue.setTag(null);
        this.taxRow = (android.widget.TableRow) bindings[16];
        this.taxRow.setTag(null);
        this.taxTitle = (android.widget.TextView) bindings[17];
        this.taxTitle.setTag(null);
        this.taxValue = (android.widget.TextView) bindings[18];
        this.taxValue.setTag(null);
        this.shippingAddressLabel = (android.widget.TextView) bindings[2];
        this.shippingAddressLabel.setTag(null);
        this.grandTotalRow = (android.widget.TableRow) bindings[22];
        this.grandTotalRow.setTag(null);
        this.grandTotalTitle = (android.widget.TextView) bindings[23];
        this.grandTotalTitle.setTag(null);
        this.grandTotalValue = (android.widget.TextView) bindings[24];
        this.grandTotalValue.setTag(null);
        this.checkoutButton = (android.widget.Button) bindings[25];
        this.checkoutButton.setTag(null);
        this.shippingAddress = (android.widget.TextView) bindings[3];
        this.shippingAddress.setTag(null);
        this.shippingMethodTitle = (android.widget.TextView) bindings[4];
        this.shippingMethodTitle.setTag(null);
        this.shippingMethod = (android.widget.TextView) bindings[5];
        this.shippingMethod.setTag(null);
        this.billingMethod = (android.widget.TextView) bindings[6];
        this.billingMethod.setTag(null);
        this.subtotalRow = (android.widget.TableRow) bindings[7];
        this.subtotalRow.setTag(null);
        this.subtotalTitle = (android.widget.TextView) bindings[8];
        this.subtotalTitle.setTag(null);
        this.subtotalValue = (android.widget.TextView) bindings[9];
        this.subtotalValue.setTag(null);
        this.productRecycler = (android.support.v7.widget.RecyclerView) bindings[27];
        this.feeToggle = (android.widget.RelativeLayout) bindings[19];
        this.feeToggle.setTag(null);
        this.additionalFeeRecycler = (android.support.v7.widget.RecyclerView) bindings[28];
        // Tags the root view with this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // listeners
        toggleFeeListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        checkoutListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // dirty flag
        synchronized (this) {
            // Bit 0x4 is the initial-bind bit. With requestRebind() it schedules a full pass even
            // before any request data is set, and that pass hides every total row and both
            // shipping views, since all values are null or zero.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit reports pending work, including 0x2 for the handler, even though executeBindings()
            // never reads 0x2.
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Refuses any root whose tag is not this layout's marker. A view from another layout raises
     * RuntimeException instead of reaching the casts in the constructor.
     */
    public static FragmentOrderReviewBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_order_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderReviewBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequestData(fieldId);
        }
        return false;
    }
    private boolean onChangeRequestData(int fieldId) {
        // Field id 0 is the data binding library's all-properties id. Only a whole-object change
        // marks bit 0x1, while a change reported for a single property returns false and triggers
        // no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                CheckoutOrderHandler handler = this.handler;
                if (handler != null) {
                    // toggles the additional fee list and flips the arrow icon
                    if (handler.binding.additionalFeeRecycler.getVisibility() == View.VISIBLE) {
                        handler.binding.additionalFeeRecycler.setVisibility(View.GONE);
                        // The padding is set in both branches, so either arrow sits 10 pixels from
                        // the text.
                        handler.binding.feeValue.setCompoundDrawablePadding(10);
                        handler.binding.feeValue.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                handler.host.getResources().getDrawable(R.drawable.down_arrow), null);
                        break;
                    }
                    handler.binding.feeValue.setCompoundDrawablePadding(10);
                    handler.binding.feeValue.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            handler.host.getResources().getDrawable(R.drawable.up_arrow), null);
                    handler.binding.additionalFeeRecycler.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                CheckoutOrderHandler handler = this.handler;
                if (handler != null) {
                    // The progress dialog is shown before any preference is read, and nothing in
                    // this method hides it again.
                    ProgressDialogHelper.show(handler.host.getContext());
                    int storeId = AppSharedPref.getStoreId(handler.host.getContext());
                    // Holds the quote id from shared preferences, which is passed as the fourth
                    // argument of saveOrder.
                    int customerId = AppSharedPref.getQuoteId(handler.host.getContext());
                    String customerToken = AppSharedPref.getCustomerToken(handler.host.getContext());
                    // When notifications are disabled, an empty push token is sent. Otherwise the
                    // current Firebase instance id token is read on this thread, and it can be
                    // null if none has been issued yet.
                    String pushToken = AppSharedPref.isNotificationDisabled(handler.host.getContext()) ? "" : FirebaseInstanceId.getInstance().getToken();
                    // The request runs on the io scheduler, and its result is delivered on the
                    // main thread to a CheckoutOrderObserver built from the handler and its
                    // context. The two leading zeros and "android" are fixed arguments.
                    RetrofitClient.getClient().create(ApiInterface.class)
                            .saveOrder(0, 0, storeId, customerId, customerToken, pushToken, "android").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CheckoutOrderObserver(handler, handler.host.getContext()));
                }
                break;
            }
        }
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change made while the views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String billingAddressText = null;
        String discountTitleText = null;
        int shippingAddressVisibility = 0;
        int subtotalRowVisibility = 0;
        float taxAmount = 0.0F;
        String grandTotalTitleText = null;
        String feeTitleText = null;
        int grandTotalRowVisibility = 0;
        int shippingMethodVisibility = 0;
        String shippingValueText = null;
        String taxTitleText = null;
        String grandTotalValueText = null;
        String shippingAddressText = null;
        int shippingRowVisibility = 0;
        // Read once into a local, so the whole pass uses one object even if setRequestData runs
        // meanwhile.
        OrderReviewRequestData requestData = this.requestData;
        int discountRowVisibility = 0;
        String subtotalValueText = null;
        String subtotalTitleText = null;
        String discountValueText = null;
        String taxValueText = null;
        String shippingTitleText = null;
        GrandTotal grandTotal = null;
        Fee fee = null;
        String feeValueText = null;
        int taxRowVisibility;
        String shippingMethodText;
        String billingMethodText;
        // Mask 5 covers bit 0x1 (requestData changed) and bit 0x4 (initial bind); values are
        // recomputed only when one of them is set.
        if ((5L & dirtyFlags) != 0L) {
            OrderReviewData orderReviewData;
            // A null requestData leaves every text null and every amount zero, so the pass blanks
            // the texts and hides the optional rows.
            if (requestData != null) {
                billingAddressText = requestData.getBillingAddress();
                orderReviewData = requestData.getOrderReviewData();
                billingMethodText = requestData.getBillingMethod();
                shippingMethodText = requestData.getShippingMethod();
                shippingAddressText = requestData.getShippingAddress();
            } else {
                billingMethodText = null;
                orderReviewData = null;
                shippingMethodText = null;
                shippingAddressText = null;
            }
            Shipping shipping;
            Discount discount;
            Tax tax;
            Subtotal subtotal;
            // grandTotal and fee keep their null starting values when there is no review data.
            if (orderReviewData != null) {
                tax = orderReviewData.getTax();
                subtotal = orderReviewData.getSubtotal();
                shipping = orderReviewData.getShipping();
                discount = orderReviewData.getDiscount();
                grandTotal = orderReviewData.getGrandTotal();
                fee = orderReviewData.getFee();
            } else {
                discount = null;
                shipping = null;
                subtotal = null;
                tax = null;
            }
            // Null and empty strings both give length 0, so either one hides the shipping method
            // title and value.
            int shippingMethodLength = shippingMethodText != null ? shippingMethodText.length() : 0;
            int shippingAddressLength = shippingAddressText != null ? shippingAddressText.length() : 0;
            if (tax != null) {
                // The unformatted float decides visibility, while the formatted value string is
                // what the row shows. For example, a tax of 0.0 hides the tax row even when its
                // text is present.
                taxAmount = tax.getUnformatedValue();
                taxTitleText = tax.getTitle();
                taxValueText = tax.getValue();
            } else {
                taxValueText = null;
            }
            float subtotalAmount;
            if (subtotal != null) {
                subtotalAmount = subtotal.getUnformatedValue();
                subtotalValueText = subtotal.getValue();
                subtotalTitleText = subtotal.getTitle();
            } else {
                subtotalValueText = null;
                subtotalAmount = 0.0F;
                subtotalTitleText = null;
            }
            float shippingAmount;
            if (shipping != null) {
                shippingAmount = shipping.getUnformatedValue();
                shippingValueText = shipping.getValue();
                shippingTitleText = shipping.getTitle();
            } else {
                shippingTitleText = null;
                shippingAmount = 0.0F;
            }
            float discountAmount;
            if (discount != null) {
                discountTitleText = discount.getTitle();
                discountAmount = discount.getUnformatedValue();
                discountValueText = discount.getValue();
            } else {
                discountAmount = 0.0F;
            }
            if (grandTotal != null) {
                grandTotalTitleText = grandTotal.getTitle();
                grandTotalValueText = grandTotal.getValue();
            }
            if (fee != null) {
                feeTitleText = fee.getTitle();
                feeValueText = fee.getValue();
            } else {
                feeValueText = null;
            }
            boolean noShippingMethod = shippingMethodLength == 0;
            boolean noShippingAddress = shippingAddressLength == 0;
            // These extra bits are OR'd only into the local dirtyFlags copy, to record which
            // branch each condition took; mDirtyFlags itself is not touched.
            if ((5L & dirtyFlags) != 0L) {
                if (noShippingMethod) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (noShippingAddress) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // Each amount is compared exactly with 0.0. For example, a shipping amount of 0.0
            // hides shippingRow, while 0.01 keeps it shown.
            boolean noTax = taxAmount == 0.0;
            boolean noSubtotal = subtotalAmount == 0.0;
            boolean noShipping = shippingAmount == 0.0;
            boolean noDiscount = discountAmount == 0.0;
            // The grand total row is hidden only when its value text is null, not when its amount
            // is zero, so an empty string still shows the row.
            boolean noGrandTotal = grandTotalValueText == null;
            shippingMethodVisibility = noShippingMethod ? 8 : 0;
            if (noShippingAddress) {
                // 8 is View.GONE and 0 is View.VISIBLE. The same value drives both the shipping
                // address label and the address text below.
                shippingAddressVisibility = 8;
            } else {
                shippingAddressVisibility = 0;
            }
            if ((5L & dirtyFlags) != 0L) {
                if (noTax) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (noSubtotal) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (noShipping) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (noDiscount) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (noGrandTotal) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            subtotalRowVisibility = noSubtotal ? 8 : 0;
            grandTotalRowVisibility = noGrandTotal ? 8 : 0;
            taxRowVisibility = noTax ? 8 : 0;
            discountRowVisibility = noDiscount ? 8 : 0;
            shippingRowVisibility = noShipping ? 8 : 0;
        } else {
            // When mask 5 is clear, these defaults are never applied, because the view updates
            // below sit under the same mask.
            taxRowVisibility = 0;
            discountValueText = null;
            shippingMethodText = null;
            grandTotalValueText = null;
            shippingValueText = null;
            billingMethodText = null;
            taxTitleText = null;
        }
        // Applies all texts and visibilities in one block. The two address fields go through
        // BindingHelper.setAddressText, and the other texts go through the library's
        // TextViewBindingAdapter.
        if ((5L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeTitle, feeTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeValue, feeValueText);
            BindingHelper.setAddressText(this.billingAddress, billingAddressText);
            this.shippingRow.setVisibility(shippingRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingTitle, shippingTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingValue, shippingValueText);
            this.discountRow.setVisibility(discountRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTitle, discountTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountValue, discountValueText);
            this.taxRow.setVisibility(taxRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxTitle, taxTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxValue, taxValueText);
            this.shippingAddressLabel.setVisibility(shippingAddressVisibility);
            this.grandTotalRow.setVisibility(grandTotalRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalTitle, grandTotalTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalValue, grandTotalValueText);
            this.shippingAddress.setVisibility(shippingAddressVisibility);
            BindingHelper.setAddressText(this.shippingAddress, shippingAddressText);
            this.shippingMethodTitle.setVisibility(shippingMethodVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingMethod, shippingMethodText);
            this.shippingMethod.setVisibility(shippingMethodVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.billingMethod, billingMethodText);
            this.subtotalRow.setVisibility(subtotalRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalTitle, subtotalTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalValue, subtotalValueText);
        }
        // Only the constructor sets bit 0x4, so the click listeners are attached once, on the
        // first pass.
        if ((4L & dirtyFlags) != 0L) {
            this.checkoutButton.setOnClickListener(checkoutListener);
            this.feeToggle.setOnClickListener(toggleFeeListener);
        }
    }

    public final void setRequestData(com.lorvilia.mobikul.model.checkout.OrderReviewRequestData requestData) {
        // Registers this binding as the observer of the new object in slot 0 and drops the
        // registration on the previous one, so later whole-object changes reach onFieldChange.
        // Passing null only clears the registration.
        updateRegistration(0, (android.databinding.Observable) requestData);
        this.requestData = requestData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public final void setHandler(com.lorvilia.mobikul.presenter.CheckoutOrderHandler handler) {
        // Replaced without any check; a null handler turns both clicks into no-ops.
        this.handler = handler;
        synchronized(this) {
            // executeBindings() never reads 0x2. The handler is used only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final com.lorvilia.mobikul.presenter.CheckoutOrderHandler getHandler() {
        return handler;
    }
}
