/*
 * Binds one subcategory row of the start drawer: a text view with the subcategory name. A click
 * opens the catalog product screen for that category and closes HomeActivity's drawer. The bits
 * are 1 for the subcategory, 2 for the handler and 4 for the first pass. The listener is attached
 * once on the first pass. The click reads the handler's code and context and the current
 * subcategory when it happens.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.SubCategory;
import com.lorvilia.mobikul.presenter.ContextCodeHolder;

public final class DrawerStartSubcategoryBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds =
            null;
    private final LinearLayout container;
    public final TextView name;
    /**
     * Its code chooses whether the "all" prefix is removed from the name, and its context resolves
     * that string.
     */
    private ContextCodeHolder handler;
    // Bit set of the bindings that still have to be executed
    private long dirtyFlags;
    private SubCategory subCategory;
    private final android.view.View.OnClickListener clickListener;

    private DrawerStartSubcategoryBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // Single listener with source id 1. Its clicks reach _internalCallbackOnClick().
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Bit 4 is the first pass. It matches mask 0x4 for the listener and mask 0x5 for the
            // name.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public static DrawerStartSubcategoryBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_drawer_start_subcategory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrawerStartSubcategoryBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final ContextCodeHolder contextCodeHolder = this.handler;
        final SubCategory categoryData = this.subCategory;
        final boolean hasHandler = contextCodeHolder != null;
        final boolean hasData = categoryData != null;
        if (hasHandler && hasData) {
            final int categoryId = categoryData.getCategoryId();
            final String name = categoryData.getName();
            final Context context = view.getContext();
            view.getContext().getApplicationContext();
            final Class catalogProductActivityClass = MobikulApplication.getCatalogProductActivityClass();
            final Intent intent = new Intent(context, catalogProductActivityClass);
            intent.putExtra("categoryId", categoryId);
            String categoryName = name;
            // Code 0 strips the leading "All " from the shown name
            if (contextCodeHolder.code == 0) {
                // replace() removes every occurrence, not just the first. Example: if the string
                // resolves to "All", then "All Perfumes" becomes "Perfumes".
                categoryName = name.replace(contextCodeHolder.context.getString(R.string.all) + " ", "");
            }
            intent.putExtra("categoryName", categoryName);
            view.getContext().startActivity(intent);
            ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
        }
    }

    public final void setHandler(final ContextCodeHolder handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 2 has no block of its own in executeBindings(), because the click reads the handler when it
            // happens.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Example: with only bit 1 set, mask 0x5 matches and mask 0x4 does not, so the name is
     * rewritten and the listener is not attached again.
     */
    public final void setSubCategory(final SubCategory subCategory) {
        this.subCategory = subCategory;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SubCategory subCategory = this.subCategory;
        String name = null;
        // Mask 0x5 is 1 | 4. The name is read on the first pass and whenever the subcategory
        // changes, and stays null while none is set.
        if ((0x5L & dirtyFlags) != 0L) {
            if (subCategory != null) {
                name = subCategory.getName();
            }
        }
        if ((0x4L & dirtyFlags) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((0x5L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True until executeBindings() has run after the most recent setter call.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
