/*
 * Shows a page's HTML in a WebView bound to a CMSPageDataResponse, with a progress bar until the
 * data object arrives. setCmsPageData registers the object for change events and marks 0x1. On a
 * new object, a change with field id 0, or the first pass, executeBindings loads the content into
 * the WebView and flips the two visibilities. With no object the WebView is GONE and the progress
 * bar VISIBLE; with one it is the reverse.
 */
package com.lorvilia.mobikul.databinding;

public final class ActivityCmspageDetailsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private com.lorvilia.mobikul.model.CMSPageDataResponse cmsPageData;
    /**
     * 0x1 is the page data and 0x2 the first pass; bits 0x4 to 0x20 are only set on the local copy
     * in executeBindings.
     */
    private long mDirtyFlags = -1l;
    private final android.widget.ProgressBar progressBar;
    private final android.widget.RelativeLayout rootLayout;
    public final android.webkit.WebView webView;

    static {
        sIncludes = null;
        // Every view in this layout has a binding slot, so no id map is needed.
        sViewsWithIds = null;
    }

    private ActivityCmspageDetailsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, index 0, for the page data.
        super(bindingComponent, root, 1);
        // collect the layout's views by their binding index
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.webView = (android.webkit.WebView) bindings[1];
        this.webView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // tag the root view with this binding
        setRootTag(root);
        synchronized (this) {
            // 0x2 matches the 0x3 mask, so the first pass runs even without page data and shows
            // the progress bar with the WebView gone.
            mDirtyFlags = 0x2l;
        }
        // schedule the first binding pass
        requestRebind();
    }

    // whether there are bindings still to be applied
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setCmsPageData(com.lorvilia.mobikul.model.CMSPageDataResponse cmsPageData) {
        // observe the page data for property changes
        updateRegistration(0, (android.databinding.Observable) cmsPageData);
        // A value that is not an Observable fails the cast above with ClassCastException before
        // anything is stored; null passes the cast.
        this.cmsPageData = cmsPageData;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCmsPageData(fieldId);
        }
        return false;
    }

    private boolean onChangeCmsPageData(int fieldId) {
        switch (fieldId) {
            case 0:
                // Only field id 0 sets 0x1 and returns true; a change reported with any other
                // field id is ignored and the page stays as it is.
                synchronized (this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }

    // shows the page content once it is there, the progress bar until then
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cmsPageDataContent = null;
        boolean cmsPageDataContentCmsPageDataContentJavaLangObjectNull = false;
        int progressBarAndWebViewVisibilityInt8Int0 = 0;
        com.lorvilia.mobikul.model.CMSPageDataResponse cmsPageData = this.cmsPageData;
        int progressBarVisibilityInt0Int8 = 0;

        if ((dirtyFlags & 0x3l) != 0) {


            // With no data object the content stays null.
            if (cmsPageData != null) {
                // read cmsPageData.content
                cmsPageDataContent = cmsPageData.getContent();
            }
            // read cmsPageData == null
            cmsPageDataContentCmsPageDataContentJavaLangObjectNull = (cmsPageData) == (null);
            if ((dirtyFlags & 0x3l) != 0) {
                if (cmsPageDataContentCmsPageDataContentJavaLangObjectNull) {
                    dirtyFlags = dirtyFlags | 0x8l | 0x20l;
                } else {
                    dirtyFlags = dirtyFlags | 0x4l | 0x10l;
                }
            }

            // Visibility depends on the object, not its content: a loaded object with null content
            // still shows the WebView (0) and hides the progress bar (8).
            progressBarAndWebViewVisibilityInt8Int0 = (cmsPageDataContentCmsPageDataContentJavaLangObjectNull) ? 8 : 0;
            // progressBar stays 0 (VISIBLE) only when there is no object.
            if (!cmsPageDataContentCmsPageDataContentJavaLangObjectNull) {
                progressBarVisibilityInt0Int8 = 8;
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {
            this.webView.setVisibility(progressBarAndWebViewVisibilityInt8Int0);
            // Called on every pass that matches 0x3, with null content when the object is null.
            com.lorvilia.mobikul.helper.ViewUtils.loadHtmlContent(this.webView, cmsPageDataContent);
            this.progressBar.setVisibility(progressBarVisibilityInt0Int8);
        }
    }

    public static ActivityCmspageDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries exactly this layout's tag.
        if (!"layout/activity_cmspage_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCmspageDetailsBinding(bindingComponent, view);

    }

}
