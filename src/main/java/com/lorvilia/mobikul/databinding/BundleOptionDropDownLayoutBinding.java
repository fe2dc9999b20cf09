/*
 * Holds the views of a bundle option row: a spinner, minus and plus image views, and a quantity
 * field. It binds no variables, so executeBindings() only clears the dirty bits, and callers work
 * the views through the public fields.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.alharamainperfumes.alharamain.R;

public final class BundleOptionDropDownLayoutBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding slots 1 to 4. Slot 0 is the root, which is found by its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ImageView decrementQtyImageView;
  public final Spinner bundleOptionSpinner;
  public final ImageView incrementQtyImageView;
  private final LinearLayout rootLayout;
  public final EditText qtyEditText;

  private long dirtyFlags = -1;
  static {
    sViewsWithIds.put(R.id.dropdown_bundle_option_spinner, 1);
    sViewsWithIds.put(R.id.decrement_qty_iv, 2);
    sViewsWithIds.put(R.id.qty_et, 3);
    sViewsWithIds.put(R.id.increment_qty_iv, 4);
  }
  private BundleOptionDropDownLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots are filled from the root tag and the id map. Only the root's tag is cleared,
    // since the other views are found by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.decrementQtyImageView = (ImageView) bindings[2];
    this.bundleOptionSpinner = (Spinner) bindings[1];
    this.incrementQtyImageView = (ImageView) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.qtyEditText = (EditText) bindings[3];
    setRootTag(root);
    synchronized(this) {
        // Set once, so hasPendingBindings() reports true until the first executeBindings() clears
        // it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public static BundleOptionDropDownLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A root from any other layout is rejected with a RuntimeException.
    if (!"layout/bundle_option_drop_down_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BundleOptionDropDownLayoutBinding(bindingComponent, view);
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
