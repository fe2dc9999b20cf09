/*
 * Binds one order summary row. setOrderList stores the order, and requestRebind schedules
 * executeBindings, which copies and clears the dirty bits under the object lock. It then formats
 * the date, id heading and total through string resources and copies the ship-to and status texts.
 * ViewUtils gives the status view a background chosen from the order's state. Clicks on the
 * reorder view go through the generated callback to _internalCallbackOnClick, which reads the
 * handler and order that are current at click time, so both setters must have run before a click
 * does anything.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.customer.order.OrderList;
import com.lorvilia.mobikul.presenter.ItemOrderHandler;

/**
 * Binds one order row. Dirty bits are 1 for the handler, 2 for the order list and 8 for the first
 * pass after construction. executeBindings() rewrites the texts for mask 10 (2 | 8) and attaches the reorder
 * click listener only for bit 8.
 */
public final class ItemOrderBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private ItemOrderHandler handler;
    /**
     * Pending-change bits, written by the constructor and setters and read and cleared by
     * executeBindings; every access is inside synchronized (this), so a setter racing a rebind
     * keeps its bit.
     */
    private long mDirtyFlags;
    private OrderList orderList;
    /**
     * Generated callback with id 1 that forwards clicks on reorderButton to
     * _internalCallbackOnClick; that method ignores the path argument.
     */
    private final View.OnClickListener reorderListener;
    private final LinearLayout rootLayout;
    private final TextView dateText;
    private final TextView shipToText;
    private final TextView totalAmountText;
    private final TextView statusText;
    private final TextView reorderButton;
    public final TextView orderIdText;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private ItemOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The -1 is replaced with 8 at the end of the constructor, so the first pass sees only the
        // first-pass bit.
        this.mDirtyFlags = -1L;
        // Maps the seven views at indices 0 to 6 from their binding tags; there are no includes
        // and no id table, and each tag is cleared once its view is held.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.shipToText = (TextView) bindings[3];
        this.shipToText.setTag(null);
        this.totalAmountText = (TextView) bindings[4];
        this.totalAmountText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.reorderButton = (TextView) bindings[6];
        this.reorderButton.setTag(null);
        this.orderIdText = (TextView) bindings[1];
        this.orderIdText.setTag(null);
        setRootTag(root);
        this.reorderListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Schedules the first pass, which attaches the reorder listener and formats the texts with
        // no order yet set.
        requestRebind();
    }

    public static ItemOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, throws.
        if ("layout/item_order_0".equals(view.getTag())) {
            return new ItemOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    // Opens the details screen of the clicked order.
    @Override
    public final void _internalCallbackOnClick(int path, View view) {
        ItemOrderHandler androidHandler = this.handler;
        OrderList currentOrderList = this.orderList;
        // Both must be set; a click before setHandler or setOrderList, or after either was set to
        // null, does nothing.
        if ((androidHandler != null) && (currentOrderList != null)) {
            String incrementId = currentOrderList.getOrderId();
            boolean canReorder = currentOrderList.getCanReorder().booleanValue();
            Intent intent = new Intent(view.getContext(), OrderDetailActivity.class);
            // The detail screen receives only the order id, under the key incrementId.
            intent.putExtra("incrementId", incrementId);
            view.getContext().startActivity(intent);
        }
    }


    /**
     * This sets bit 1 only, and executeBindings() never checks that bit, because the handler is used only when
     * the row is clicked.
     */
    public final void setHandler(ItemOrderHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Stores the order and sets bit 2, so the next pass rewrites every text and the status
     * background; a null order is accepted and gives null values.
     */
    public final void setOrderList(OrderList orderList) {
        this.orderList = orderList;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the super call passes 0), so there is never a field
     * change to handle.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        String shipToValue;
        String totalAmount;
        String orderIdHeading;
        String placedOn;
        String status;
        String orderTotal;
        String date;
        String shipTo;
        String state;
        long dirtyFlags;
        // Copies then clears the flags under the lock; a setter called after this point sets its
        // bit again and requests another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderList orderList = this.orderList;
        // Holds the order id for the heading, then the state for the status background.
        String orderIdOrState = null;
        // Example: after setOrderList the flags are 2, and 2 & 10 = 2, so the texts are rebuilt;
        // on the first pass they are 8, and 8 & 10 = 8.
        if ((dirtyFlags & 10) != 0) {
            if (orderList != null) {
                shipTo = orderList.getShipTo();
                date = orderList.getDate();
                String orderId = orderList.getOrderId();
                orderTotal = orderList.getOrderTotal();
                state = orderList.getState();
                status = orderList.getStatus();
                orderIdOrState = orderId;
            } else {
                // With no order every field is null, and the order id variable keeps its null from
                // the declaration, so all three format calls get null arguments.
                state = null;
                status = null;
                shipTo = null;
                date = null;
                orderTotal = null;
            }
            // Each format string is resolved through the resources of the view that will show it.
            Resources dateResources = this.dateText.getResources();
            placedOn = dateResources.getString(R.string.placed_on_Xdate, date);
            Resources orderIdResources = this.orderIdText.getResources();
            orderIdHeading = orderIdResources.getString(R.string.heading_order_id_X, orderIdOrState);
            Resources totalResources = this.totalAmountText.getResources();
            totalAmount = totalResources.getString(R.string.total_amount_is_Xamount, orderTotal);
            shipToValue = shipTo;
            // This reassignment must stay after the heading is formatted, or the heading would
            // show the state instead of the order id.
            orderIdOrState = state;
        } else {
            totalAmount = null;
            orderIdHeading = null;
            placedOn = null;
            status = null;
            shipToValue = null;
        }
        if ((dirtyFlags & 10) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, placedOn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shipToText, shipToValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountText, totalAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, status);
            // The background is chosen from the state, while the text shown is the separate status
            // value.
            ViewUtils.setStatusBackground(this.statusText, orderIdOrState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, orderIdHeading);
        }
        // Bit 8 is set only by the constructor, so the listener is attached once on the first
        // pass, and setOrderList never attaches it again.
        if ((dirtyFlags & 8) != 0) {
            this.reorderButton.setOnClickListener(this.reorderListener);
        }
    }

    /**
     * True while any bit is set, including bit 1 from setHandler, which no pass renders but which
     * executeBindings still clears.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
