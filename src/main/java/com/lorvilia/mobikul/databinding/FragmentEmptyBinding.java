/*
 * Binds a placeholder screen with an icon, a title, a message and a button that returns to the
 * home screen. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings() then updates only the views whose mask includes a changed bit. The bits are
 * 0x1 for the handler, 0x2 for the title, 0x4 for the empty flag, 0x8 for the message and 0x10 for
 * the icon, with 0x20 for the first pass. No observable fields are registered, so only the setters
 * trigger updates.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.presenter.EmptyFragmentHandler;

public final class FragmentEmptyBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This is null because every view here is found by its layout tag; none is looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final Button button;
    /**
     * Boxed values can be null. executeBindings() unboxes a null icon to 0 and a null isEmpty to
     * false.
     */
    @Nullable
    private Integer icon;
    @Nullable
    private EmptyFragmentHandler handler;
    @Nullable
    private Boolean isEmpty;
    @Nullable
    private String message;
    @Nullable
    private String title;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView messageText;
    private final android.view.View.OnClickListener buttonListener;

    private FragmentEmptyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable local fields, so onFieldChange() never has work to do.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // There are five slots: the root at 0, the icon at 1, the title at 2, the message at 3 and
        // the button at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[4];
        this.button.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        setRootTag(root);
        this.buttonListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Every mask in executeBindings() includes 0x20, so the first pass writes all views and attaches the
            // button listener.
            mDirtyFlags = 0x20L;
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
     * No mask in executeBindings() tests 0x1. The click callback only checks, at click time, that
     * the handler is non-null.
     */
    public final void setHandler(EmptyFragmentHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Example: setEmpty(true) sets 0x4. The next pass matches 0x24, so the button becomes GONE.
     * The 0x30, 0x22 and 0x28 masks miss, so the icon and both texts stay as they were.
     */
    public final void setEmpty(Boolean IsEmpty) {
        this.isEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * After unboxing, the value is passed to setImageResource(), so it is used as a drawable
     * resource id.
     */
    public final void setIcon(Integer Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are snapshotted and cleared under one lock, so a setter called mid-pass
            // gets a separate pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.String title = this.title;
        final java.lang.Boolean isEmpty = this.isEmpty;
        int isEmptyViewGONEViewVISIBLE = 0;
        final java.lang.String message = this.message;
        final java.lang.Integer icon = this.icon;

        // 0x24 means the empty flag changed or this is the first pass. A true flag hides the
        // button (8 is View.GONE); false or null shows it (0 is View.VISIBLE).
        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(isEmpty)
                boolean isEmptyBoolean = android.databinding.DynamicUtil.safeUnbox(isEmpty);
            if((dirtyFlags & 0x24L) != 0) {
                if(isEmptyBoolean) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read safeUnbox(isEmpty) ? View.GONE : View.VISIBLE
                isEmptyViewGONEViewVISIBLE = ((isEmptyBoolean) ? (8) : (0));
        }
        int iconInt = 0;

        // 0x30 means the icon changed or this is the first pass. A null icon becomes 0 before it
        // reaches the ImageView.
        if ((dirtyFlags & 0x30L) != 0) {

                // read safeUnbox(icon)
                iconInt = android.databinding.DynamicUtil.safeUnbox(icon);
        }
        // The listener is attached only on the first pass, since only the constructor sets 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
            this.button.setOnClickListener(this.buttonListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.button.setVisibility(isEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setImageResource(iconInt);
        }
        // 0x22 rewrites the title, and the 0x28 block below rewrites the message.
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
    }

    /**
     * This sets bit 0x8, which only the 0x28 message mask tests.
     */
    public final void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * sourceId is not checked, since only the button's listener, built with id 1, calls back here.
     * Nothing happens while the handler is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // go back to the home screen, clearing the back stack
        if (handler != null) {
            Context context = view.getContext();
            view.getContext().getApplicationContext();
            // The target class comes from MobikulApplication, and the intent is started from the
            // clicked view's context rather than from anything in the handler.
            Class<?> homeActivityClass = MobikulApplication.getHomeActivityClass();
            Intent intent = new Intent(context, homeActivityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            view.getContext().startActivity(intent);
        }
    }

    @NonNull
    public static FragmentEmptyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view's plain tag is this layout's marker.
        if (!"layout/fragment_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEmptyBinding(bindingComponent, view);
    }
}
