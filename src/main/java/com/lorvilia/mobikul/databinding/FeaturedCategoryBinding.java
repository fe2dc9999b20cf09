/*
 * Binds one featured category tile: an image loaded from the category's URL, a label with its
 * name, and a click that opens the catalog product screen for that category. The bits are 1 for
 * the handler, 2 for the featured category and 4 for the first pass. Setters store the value and
 * ask for a rebind. The click listener, attached on the first pass, reads the current handler and
 * category at click time. Unlike the drawer rows, the click closes no drawer.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;
import com.lorvilia.mobikul.presenter.FeaturedCategoryHandler;

public final class FeaturedCategoryBinding extends android.databinding.ViewDataBinding implements
        android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds =
            null;
    public final ImageView image;
    public final TextView label;
    private final RelativeLayout container;
    /**
     * Only checked for null: a click does nothing until it has been set.
     */
    private FeaturedCategoryHandler handler;
    // Bit set of the bindings that still have to be executed
    private long dirtyFlags;
    private FeaturedCategory featuredCategory;
    private final android.view.View.OnClickListener clickListener;

    private FeaturedCategoryBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Three slots: 0 is the container, 1 the image and 2 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Bit 4 is the first pass. It matches mask 0x6 for the image and label and mask 0x4
            // for the listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public static FeaturedCategoryBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_featured_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedCategoryBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final FeaturedCategoryHandler handler = this.handler;
        final FeaturedCategory featuredCategory = this.featuredCategory;
        final boolean hasHandler = handler != null;
        final boolean hasData = featuredCategory != null;
        if (hasHandler && hasData) {
            final int categoryId = featuredCategory.getCategoryId();
            final String categoryName = featuredCategory.getCategoryName();
            final Context context = view.getContext();
            view.getContext().getApplicationContext();
            final Class catalogProductActivityClass = MobikulApplication.getCatalogProductActivityClass();
            final Intent intent = new Intent(context, catalogProductActivityClass);
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("categoryName", categoryName);
            view.getContext().startActivity(intent);
        }
    }

    public final void setHandler(final FeaturedCategoryHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // The handler only sets bit 1, which no block in executeBindings() tests. The click reads it when it
        // happens.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Example: with only bit 2 set, mask 0x6 matches and mask 0x4 does not, so the image and label
     * are refreshed and the listener stays attached.
     */
    public final void setFeaturedCategory(final FeaturedCategory featuredCategory) {
        this.featuredCategory = featuredCategory;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes made during the pass are kept
        // for the next one.
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FeaturedCategory featuredCategory = this.featuredCategory;
        String categoryName = null;
        String url = null;
        // Mask 0x6 is 2 | 4. When the category is null, both values stay null, so loadImage gets a
        // null URL and the label is given null.
        if ((0x6L & dirtyFlags) != 0L) {
            if (featuredCategory != null) {
                categoryName = featuredCategory.getCategoryName();
                url = featuredCategory.getUrl();
            } else {
                url = null;
            }
        }
        if ((0x6L & dirtyFlags) != 0L) {
            // No placeholder drawable is passed here, unlike in the category row.
            ImageLoaderHelper.loadImage(this.image, url, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, categoryName);
        }
        if ((0x4L & dirtyFlags) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true until the first pass and after every setter call.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
