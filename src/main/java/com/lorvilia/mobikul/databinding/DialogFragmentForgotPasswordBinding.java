/*
 * Runs a forgot-password dialog made of an e-mail field two-way bound to SignInForgetPasswordData,
 * a cancel button and a submit button. The constructor sets bit 0x4, so the first executeBindings
 * attaches both click listeners and the text watcher; setPresenter and setForgotPasswordData feed
 * the click handlers. Typing writes each change into the data through setEmail. Submit reads the
 * address back, checks it against ValidationPatterns.EMAIL_PATTERN, shows a progress dialog and
 * calls the forgot-password API on an IO thread, delivering the result on the main thread. Cancel
 * only dismisses the presenter's dialog.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;
import com.lorvilia.mobikul.presenter.ForgotPasswordHolder;

public final class DialogFragmentForgotPasswordBinding extends ViewDataBinding implements OnClickListener.Listener {
	public final EditText emailEt;
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1;
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// No view is mapped by id, so all four slots, 0 to 3, are views whose tags the constructor
		// clears.
		sViewsWithIds = null;
	}
	private final TextView submitButton;
	private SignInForgetPasswordData forgotPasswordData;
	private final TextView cancelButton;
	private ForgotPasswordHolder presenter;
	// Writes the edited e-mail text back into the bound data.
	private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			// Reads the field as a String. If no data object is set yet, the edit is dropped
			// rather than stored.
			final String emailEtString = TextViewBindingAdapter.getTextString(emailEt);
			final SignInForgetPasswordData forgotPasswordDataJavaLangObjectNull = DialogFragmentForgotPasswordBinding.this.forgotPasswordData;
			final boolean forgotPasswordDataJavaLangObjectNull1 = ((forgotPasswordDataJavaLangObjectNull) != null);
			if (forgotPasswordDataJavaLangObjectNull1) {

				forgotPasswordDataJavaLangObjectNull.setEmail(emailEtString);
			}
		}
	};
	private final View.OnClickListener cancelClickListener;
	private final View.OnClickListener submitClickListener;

	private DialogFragmentForgotPasswordBinding(final DataBindingComponent bindingComponent, final View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.submitButton = (TextView) bindings[2];
		this.submitButton.setTag(null);
		this.cancelButton = (TextView) bindings[3];
		this.cancelButton.setTag(null);
		this.emailEt = (EditText) bindings[1];
		this.emailEt.setTag(null);
		setRootTag(root);
		// The ids run opposite to the slot order: submit uses 1 and cancel uses 2, matching the
		// cases in _internalCallbackOnClick.
		this.cancelClickListener = new OnClickListener(this, 2);
		this.submitClickListener = new OnClickListener(this, 1);
		synchronized(this) {
			// 0x4 is the first-pass bit that attaches the listeners and the watcher. It also
			// passes the 0x6 test, so the field text is set on that pass too.
			this.mDirtyFlags = 0x4;
		}
		requestRebind();
	}

	public static DialogFragmentForgotPasswordBinding bind(final View view, final DataBindingComponent bindingComponent) {
		if (!"layout/dialog_fragment_forgot_password_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogFragmentForgotPasswordBinding(bindingComponent, view);
	}

	@Override
	public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
		boolean presenterJavaLangObjectNull = false;
		boolean presenterForgotPasswordDataJavaLangObjectNullForgotPasswordDataJavaLangObjectNull = false;
		ForgotPasswordHolder presenterJavaLangObjectNull3 = null;
		boolean presenterJavaLangObjectNull2 = false;
		ForgotPasswordHolder presenterJavaLangObjectNull1 = null;
		SignInForgetPasswordData forgotPasswordDataJavaLangObjectNullForgotPasswordData = null;
		boolean presenterForgotPasswordDataJavaLangObjectNull = false;
		switch(sourceId) {
		case 2:
			{
				// Cancel needs only the presenter. It dismisses presenter.dialog, which must be
				// non-null or the call throws.
				presenterJavaLangObjectNull1 = this.presenter;
				presenterJavaLangObjectNull2 = (presenterJavaLangObjectNull1) != null;
				if (presenterJavaLangObjectNull2) {

					presenterJavaLangObjectNull1.dialog.dismiss();
				}
				break;
			}
		case 1:
			{
				presenterJavaLangObjectNull3 = this.presenter;
				forgotPasswordDataJavaLangObjectNullForgotPasswordData = this.forgotPasswordData;
				presenterForgotPasswordDataJavaLangObjectNullForgotPasswordDataJavaLangObjectNull = (presenterJavaLangObjectNull3) != null;
				presenterJavaLangObjectNull = (forgotPasswordDataJavaLangObjectNullForgotPasswordData) != null;
				// Submit needs both the presenter and the data. If either is missing, the click
				// does nothing and shows no toast.
				presenterForgotPasswordDataJavaLangObjectNull = ((presenterForgotPasswordDataJavaLangObjectNullForgotPasswordDataJavaLangObjectNull) && (presenterJavaLangObjectNull));
				if (presenterForgotPasswordDataJavaLangObjectNull) {
					// getEmail returns what the text watcher last stored, or the value the data
					// already held if the field was never edited.
					final String email = forgotPasswordDataJavaLangObjectNullForgotPasswordData.getEmail();
					// An invalid address shows the enter_valid_email toast and breaks out before
					// any progress dialog or request.
					if (!ValidationPatterns.EMAIL_PATTERN.matcher(email).matches()) {
						ToastHelper.showToast(presenterJavaLangObjectNull3.context,
								presenterJavaLangObjectNull3.context.getResources().getString(R.string.enter_valid_email), 0, 0);
						break;
					}
					SweetAlertHelper.showProgressDialog(presenterJavaLangObjectNull3.context);
					// The store id from the session is sent to the API together with the typed
					// e-mail.
					final int storeId = SessionHelper.getStoreId(presenterJavaLangObjectNull3.context);
					// The result goes to a new ForgotPasswordHolder.ForgotPasswordObserver built with the presenter and
					// its context.
					NetworkClient.getRetrofit().create(ApiInterface.class)
							.forgotSignInPassword(0, 0, storeId, email, 1).subscribeOn(io.reactivex.schedulers.Schedulers.io())
							.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
							.subscribe(new ForgotPasswordHolder.ForgotPasswordObserver(presenterJavaLangObjectNull3, presenterJavaLangObjectNull3.context));
				}
				break;
			}
		}
	}

	public final void setPresenter(final ForgotPasswordHolder presenter) {
		this.presenter = presenter;
		synchronized(this) {
			this.mDirtyFlags |= 0x1;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	/**
	 * Sets bit 0x2, so the next pass copies this object's e-mail into the field.
	 */
	public final void setForgotPasswordData(final SignInForgetPasswordData forgotPasswordData) {
		this.forgotPasswordData = forgotPasswordData;
		synchronized(this) {
			this.mDirtyFlags |= 0x2;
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
		String forgotPasswordDataEmail = null;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		final SignInForgetPasswordData forgotPasswordData = this.forgotPasswordData;

		// 0x6 covers new data (0x2) and the first pass (0x4). With null data the field is set to
		// null text.
		if ((dirtyFlags & 0x6L) != 0) {
			if (forgotPasswordData != null) {
				forgotPasswordDataEmail = forgotPasswordData.getEmail();
			}
		}

		// Only the first pass attaches the listeners and the watcher, so setPresenter's 0x1 bit
		// alone changes no view.
		if ((dirtyFlags & 0x4L) != 0) {
			this.submitButton.setOnClickListener(this.submitClickListener);
			this.cancelButton.setOnClickListener(this.cancelClickListener);
			TextViewBindingAdapter.setTextWatcher(this.emailEt, null, null, null, emailTextWatcher);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.emailEt, forgotPasswordDataEmail);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return (this.mDirtyFlags != 0);
		}
	}
}
