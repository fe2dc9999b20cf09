/*
 * Connects a filter dialog's overlay view and done button to a BackPressHandler presenter. The
 * constructor creates click wrappers with ids 1 (overlay) and 2 (done) and sets dirty bit 0x8, and
 * the first executeBindings attaches them. Either click calls presenter.goBack() when a presenter
 * is set and does nothing otherwise. The clear-all text, the selected-filters layout and the
 * container layouts are exposed as fields without bound values.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.presenter.BackPressHandler;

public final class DialogFragmentFilterByBinding extends ViewDataBinding implements OnClickListener.Listener {
	public final TextView clearAllTv;
	public final TextView doneButton;
	public final LinearLayout doneButtonContainer;
	public final LinearLayout filterContainer;
	private final LinearLayout rootLayout;
	/**
	 * Bit 0x2 comes from setPresenter and bit 0x8 from the constructor; only 0x8 is tested by
	 * executeBindings.
	 */
	private long mDirtyFlags = -1;
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 3 to 6 are mapped by id. Slots 1 (the overlay) and 2 (the done button) are the
		// views whose tags the constructor clears.
		sViewsWithIds.put(R.id.clear_all, 3);
		sViewsWithIds.put(R.id.selected_filters_layout, 4);
		sViewsWithIds.put(R.id.filter_container, 5);
		sViewsWithIds.put(R.id.done_btn_container, 6);
	}
	private final View overlayView;
	public final LinearLayout selectedFiltersLayout;
	private BackPressHandler presenter;
	private final View.OnClickListener overlayClickListener;
	private final View.OnClickListener doneClickListener;

	private DialogFragmentFilterByBinding(final DataBindingComponent bindingComponent, final View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.clearAllTv = (TextView) bindings[3];
		this.doneButton = (TextView) bindings[2];
		this.doneButton.setTag(null);
		this.doneButtonContainer = (LinearLayout) bindings[6];
		this.filterContainer = (LinearLayout) bindings[5];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.overlayView = (View) bindings[1];
		this.overlayView.setTag(null);
		this.selectedFiltersLayout = (LinearLayout) bindings[4];
		setRootTag(root);
		this.overlayClickListener = new OnClickListener(this, 1);
		this.doneClickListener = new OnClickListener(this, 2);
		synchronized(this) {
			// 0x8 makes the first pass attach both listeners, and no later call sets it again.
			this.mDirtyFlags = 0x8;
		}
		requestRebind();
	}

	public static DialogFragmentFilterByBinding bind(final View view, final DataBindingComponent bindingComponent) {
		if (!"layout/dialog_fragment_filter_by_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogFragmentFilterByBinding(bindingComponent, view);
	}

	@Override
	public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
		boolean presenterJavaLangObjectNull = false;
		BackPressHandler presenterJavaLangObjectNull1 = null;
		boolean presenterJavaLangObjectNull2 = false;
		BackPressHandler presenterJavaLangObjectNull3 = null;
		// Both ids lead to the same goBack call, so tapping the overlay and pressing done behave
		// alike.
		switch(sourceId) {
		case 2:
			{
				presenterJavaLangObjectNull3 = this.presenter;
				presenterJavaLangObjectNull2 = (presenterJavaLangObjectNull3) != null;
				if (presenterJavaLangObjectNull2) {

					presenterJavaLangObjectNull3.goBack();
				}
				break;
			}
		case 1:
			{
				presenterJavaLangObjectNull1 = this.presenter;
				presenterJavaLangObjectNull = (presenterJavaLangObjectNull1) != null;
				if (presenterJavaLangObjectNull) {

					presenterJavaLangObjectNull1.goBack();
				}
				break;
			}
		}
	}

	/**
	 * The presenter is read at click time, so setting it after the listeners are attached still
	 * takes effect. A null presenter turns both clicks into no-ops.
	 */
	public final void setPresenter(final BackPressHandler presenter) {
		this.presenter = presenter;
		synchronized(this) {
			this.mDirtyFlags |= 0x2;
		}
		notifyPropertyChanged(34);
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
		long dirtyFlags = 0L;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		if ((dirtyFlags & 0x8L) != 0) {
			this.doneButton.setOnClickListener(this.doneClickListener);
			this.overlayView.setOnClickListener(this.overlayClickListener);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return (this.mDirtyFlags != 0);
		}
	}
}
