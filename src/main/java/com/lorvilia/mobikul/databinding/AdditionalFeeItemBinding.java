/*
 * Binds one fee row, in which a title text view and an amount text view show the fee title and
 * base price of a FullInfo. Callers get the binding from inflate() or bind() and then call
 * setFullInfo(). Each setter marks a dirty bit and asks for a rebind. Later, executeBindings()
 * reads and clears those bits under the object's lock and writes both texts.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.model.cart.FullInfo;

public final class AdditionalFeeItemBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  private final RelativeLayout rootLayout;
  private final TextView feeTitleTextView;
  private final TextView feeAmountTextView;
  private FullInfo fullInfo;

  /**
   * Dirty bits: 0x1 means fullInfo changed and 0x2 means the first pass is still pending. The
   * constructor replaces this initial -1.
   */
  private long dirtyFlags = -1;
  private AdditionalFeeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings fills a three-slot array from the tagged views: slot 0 is the root layout, 1 the
    // title and 2 the amount. Each view's tag is cleared after its cast.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.feeTitleTextView = (TextView) bindings[1];
    this.feeTitleTextView.setTag(null);
    this.feeAmountTextView = (TextView) bindings[2];
    this.feeAmountTextView.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Only the first-pass bit is set, so the first executeBindings() writes both texts even if
        // setFullInfo() is never called, and leaves them null.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public static AdditionalFeeItemBinding inflate(LayoutInflater inflater) {
      android.databinding.DataBindingComponent bindingComponent = android.databinding.DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, then hands the root to bind() for the tag
    // check.
    return bind(inflater.inflate(R.layout.additional_fee_items, null, false), bindingComponent);
  }

  public static AdditionalFeeItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag. A view from any other layout fails here with a
    // RuntimeException before any cast.
    if (!"layout/additional_fee_items_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AdditionalFeeItemBinding(bindingComponent, view);
  }
  public final void setFullInfo(FullInfo fullInfo) {
      this.fullInfo = fullInfo;
      synchronized(this) {
        // The bit is set under the lock before the rebind request, so the next executeBindings()
        // is sure to see the change.
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(28);
      super.requestRebind();
  }
  @Override
  protected final boolean onFieldChange(int localFieldId, int fieldId) {
    return false;
  }
  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Bits are copied and cleared together, so a setter that runs while the views are being
        // written keeps its bit for the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    com.lorvilia.mobikul.model.cart.FullInfo fullInfo = this.fullInfo;
    java.lang.String fullInfoBasePriceFullInfoFeeTitle = null;
    java.lang.String fullInfoBasePrice = null;

    // Example: with fullInfo null, both strings stay null and both text views are set to null
    // rather than keeping their old text.
    if ((dirtyFlags & 0x3L) != 0 && fullInfo != null) {
            fullInfoBasePrice = fullInfo.getBasePrice();
            fullInfoBasePriceFullInfoFeeTitle = fullInfo.getFeeTitle();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The title view gets getFeeTitle() and the amount view gets getBasePrice().
        android.databinding.adapters.TextViewBindingAdapter.setText(this.feeTitleTextView, fullInfoBasePriceFullInfoFeeTitle);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.feeAmountTextView, fullInfoBasePrice);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }
}
