package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.helper.ImageLoaderHelper;

/**
 * Binds one thumbnail by loading imageUrl into productImageView.
 */
public final class ProductSmallImageViewBinding
		extends android.a.l {

	private static final android.a.l.b_2 includedLayouts;

	private static final SparseIntArray viewIndexMap;
	private final RelativeLayout imageLayout;
	public final ImageView productImageView;
	// 0x1: image url changed, 0x2: initial binding
	private long mDirtyFlags = -1;
	private String imageUrl;

	private ProductSmallImageViewBinding(android.a.d_2 bindingComponent, View root) {
		super(bindingComponent, root, 0);

		Object[] values = a(bindingComponent, root, 2, includedLayouts, viewIndexMap);
		this.imageLayout = (RelativeLayout) values[0];
		this.imageLayout.setTag(null);
		this.productImageView = (ImageView) values[1];
		this.productImageView.setTag(null);

		a(root);
		synchronized (this) {
			// The initial bit lies inside the 0x3 mask, so the loader runs once with a null url
			// even before setImageUrl.
			mDirtyFlags = 0x2L;
		}
		d();
	}

	public static ProductSmallImageViewBinding bind(View view, android.a.d_2 bindingComponent) {
		if (!"layout/item_product_small_image_view_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ProductSmallImageViewBinding(bindingComponent, view);
	}

	/**
	 * Every call reloads the image, even with an unchanged url, because nothing compares it with
	 * the old value.
	 */
	public final void setImageUrl(String ImageUrl) {
		this.imageUrl = ImageUrl;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(28);
		super.d();
	}

	@Override
	protected final boolean a(int localFieldId, int fieldId) {
		return false;
	}

	@Override
	protected final void b() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String imageUrl = this.imageUrl;


		// The 0x3 mask means url changed (0x1) or first binding (0x2).
		if ((dirtyFlags & 0x3L) != 0) {


			ImageLoaderHelper.loadImage(this.productImageView, imageUrl, null);
		}
	}

	@Override
	public final boolean c() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	static {
		includedLayouts = null;
		viewIndexMap = null;
	}
}
