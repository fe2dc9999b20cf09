/*
 * Binds the address book screen: it shows the billing and shipping address text, toggles a loading
 * spinner and turns three clicks into NewAddressActivity launches. Each setter stores its value,
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings() snapshots and clears those
 * bits, then updates only the views whose mask matches. The bits are 0x1 for address data, 0x2 for
 * the handler, 0x4 for the loading flag and 0x8 for the first pass. The click callback reads the
 * current handler and data at click time.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;
import com.lorvilia.mobikul.presenter.DashboardAddressHandler;

/**
 * Binds the address book screen: billing and shipping text, a loading spinner and three click
 * targets that _internalCallbackOnClick(int, View) handles.
 */
public final class FragmentDashboardAddressBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the RecyclerView is found by id. The other views are found by the tags the layout
        // gives them and fill slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.additional_address_rv, 7);
    }

    @NonNull
    public final RecyclerView additionalAddressRv;
    @NonNull
    public final Button billingAddressButton;
    @NonNull
    public final Button shippingAddressButton;
    @Nullable
    private DashboardAddressHandler handler;
    @Nullable
    private AddressBookResponseData addressBookData;
    /**
     * The loading flag is boxed, so it can be null. executeBindings() treats null as false and
     * hides the spinner.
     */
    @Nullable
    private Boolean isLoading;
    private long mDirtyFlags;
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView billingAddressValue;
    @NonNull
    private final TextView shippingAddressValue;
    @NonNull
    private final TextView addNewAddressButton;
    @NonNull
    private final ProgressBar progressBar;
    private final android.view.View.OnClickListener addNewAddressListener;
    private final android.view.View.OnClickListener billingListener;
    private final android.view.View.OnClickListener shippingListener;

    private FragmentDashboardAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields. addressBookData is local field 0,
        // registered in setAddressBookData().
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // There are eight slots: the root at 0, the tagged views at 1 to 6, and the RecyclerView
        // at 7 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.additionalAddressRv = (RecyclerView) bindings[7];
        this.billingAddressButton = (Button) bindings[2];
        this.billingAddressButton.setTag(null);
        this.shippingAddressButton = (Button) bindings[4];
        this.shippingAddressButton.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.billingAddressValue = (TextView) bindings[1];
        this.billingAddressValue.setTag(null);
        this.shippingAddressValue = (TextView) bindings[3];
        this.shippingAddressValue.setTag(null);
        this.addNewAddressButton = (TextView) bindings[5];
        this.addNewAddressButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 are the sourceId values _internalCallbackOnClick(int, View) switches on. Renumbering one
        // needs the matching case changed.
        this.billingListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.shippingListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.addNewAddressListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        synchronized (this) {
            // Only the constructor sets 0x8. That bit attaches the three click listeners, and it
            // is part of both the 0x9 and 0xc masks. So the first pass also writes the address
            // text and the spinner visibility.
            mDirtyFlags = 0x8L;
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

    /**
     * No mask in executeBindings() tests 0x2. The click code reads this.handler at click time, so a handler set
     * after binding still takes effect.
     */
    public final void setHandler(DashboardAddressHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Registers the object as observable local field 0, replacing any earlier registration. Change
     * notifications from it then reach onFieldChange(0, ...).
     */
    public final void setAddressBookData(AddressBookResponseData AddressBookData) {
        updateRegistration(0, (android.databinding.Observable) AddressBookData);
        this.addressBookData = AddressBookData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Example: setIsLoading(true) sets 0x4. In the next pass, 0x4 & 0xc is nonzero, so the spinner
     * becomes VISIBLE. Meanwhile 0x4 & 0x9 is zero, so the address text is left as it is.
     */
    public final void setIsLoading(Boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the one registered in setAddressBookData(). Any other local field
            // id returns false.
            case 0 :
                return onChangeAddressBookData(fieldId);
        }
        return false;
    }

    private boolean onChangeAddressBookData(int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object notification. It marks the address text dirty, and
            // returning true tells the base class to rebind. Other field ids return false and
            // trigger nothing.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside one lock means a setter that runs during this pass sets
            // a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AddressBookResponseData addressBookData = this.addressBookData;
        BillingShippingAddress addressBookDataBillingAddress = null;
        java.lang.String addressBookDataBillingAddressValue = null;
        BillingShippingAddress addressBookDataShippingAddress = null;
        java.lang.String addressBookDataShippingAddressValue = null;
        java.lang.Boolean isLoading = this.isLoading;
        int isLoadingViewVISIBLEViewGONE = 0;

        // 0x9 means the address data changed or this is the first pass. Each level of the chain is
        // null-checked, so a missing data object or a missing billing or shipping address leaves
        // that string null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (addressBookData != null) {
                    // read addressBookData.billingAddress
                    addressBookDataBillingAddress = addressBookData.getBillingAddress();
                    // read addressBookData.shippingAddress
                    addressBookDataShippingAddress = addressBookData.getShippingAddress();
                }

                if (addressBookDataBillingAddress != null) {
                    // read addressBookData.billingAddress.value
                    addressBookDataBillingAddressValue = addressBookDataBillingAddress.getValue();
                }
                if (addressBookDataShippingAddress != null) {
                    // read addressBookData.shippingAddress.value
                    addressBookDataShippingAddressValue = addressBookDataShippingAddress.getValue();
                }
        }
        // 0xc means the loading flag changed or this is the first pass. A true flag gives 0
        // (View.VISIBLE); false or null gives 8 (View.GONE), which also takes the spinner out of
        // the layout.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(isLoading)
                boolean isLoadingBoolean = android.databinding.DynamicUtil.safeUnbox(isLoading);
            if((dirtyFlags & 0xcL) != 0) {
                if(isLoadingBoolean) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingBoolean) ? (0) : (8));
        }
        // Listeners are attached on the first pass. Later passes without 0x8 leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.billingAddressButton.setOnClickListener(this.billingListener);
            this.shippingAddressButton.setOnClickListener(this.shippingListener);
            this.addNewAddressButton.setOnClickListener(this.addNewAddressListener);
        }
        // Both address views are rewritten together whenever 0x9 matches, even if only one address
        // object changed.
        if ((dirtyFlags & 0x9L) != 0) {
                ViewUtils.setHtmlText(this.billingAddressValue, addressBookDataBillingAddressValue);
                ViewUtils.setHtmlText(this.shippingAddressValue, addressBookDataShippingAddressValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id each OnClickListener was built with in the constructor. Any other id
        // does nothing.
        switch (sourceId) {
            case 1: {
                // edit the billing address
                DashboardAddressHandler handler = this.handler;
                AddressBookResponseData addressBookData = this.addressBookData;
                // A click before both the handler and the data are set, or when there is no
                // billing address, does nothing.
                if (handler != null && addressBookData != null) {
                    BillingShippingAddress billingAddress = addressBookData.getBillingAddress();
                    if (billingAddress != null) {
                        int id = billingAddress.getId();
                        // The address id goes in as "billingAddressId" and the screen title as
                        // "activityTitle". The title is a string resource read through
                        // handler.context.
                        Intent intent = new Intent(handler.context, NewAddressActivity.class);
                        intent.putExtra("billingAddressId", id);
                        intent.putExtra("activityTitle", handler.context.getString(R.string.title_activity_billing_address));
                        handler.context.startActivity(intent);
                    }
                }
            } break;
            case 2: {
                // edit the shipping address
                DashboardAddressHandler handler = this.handler;
                AddressBookResponseData addressBookData = this.addressBookData;
                if (handler != null && addressBookData != null) {
                    // This follows the billing case but uses the shipping address id and the
                    // shipping title.
                    BillingShippingAddress shippingAddress = addressBookData.getShippingAddress();
                    if (shippingAddress != null) {
                        int id = shippingAddress.getId();
                        Intent intent = new Intent(handler.context, NewAddressActivity.class);
                        intent.putExtra("billingAddressId", id);
                        intent.putExtra("activityTitle", handler.context.getString(R.string.title_activity_shipping_address));
                        handler.context.startActivity(intent);
                    }
                }
            } break;
            case 3: {
                // add a new address
                DashboardAddressHandler handler = this.handler;
                // Only the handler is needed here. No address id is passed, only the new-address
                // title.
                if (handler != null) {
                    Intent intent = new Intent(handler.context, NewAddressActivity.class);
                    intent.putExtra("activityTitle", handler.context.getString(R.string.title_activity_new_address));
                    handler.context.startActivity(intent);
                }
            } break;
            default:
                break;
        }
    }

    @NonNull
    public static FragmentDashboardAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag, or whose plain tag an earlier bind already
        // cleared, throws instead of binding.
        if (!"layout/fragment_dashboard_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDashboardAddressBinding(bindingComponent, view);
    }
}
