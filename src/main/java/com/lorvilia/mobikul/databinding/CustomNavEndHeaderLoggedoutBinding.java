/*
 * Wires the login and sign-up buttons of a logged-out header to a ProductDataHolder presenter. The
 * constructor builds two OnClickListener wrappers with ids 1 and 2, and the first executeBindings
 * attaches them to the buttons. Each click comes back to _internalCallbackOnClick with its id.
 * Login closes the drawer and starts LoginAndSignUpActivity for a result through the presenter's
 * productData, while sign-up opens a phone-number dialog. If no presenter is set, both clicks are
 * ignored.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.dialog.PhoneOtpVerifier;
import com.lorvilia.mobikul.presenter.ProductDataHolder;

public final class CustomNavEndHeaderLoggedoutBinding extends ViewDataBinding implements OnClickListener.Listener {
	public final ImageView starIcon;
	public final Button loginButton;
	private final LinearLayout rootLayout;
	public final NestedScrollView myAccountView;
	public final TextView navHeaderWelcomeTv;
	public final Button signUpButton;
	private long mDirtyFlags = -1;
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Read at click time, not at bind time, so a presenter set after the listeners were attached
	 * is still used.
	 */
	private ProductDataHolder presenter;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 3 to 5 are mapped by id. Slots 1 and 2 are the login and sign-up buttons whose
		// tags the constructor clears.
		sViewsWithIds.put(R.id.ic_star_iv, 3);
		sViewsWithIds.put(R.id.nav_header_welcome_tv, 4);
		sViewsWithIds.put(R.id.my_account_view, 5);
	}
	private final View.OnClickListener loginClickListener;
	private final View.OnClickListener signUpClickListener;

	private CustomNavEndHeaderLoggedoutBinding(final DataBindingComponent bindingComponent, final View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.starIcon = (ImageView) bindings[3];
		this.loginButton = (Button) bindings[1];
		this.loginButton.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.myAccountView = (NestedScrollView) bindings[5];
		this.navHeaderWelcomeTv = (TextView) bindings[4];
		this.signUpButton = (Button) bindings[2];
		this.signUpButton.setTag(null);
		setRootTag(root);
		// The second argument is the source id passed back to _internalCallbackOnClick: 1 routes
		// to the login branch and 2 to sign-up.
		this.loginClickListener = new OnClickListener(this, 1);
		this.signUpClickListener = new OnClickListener(this, 2);
		synchronized(this) {
			// Only bit 0x2 lets executeBindings attach the listeners, and only the constructor
			// sets it, so they are attached once, on the first pass.
			this.mDirtyFlags = 0x2;
		}
		requestRebind();
	}

	public static CustomNavEndHeaderLoggedoutBinding bind(final View view, final DataBindingComponent bindingComponent) {
		if (!"layout/custom_nav_end_header_loggedout_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CustomNavEndHeaderLoggedoutBinding(bindingComponent, view);
	}

	@Override
	public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
		boolean presenterJavaLangObjectNull = false;
		ProductDataHolder javaLangObjectNull2 = null;
		boolean presenterJavaLangObjectNull3 = false;
		ProductDataHolder javaLangObjectNull4 = null;
		switch(sourceId) {
		// Sign-up closes the drawer, then shows a new PhoneOtpVerifier kept on the presenter. The
		// value from productData.getContext() must be a HomeActivity, or the cast throws.
		case 2:
			{
				javaLangObjectNull2 = this.presenter;
				presenterJavaLangObjectNull3 = (javaLangObjectNull2) != null;
				if (presenterJavaLangObjectNull3) {
					// 8388613 is Gravity.END: close the end drawer first
					((HomeActivity) javaLangObjectNull2.productData.getContext()).binding.drawerLayout.closeDrawer(8388613);
					javaLangObjectNull2.productOptions = new PhoneOtpVerifier(javaLangObjectNull2.productData);
					javaLangObjectNull2.productOptions.showEnterNumberDialog();
				}
				break;
			}
		// Login also requires productData.getContext() to be a HomeActivity. The activity is
		// started through productData with request code 100 and a selectPage extra of 0.
		case 1:
			{
				javaLangObjectNull4 = this.presenter;
				presenterJavaLangObjectNull = (javaLangObjectNull4) != null;
				if (presenterJavaLangObjectNull) {
					// 8388613 is Gravity.END: close the end drawer first
					((HomeActivity) javaLangObjectNull4.productData.getContext()).binding.drawerLayout.closeDrawer(8388613);
					// The intent's context comes from the clicked view, not from productData.
					final Intent intent = new Intent(callbackArg_0.getContext(), LoginAndSignUpActivity.class);
					intent.putExtra("selectPage", 0);
					javaLangObjectNull4.productData.startActivityForResult(intent, 100);
				}
				break;
			}
		}
	}

	/**
	 * executeBindings tests only bit 0x2, so the rebind this triggers changes no view. The
	 * presenter matters only when a button is clicked.
	 */
	public final void setPresenter(final ProductDataHolder presenter) {
		this.presenter = presenter;
		synchronized(this) {
			this.mDirtyFlags |= 0x1;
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

		if ((dirtyFlags & 0x2L) != 0) {
			this.loginButton.setOnClickListener(this.loginClickListener);
			this.signUpButton.setOnClickListener(this.signUpClickListener);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return (this.mDirtyFlags != 0);
		}
	}
}
