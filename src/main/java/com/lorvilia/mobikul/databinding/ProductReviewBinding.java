/*
 * Binds one product review item's text views to a ProductReviewData. setReview stores the review,
 * sets bit 0x2 under the object lock and requests a rebind. executeBindings then takes and clears
 * the bits and, when the review or initial bit is set, writes the title, date, author and details,
 * all null while the review is null. The ratings RecyclerView is only mapped for outside use and
 * is never bound here.
 */
package com.lorvilia.mobikul.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.model.product.ProductReviewData;

public final class ProductReviewBinding
        extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIndexMap;
    private final LinearLayout reviewLayout;
    private final TextView titleView;
    private final TextView dateView;
    private final TextView authorView;
    private final TextView detailsView;
    public final RecyclerView ratingRecyclerView;
    // 0x2: review changed, 0x4: initial binding
    private long mDirtyFlags = -1;
    private ProductReviewData review;

    private ProductReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable field slots are reserved, so nothing is ever registered for change
        // notices.
        super(bindingComponent, root, 0);

        // Six slots: five tagged views, plus the ratings RecyclerView found by id through
        // viewIndexMap at slot 5. The RecyclerView keeps its tag.
        Object[] values = mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap);
        this.reviewLayout = (LinearLayout) values[0];
        this.reviewLayout.setTag(null);
        this.titleView = (TextView) values[1];
        this.titleView.setTag(null);
        this.dateView = (TextView) values[2];
        this.dateView.setTag(null);
        this.authorView = (TextView) values[3];
        this.authorView.setTag(null);
        this.detailsView = (TextView) values[4];
        this.detailsView.setTag(null);
        this.ratingRecyclerView = (RecyclerView) values[5];


        setRootTag(root);
        synchronized (this) {
            // Sets only the initial bit. It falls inside the 0x6 mask, so the first pass writes
            // all four texts, as null until a review is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ProductReviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted. Any other tag, null
        // included, throws before any view is mapped.
        if (!"layout/item_product_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductReviewBinding(bindingComponent, view);
    }

    /**
     * The review is not observed, since onFieldChange(int, int) always returns false. Later edits to the same
     * object show only after setReview is called again.
     */
    public final void setReview(ProductReviewData Review) {
        this.review = Review;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String reviewReviewBy = null;
        String reviewTitle = null;
        String reviewDetails = null;
        String reviewReviewOn = null;
        ProductReviewData review = this.review;


        // Nothing in this class sets bit 0x1 after construction, so the 0x6 mask covers every bit
        // that setReview and the constructor set.
        if ((dirtyFlags & 0x6L) != 0) {


            if (review != null) {
                // read review.reviewBy
                reviewReviewBy = review.getReviewBy();
                // read review.title
                reviewTitle = review.getTitle();
                // read review.reviewOn
                reviewReviewOn = review.getReviewOn();
                // read review.details
                reviewDetails = review.getDetails();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, reviewTitle);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, reviewReviewOn);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, reviewReviewBy);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, reviewDetails);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.rating_data_rv, 5);
    }
}
