/*
 * Binds one saved-address row: a numbered heading from the row position, the address text, a
 * delete icon and an edit button. Setters mark dirty bits (0x1 presenter, 0x2 address, 0x4
 * position, 0x8 first bind), and executeBindings() rewrites the address text under 0xa and the
 * heading under 0xc. Delete stores the address id on the AddressDeleteHandler and asks for
 * confirmation in a warning dialog, while edit opens NewAddressActivity for that id. Both clicks
 * do nothing while the presenter or the address is null.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

/**
 * DashboardAddressItemBinding.java
 * <p>
 *  Binding implementation class to edit/delete addresses
 *
 *
 */


public final class DashboardAddressItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;

    }

    public final ImageView deleteIcon;
    public final Button editButton;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener deleteClickListener;
    private final LinearLayout container;
    private final TextView heading;
    private final TextView addressValue;
    private long mDirtyFlags = -1L;
    private com.lorvilia.mobikul.presenter.AddressDeleteHandler viewModel;
    private BillingShippingAddress address;
    private java.lang.Integer position;

    /**
     * No observed fields and no id-only views: five tagged views fill the bindings array, and
     * starting at 0x8 runs every branch of the first executeBindings() pass.
     */
    private DashboardAddressItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.deleteIcon = (ImageView) bindings[2];
        this.deleteIcon.setTag(null);
        this.editButton = (Button) bindings[4];
        this.editButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.heading = (TextView) bindings[1];
        this.heading.setTag(null);
        this.addressValue = (TextView) bindings[3];
        this.addressValue.setTag(null);
        setRootTag(root);

        // Source id 2 is the edit button and 1 is the delete icon, matching the cases in _internalCallbackOnClick(int,
        // View).
        this.editClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.deleteClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static DashboardAddressItemBinding bind(View view, android.databinding.DataBindingComponent component) {
        if ("layout/item_dashboard_address_0".equals(view.getTag())) {
            return new DashboardAddressItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // address and position are copied from the fields only inside the branches that need them,
        // so each stays null when its branch is skipped.
        BillingShippingAddress address = null;
        java.lang.Integer position = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        String addressValue = null;
        String position_heading = null;


        // if any changes are happed with address
        if ((dirtyFlags & 0xaL) != 0) {

            address = this.address;


            // A null address leaves addressValue null, and that null is what setFormattedText
            // receives.
            if (address != null) {
                // read Address.value
                addressValue = address.getValue();
            }
        }
        // if changes are happed position
        if ((dirtyFlags & 0xcL) != 0) {
            // A null position unboxes to 0 through safeUnbox, so such a row is headed as address
            // 1; position 2 is headed as address 3.
            position = this.position;
            // unbox position
            int androidAFUnboxPosition = android.databinding.DynamicUtil.safeUnbox(position);
            // headings are numbered from 1
            androidAFUnboxPosition = androidAFUnboxPosition + 1;
            // read R.string.subheading_additional_address_X(position + 1)

            position_heading = this.heading.getResources().getString(R.string.subheading_additional_address_X, androidAFUnboxPosition);
        }

        // Listeners are set once, on the first pass; they read viewModel and address at tap time,
        // so later setter calls need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.deleteIcon.setOnClickListener(this.deleteClickListener);
            this.editButton.setOnClickListener(this.editClickListener);
        }

        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.heading, position_heading);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            com.lorvilia.mobikul.helper.ViewUtils.setFormattedText(this.addressValue, addressValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callBackView) {
        switch (sourceId) {
            case 1: {
                // variable cache
                final com.lorvilia.mobikul.presenter.AddressDeleteHandler viewModel = this.viewModel;

                BillingShippingAddress address = this.address;

                // conditional expression
                boolean viewModelNull = viewModel != null;
                boolean addresssNull = address != null;

                // The id is stored on the presenter before the dialog opens, because
                // DeleteConfirmListener is given only the presenter, which now carries the id.
                if (viewModelNull && addresssNull) {
                    // assigning the address id to viewModel variable
                    viewModel.addressId = address.getId();

                    // asking for confirmation before deleting the address; 3 is the warning dialog type
                    SweetAlertHelper.showAlertDialog(
                            viewModel.context,
                            3,
                            viewModel.context.getString(R.string.warning_are_you_sure),
                            viewModel.context.getString(R.string.question_want_to_delete_this_address),
                            viewModel.context.getString(R.string.message_yes_delete_it),
                            viewModel.context.getString(R.string.no),
                            new com.lorvilia.mobikul.presenter.AddressDeleteHandler.DeleteConfirmListener(viewModel),
                            null);
                }
                break;
            }
            case 2: {
                // variable cache
                final com.lorvilia.mobikul.presenter.AddressDeleteHandler viewModel = this.viewModel;
                BillingShippingAddress address = this.address;

                // conditional expression
                boolean viewModelNull = viewModel != null;
                boolean addressNull = address != null;

                // The edit screen gets the address id under billingAddressId plus the
                // additional-address title, and is started from the presenter's context rather
                // than from the tapped view's.
                if (viewModelNull && addressNull) {
                    // address cache
                    int addressId = address.getId();

                    // setting some data
                    Intent intent = new Intent(viewModel.context, NewAddressActivity.class);
                    intent.putExtra("billingAddressId", addressId);

                    intent.putExtra("activityTitle", (viewModel.context).getString(R.string.title_activity_additional_address));

                    // starting the new address activity
                    viewModel.context.startActivity(intent);

                }
                break;
            }
        }
    }

    /**
     * Stores the presenter that both click cases need; until it is set, taps on either control do
     * nothing.
     */
    public final void setViewModel(com.lorvilia.mobikul.presenter.AddressDeleteHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Marks 0x2, so the next pass rewrites the address text and leaves the heading alone.
     */
    public final void setAddress(BillingShippingAddress address) {
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Marks 0x4, so the next pass rebuilds only the heading; null is accepted and numbers the row
     * as 1.
     */
    public final void setPosition(java.lang.Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldID) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
