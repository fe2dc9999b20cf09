/*
 * Fills a customer header with the customer's name and e-mail taken from a NavDrawerEndData. The
 * banner image, profile image and their edit containers are only exposed as fields.
 * setNavDrawerEndData stores the data, marks bit 0x1 dirty and requests a rebind, and
 * executeBindings then copies both strings into their TextViews. The constructor's bit 0x2 forces
 * one pass at start, which sets both texts to null if no data has been set yet.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.model.customer.NavDrawerEndData;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomNavEndHeaderLoggedinBinding extends ViewDataBinding {
	public final LinearLayout editBannerImage;
	public final RelativeLayout editProfilePic;
	public final ImageView navHeaderBannerImage;
	public final TextView customerEmail;
	public final CircleImageView navHeaderProfileImage;
	public final TextView customerName;
	private final RelativeLayout rootLayout;
	/**
	 * Stays at -1 until the constructor sets it to 0x2. setNavDrawerEndData adds bit 0x1.
	 */
	private long mDirtyFlags = -1;
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 3 to 6 are mapped by id. Slots 1 and 2 are the name and e-mail TextViews whose
		// tags the constructor clears.
		sViewsWithIds.put(R.id.edit_banner_image, 3);
		sViewsWithIds.put(R.id.nav_header_banner_image, 4);
		sViewsWithIds.put(R.id.edit_profile_pic, 5);
		sViewsWithIds.put(R.id.nav_header_profile_image, 6);
	}
	private NavDrawerEndData navDrawerEndData;

	private CustomNavEndHeaderLoggedinBinding(final DataBindingComponent bindingComponent, final View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.editBannerImage = (LinearLayout) bindings[3];
		this.editProfilePic = (RelativeLayout) bindings[5];
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.navHeaderBannerImage = (ImageView) bindings[4];
		this.customerEmail = (TextView) bindings[2];
		this.customerEmail.setTag(null);
		this.navHeaderProfileImage = (CircleImageView) bindings[6];
		this.customerName = (TextView) bindings[1];
		this.customerName.setTag(null);
		setRootTag(root);
		synchronized(this) {
			this.mDirtyFlags = 0x2;
		}
		requestRebind();
	}

	public static CustomNavEndHeaderLoggedinBinding bind(final View view, final DataBindingComponent bindingComponent) {
		if (!"layout/custom_nav_end_header_loggedin_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CustomNavEndHeaderLoggedinBinding(bindingComponent, view);
	}

	/**
	 * Passing null is allowed; the next pass then sets both TextViews to null text.
	 */
	public final void setNavDrawerEndData(final NavDrawerEndData navDrawerEndData) {
		this.navDrawerEndData = navDrawerEndData;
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
		String navDrawerEndDatacustomerEmail = null;
		String navDrawerEndDatacustomerName = null;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		final NavDrawerEndData navDrawerEndData = this.navDrawerEndData;

		// Either bit (0x1 for new data, 0x2 for the first pass) reads both getters. With null data
		// both strings stay null.
		if ((dirtyFlags & 0x3L) != 0) {
			if (navDrawerEndData != null) {
				navDrawerEndDatacustomerEmail = navDrawerEndData.getCustomerEmail();
				navDrawerEndDatacustomerName = navDrawerEndData.getCustomerName();
			}
		}
		// Both views are always set together, so a change to the name alone still rewrites the
		// e-mail text.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.customerEmail, navDrawerEndDatacustomerEmail);
			TextViewBindingAdapter.setText(this.customerName, navDrawerEndDatacustomerName);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return (this.mDirtyFlags != 0);
		}
	}
}
