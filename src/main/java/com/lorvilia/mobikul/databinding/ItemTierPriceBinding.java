/*
 * Binds one tier-price row shown in a WebView. setPriceText supplies HTML that is loaded into the
 * view, and setPosition picks a light or darker background so that rows alternate. Each setter
 * raises its own dirty bit, and executeBindings redoes only the part whose input changed, with
 * both parts done on the first pass.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.ViewUtils;

public final class ItemTierPriceBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final WebView webView;
	private String priceText;
	private Integer position;
	/**
	 * Bit 1 is the price text, bit 2 the position and bit 4 the initial binding.
	 */
	private long dirtyFlags = -1;

	private ItemTierPriceBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, sViewsWithIds);
		this.webView = (WebView) bindings[0];
		this.webView.setTag(null);
		setRootTag(root);
		synchronized(this) {
			this.dirtyFlags = 4;
		}
		requestRebind();
	}

	public static ItemTierPriceBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/item_tier_price_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} 
		return new ItemTierPriceBinding(bindingComponent, view);
	}

	public final void setPosition(Integer integer) {
		this.position = integer;
		synchronized(this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(55);
		super.requestRebind();
	}

	public final void setPriceText(String string) {
		this.priceText = string;
		synchronized(this) {
			this.dirtyFlags |= 1;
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
		int backgroundColor = 0;
		long dirtyFlagsSnapshot;
		synchronized(this) {
			dirtyFlagsSnapshot = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String priceText = this.priceText;
		Integer position = this.position;
		// Mask 6 means a new position or the first pass. safeUnbox turns a null position into 0,
		// which is even and gives the light background. Position 3 leaves remainder 1 and gets the
		// darker one, and -3 leaves -1 and is also darker.
		if ((dirtyFlagsSnapshot & 6) != 0) {
			// alternate row backgrounds by position
			final boolean isEvenPosition = DynamicUtil.safeUnbox(position) % 2 == 0;
			if ((dirtyFlagsSnapshot & 6) != 0) {
				if (isEvenPosition) {
					dirtyFlagsSnapshot |= 16L;
				} else {
					dirtyFlagsSnapshot |= 8L;
				} 
			} 
			if (isEvenPosition) {
				backgroundColor = getColorFromResource(webView, R.color.tier_price_light_background);
			} else {
				backgroundColor = getColorFromResource(webView, R.color.tier_price_darker_background);
			} 
		} 
		if ((dirtyFlagsSnapshot & 6) != 0) {
			ViewBindingAdapter.setBackground(webView, new ColorDrawable(backgroundColor));
		}
		// Mask 5 means new price text or the first pass, so changing only the position does not
		// reload the WebView.
		if ((dirtyFlagsSnapshot & 5) != 0) {
			ViewUtils.loadHtmlContent(webView, priceText);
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
