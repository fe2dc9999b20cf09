/*
 * Binds one ExtraCartFeesData entry to a fee row with a title, a description, and optional
 * customer-message and date sections. setExtraCartFeesData stores the object, sets dirty bit 0x1
 * and requests a rebind. executeBindings later reads every field at once and pushes text,
 * visibility and tags to the views. The constructor sets bit 0x2 so the first pass runs even
 * before any data is set; in that case every text is set to null and both optional sections are
 * hidden.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.model.cart.ExtraCartFeesData;

public final class CheckboxCustomFieldBinding extends ViewDataBinding {
	private ExtraCartFeesData extraCartFeesData;
	public final TextView customDateLabel;
	public final EditText customMessageEt;
	public final TextView customMessageTitle;
	public final LinearLayout llCheckbox;
	public final LinearLayout rootLayout;
	/**
	 * Bit 0x1 marks new data and 0x2 the initial pass. Bits 0x4 to 0x20 are only ever set on the
	 * local copy inside executeBindings.
	 */
	private long mDirtyFlags = -1;
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 7 to 9 are mapped by id here. Slots 0 to 6 are the views whose tags the
		// constructor clears and that executeBindings writes to.
		sViewsWithIds.put(R.id.ll_checkbox, 7);
		// The field names differ from these ids: slot 8 becomes customMessageEt and slot 9 becomes
		// customDateLabel.
		sViewsWithIds.put(R.id.custom_message, 8);
		sViewsWithIds.put(R.id.custom_date_lebal, 9);
	}
	/**
	 * These views are private because only executeBindings changes them, setting their visibility
	 * or text from the bound data.
	 */
	private final LinearLayout llCustomMessage;
	private final LinearLayout llCustomDate;
	private final TextView customDateTitle;
	public final TextView feeDescription;
	public final TextView feeTitle;

	private CheckboxCustomFieldBinding(final DataBindingComponent bindingComponent, final View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
		this.customDateLabel = (TextView) bindings[9];
		this.customMessageEt = (EditText) bindings[8];
		this.customMessageTitle = (TextView) bindings[4];
		this.customMessageTitle.setTag(null);
		this.llCheckbox = (LinearLayout) bindings[7];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.llCustomMessage = (LinearLayout) bindings[3];
		this.llCustomMessage.setTag(null);
		this.llCustomDate = (LinearLayout) bindings[5];
		this.llCustomDate.setTag(null);
		this.customDateTitle = (TextView) bindings[6];
		this.customDateTitle.setTag(null);
		this.feeDescription = (TextView) bindings[2];
		this.feeDescription.setTag(null);
		this.feeTitle = (TextView) bindings[1];
		this.feeTitle.setTag(null);
		setRootTag(root);
		synchronized(this) {
			// 0x2 is the initial-pass bit, so the first executeBindings passes the 0x3 test and
			// fills every view even with no data set.
			this.mDirtyFlags = 0x2;
		}
		requestRebind();
	}

	public static CheckboxCustomFieldBinding inflate(final LayoutInflater inflater) {
		final DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
		return bind(inflater.inflate(R.layout.checkbox_custom_field, null, false), bindingComponent);
	}

	public static CheckboxCustomFieldBinding bind(final View view, final DataBindingComponent bindingComponent) {
		if (!"layout/checkbox_custom_field_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CheckboxCustomFieldBinding(bindingComponent, view);
	}

	/**
	 * May be called with null; the next pass then blanks the texts and hides both optional
	 * sections.
	 */
	public final void setExtraCartFeesData(final ExtraCartFeesData extraCartFeesData) {
		this.extraCartFeesData = extraCartFeesData;
		synchronized(this) {
			this.mDirtyFlags |= 0x1;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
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
		long dirtyFlags = 0;
		String extraCartFeesDatacheckboxTitleCustomerMessageTitle = null;
		boolean extraCartFeesDataenableCustomerMessage = false;
		int extraCartFeesDataenableCustomerMessageViewVISIBLEViewGONE = 0;
		int extraCartFeesDataenableDateFieldViewVISIBLEViewGONE = 0;
		String extraCartFeesDatafeeId = null;
		String extraCartFeesDataInputType = null;
		String extraCartFeesDatacheckboxTitleFeeTitle = null;
		String extraCartFeesDatacheckboxTitleFeeDescription = null;
		String extraCartFeesDatacheckboxTitleDateFieldTitle = null;
		boolean extraCartFeesDataenableDateField = false;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		final ExtraCartFeesData extraCartFeesData = this.extraCartFeesData;

		// Either bit 0x1 (data set) or bit 0x2 (first pass) triggers a full refresh. A null object
		// leaves all locals at their defaults: null strings and false flags.
		if ((dirtyFlags & 0x3L) != 0) {
			if (extraCartFeesData != null) {
				extraCartFeesDatacheckboxTitleCustomerMessageTitle = extraCartFeesData.getCustomerMessageTitle();
				extraCartFeesDataenableCustomerMessage = extraCartFeesData.isEnableCustomerMessage();
				extraCartFeesDatafeeId = extraCartFeesData.getFeeId();
				extraCartFeesDataInputType = extraCartFeesData.getInputType();
				extraCartFeesDatacheckboxTitleFeeTitle = extraCartFeesData.getFeeTitle();
				extraCartFeesDatacheckboxTitleFeeDescription = extraCartFeesData.getFeeDescription();
				extraCartFeesDatacheckboxTitleDateFieldTitle = extraCartFeesData.getDateFieldTitle();
				extraCartFeesDataenableDateField = extraCartFeesData.isEnableDateField();
			}

			if ((dirtyFlags & 0x3L) != 0) {
				if (extraCartFeesDataenableCustomerMessage) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (extraCartFeesDataenableDateField) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// Example: if enableCustomerMessage is true, llCustomMessage gets View.VISIBLE. If it
			// is false, or the data is null, it gets View.GONE, which also takes it out of the
			// layout.
			extraCartFeesDataenableCustomerMessageViewVISIBLEViewGONE = extraCartFeesDataenableCustomerMessage ? View.VISIBLE : View.GONE;
			extraCartFeesDataenableDateFieldViewVISIBLEViewGONE = extraCartFeesDataenableDateField ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.customMessageTitle, extraCartFeesDatacheckboxTitleCustomerMessageTitle);
			// The tags hold the input type on the root and the fee id on feeDescription; after
			// this pass, getTag on those views returns them.
			this.rootLayout.setTag(extraCartFeesDataInputType);
			this.llCustomMessage.setVisibility(extraCartFeesDataenableCustomerMessageViewVISIBLEViewGONE);
			this.llCustomDate.setVisibility(extraCartFeesDataenableDateFieldViewVISIBLEViewGONE);
			TextViewBindingAdapter.setText(this.customDateTitle, extraCartFeesDatacheckboxTitleDateFieldTitle);
			this.feeDescription.setTag(extraCartFeesDatafeeId);
			TextViewBindingAdapter.setText(this.feeDescription, extraCartFeesDatacheckboxTitleFeeDescription);
			TextViewBindingAdapter.setText(this.feeTitle, extraCartFeesDatacheckboxTitleFeeTitle);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return (this.mDirtyFlags != 0);
		}
	}
}
