/*
 * Shows one rating line, with the rating code as a label beside a RatingBar, filled from a
 * ProductRatingData. setRatingData() sets bit 0x1 and requests a rebind, the constructor sets 0x2
 * for the first pass, and executeBindings() redraws both views when either bit is pending. The row
 * has no click handling and observes no fields, so changes inside the data appear only after
 * setRatingData() is called again.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorvilia.mobikul.model.product.ProductRatingData;

public final class ItemReviewRatingBinding extends android.databinding.ViewDataBinding
{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = null;
    }

    private final TextView ratingCodeText;
    private final RatingBar ratingBar;
    private final LinearLayout container;
    private ProductRatingData ratingData;
    /**
     * 0x1 for new data, 0x2 for the first pass; the constructor replaces -1 with 0x2.
     */
    private long dirtyFlags = -1;

    /**
     * Throws a RuntimeException naming the tag found unless the root carries this layout's tag.
     */
    public static ItemReviewRatingBinding bind(View view, android.databinding.DataBindingComponent component)
    {
        if (!"layout/item_review_rating_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemReviewRatingBinding(component, view);
    }

    private ItemReviewRatingBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0); // number of observed fields
        // Three views in slots 0 to 2: the container, the label and the rating bar.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds); // total number of views
        container = (LinearLayout) bindings[0];
        container.setTag(null); // clear the layout tag
        ratingCodeText = (TextView) bindings[1];
        ratingCodeText.setTag(null);
        ratingBar = (RatingBar) bindings[2];
        ratingBar.setTag(null);
        setRootTag(root); // setting root
        synchronized (this)
        {
            // Makes the first pass reset both views even before any data is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /* ----------------------------------------- setters --------------------------------------- */
    public final void setRatingData(ProductRatingData ratingData)
    {
        this.ratingData = ratingData; // setter for ratingData
        synchronized (this)
        {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28); // notify of the field change
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId)
    {
        return false; // no observed fields
    }

    @Override
    protected final void executeBindings()
    {
        // take the pending dirty flags and reset them
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits inside the lock keeps a setter call made during this pass for the
            // next pass.
            this.dirtyFlags = 0;
        }
        // ratingCode name
        String ratingCodeName = null;
        // rating rating
        float ratingRating = 0;
        // binding layout client - `ratingData`
        ProductRatingData ratingData = this.ratingData;
        // With null data the label is cleared and the rating is set to 0.
        if ((dirtyFlags & 0x3L) != 0)
        {
            // ratingData-nullable check
            if (ratingData != null)
            {
                ratingCodeName = ratingData.getRatingCode();
                ratingRating = ratingData.getRating();
            }
        }

        if ((dirtyFlags & 0x3L) != 0)
        {
            // binding: Text.setText(ratingCodeText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCodeText, ratingCodeName);
            // binding: ratingBar rating
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingRating);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0;
        }
    }
}
