/*
 * Binds one search-term row. setTermModel supplies the term text and its size, and setViewModel
 * supplies the context used to open search results on a tap. A tap does nothing until both are
 * set. executeBindings redraws the text when the term model changed or on the first pass, and
 * attaches the row click listener only on the first pass.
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

import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.search.TermList;
import com.lorvilia.mobikul.presenter.SearchTermHolder;

public final class ItemSearchTermBinding extends ViewDataBinding implements OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final LinearLayout rootLayout;
	public final TextView termText;
	private final View.OnClickListener clickListener;
	private TermList termModel;
	private SearchTermHolder viewModel;
	/**
	 * Bit 1 is the view model, bit 2 the term model and bit 4 the initial binding.
	 */
	private long dirtyFlags = -1;

	private ItemSearchTermBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.termText = (TextView) bindings[1];
		this.termText.setTag(null);
		setRootTag(root);
		this.clickListener = new OnClickListener(this, 1);
		synchronized(this) {
			this.dirtyFlags = 4;
		}
		requestRebind();
	}

	public static ItemSearchTermBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/item_search_term_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} 
		return new ItemSearchTermBinding(bindingComponent, view);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		SearchTermHolder viewModel = this.viewModel;
		TermList termModel = this.termModel;
		final boolean viewModelNotNull1 = viewModel != null;
		final boolean termModelNotNull1 = termModel != null;
		if (viewModelNotNull1 && termModelNotNull1) {
			final String term = termModel.getTerm();
			viewModel.context.getApplicationContext();
			// Opens the activity class returned by MobikulApplication.getSearchResultActivityClass
			// and passes the plain term under the "searchQueryJSON" extra.
			final Intent intent = new Intent(viewModel.context, MobikulApplication.getSearchResultActivityClass());
			intent.putExtra("searchQueryJSON", term);
			viewModel.context.startActivity(intent);
		}
	}

	public final void setViewModel(SearchTermHolder searchTermHolder) {
		this.viewModel = searchTermHolder;
		synchronized(this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	public final void setTermModel(TermList termList) {
		this.termModel = termList;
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
		String termtermString = null;
		float termTextSize = 0.0F;
		TermList termModel = this.termModel;
		// Mask 6 covers a new term model or the first pass. A null term model leaves the text null
		// and the size 0.
		if ((dirtyFlagsSnapshot & 6) != 0 && termModel != null) {
			termtermString = termModel.getTerm();
			termTextSize = termModel.getTextSize();
		}
		if ((dirtyFlagsSnapshot & 4) != 0) {
			this.rootLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlagsSnapshot & 6) != 0) {
			TextViewBindingAdapter.setText(termText, termtermString);
			// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so getTextSize is taken as raw pixels. For
			// example, 42 means 42 px, not 42 sp.
			termText.setTextSize(0, termTextSize);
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
