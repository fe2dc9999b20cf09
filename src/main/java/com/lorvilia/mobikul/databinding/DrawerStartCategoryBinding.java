package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.CategoriesData;

/**
 * Drawer row for one category. It loads an icon from a URL and puts the category name on the arrow
 * text view.
 */
public final class DrawerStartCategoryBinding extends android.a.l {

    private static final android.a.l.b_2 includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds =
            null;
    public final TextView arrow;
    public final ImageView icon;
    public final LinearLayout container;
    private String imageUrl;
    private CategoriesData category;
    // Bit set of the bindings that still have to be executed
    private long dirtyFlags;

    private DrawerStartCategoryBinding(final android.a.d_2 bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] bindings = a(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.arrow = (TextView) bindings[2];
        this.arrow.setTag(null);
        a(root);
        synchronized (this) {
            // Bit 8 marks the first pass. Every block in b() tests a mask that includes it, so the
            // first pass writes all three views.
            this.dirtyFlags = 8L;
        }
        d();
    }

    public static DrawerStartCategoryBinding bind(final View view, final android.a.d_2 bindingComponent) {
        // Only a view inflated from the matching layout carries this tag. Any other tag, null
        // included, throws.
        if (!"layout/item_drawer_start_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrawerStartCategoryBinding(bindingComponent, view);
    }

    public final void setCategory(final CategoriesData category) {
        this.category = category;
        synchronized (this) {
            // Bit 4 is the category. b() redraws the name on mask 0xc, which is 4 | 8.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        super.d();
    }

    public final void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // Bit 1 is the image URL. b() reloads the icon on mask 0x9, which is 1 | 8.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.d();
    }

    @Override
    protected final boolean a(final int localFieldId, final int fieldId) {
        return false;
    }

    @Override
    protected final void b() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during the pass
            // sets its bit again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String imageUrl = this.imageUrl;
        final CategoriesData category = this.category;
        String name = null;
        // Arabic uses the mirrored arrow on the other side
        if ((0x8L & dirtyFlags) != 0L && (0x8L & dirtyFlags) != 0L) {
            if (SessionHelper.getLanguage(b.getContext()).equals("ar")) {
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
            ImageLoaderHelper.loadImage(this.icon, imageUrl, b(this.icon, R.drawable.nav_category_placeholder));
        }
        if ((0x8L & dirtyFlags) != 0L) {
            // One of these two calls gets the arrow drawable and the other gets null, so the arrow
            // is never on both sides.
            android.a.a.e.a(this.arrow, SessionHelper.getLanguage(b.getContext()).equals("ar") ? b(this.arrow, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
            android.a.a.e.b(this.arrow, SessionHelper.getLanguage(b.getContext()).equals("ar") ? null : b(this.arrow, R.drawable.ic_vector_side_arrow_wrapper));
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // A null category sets null text and clears the previous name.
            android.a.a.e.a(this.arrow, name);
        }
    }

    @Override
    public final boolean c() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
