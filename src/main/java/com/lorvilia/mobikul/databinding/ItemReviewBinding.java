/*
 * Fills a review row from a ReviewListData, showing the product name as the title along with the
 * date, details, rating and thumbnail, and opens ReviewActivity for that review when the row is
 * tapped. setViewModel() and setReview() set bits 0x1 and 0x2 in dirtyFlags and request a rebind,
 * and the constructor sets 0x4 so the first pass attaches the row's click listener.
 * executeBindings() takes and clears the bits under the lock and redraws the row for 0x2 or 0x4.
 * No field is observed, so edits inside a review appear only after setReview() is called again.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorvilia.mobikul.activity.ReviewActivity;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;
import com.lorvilia.mobikul.presenter.ReviewItemHandler;

public final class ItemReviewBinding  extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // No views other than the six bound ones need ids.
        sViewsWithIds = null;
    }
    public final ImageView thumbnail;
    private final LinearLayout container;
    private final TextView titleText;
    private final TextView dateText;
    private final TextView detailsText;
    private final RatingBar ratingBar;
    private final View.OnClickListener onClickListener;
    private ReviewItemHandler viewModel;
    private ReviewListData review;
    /**
     * Bits: 0x1 view model, 0x2 review, 0x4 first pass; the constructor replaces the initial -1
     * with 0x4.
     */
    private long dirtyFlags = -1;

    private ItemReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0); // number of observed fields
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds); // total number of views
        container = (LinearLayout) bindings[0];
        container.setTag(null); // clear the layout tag
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        dateText = (TextView) bindings[3];
        dateText.setTag(null);
        detailsText = (TextView) bindings[4];
        detailsText.setTag(null);
        ratingBar = (RatingBar) bindings[5];
        ratingBar.setTag(null);
        thumbnail = (ImageView) bindings[2];
        thumbnail.setTag(null);
        setRootTag(root); // setting root
        // listeners
        onClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this)
        {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ItemReviewBinding bind(View view, android.databinding.DataBindingComponent component)
    {
        if (!"layout/item_review_0".equals(view.getTag()))
        { // check layout-tag with passed view tag
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemReviewBinding(component, view);
    }

    /**
     * Nothing happens until both a view model and a review are set, though only the review's id is
     * used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View source)
    {
        /* --------- review item listener ------------- */
        final ReviewItemHandler viewModel1 = viewModel;
        final ReviewListData review = this.review;

        if ((viewModel1 != null) && (review != null))
        {
            final int id = review.getId();

            Intent intent = new Intent(source.getContext(), ReviewActivity.class);
            // The review id is the only extra put in the intent.
            intent.putExtra("reviewId", id);
            source.getContext().startActivity(intent);
        }

    }

    /* ----------------------------------------- setters --------------------------------------- */
    public final void setViewModel(ReviewItemHandler viewModel)
    {
        this.viewModel = viewModel; // setter for viewModel
        synchronized (this)
        {
            // Bit 0x1 is in no mask in executeBindings(), so setting the view model redraws nothing.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34); // notify of the field change
        super.requestRebind();
    }

    public final void setReview(ReviewListData review)
    {
        this.review = review; // setter for review
        synchronized (this)
        {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28); // notify of the field change
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId)
    {
        // There are zero observed fields, so no change notification can mark the row dirty.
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
            this.dirtyFlags = 0;
        }
        // review name
        String reviewName = null;
        // review thumbnail
        String reviewThumbnail = null;
        // review date
        String reviewDate = null;
        // review rating
        float reviewRating = 0;
        // review description
        String reviewDetails = null;
        // binding layout client - `review`
        ReviewListData review = this.review;
        // Mask 0x6 matches a new review and the first pass; with a null review all texts are
        // cleared and the rating is set to 0.
        if ((dirtyFlags & 0x6L) != 0)
        {
            // review-nullable check
            if (review != null)
            {
                reviewName = review.getProName();
                reviewThumbnail = review.getThumbNail();
                reviewDate = review.getDate();
                reviewRating = review.getRating();
                reviewDetails = review.getDetails();
            }
        }

        // Attached once, on the first pass.
        if ((dirtyFlags & 0x4L) != 0)
        {
            // binding: on-click-listener for container
            this.container.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0)
        {
            // binding: Text.setText(titleText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, reviewName);
            // binding: Text.setText(dateText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, reviewDate);
            // binding: Text.setText(detailsText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, reviewDetails);
            // binding: ratingBar rating
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewRating);
            // binding: - loadImage
            ImageLoaderHelper.loadImage(this.thumbnail, reviewThumbnail, null);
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
