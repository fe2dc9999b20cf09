/*
 * Binds one rating field of the review form in both directions. executeBindings pushes the form
 * data's name and rating into the text and rating bar, and the inverse listener writes the bar's
 * rating back into the same form data when it changes. setRatingFormData sets bit 1 and the
 * constructor sets bit 2; either bit refreshes name and rating, and only bit 2 attaches the
 * listener. The listener reads the form data field when the change happens, so replacing the data
 * sends later writes to the new object without reattaching anything.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorvilia.mobikul.model.product.RatingFormData;

public final class ItemProductCreateReviewRatingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private RatingFormData ratingFormData;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    // Writes the rating chosen on the bar back into the bound form data.
    private android.databinding.InverseBindingListener ratingListener = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the bar's rating when the change happens; nothing is written while no form
            // data is bound.
            float value = ItemProductCreateReviewRatingBinding.this.ratingBar.getRating();
            RatingFormData formData = ItemProductCreateReviewRatingBinding.this.ratingFormData;
            boolean evaluate = formData != null;
            if (evaluate) {
                formData.setRatingValue(value);
            }
        }
    };

    public final RatingBar ratingBar;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private ItemProductCreateReviewRatingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three tagged views: the root at 0, the name at 1 and the rating bar at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public static ItemProductCreateReviewRatingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws.
        if ("layout/item_product_create_review_rating_0".equals(view.getTag())) {
            return new ItemProductCreateReviewRatingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Only the reference changes; the attached listener writes to the new object on the next
     * rating change.
     */
    public final void setRatingFormData(RatingFormData ratingFormData) {
        this.ratingFormData = ratingFormData;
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
        long dirtyFlags;
        float rating;
        String name;
        boolean evaluate;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RatingFormData ratingFormData = this.ratingFormData;
        // With no data the bar is set to 0.0 and the name to null on each refresh.
        if ((dirtyFlags & 3) == 0 || ratingFormData == null) {
            rating = 0.0f;
            name = null;
        } else {
            float ratingValue = ratingFormData.getRatingValue();
            rating = ratingValue;
            name = ratingFormData.getName();
        }
        // On the first pass the rating is set before the listener is attached, so that initial
        // value does not reach the listener.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
        // Bit 2 comes only from the constructor, so this block runs once; a null listener removes
        // any change listener from the bar.
        if ((dirtyFlags & 2) != 0) {
            RatingBar ratingBar = this.ratingBar;
            android.databinding.InverseBindingListener onRatingChangeListener = this.ratingListener;
            evaluate = onRatingChangeListener == null;
            if (evaluate) {
                ratingBar.setOnRatingBarChangeListener(null);
            } else {
                // No extra rating change listener is passed, only the inverse listener.
                android.databinding.adapters.RatingBarBindingAdapter.setListeners(ratingBar, null, onRatingChangeListener);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
