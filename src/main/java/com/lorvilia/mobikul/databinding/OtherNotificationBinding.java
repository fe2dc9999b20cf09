/*
 * Shows one notification: a title, HTML content in a WebView, and a progress bar that stands in
 * for the content until a notification arrives. setNotification() registers the object in
 * observable slot 0 and sets dirty bit 0x1, and a property change with id 0 sets the same bit.
 * executeBindings() acts when bit 0x1 or the first-pass bit 0x2 is set. It then pushes the title,
 * the HTML and both visibilities together.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

public final class OtherNotificationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because every bound view here is located by its tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private OtherNotificationResponseData notification;
    private long mDirtyFlags = -1L;
    public final WebView contentWebView;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final TextView titleText;
    private final ProgressBar progressBar;

    private OtherNotificationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: root 0, content layout 1, title 2, web view 3 and progress bar 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentWebView = (WebView) bindings[3];
        this.contentWebView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // First-pass bit, inside the 0x3 mask, so the first executeBindings() applies the
            // empty state before any notification is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static OtherNotificationBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_other_notification_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new OtherNotificationBinding(bindingComponent, root);
    }

    // Invalidate for fields
    private boolean onChangeNotification(int fieldId) {
        // Only property id 0 marks the notification dirty; every other id is reported as no change
        // and sets no bit.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    // Variable setters
    public final void setNotification(OtherNotificationResponseData notification) {
        updateRegistration(0, (android.databinding.Observable) notification);
        this.notification = notification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNotification(fieldId);
            default:
                return false;
        }
    }

    @Override
    protected final void executeBindings() {
        String titleTextTitle = null;
        // 0 equals View.VISIBLE, so the progress bar keeps that value unless a non-null
        // notification switches it to GONE below.
        int progressBarVisibility = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OtherNotificationResponseData notification = this.notification;
        int contentLayoutVisibility;
        String htmlContentContent;
        if ((dirtyFlags & 0x3L) != 0L) {
            // A null notification yields a null title and null HTML, and these are still pushed to
            // the views and the WebView loader.
            if (notification != null) {
                htmlContentContent = notification.getContent();
                titleTextTitle = notification.getTitle();
            } else {
                htmlContentContent = null;
            }
            boolean notificationIsNull = (notification == null);
            if ((dirtyFlags & 0x3L) != 0L) {
                if (notificationIsNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // content is hidden and the progress bar shown until a notification is set
            contentLayoutVisibility = notificationIsNull ? View.GONE : View.VISIBLE;
            if (!notificationIsNull) {
                progressBarVisibility = View.GONE;
            }
        } else {
            titleTextTitle = null;
            htmlContentContent = null;
            contentLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // All four view updates share one mask. Example: a property change with id 0 sets 0x1,
            // which reloads the HTML and also resets the title and both visibilities in the same
            // pass.
            ViewUtils.loadHtmlContent(this.contentWebView, htmlContentContent);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextTitle);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
