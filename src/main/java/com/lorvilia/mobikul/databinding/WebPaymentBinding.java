/*
 * Exposes the payment layout's WebView through paymentWebView. With no bound variables,
 * executeBindings() only clears the dirty bit, and callers drive the view directly.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alharamainperfumes.alharamain.R;

public final class WebPaymentBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final WebView paymentWebView;
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;
  static {
    // The WebView is found by id and placed in slot 1. The root, in slot 0, is found by its tag.
    sViewsWithIds.put(R.id.payment_webview, 1);
  }
  private WebPaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.paymentWebView = (WebView) bindings[1];
    setRootTag(root);
    synchronized(this) {
        // A single bit for the first pass, so hasPendingBindings() reports true until that pass
        // runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public static WebPaymentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any root not tagged for this layout fails with a RuntimeException.
    if (!"layout/activity_web_payment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WebPaymentBinding(bindingComponent, view);
  }
  @Override
  protected final boolean onFieldChange(int localFieldId, int fieldId) {
    return false;
  }
  @Override
  protected final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }
}
