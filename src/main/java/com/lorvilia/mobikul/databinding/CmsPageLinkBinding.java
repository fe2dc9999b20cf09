/*
 * Shows a CMS page title as a tappable row and opens that page's details screen on tap. setCmsPage
 * feeds the title into executeBindings, while setHandler only records a holder that must be
 * non-null for a tap to act. The click listener is created once in the constructor and attached to
 * the root in the first pass. Each tap reads the current fields, so a new page or handler affects
 * clicks without waiting for a rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.activity.CMSPageDetailsActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.model.catalog.CMSPageData;
import com.lorvilia.mobikul.presenter.ContextHolder;

public final class CmsPageLinkBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sDataBindingComponent = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView title;
    private final View.OnClickListener clickListener;
    private ContextHolder handler;
    private CMSPageData cmsPage;
    /**
     * Bit 1 is the handler, bit 2 the page and bit 4 the initial pass; only bits 2 and 4 change
     * any view.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    private CmsPageLinkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] os = mapBindings(bindingComponent, root, 2, sDataBindingComponent, sViewsWithIds);
        this.root = (LinearLayout) os[0];
        this.root.setTag(null);
        this.title = (TextView) os[1];
        this.title.setTag(null);
        this.setRootTag(root);
        // Source id 1 identifies this listener in _internalCallbackOnClick. It is the only source
        // here, so sourceId is not checked.
        this.clickListener = new OnClickListener(this, 1);
        synchronized (this) {
            // Sets only the initial-pass bit, so the first executeBindings attaches the click
            // listener and sets a null title.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public static CmsPageLinkBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_cms_page_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CmsPageLinkBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ContextHolder handler = this.handler;
        CMSPageData cmsPage = this.cmsPage;

        // A tap before both setters have supplied non-null values does nothing.
        boolean handlerJavaLangObjectNullCmsPageJavaLangObjectNull = ((handler) != null) && ((cmsPage) != null);
        if (handlerJavaLangObjectNullCmsPageJavaLangObjectNull) {
            int cmsPageId = cmsPage.getId();

            // The extra is the page's int id under the key identifier. The view's context must be
            // a HomeActivity, because after the screen is started it is cast to one to close the
            // drawers.
            Intent intent = new Intent(callbackArg_0.getContext(), CMSPageDetailsActivity.class);
            intent.putExtra("identifier", cmsPageId);
            callbackArg_0.getContext().startActivity(intent);
            ((HomeActivity) (callbackArg_0.getContext())).binding.drawerLayout.closeDrawers();
        }
    }

    /**
     * handler is read only at click time, so bit 1 schedules a pass that updates no view.
     */
    public void setHandler(ContextHolder handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setCmsPage(CMSPageData cmsPage) {
        this.cmsPage = cmsPage;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String cmsPageGetTitleJavaLangString = null;
        CMSPageData cmsPage = this.cmsPage;

        if ((6L & dirtyFlags) != 0L && cmsPage != null) {
            cmsPageGetTitleJavaLangString = cmsPage.getTitle();
        }
        if ((4L & dirtyFlags) != 0L) {
            // Bit 4 is set only in the initial pass, so the listener is attached once.
            this.root.setOnClickListener(this.clickListener);
        }
        if ((6L & dirtyFlags) != 0L) {
            // Mask 6 is page bit 2 or initial bit 4, and a null page clears the title.
            TextViewBindingAdapter.setText(this.title, cmsPageGetTitleJavaLangString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
