/*
 * Binds an invitee row two ways: the name and email EditTexts show the InviteeItem's values, and
 * every edit is written back through its setters. On the first pass, text watchers are attached to
 * both inputs and a click listener to the remove button. A data change, or the first pass,
 * refreshes both texts and hides the remove button when the invitee's position is 0. A remove
 * click deletes the item at that position from listener.model.emailData's invitee list, then
 * refreshes listener.model.inviteeAdapter.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.model.product.InviteeItem;
import com.lorvilia.mobikul.presenter.ListItemHolder;

public final class ItemInviteeBinding extends ViewDataBinding implements OnClickListener.Listener {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sNoSparseArray;
    static {
        sNoSparseArray = null;
    }
    // variables
    private ListItemHolder listener;
    private InviteeItem invitee;
    // Inverse Binding Event Handlers
    private InverseBindingListener removeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of invitee.name
            //         is invitee.setName((java.lang.String) callbackArg_0)
            java.lang.String temp = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            InviteeItem invitee = ItemInviteeBinding.this.invitee;
            if (invitee != null) {
                invitee.setName(temp);
            }
        }
    };
    /**
     * Same as the name watcher, but copies the text of emailInput into invitee.setEmail.
     */
    private InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of invitee.email
            //         is invitee.setEmail((java.lang.String) callbackArg_0)
            java.lang.String temp = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            InviteeItem invitee = ItemInviteeBinding.this.invitee;
            if (invitee != null) {
                invitee.setEmail(temp);
            }
        }
    };
    /**
     * Bit 0x1 is the listener, 0x2 the invitee and 0x4 the first full bind. The field starts with
     * every bit set until the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.EditText nameInput;
    private final android.widget.EditText emailInput;
    private final android.widget.ImageView removeButton;
    public final android.support.v7.widget.CardView card;
    // listeners
    private final android.view.View.OnClickListener mboundView3;

    private ItemInviteeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is no id map, so all four views are found through their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sNoSparseArray);
        this.nameInput = (android.widget.EditText) bindings[1];
        this.nameInput.setTag(null);
        this.emailInput = (android.widget.EditText) bindings[2];
        this.emailInput.setTag(null);
        this.removeButton = (android.widget.ImageView) bindings[3];
        this.removeButton.setTag(null);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView3 = new OnClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ItemInviteeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_invitee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInviteeBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ListItemHolder listener = this.listener;
        InviteeItem invitee = this.invitee;
        if (listener != null && invitee != null) {
            int inviteePosition = invitee.getPosition();
            // The index comes from the invitee's stored position, not from the adapter, so it has
            // to match the item's current place in the list. The adapter is refreshed in full
            // afterwards.
            listener.model.emailData.getInviteeItemsList().remove(inviteePosition);
            listener.model.inviteeAdapter.notifyDataSetChanged();
        }
    }

    public final void setListener(ListItemHolder listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setInvitee(InviteeItem invitee) {
        this.invitee = invitee;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        int inviteePositionViewGONEViewVISIBLE = 0;
        java.lang.String inviteeName = null;
        java.lang.String inviteeEmail = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InviteeItem inviteeValue = this.invitee;

        // With a null invitee the position stays 0, so the remove button is hidden and both inputs
        // are cleared.
        if ((dirtyFlags & 0x6L) != 0) {
                int inviteePosition = 0;
                if (inviteeValue != null) {
                    // read invitee.name
                    inviteeName = inviteeValue.getName();
                    // read invitee.position
                    inviteePosition = inviteeValue.getPosition();
                    // read invitee.email
                    inviteeEmail = inviteeValue.getEmail();
                }

                    // read invitee.position == 0
                    boolean inviteePositionJavaLangObject0 = (inviteePosition) == (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(inviteePositionJavaLangObject0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // the first invitee cannot be removed
                inviteePositionViewGONEViewVISIBLE = ((inviteePositionJavaLangObject0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Writing the texts can fire the watchers below, which copy the same values back
                // into the invitee.
                TextViewBindingAdapter.setText(this.nameInput, inviteeName);
                TextViewBindingAdapter.setText(this.emailInput, inviteeEmail);
                this.removeButton.setVisibility(inviteePositionViewGONEViewVISIBLE);
        }
        // The watchers and the click listener are attached only once. They read the invitee field
        // when they fire, so a new invitee needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, removeListener);
                TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailAttrChanged);
                this.removeButton.setOnClickListener(this.mboundView3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
