/*
 * Binds one store choice of the start drawer: a round letter icon, the store name, text emphasis
 * when selected, and a click that switches the session to that store. The bits are 1 for the
 * handler, 2 for the store, 4 for selected and 8 for the first pass. A click on a store whose id
 * differs from the session's saves its code and id and rebuilds the default locale from the
 * session language. It then restarts at the splash screen, finishes the current activity, closes
 * the drawer and empties the recently viewed table.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.helper.LocaleHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.catalog.Store;
import com.lorvilia.mobikul.presenter.EmptyCarrier;

import java.util.Locale;

public final class DrawerStartStoreViewBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds =
            null;
    public final ImageView icon;
    public final TextView label;
    private final LinearLayout container;
    /**
     * Only checked for null: a click does nothing until a handler has been set.
     */
    private EmptyCarrier handler;
    private boolean selected;
    private Store store;
    // Bit set of the bindings that still have to be executed
    private long dirtyFlags;
    /**
     * Created once with source id 1 and attached to the container on the first pass. It calls
     * _internalCallbackOnClick().
     */
    private final android.view.View.OnClickListener clickListener;

    private DrawerStartStoreViewBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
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
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Bit 8 is the first pass. It matches masks 0x8, 0xa and 0xc, so the listener, icon,
            // label and emphasis are all written.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    public static DrawerStartStoreViewBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_drawer_start_store_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrawerStartStoreViewBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final EmptyCarrier handler = this.handler;
        final Store store = this.store;
        final boolean hasHandler = handler != null;
        final boolean hasStore = store != null;
        if (hasHandler && hasStore) {
            final String code = store.getCode();
            final int id = store.getId();
            // Switching the store restarts the app in the store's language
            if (SessionHelper.getStoreId(view.getContext()) != id) {
                SessionHelper.setStoreCode(view.getContext(), code);
                SessionHelper.setStoreId(view.getContext(), id);
                final Context context = view.getContext();
                // The new locale is built from the session language that is read after the store
                // has been saved. It becomes the JVM default and is applied to the application's
                // configuration before the splash screen starts.
                LocaleHelper.locale = new Locale(SessionHelper.getLanguage(((BaseActivity) context).getApplication()));
                Locale.setDefault(LocaleHelper.locale);
                LocaleHelper.updateConfiguration(((BaseActivity) context).getApplication(), ((BaseActivity) context).getBaseContext().getResources().getConfiguration());
                final Intent intent = new Intent(context, SplashScreenActivity.class);
                intent.setFlags(67141632);
                context.startActivity(intent);
                ((BaseActivity) context).finish();
                ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
                final SQLiteDatabase writableDatabase = ((HomeActivity) view.getContext()).offlineBagHelper.getWritableDatabase();
                // A null where clause deletes every row of RECENTLY_VIEWED, so no item from the
                // previous store stays listed.
                writableDatabase.delete("RECENTLY_VIEWED", null, null);
                writableDatabase.close();
            }
        }
    }

    public final void setHandler(final EmptyCarrier handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Example: with only bit 2 set, mask 0xa matches and mask 0xc does not, so the icon and label
     * are rebuilt and the emphasis is left alone.
     */
    public final void setStore(final Store store) {
        this.store = store;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Example: with only bit 4 set, only mask 0xc matches, so only the label's emphasis changes.
     */
    public final void setSelected(final boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(45);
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
        String name = null;
        final Store store = this.store;
        final boolean selected = this.selected;
        // Mask 0xa is 2 | 8, so the name is read on the first pass and on every store change.
        if ((0xaL & dirtyFlags) != 0L) {
            if (store != null) {
                name = store.getName();
            }
        }
        if ((0x8L & dirtyFlags) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        // Needs a store name with at least one character whenever this runs, including the first
        // pass, because charAt(0) is read from it.
        if ((0xaL & dirtyFlags) != 0L) {
            // Round letter icon from the first character of the store name
            this.icon.setImageDrawable(com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().textColor(android.graphics.Color.WHITE).bold().toUpperCase().fontSize(40).endConfig().buildRound(String.valueOf(name.charAt(0)).toUpperCase(Locale.getDefault()), android.graphics.Color.GRAY));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, name);
        }
        if ((0xcL & dirtyFlags) != 0L) {
            // Mask 0xc is 4 | 8, so the emphasis follows the last value given to setSelected().
            // That value is false until the setter is called.
            ViewUtils.setTextEmphasis(this.label, selected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
