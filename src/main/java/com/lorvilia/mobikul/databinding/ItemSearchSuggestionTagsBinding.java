/*
 * Binds one search-suggestion row. setTagData supplies the label, which is shown as HTML, and the
 * count. setViewModel supplies the context and tag used when the row is tapped. Each setter raises
 * its own dirty bit and requests a rebind. executeBindings refreshes both texts when the tag data
 * changed or on the first pass, and attaches the row click listener only on the first pass. A tap
 * writes the view model's tag label into the search view of the hosting HomeActivity or
 * CatalogProductActivity.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;
import com.lorvilia.mobikul.presenter.SuggestionTagHolder;

public final class ItemSearchSuggestionTagsBinding extends ViewDataBinding implements OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final LinearLayoutCompat rootLayout;
	private final AppCompatTextView labelText;
	private final AppCompatTextView countText;
	private final View.OnClickListener clickListener;
	private SuggestionTagData tagData;
	private SuggestionTagHolder viewModel;
	/**
	 * Bit 1 is the view model, bit 2 the tag data and bit 4 the initial binding.
	 */
	private long dirtyFlags = -1;

	private ItemSearchSuggestionTagsBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
		this.rootLayout = (LinearLayoutCompat) bindings[0];
		this.rootLayout.setTag(null);
		this.labelText = (AppCompatTextView) bindings[1];
		this.labelText.setTag(null);
		this.countText = (AppCompatTextView) bindings[2];
		this.countText.setTag(null);
		setRootTag(root);
		this.clickListener = new OnClickListener(this, 1);
		synchronized(this) {
			this.dirtyFlags = 4;
		}
		requestRebind();
	}

	public static ItemSearchSuggestionTagsBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/item_search_suggestion_tags_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} 
		return new ItemSearchSuggestionTagsBinding(bindingComponent, view);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		SuggestionTagHolder viewModel = this.viewModel;
		final boolean viewModelNotNull1 = viewModel != null;
		if (viewModelNotNull1) {
			// The label comes from the view model's tag, not from the tag data shown in the row. A
			// context of any other type ignores the tap.
			if (viewModel.context instanceof HomeActivity) {
				((HomeActivity) viewModel.context).binding.searchView.setQuery(viewModel.tag.getLabel());
			} else if (viewModel.context instanceof CatalogProductActivity) {
				((CatalogProductActivity) viewModel.context).binding.searchView.setQuery(viewModel.tag.getLabel());
			}
		}
	}

	/**
	 * The view model is read only on click, so bit 1 triggers no view update in executeBindings.
	 */
	public final void setViewModel(SuggestionTagHolder suggestionTagHolder) {
		this.viewModel = suggestionTagHolder;
		synchronized(this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	public final void setTagData(SuggestionTagData termList) {
		this.tagData = termList;
		synchronized(this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int i, int i1) {
		return false;
	}

	@Override
	protected final void executeBindings() {
		long dirtyFlagsSnapshot;
		synchronized(this) {
			dirtyFlagsSnapshot = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String textViewTextString = null;
		SuggestionTagData suggestionTagData = this.tagData;
		String countNumber = null;
		// Mask 6 covers new tag data or the first pass. When the tag data is null, both texts are
		// set to null.
		if ((dirtyFlagsSnapshot & 6) != 0 && suggestionTagData != null) {
			countNumber = suggestionTagData.getCount();
			textViewTextString = suggestionTagData.getLabel();
		}
		if ((dirtyFlagsSnapshot & 4) != 0) {
			this.rootLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlagsSnapshot & 6) != 0) {
			ViewUtils.setHtmlText(labelText, textViewTextString);
			TextViewBindingAdapter.setText(countText, countNumber);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			} else {
				return false;
			}
		}
	}
}
