/*
 * Binds one search entry of the start drawer: an icon, and a label with a side arrow. A click
 * opens the search-terms or advanced-search screen, chosen by the menu data's type, and then
 * closes HomeActivity's drawer. The bits are 1 for the handler, 2 for the menu data and 4 for the
 * first pass. One click listener, built in the constructor, is attached to the container on the
 * first pass and leads to _internalCallbackOnClick(). That method reads the current handler and
 * menu data at the moment of the click.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.AdvanceSearchActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SearchTermsActivity;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;
import com.lorvilia.mobikul.presenter.ContextCarrier;

public final class DrawerStartSearchBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds =
            null;
    public final ImageView icon;
    public final TextView label;
    /**
     * Only its context field is used: the search screens are started from it.
     */
    private ContextCarrier handler;
    private final LinearLayout container;
    private NavDrawerStartSearchMenuData menuData;
    // Bit set of the bindings that still have to be executed
    private long dirtyFlags;
    /**
     * Created with source id 1. This class is the listener's target, because it implements the
     * callback interface.
     */
    private final android.view.View.OnClickListener clickListener;

    private DrawerStartSearchBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        // The listener is created once here. executeBindings() attaches it to the container only on the first
        // pass.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Bit 4 is the first pass. Mask 0x4 attaches the listener and sets the arrows, and
            // mask 0x6 fills the icon and label.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public static DrawerStartSearchBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_drawer_start_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrawerStartSearchBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final ContextCarrier listener = this.handler;
        final NavDrawerStartSearchMenuData data = this.menuData;
        final boolean hasHandler = listener != null;
        final boolean hasData = data != null;
        if (hasHandler && hasData) {
            final int type = data.getType();
            if (type == 0) {
                listener.context.startActivity(new Intent(listener.context, SearchTermsActivity.class));
            } else if (type == 1) {
                listener.context.startActivity(new Intent(listener.context, AdvanceSearchActivity.class));
            }
            ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
        }
    }

    public final void setHandler(final ContextCarrier handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 has no block of its own in executeBindings(), because the click reads the handler when it
            // happens.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Example: after the first pass only bit 2 is set. Mask 0x6 matches and mask 0x4 does not, so
     * the icon and label are refreshed and the listener and arrows are left alone.
     */
    public final void setMenuData(final NavDrawerStartSearchMenuData menuData) {
        this.menuData = menuData;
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
        // Serves as the right-side drawable when the language is "ar", which clears that side.
        final android.graphics.drawable.Drawable drawable = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These keep 0 and null when menuData is null, because the block that reads them is
        // skipped.
        int drawableId = 0;
        final NavDrawerStartSearchMenuData menuData = this.menuData;
        String name = null;
        // Mask 0x6 is 2 | 4, so the name and drawable id are read on the first pass and whenever
        // the menu data changes.
        if ((0x6L & dirtyFlags) != 0L) {
            if (menuData != null) {
                name = menuData.getName();
                drawableId = menuData.getDrawableId();
            }
        }
        // Arabic uses the mirrored arrow on the other side
        if ((0x4L & dirtyFlags) != 0L && (0x4L & dirtyFlags) != 0L) {
            if (SessionHelper.getLanguage(mRoot.getContext()).equals("ar")) {
                dirtyFlags |= 80L;
            } else {
                dirtyFlags |= 40L;
            }
        }
        if ((0x4L & dirtyFlags) != 0L) {
            // Attached only once. The callback reads the handler and data at click time, so later
            // setters do not need to attach it again.
            this.container.setOnClickListener(this.clickListener);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.label, SessionHelper.getLanguage(mRoot.getContext()).equals("ar") ? getDrawableFromResource(this.label, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.label, !SessionHelper.getLanguage(mRoot.getContext()).equals("ar") ? getDrawableFromResource(this.label, R.drawable.ic_vector_side_arrow_wrapper) : drawable);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // The icon resource id comes from the menu data and is resolved against the icon's own
            // context.
            this.icon.setImageDrawable(ContextCompat.getDrawable(this.icon.getContext(), drawableId));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true from construction until the first pass clears bit 4.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
