package com.lorvilia.mobikul.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.model.DeleteAccountModel;
import com.lorvilia.mobikul.presenter.AccountDeleteHandler;

/**
 * A Binding class that holds the Views for activity_delete_account.
 */
public final class DeleteAccountBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The Included Layouts and there Includes.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * The View Ids if any.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The Binding Data.
     */
    private AccountDeleteHandler handler;
    private DeleteAccountModel model;
    /**
     * Bits: 0x1 is the model, 0x2 is the handler and 0x4 is the first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * The Views and there corresponding Binding Classes.
     */
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView notifyText;
    private final Button deleteButton;
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor, and attached to the button only on the first pass.
     */
    private final View.OnClickListener clickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 3 and 4 are listed here. Indexes 0 to 2 are not; the constructor clears their
        // tags after mapping.
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    private DeleteAccountBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // The size 5 is one more than the highest index, 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteButton = (Button) bindings[2];
        this.deleteButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.titleText = (TextView) bindings[3];
        this.notifyText = (TextView) bindings[1];
        this.notifyText.setTag(null);
        setRootTag(root);
        // Built before requestRebind, so the first pass has a listener to attach.
        clickListener = new OnClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Binds an already inflated view of this layout, checking its layout tag first.
     *
     * @param view             The Root View corresponding to this binding class.
     * @param bindingComponent The Component used to get the Binding Adapters.
     * @return The {@link DeleteAccountBinding} bound to the given view.
     */
    public static DeleteAccountBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_delete_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeleteAccountBinding(bindingComponent, view);
    }

    /**
     * Marks a Dirty Flag.
     *
     * @param fieldId The Id of the changed field; only 0 marks the flag.
     */
    private boolean markDirtyFlag(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Click callback of the delete button; asks for confirmation before deleting the account.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The handler is read once into a local, so a later setHandler cannot change it between
        // the null check and its use. If no handler is set, a click does nothing.
        final AccountDeleteHandler handler = this.handler;
        if (handler != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(handler.context, R.style.AlertDialogTheme);
            String alertDialogBoxTitle = "Account Deletion";
            alertDialog.setTitle(alertDialogBoxTitle);
            String alertDialogBoxMessage = "Do you really want to Delete this Account? (Please note once deleted, it can't be restored)";
            alertDialog.setMessage(alertDialogBoxMessage);
            // Both the OK and Cancel callbacks are given the same handler.
            alertDialog.setPositiveButton("OK", new AccountDeleteHandler.DeleteClickListener(handler)).setNegativeButton("Cancel", new AccountDeleteHandler.CancelClickListener(handler));
            alertDialog.create().show();
        }
    }

    /**
     * Setters for the variables of this Binding class.
     */
    public final void setHandler(final AccountDeleteHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // No branch in executeBindings tests 0x2, so a new handler updates no view. The click
            // callback reads the field when the click happens.
            this.mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setModel(final DeleteAccountModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // 0x1 is also the bit markDirtyFlag sets, so replacing the model and a change reported
            // for field 0 both re-read the notify text.
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Marks a Dirty field and defines what to do if field is Dirty.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirtyFlag(fieldId);
        }
        return false;
    }

    /**
     * Binds the Real Data to the Views.
     */
    @Override
    protected final void executeBindings() {
        long bindingFlags = 0L;
        synchronized (this) {
            bindingFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String modelCustomerNotifyText = null;
        DeleteAccountModel model = this.model;
        // 0x5 is the model bit or the first-pass bit. A null model leaves the text null.
        if ((bindingFlags & 0x5L) != 0) {
            if (model != null) {
                modelCustomerNotifyText = model.getCustomerNotifyText();
            }
        }
        if ((bindingFlags & 0x4L) != 0) {
            // Runs only on the first pass, because 0x4 is set only in the constructor.
            this.deleteButton.setOnClickListener(clickListener);
        }
        if ((bindingFlags & 0x5L) != 0) {
            // A null model sets empty text rather than keeping the old value.
            TextViewBindingAdapter.setText(this.notifyText, modelCustomerNotifyText);
        }
    }

    /**
     * Checks if there is any Dirty Data.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
