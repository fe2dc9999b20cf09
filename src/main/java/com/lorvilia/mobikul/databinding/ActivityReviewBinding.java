/*
 * Data binding for the activity_review layout. It holds a review and a click handler, copies the
 * review's name, image, date, detail and rating into the views, and opens the product screen when
 * the product image is tapped. Setters set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and updates only the affected views. Bit 0x1 marks the
 * review, 0x2 the handler and 0x4 the first full pass.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;
import com.lorvilia.mobikul.presenter.ReviewClickHandler;

public final class ActivityReviewBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views 7 and 8 have no expressions, so mapBindings finds them by id. Slots 0 to 6 are the
        // tagged views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_iv, 7);
        sViewsWithIds.put(R.id.rating_data_rv, 8);
    }

    private long mDirtyFlags = -1L;
    public final RecyclerView ratingRecyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    private final ProgressBar loadingBar;
    private final TextView productNameText;
    private final TextView reviewDateText;
    private final TextView reviewDetailText;
    private final ImageView productImage;
    private final RatingBar ratingBar;
    private final CoordinatorLayout rootLayout;
    private final View.OnClickListener productClickListener;
    private ReviewClickHandler clickHandler;
    private ReviewDetailsResponseData review;

    private ActivityReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setReview uses so the review's
        // property changes reach onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.productNameText = (TextView) bindings[1];
        this.productNameText.setTag(null);

        this.productImage = (ImageView) bindings[2];
        this.productImage.setTag(null);

        this.reviewDateText = (TextView) bindings[3];
        this.reviewDateText.setTag(null);

        this.reviewDetailText = (TextView) bindings[4];
        this.reviewDetailText.setTag(null);

        this.ratingBar = (RatingBar) bindings[5];
        this.ratingBar.setTag(null);

        this.loadingBar = (ProgressBar) bindings[6];
        this.loadingBar.setTag(null);

        this.shimmerLayout = (ShimmerFrameLayout) bindings[7];
        this.ratingRecyclerView = (RecyclerView) bindings[8];

        setRootTag(root);

        this.productClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);

        // Starting with only 0x4 set makes the first pass fill the review views and attach the
        // click listener.
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ActivityReviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReviewBinding(bindingComponent, view);
    }


    /**
     * Only slot 0, the review, is observed. A change there sets 0x1 so the next pass rereads every
     * review field; other slots return false.
     */
    private boolean markDirty(int field) {
        switch (field) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads both fields once into locals and acts only when the handler and the review are both
     * non-null. The handler is only checked for presence, not called. The intent carries the
     * review's productId and name to NewProductActivity.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        ReviewClickHandler clickHandler = this.clickHandler;
        // review.getProductId()
        int reviewGetProductId = 0;
        // review
        ReviewDetailsResponseData review = this.review;
        // review.getName()
        String reviewGetName = null;
        // review != null
        boolean reviewJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        reviewJavaLangObjectNull = (review) != (null);
        if (clickHandlerJavaLangObjectNull && reviewJavaLangObjectNull) {
            reviewGetProductId = review.getProductId();
            reviewGetName = review.getName();
            // opens the reviewed product
            Intent intent = new Intent(view.getContext(), NewProductActivity.class);
            intent.putExtra("productId", reviewGetProductId);
            intent.putExtra("productName", reviewGetName);
            view.getContext().startActivity(intent);
        }
    }

    public void setClickHandler(ReviewClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 is never tested in executeBindings; the handler is read only when a click
            // arrives, so setting it changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setReview(ReviewDetailsResponseData review) {
        updateRegistration(0, (android.databinding.Observable) review);
        this.review = review;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty(fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        // review.getImage()
        String reviewGetImage = null;
        // review.getReviewDetail()
        String reviewReviewDetail = null;
        // review
        ReviewDetailsResponseData review = this.review;
        // review.getName()
        String reviewGetName = null;
        // review.getReviewDate()
        String reviewReviewDate = null;
        // review.getRating()
        float reviewRating = 0;
        // review == null
        boolean reviewJavaLangObjectNull = false;
        // viewGone
        int viewGone = 0;

        // The 0x5 mask covers a review change and the first pass. For example, setReview before
        // the first frame leaves 0x5, so every review view is set and the listener is attached.
        if ((dirtyFlags & 0x5L) != 0) {
            // review == null
            reviewJavaLangObjectNull = (review) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (reviewJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // With a null review, the strings stay null and the rating stays 0, so the views are
            // cleared instead of keeping old values.
            if(review != null) {
                reviewGetImage = review.getImage();
                reviewReviewDetail = review.getReviewDetail();
                reviewGetName = review.getName();
                reviewReviewDate = review.getReviewDate();
                reviewRating = review.getRating();
            }


            // The progress bar shows (0 is VISIBLE) while no review is set and is hidden once one
            // is bound.
            viewGone = ((reviewJavaLangObjectNull) ? (0) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, reviewGetName);

            ImageLoaderHelper.loadImage(this.productImage, reviewGetImage, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reviewDateText, reviewReviewDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reviewDetailText, reviewReviewDetail);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewRating);
            this.loadingBar.setVisibility(viewGone);
        }
        // The listener is attached only on the first pass; later passes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.productImage.setOnClickListener(productClickListener);
        }


    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is still set, meaning a setter ran since the last
        // executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
