package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;

public final class CurrencyItemBinding extends android.a.l implements android.a.b.a.a_2.a_3 {

    private static final android.a.l.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;

    }

    public final TextView currencyName;
    private final View.OnClickListener clickListener;
    private final LinearLayout container;
    /**
     * Dirty bits: 0x1 viewModel, 0x2 currencyCode, 0x4 selected, 0x8 first bind. The constructor
     * replaces this start value with 0x8.
     */
    private long mDirtyFlags = -1L;
    private com.lorvilia.mobikul.presenter.CurrencyHandler viewModel;
    private String currencyCode;
    private java.lang.Boolean selected;

    private CurrencyItemBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.currencyName = (TextView) bindings[1];
        this.currencyName.setTag(null);
        a(root);
        this.clickListener = new android.a.b.a.a_2(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        d();
    }

    public static CurrencyItemBinding create(View view, android.a.d_2 component) {
        // The view tag must equal this layout tag exactly, or this throws.
        if ("layout/item_currency_0".equals(view.getTag())) {
            return new CurrencyItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * 0xa means code changed or first bind, and 0xc means selected changed or first bind. A
     * viewModel change rebinds nothing.
     */
    @Override
    protected final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String currencyCode = this.currencyCode;
        boolean boxedSelected = false;
        java.lang.Boolean unboxedSelected = this.selected;

        if ((dirtyFlags & 0xcL) != 0) {
            boxedSelected = android.a.f.a(unboxedSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.a.a.e.a(this.currencyName, currencyCode);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorvilia.mobikul.helper.ViewUtils.setSelectedState(this.currencyName, boxedSelected);
        }
    }

    /**
     * The only listener has source id 1, so sourceId is not checked.
     */
    @Override
    public final void a(int sourceId, View callBackView) {
        final com.lorvilia.mobikul.presenter.CurrencyHandler viewModel = this.viewModel;

        final String currencyCode = this.currencyCode;

        boolean viewModelNotNull = viewModel != null;
        // Only a currency other than the current one restarts the app
        if (viewModelNotNull && !com.lorvilia.mobikul.helper.SessionHelper.getCurrencyCode(callBackView.getContext()).equals(currencyCode)) {
            // The context must be a HomeActivity, or the cast below throws. The new code is stored
            // before SplashScreenActivity starts.
            com.lorvilia.mobikul.helper.SessionHelper.setCurrencyCode(callBackView.getContext(), currencyCode);
            ((HomeActivity) callBackView.getContext()).binding.drawerLayout.a(false);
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
        super.d();
    }

    public final void setSelected(java.lang.Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.d();
    }

    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.d();
    }

    @Override
    protected final boolean a(int localFieldId, int fieldID) {
        return false;
    }

    @Override
    public final boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
