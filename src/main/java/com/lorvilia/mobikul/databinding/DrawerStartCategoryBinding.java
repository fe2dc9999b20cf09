/*
 * Binds one category row of the start drawer: an icon loaded from a URL, and a text view that
 * shows the category name with a side arrow. Each setter stores its value, sets a dirty bit under
 * the lock and requests a rebind. executeBindings() later takes and clears the bits and writes
 * only the views whose mask matches. The bits are 1 for the image URL, 4 for the category and 8
 * for the first pass. The arrow is placed from the session language and is written only on the
 * first pass.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.CategoriesData;

public final class DrawerStartCategoryBinding extends android.databinding.ViewDataBinding {

    /**
     * Both stay null because this layout has no included layouts and no views that are found only
     * by id. mapBindings() receives them as they are.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds =
            null;
    /**
     * The single text view carries both the category name and the arrow drawable.
     */
    public final TextView arrow;
    public final ImageView icon;
    public final LinearLayout container;
    /**
     * Written by setImageUrl() and read only inside executeBindings(), so a new value shows after
     * the next pass.
     */
    private String imageUrl;
    private CategoriesData category;
    // Bit set of the bindings that still have to be executed
    private long dirtyFlags;

    private DrawerStartCategoryBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Fills a three-slot array from the tagged views under root. Slot 0 is the container, 1
        // the icon and 2 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.arrow = (TextView) bindings[2];
        this.arrow.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 8 marks the first pass. Every block in executeBindings() tests a mask that includes it, so the
            // first pass writes all three views.
            this.dirtyFlags = 8L;
        }
        // Schedules the first pass, so the views are filled even if no setter is ever called.
        requestRebind();
    }

    /**
     * Throws unless the root carries this layout's tag, so the binding is only attached to the
     * layout whose view order it assumes.
     */
    public static DrawerStartCategoryBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_drawer_start_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrawerStartCategoryBinding(bindingComponent, view);
    }

    /**
     * Example: a call after the first pass leaves only bit 4 set. Mask 0xc matches and masks 0x9
     * and 0x8 do not, so only the name is rewritten.
     */
    public final void setCategory(final CategoriesData category) {
        this.category = category;
        synchronized (this) {
            // Bit 4 is the category. executeBindings() redraws the name on mask 0xc, which is 4 | 8.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Example: with only bit 1 set, mask 0x9 matches, so the icon is reloaded while the name and
     * arrow are left alone.
     */
    public final void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // Bit 1 is the image URL. executeBindings() reloads the icon on mask 0x9, which is 1 | 8.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String imageUrl = this.imageUrl;
        final CategoriesData category = this.category;
        // With a null category the name stays null, and the text view is given null.
        String name = null;
        // Arabic uses the mirrored arrow on the other side
        if ((0x8L & dirtyFlags) != 0L && (0x8L & dirtyFlags) != 0L) {
            if (SessionHelper.getLanguage(mRoot.getContext()).equals("ar")) {
                dirtyFlags |= 160L;
            } else {
                dirtyFlags |= 80L;
            }
        }
        if ((0xcL & dirtyFlags) != 0L) {
            if (category != null) {
                name = category.getName();
            }
        }
        if ((0x9L & dirtyFlags) != 0L) {
            // Runs on the first pass even while imageUrl is still unset, so the placeholder
            // drawable is handed over from the start.
            ImageLoaderHelper.loadImage(this.icon, imageUrl, getDrawableFromResource(this.icon, R.drawable.nav_category_placeholder));
        }
        // Both sides are written every time, one with the arrow and one with null, so exactly one
        // side ends up with an arrow.
        if ((0x8L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.arrow, SessionHelper.getLanguage(mRoot.getContext()).equals("ar") ? getDrawableFromResource(this.arrow, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.arrow, SessionHelper.getLanguage(mRoot.getContext()).equals("ar") ? null : getDrawableFromResource(this.arrow, R.drawable.ic_vector_side_arrow_wrapper));
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.arrow, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
