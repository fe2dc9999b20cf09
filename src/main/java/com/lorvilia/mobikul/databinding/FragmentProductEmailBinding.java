/*
 * Binds the product-email form to a ProductEmailData model and a JsonRequestPresenter handler. The
 * constructor maps the views, wraps two click listeners with source ids 1 and 2, marks bit 0x4
 * dirty and requests a rebind. executeBindings then attaches the listeners and text watchers once,
 * and copies the model's message, name and email into the three EditTexts. Typing flows the other
 * way through the three inverse listeners, which write each field's text into whatever model is
 * set at that moment. Clicks reach _internalCallbackOnClick: id 1 appends an empty invitee row,
 * and id 2 validates the form and sends the share request.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.product.InviteeItem;
import com.lorvilia.mobikul.presenter.JsonRequestObserver;

import org.json.JSONArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class FragmentProductEmailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Only the invitee RecyclerView is looked up by id, at binding slot 6. mapBindings fills slots
     * 0 to 5 from the tagged views in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.invitee_rv, 6);
    }
    // views
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.Button addInviteeButton;
    private final android.widget.Button sendButton;
    public final android.widget.EditText messageEdit;
    public final android.widget.EditText emailEdit;
    public final android.widget.EditText nameEdit;
    public final android.support.v7.widget.RecyclerView inviteeRv;
    // variables
    private com.lorvilia.mobikul.presenter.JsonRequestPresenter handler;
    private com.lorvilia.mobikul.model.product.ProductEmailData productEmailData;
    /**
     * Dirty bits: 0x1 means the handler changed, 0x2 means the model changed, and 0x4 means the
     * initial full pass. The field starts at -1 (all bits set) until the constructor narrows it to
     * 0x4. Every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener sendClickListener;
    private final android.view.View.OnClickListener addInviteeClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener messageListener1 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of productEmailData.message
            java.lang.String productEmailDataMessage = android.databinding.adapters.TextViewBindingAdapter.getTextString(messageEdit);
            // The model is read when the text changes, not when the listener is built, so edits go
            // to the current model. While no model is set, the edit is dropped.
            com.lorvilia.mobikul.model.product.ProductEmailData productEmailData = FragmentProductEmailBinding.this.productEmailData;
            if (productEmailData != null) {
                productEmailData.setMessage(productEmailDataMessage);
            }
        }
    };
    private android.databinding.InverseBindingListener emailListener1 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of productEmailData.email
            java.lang.String productEmailDataEmail = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            com.lorvilia.mobikul.model.product.ProductEmailData productEmailData = FragmentProductEmailBinding.this.productEmailData;
            if (productEmailData != null) {
                productEmailData.setEmail(productEmailDataEmail);
            }
        }
    };
    private android.databinding.InverseBindingListener nameListener1 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of productEmailData.name
            java.lang.String productEmailDataName = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            com.lorvilia.mobikul.model.product.ProductEmailData productEmailData = FragmentProductEmailBinding.this.productEmailData;
            if (productEmailData != null) {
                productEmailData.setName(productEmailDataName);
            }
        }
    };

    private FragmentProductEmailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root scroll view 0, name 1, email 2, message 3, add button 4, send button 5
        // and RecyclerView 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.inviteeRv = ((android.support.v7.widget.RecyclerView) bindings[6]);
        this.scrollView = ((android.support.v4.widget.NestedScrollView) bindings[0]);
        // Clearing each mapped view's tag removes the layout binding marker once the view has been
        // captured.
        this.scrollView.setTag(null);
        this.addInviteeButton = ((android.widget.Button) bindings[4]);
        this.addInviteeButton.setTag(null);
        this.sendButton = ((android.widget.Button) bindings[5]);
        this.sendButton.setTag(null);
        this.messageEdit = ((android.widget.EditText) bindings[3]);
        this.messageEdit.setTag(null);
        this.emailEdit = ((android.widget.EditText) bindings[2]);
        this.emailEdit.setTag(null);
        this.nameEdit = ((android.widget.EditText) bindings[1]);
        this.nameEdit.setTag(null);
        setRootTag(root);
        // listeners
        sendClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        addInviteeClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Setting 0x4 alone is enough for the first pass. It installs the listeners and watchers,
        // and because the 0x6 checks include 0x4, it also pushes the model text, which is null if
        // no model has been set yet.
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
        // The constructor registers zero observed fields, so nothing calls this with a real field.
        // Later changes inside the model do not refresh the EditTexts; only setProductEmailData
        // does.
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets a fresh bit for the next pass instead of having its bit wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.model.product.ProductEmailData productEmailData = this.productEmailData;
        java.lang.String productEmailDataMessage = null;
        java.lang.String productEmailDataName = null;
        java.lang.String productEmailDataEmail = null;

        // Mask 0x6 covers a model change (0x2) or the initial pass (0x4). A handler change (0x1)
        // alone leaves the fields untouched. With a null model all three strings stay null and are
        // passed to setText as null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (productEmailData != null) {
                    // read productEmailData.message
                    productEmailDataMessage = productEmailData.getMessage();
                    // read productEmailData.name
                    productEmailDataName = productEmailData.getName();
                    // read productEmailData.email
                    productEmailDataEmail = productEmailData.getEmail();
                }
        }
        // Click listeners and watchers are attached only on the initial pass. Setting a new
        // handler needs no reattachment, because the click callback reads this.handler at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addInviteeButton.setOnClickListener(addInviteeClickListener);
            this.sendButton.setOnClickListener(sendClickListener);
            // Only the after-change slot is used here: the before, on and after TextWatcher
            // callbacks are null, and the inverse listener pushes the text back to the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEdit, null, null, null, this.messageListener1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, this.emailListener1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameListener1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageEdit, productEmailDataMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, productEmailDataEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, productEmailDataName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // add an empty invitee row
                com.lorvilia.mobikul.presenter.JsonRequestPresenter handler = this.handler;
                if (handler != null) {
                    handler.view.emailData.getInviteeItemsList().add(new InviteeItem());
                    handler.view.inviteeAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 2: {
                // validate the form, then share the product with the valid invitees
                com.lorvilia.mobikul.presenter.JsonRequestPresenter handler = this.handler;
                if (handler != null) {
                    // All three checks run, so every blank field gets its own error. Each failing
                    // check also calls requestFocus, so focus ends on the last failure in order
                    // message, email, name. For example, with message and name blank, both show
                    // errors and focus lands on nameEdit. The values come from
                    // handler.view.emailData, not from the bound productEmailData.
                    boolean isValid = true;
                    if (handler.view.emailData.getMessage().trim().isEmpty()) {
                        handler.view.binding.messageEdit.requestFocus();
                        handler.view.binding.messageEdit.setError(handler.view.getString(R.string.please_fill_message));
                        isValid = false;
                    }
                    if (handler.view.emailData.getEmail().trim().isEmpty()) {
                        handler.view.binding.emailEdit.requestFocus();
                        handler.view.binding.emailEdit.setError(handler.view.getString(R.string.please_fill_senders_details));
                        isValid = false;
                    }
                    if (handler.view.emailData.getName().trim().isEmpty()) {
                        handler.view.binding.nameEdit.requestFocus();
                        handler.view.binding.nameEdit.setError(handler.view.getString(R.string.please_fill_senders_details));
                        isValid = false;
                    }
                    if (handler.view.emailData.getInviteeItemsList().size() > 0) {
                        // Both arrays are rebuilt on each press, so rows from an earlier press are
                        // not sent again. Names go into attributes and emails into items at
                        // matching indexes.
                        handler.attributes = new JSONArray();
                        handler.items = new JSONArray();
                        for (int i = 0; i < handler.view.emailData.getInviteeItemsList().size(); i++) {
                            InviteeItem invitee = (InviteeItem) handler.view.emailData.getInviteeItemsList().get(i);
                            // A row counts only if its trimmed name is non-empty and its trimmed
                            // email is non-empty and matches EMAIL_PATTERN. Each failing row shows
                            // its own toast, so several bad rows give several toasts.
                            if (!invitee.getName().trim().isEmpty()
                                    && !invitee.getEmail().trim().isEmpty()
                                    && ValidationPatterns.EMAIL_PATTERN.matcher(invitee.getEmail().trim()).matches()) {
                                handler.attributes.put(invitee.getName().trim());
                                handler.items.put(invitee.getEmail().trim());
                            } else if (!ValidationPatterns.EMAIL_PATTERN.matcher(invitee.getEmail().trim()).matches()) {
                                ToastHelper.showToast(handler.view.getContext(), handler.view.getString(R.string.enter_valid_email), 0, 0);
                                isValid = false;
                            } else {
                                ToastHelper.showToast(handler.view.getContext(), handler.view.getString(R.string.please_fill_invitee_details), 0, 0);
                                isValid = false;
                            }
                        }
                    }
                    // The request is built only when every check passed. A progress dialog is
                    // shown first, and the sender name, email and message are sent untrimmed even
                    // though they were validated trimmed.
                    if (isValid) {
                        SweetAlertHelper.showProgressDialog(handler.view.getContext());
                        int storeId = SessionHelper.getStoreId(handler.view.getContext());
                        int productId = handler.view.productId;
                        java.lang.String name = handler.view.emailData.getName();
                        java.lang.String email = handler.view.emailData.getEmail();
                        java.lang.String message = handler.view.emailData.getMessage();
                        JSONArray inviteeNames = handler.attributes;
                        JSONArray inviteeEmails = handler.items;
                        // The request runs on the io scheduler and its result is delivered on the
                        // main thread to a JsonRequestObserver that holds the same handler.
                        NetworkClient.getClient().create(ApiInterface.class)
                                .productShare(0, 0, storeId, productId, name, email, message, inviteeNames, inviteeEmails)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new JsonRequestObserver(handler, handler.view.getContext()));
                    }
                }
                break;
            }
            default:
                break;
        }
    }
    // setters
    public final void setHandler(com.lorvilia.mobikul.presenter.JsonRequestPresenter Handler) {
        // Bit 0x1 has no branch of its own in executeBindings, so the pass this triggers changes
        // no view. The new handler takes effect through the click callbacks.
        this.handler = Handler;
        synchronized(this) {
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public final void setProductEmailData(com.lorvilia.mobikul.model.product.ProductEmailData ProductEmailData) {
        // Bit 0x2 makes the next pass reload the three fields from the new model. From then on,
        // the inverse listeners write into this model.
        this.productEmailData = ProductEmailData;
        synchronized(this) {
        mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public static FragmentProductEmailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag; any other tag, including null, throws
        // before the constructor casts any slot.
        if (!"layout/fragment_product_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductEmailBinding(bindingComponent, view);
    }
}
