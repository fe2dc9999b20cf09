/*
 * Binds one navigation drawer extras row to a NavDrawerStartExtrasItem and a ContextRef.
 * executeBindings() sets the row's icon and title from the item and places a side arrow on the
 * title based on the session language. Clicks are dispatched by item type to open screens, show a
 * toast or toggle the currency list in HomeActivity. dirtyFlags uses 0x1 for the handler, 0x2 for
 * the item and 0x4 for the first pass or invalidateAll(). Only the click callback reads the
 * handler, so setting it alone changes no view.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.activity.ContactUsActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NotificationActivity;
import com.lorvilia.mobikul.activity.OrdersAndReturnsActivity;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.catalog.NavDrawerStartExtrasItem;
import com.lorvilia.mobikul.presenter.ContextRef;

public final class NavDrawerExtrasItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only horizontalLine is found by id, in slot 4; the other views are found by binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final View horizontalLine;
    public final ImageView iconView;
    public final TextView titleText;
    private final LinearLayout contentLayout;
    private final LinearLayout clickableLayout;
    private final View.OnClickListener itemClickListener;
    /**
     * Read only when the row is clicked; its context opens activities and is cast to HomeActivity
     * for drawer and currency list changes.
     */
    private ContextRef viewHandler;
    private NavDrawerStartExtrasItem item;
    /**
     * Starts with every bit set, so bindings count as pending until invalidateAll() in the
     * constructor sets 0x4.
     */
    private long dirtyFlags = -1;


    static {
        viewIdMap.put(R.id.horizontal_line, 4);
    }


    private NavDrawerExtrasItemBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 3 are the tagged root, clickable layout, icon and title; slot 4 is the line
        // from viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.horizontalLine = (android.view.View) bindings[4];
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the views found by binding tag.
        this.contentLayout.setTag(null);
        this.clickableLayout = (android.widget.LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 and schedules the first pass, which attaches the listener and arrows.
        invalidateAll();
    }


    public static NavDrawerExtrasItemBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // Any view without the layout's marker tag makes bind() throw with the tag found.
        if (!"layout/nav_drawer_extras_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavDrawerExtrasItemBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(final int callbackId, final View view) {
        final ContextRef viewHandler = this.viewHandler;
        final NavDrawerStartExtrasItem item = this.item;
        // The click does nothing unless both a handler and an item are set.
        if (viewHandler != null && item != null) {
            final int itemType = item.getItemType();
            if (itemType == 105) {
                viewHandler.context.startActivity(new Intent(viewHandler.context, CompareProductsActivity.class));
            } else if (itemType == 200) {
                viewHandler.context.getApplicationContext();
                viewHandler.context.startActivity(new Intent(viewHandler.context, null));
            } else if (itemType == 110) {
                viewHandler.context.startActivity(new Intent(viewHandler.context, ContactUsActivity.class));
            } else if (itemType == 111) {
                // Guests get a toast with the error message instead of opening the screen.
                if (SessionHelper.isGuest(viewHandler.context)) {
                    ToastHelper.show(viewHandler.context, viewHandler.context.getString(R.string.order_and_retures_error_msg), 1, 0);
                } else {
                    viewHandler.context.startActivity(new Intent(viewHandler.context, OrdersAndReturnsActivity.class));
                }
            } else {
                // For type 106 every path returns early, so the currency toggle leaves the drawer
                // open.
                if (itemType == 106) {
                    // Toggles the currency list and turns the arrow next to the title.
                    if (((HomeActivity) viewHandler.context).binding.navDrawerStartCurrencyRv.getVisibility() == View.VISIBLE) {
                        ((HomeActivity) viewHandler.context).binding.navDrawerStartCurrencyRv.setVisibility(View.GONE);
                        if (SessionHelper.getLanguageCode(viewHandler.context).equals("ar")) {
                            ((HomeActivity) viewHandler.context).binding.navDrawerExtras.titleText
                                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_side_arrow_arabic_wrapper,
                                    0, 0, 0);
                            return;
                        }
                        ((HomeActivity) viewHandler.context).binding.navDrawerExtras.titleText
                                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_side_arrow_wrapper,
                                0);
                        return;
                    }
                    ((HomeActivity) viewHandler.context).binding.navDrawerStartCurrencyRv.setVisibility(View.VISIBLE);
                    if (SessionHelper.getLanguageCode(viewHandler.context).equals("ar")) {
                        ((HomeActivity) viewHandler.context).binding.navDrawerExtras.titleText
                                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_down_arrow_wrapper, 0, 0,
                                0);
                        return;
                    }
                    ((HomeActivity) viewHandler.context).binding.navDrawerExtras.titleText
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_down_arrow_wrapper, 0);
                    return;
                }
                // Item types not matched by any branch open nothing but still reach the drawer
                // close below.
                if (itemType == 112) {
                    viewHandler.context.startActivity(new Intent(viewHandler.context, NotificationActivity.class));
                }
            }
            ((HomeActivity) viewHandler.context).binding.drawerLayout.closeDrawers();
        }
    }

    public final void setViewHandler(final ContextRef viewHandler) {
        this.viewHandler = viewHandler;
        synchronized (this) {
            // 0x1 is outside both masks in executeBindings(), so this marks the binding pending
            // without changing any view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setItem(final NavDrawerStartExtrasItem item) {
        this.item = item;
        synchronized (this) {
            // 0x2 falls in the 0x6 mask, so the next pass rewrites the icon and title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
        // No field is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        Drawable drawable = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock before reading, so a setter called during the pass sets bits
            // for a new pass.
            this.dirtyFlags = 0;
        }
        final NavDrawerStartExtrasItem item = this.item;
        String itemGetTitle;
        Drawable itemGetIconId;
        // With a null item the title and icon become null, which clears both views below.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            itemGetTitle = item.getTitle();
            itemGetIconId = item.getIconId();
        } else {
            itemGetIconId = null;
            itemGetTitle = null;
        }
        if ((dirtyFlags & 0x4L) != 0 && (dirtyFlags & 0x4L) != 0) {
            if (SessionHelper.getLanguageCode(mRoot.getContext()).equals("ar")) {
                // These bits only record which language branch was taken; nothing below reads
                // them.
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            } else {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L;
            }
        }
        // Runs only on the first pass or after invalidateAll(), so the listener and arrows are set
        // once per invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            clickableLayout.setOnClickListener(itemClickListener);
            // The side arrow sits at the start for Arabic and at the end otherwise.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.titleText,
                    SessionHelper.getLanguageCode(mRoot.getContext()).equals("ar")
                    ? getDrawableFromResource(this.titleText, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
            // drawable is never assigned, so for "ar" the end-side drawable is set to null while
            // the start side gets the Arabic arrow.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.titleText,
                    !SessionHelper.getLanguageCode(mRoot.getContext()).equals("ar")
                    ? getDrawableFromResource(this.titleText, R.drawable.ic_vector_side_arrow_wrapper) : drawable);
        }
        // 0x6 covers an item change or the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setImageDrawable(itemGetIconId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Pending 0x1 or 0x2 bits are dropped, but the 0x4 pass still
            // rewrites everything they would, since 0x6 includes 0x4.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

}
