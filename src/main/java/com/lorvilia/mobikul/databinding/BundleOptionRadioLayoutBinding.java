/*
 * Holds typed references to the views of a bundle-option layout: a radio group plus a quantity
 * field with decrement and increment icons. bind checks the root view's tag, and the constructor
 * then looks the views up once through mapBindings and exposes them as fields. No variables are
 * bound, so executeBindings only clears the dirty flags and never touches a view.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.alharamainperfumes.alharamain.R;

public final class BundleOptionRadioLayoutBinding extends ViewDataBinding {
	public final RadioGroup bundleOptionRg;
	public final ImageView decrementQtyIv;
	public final EditText qtyEt;
	public final ImageView incrementQtyIv;
	private final LinearLayout rootLayout;
	/**
	 * Starts at -1, with all bits set, so the binding counts as pending until the constructor
	 * narrows it to 0x1 and the first executeBindings clears it.
	 */
	private long mDirtyFlags = -1;
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
		// so the constructor reads bindings[1] to bindings[4] by these numbers.
		sViewsWithIds.put(R.id.bundle_option_rg, 1);
		sViewsWithIds.put(R.id.decrement_qty_iv, 2);
		sViewsWithIds.put(R.id.qty_et, 3);
		sViewsWithIds.put(R.id.increment_qty_iv, 4);
	}

	private BundleOptionRadioLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.bundleOptionRg = (RadioGroup) bindings[1];
		this.decrementQtyIv = (ImageView) bindings[2];
		this.incrementQtyIv = (ImageView) bindings[4];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.qtyEt = (EditText) bindings[3];
		setRootTag(root);
		synchronized(this) {
			this.mDirtyFlags = 0x1;
		}
		// Schedules the first pass. hasPendingBindings reports true while mDirtyFlags is 0x1, and
		// it stays pending until that pass zeroes it.
		requestRebind();
	}

	public static BundleOptionRadioLayoutBinding bind(final View view, final DataBindingComponent bindingComponent) {
		// Any other tag, null included, throws before any view is looked up.
		if (!"layout/bundle_option_radio_layout_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new BundleOptionRadioLayoutBinding(bindingComponent, view);
	}

	@Override
	protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
		switch(localFieldId) {
		default:
			return false;
		}
	}

	@Override
	protected final void executeBindings() {
		long dirtyFlags = 0L;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return (this.mDirtyFlags != 0);
		}
	}
}
