/*
 * Holds the views of the message confirmation dialog: four code digit fields, a minute and seconds
 * timer, and cancel, resend and submit buttons. It binds no variables and observes nothing, so
 * callers use the public view fields directly. After the single pass scheduled by the constructor,
 * hasPendingBindings() reports false.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

public final class MessageConfirmationDialogBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Every view in this layout is found by its id through this map, in slots 1 to 10.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final TextView cancelButton;
    public final EditText codeDigit1;
    public final EditText codeDigit2;
    public final EditText codeDigit3;
    public final EditText codeDigit4;
    public final TextView minuteTextView;
    public final TextView resendButton;
    public final TextView secondsTextView;
    public final TextView submitButton;
    public final LinearLayout timerLayout;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so bindings count as pending until the constructor sets a single
     * bit.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.code_digit_1, 1);
        viewIdMap.put(R.id.code_digit_2, 2);
        viewIdMap.put(R.id.code_digit_3, 3);
        viewIdMap.put(R.id.code_digit_4, 4);
        viewIdMap.put(R.id.timer_layout, 5);
        viewIdMap.put(R.id.minute_text_view, 6);
        viewIdMap.put(R.id.seconds_text_view, 7);
        viewIdMap.put(R.id.cancel_btn, 8);
        viewIdMap.put(R.id.resend_btn, 9);
        viewIdMap.put(R.id.submit_btn, 10);
    }


    private MessageConfirmationDialogBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // The last argument 0 means no observable fields are registered.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its binding tag; slots 1 to 10 come from viewIdMap, giving
        // 11 slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewIdMap);
        this.cancelButton = (android.widget.TextView) bindings[8];
        this.codeDigit1 = (android.widget.EditText) bindings[1];
        this.codeDigit2 = (android.widget.EditText) bindings[2];
        this.codeDigit3 = (android.widget.EditText) bindings[3];
        this.codeDigit4 = (android.widget.EditText) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.minuteTextView = (android.widget.TextView) bindings[6];
        this.resendButton = (android.widget.TextView) bindings[9];
        this.secondsTextView = (android.widget.TextView) bindings[7];
        this.submitButton = (android.widget.TextView) bindings[10];
        this.timerLayout = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        synchronized (this) {
            // Marks one pending pass, which executeBindings() only clears.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }


    public static MessageConfirmationDialogBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // Any view without the layout's marker tag makes bind() throw with the tag found.
        if (!"layout/message_confirmation_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageConfirmationDialogBinding(bindingComponent, view);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // False after the first executeBindings(), since nothing here sets bits again.
            return dirtyFlags != 0;
        }
    }


    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the pending flag.
            dirtyFlags = 0;
        }
    }
}
