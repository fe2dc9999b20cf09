/*
 * Binds one ordered-product row. setOrderItem stores the item and sets bit 1, the constructor sets
 * bit 2 for the first pass, and executeBindings rebuilds all seven texts when either bit is set.
 * Name, SKU and subtotal are copied as they are. The four counts from the item's Qty are each
 * formatted into their own resource string. A missing item or missing Qty gives null texts and
 * zero counts.
 */
package com.lorvilia.mobikul.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.model.customer.order.OrderItem;
import com.lorvilia.mobikul.model.customer.order.Qty;

public final class ItemOrderProductInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new item and bit 2 the first pass; every read and write happens inside
     * synchronized (this).
     */
    private long mDirtyFlags;
    private OrderItem orderItem;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView skuText;
    private final TextView subTotalText;
    private final TextView orderedQtyText;
    private final TextView shippedQtyText;
    private final TextView cancelledQtyText;
    private final TextView refundedQtyText;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private ItemOrderProductInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Replaced with 2 below, so the first pass sees only the first-pass bit.
        this.mDirtyFlags = -1L;
        // Maps the eight views at indices 0 to 7 from their binding tags, and each tag is cleared
        // once its view is held.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.skuText = (TextView) bindings[2];
        this.skuText.setTag(null);
        this.subTotalText = (TextView) bindings[3];
        this.subTotalText.setTag(null);
        this.orderedQtyText = (TextView) bindings[4];
        this.orderedQtyText.setTag(null);
        this.shippedQtyText = (TextView) bindings[5];
        this.shippedQtyText.setTag(null);
        this.cancelledQtyText = (TextView) bindings[6];
        this.cancelledQtyText.setTag(null);
        this.refundedQtyText = (TextView) bindings[7];
        this.refundedQtyText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public static ItemOrderProductInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws.
        if ("layout/item_order_product_info_0".equals(view.getTag())) {
            return new ItemOrderProductInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * A null item is accepted and gives null texts and zero counts on the next pass.
     */
    public final void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        String cancelledLabel;
        String refundedLabel;
        String shippedLabel;
        String orderedLabel;
        String sku;
        String subTotal;
        String name;
        Qty qty;
        int orderedCount;
        int canceledCount;
        int refundedCount;
        int shippedCount;
        String cancelledText;
        String refundedText;
        String nameValue;
        String subTotalValue;
        String skuValue;
        String shippedText;
        String orderedText;
        long dirtyFlags;
        // Copies then clears the flags under the lock, so a setter called during the pass sets its
        // bit again for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderItem orderItem = this.orderItem;
        // Mask 3 covers both bits, so the first pass and every setOrderItem rebuild the row; no
        // other code sets a bit.
        if ((dirtyFlags & 3) != 0) {
            if (orderItem != null) {
                String itemSku = orderItem.getSku();
                String itemSubTotal = orderItem.getSubTotal();
                Qty itemQty = orderItem.getQty();
                name = orderItem.getName();
                qty = itemQty;
                subTotal = itemSubTotal;
                sku = itemSku;
            } else {
                // With no item there is no Qty either, so the count branch below falls back too.
                qty = null;
                subTotal = null;
                sku = null;
                name = null;
            }
            // An item whose getQty() returns null still shows its name, SKU and subtotal, while
            // all four counts read 0.
            if (qty != null) {
                canceledCount = qty.getCanceled();
                int refunded = qty.getRefunded();
                int shipped = qty.getShipped();
                orderedCount = qty.getOrdered();
                shippedCount = shipped;
                refundedCount = refunded;
            } else {
                orderedCount = 0;
                canceledCount = 0;
                refundedCount = 0;
                shippedCount = 0;
            }
            // Example: ordered 3, shipped 1, canceled 0 and refunded 0 format the ordered label
            // with 3, the shipped label with 1 and the other two with 0. Each count is boxed
            // because getString takes Object format arguments.
            Resources cancelledResources = this.cancelledQtyText.getResources();
            cancelledLabel = cancelledResources.getString(R.string.label_order_cancelled_Xqty, Integer.valueOf(canceledCount));
            Resources refundedResources = this.refundedQtyText.getResources();
            refundedLabel = refundedResources.getString(R.string.label_order_refunded_Xqty, Integer.valueOf(refundedCount));
            Resources shippedResources = this.shippedQtyText.getResources();
            shippedLabel = shippedResources.getString(R.string.label_order_shipped_Xqty, Integer.valueOf(shippedCount));
            Resources orderedResources = this.orderedQtyText.getResources();
            orderedLabel = orderedResources.getString(R.string.label_order_ordered_Xqty, Integer.valueOf(orderedCount));
            skuValue = sku;
            subTotalValue = subTotal;
            nameValue = name;
            shippedText = shippedLabel;
            orderedText = orderedLabel;
            cancelledText = cancelledLabel;
            refundedText = refundedLabel;
        } else {
            // Reached only when no bit is set; the write block below is then skipped, so these
            // nulls are never shown.
            cancelledText = null;
            refundedText = null;
            nameValue = null;
            subTotalValue = null;
            skuValue = null;
            shippedText = null;
            orderedText = null;
        }
        // Writes all seven texts together, so the row never mixes values from two items.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skuText, skuValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subTotalText, subTotalValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderedQtyText, orderedText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippedQtyText, shippedText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cancelledQtyText, cancelledText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundedQtyText, refundedText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while either bit is still waiting for a pass.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
