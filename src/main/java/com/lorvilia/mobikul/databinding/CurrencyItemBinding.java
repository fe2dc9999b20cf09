/*
 * Binds one row of a currency list: it shows a currency code, draws the row selected or not, and
 * on a tap saves a different code to the session and starts SplashScreenActivity. Setters mark
 * dirty bits (0x1 presenter, 0x2 code, 0x4 selected, 0x8 first bind), and executeBindings()
 * refreshes only the views those bits cover.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;

public final class CurrencyItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;

    }

    public final TextView currencyName;
    private final View.OnClickListener clickListener;
    private final LinearLayout container;
    private long mDirtyFlags = -1L;
    private com.lorvilia.mobikul.presenter.CurrencyHandler viewModel;
    private String currencyCode;
    private java.lang.Boolean selected;

    /**
     * With no observed fields and sViewsWithIds null, both views come from binding tags; starting
     * at 0x8 makes the first pass attach the click listener and refresh both the code text and the
     * selected state.
     */
    private CurrencyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.currencyName = (TextView) bindings[1];
        this.currencyName.setTag(null);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static CurrencyItemBinding bind(View view, android.databinding.DataBindingComponent component) {
        if ("layout/item_currency_0".equals(view.getTag())) {
            return new CurrencyItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String currencyCode = this.currencyCode;
        boolean boxedSelected = false;
        java.lang.Boolean unboxedSelected = this.selected;

        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null selected value into false, so a row whose setIsSelected() was
            // never called, or got null, draws as unselected.
            boxedSelected = android.databinding.DynamicUtil.safeUnbox(unboxedSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        // 0xa means the code changed or this is the first bind; 0xc above means the selected flag
        // changed or this is the first bind.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.currencyName, currencyCode);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorvilia.mobikul.helper.ViewUtils.setSelectedState(this.currencyName, boxedSelected);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callBackView) {
        final com.lorvilia.mobikul.presenter.CurrencyHandler viewModel = this.viewModel;

        final String currencyCode = this.currencyCode;

        boolean viewModelNotNull = viewModel != null;
        // Only a currency other than the current one restarts the app
        if (viewModelNotNull && !com.lorvilia.mobikul.helper.SessionHelper.getCurrencyCode(callBackView.getContext()).equals(currencyCode)) {
            // The code is saved first, then the drawer is closed and the splash screen started;
            // the cast requires the row's context to be a HomeActivity. A null currencyCode always
            // counts as different, since equals(null) is false.
            com.lorvilia.mobikul.helper.SessionHelper.setCurrencyCode(callBackView.getContext(), currencyCode);
            ((HomeActivity) callBackView.getContext()).binding.drawerLayout.closeDrawers();
            Intent nextActivity = new Intent(callBackView.getContext(), SplashScreenActivity.class);
            callBackView.getContext().startActivity(nextActivity);
        }
    }

    public final void setViewModel(com.lorvilia.mobikul.presenter.CurrencyHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setIsSelected(java.lang.Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldID) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
