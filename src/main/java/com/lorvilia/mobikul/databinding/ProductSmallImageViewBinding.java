/*
 * Binds a small product image item. setImageUrl stores a URL, sets bit 0x1 under the lock and
 * requests a rebind. executeBindings loads that URL into the image view through ImageLoaderHelper
 * on the first pass and after each change. No observable object is watched, so the image reloads
 * only when setImageUrl is called again.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.helper.ImageLoaderHelper;

public final class ProductSmallImageViewBinding
		extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

	private static final SparseIntArray viewIndexMap;
	private final RelativeLayout imageLayout;
	public final ImageView productImageView;
	// 0x1: image url changed, 0x2: initial binding
	private long mDirtyFlags = -1;
	private String imageUrl;

	private ProductSmallImageViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);

		// Two views are mapped, both by binding tag, since no id map is supplied.
		Object[] values = mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexMap);
		this.imageLayout = (RelativeLayout) values[0];
		this.imageLayout.setTag(null);
		this.productImageView = (ImageView) values[1];
		this.productImageView.setTag(null);

		setRootTag(root);
		synchronized (this) {
			// The initial bit lies inside the 0x3 mask, so the first pass calls loadImage even
			// while the URL is still null.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public static ProductSmallImageViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// Any root whose tag is not this layout's marker string, null included, throws before
		// mapping.
		if (!"layout/item_product_small_image_view_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ProductSmallImageViewBinding(bindingComponent, view);
	}

	public final void setImageUrl(String ImageUrl) {
		this.imageUrl = ImageUrl;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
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
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String imageUrl = this.imageUrl;


		// Every pass with either bit set reloads the image, even when the same URL was set again.
		if ((dirtyFlags & 0x3L) != 0) {


			ImageLoaderHelper.loadImage(this.productImageView, imageUrl, null);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	static {
		includedLayouts = null;
		viewIndexMap = null;
	}
}
