/*
 * Binds one product row of the order review. setOrderReviewItem stores the item and sets bit 1,
 * the constructor sets bit 2 for the first pass, and executeBindings refreshes the row when either
 * bit is set. The thumbnail goes to ImageLoaderHelper, and the name is copied as it is. Quantity,
 * price and subtotal are formatted through string resources. The shimmer layout is a public field
 * that the bindings never touch.
 */
package com.lorvilia.mobikul.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

public final class ItemOrderReviewProductBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Created at declaration so that the static block can add the id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OrderReviewItemProduct orderReviewItem;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final ImageView productImage;
    private final TextView productNameText;
    private final TextView qtyText;
    private final TextView priceText;
    private final TextView subtotalText;
    public final ShimmerFrameLayout shimmerLayout;

    static {
        sIncludes = null;
        // The shimmer layout is looked up by its id.
        sViewsWithIds.put(R.id.product_iv, 6);
    }

    private ItemOrderReviewProductBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: indices 0 to 5 come from binding tags and index 6 from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productNameText = (TextView) bindings[2];
        this.productNameText.setTag(null);
        this.qtyText = (TextView) bindings[3];
        this.qtyText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.subtotalText = (TextView) bindings[5];
        this.subtotalText.setTag(null);
        // Its tag is not cleared, since this view is found by id rather than by a binding tag.
        this.shimmerLayout = (ShimmerFrameLayout) bindings[6];
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only a root carrying this layout's tag is accepted; any other view throws.
     */
    public static ItemOrderReviewProductBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_order_review_product_0".equals(view.getTag())) {
            return new ItemOrderReviewProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * A null item is accepted and gives null texts and a quantity of 0 on the next pass.
     */
    public final void setOrderReviewItem(OrderReviewItemProduct orderReviewItem) {
        this.orderReviewItem = orderReviewItem;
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
        int qty;
        String subtotalLabel;
        String priceLabel;
        String subTotalValue;
        String productName;
        String thumbNail;
        String price;
        String thumbNailUrl;
        String productNameValue;
        String qtyLabel;
        long dirtyFlags;
        // Copies then clears the flags under the lock, so a setter called during the pass sets its
        // bit again.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderReviewItemProduct orderReviewItem = this.orderReviewItem;
        // Mask 3 covers the item bit and the first-pass bit; no other code sets a bit.
        if ((dirtyFlags & 3) != 0) {
            if (orderReviewItem != null) {
                String subTotal = orderReviewItem.getSubTotal();
                subTotalValue = subTotal;
                qty = orderReviewItem.getQty();
                thumbNail = orderReviewItem.getThumbNail();
                price = orderReviewItem.getPrice();
                productName = orderReviewItem.getProductName();
            } else {
                // With no item the quantity is 0, so the quantity label still shows a number while
                // price and subtotal get null arguments.
                qty = 0;
                subTotalValue = null;
                productName = null;
                thumbNail = null;
                price = null;
            }
            Resources subtotalResources = this.subtotalText.getResources();
            String subtotalString = subtotalResources.getString(R.string.order_review_product_subtotal_is_X, subTotalValue);
            Resources qtyResources = this.qtyText.getResources();
            // Example: an item with qty 2 formats the quantity string with 2; price and subtotal
            // are passed as format arguments without change.
            String qtyString = qtyResources.getString(R.string.order_review_product_qty_is_X, Integer.valueOf(qty));
            Resources priceResources = this.priceText.getResources();
            subtotalLabel = subtotalString;
            priceLabel = priceResources.getString(R.string.order_review_product_price_is_X, price);
            thumbNailUrl = thumbNail;
            productNameValue = productName;
            qtyLabel = qtyString;
        } else {
            priceLabel = null;
            subtotalLabel = null;
            thumbNailUrl = null;
            productNameValue = null;
            qtyLabel = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs on every refresh, including the first pass with no item, when the URL is null.
            ImageLoaderHelper.loadImage(this.productImage, thumbNailUrl, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, productNameValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qtyText, qtyLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, subtotalLabel);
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
