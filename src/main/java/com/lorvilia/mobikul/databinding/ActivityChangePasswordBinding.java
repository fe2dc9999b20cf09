/*
 * Binds the change-password screen. The constructor pulls the two buttons, two edit fields and two
 * labels out of the inflated layout. The first executeBindings pass attaches click listeners that
 * route back into _internalCallbackOnClick, with source id 1 for submit and 2 for cancel. The view
 * model passed to setViewModel is read only when a click happens, so it can be attached after
 * inflation. Submit validates both fields, sends the password change through Retrofit on an IO
 * thread and hands the result to ChangePasswordCallback on the main thread. Cancel passes to the
 * activity's back handling.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.presenter.ChangePasswordHolder;
import com.lorvilia.mobikul.presenter.ChangePasswordCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ActivityChangePasswordBinding extends ViewDataBinding implements OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final Button submitButton;
	public final EditText confirmPasswordEdit;
	private final ConstraintLayout rootLayout;
	private final Button cancelButton;
	public final EditText passwordEdit;
	public final TextView passwordLabel;
	public final TextView confirmPasswordLabel;
	private final View.OnClickListener submitClickListener;
	private final View.OnClickListener backClickListener;
	private ChangePasswordHolder viewModel;
	/**
	 * Bit 1 marks a new view model and bit 2 marks the initial binding. The -1 initializer is
	 * replaced by 2 in the constructor.
	 */
	private long dirtyFlags = -1;

	private ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Seven slots: index 0 is the root layout and indexes 1 to 6 are the child views cast
		// below.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
		this.submitButton = (Button) bindings[1];
		this.submitButton.setTag(null);
		this.confirmPasswordEdit = (EditText) bindings[6];
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.cancelButton = (Button) bindings[2];
		this.cancelButton.setTag(null);
		this.passwordEdit = (EditText) bindings[4];
		this.passwordLabel = (TextView) bindings[3];
		this.confirmPasswordLabel = (TextView) bindings[5];
		setRootTag(root);
		this.submitClickListener = new OnClickListener(this, 1);
		this.backClickListener = new OnClickListener(this, 2);
		// Only the initial-binding bit is set here, so the first executeBindings pass attaches the
		// click listeners.
		synchronized(this) {
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

	static {
		sViewsWithIds.put(R.id.textView7, 3);
		sViewsWithIds.put(R.id.password_edit_text, 4);
		sViewsWithIds.put(R.id.textView8, 5);
		sViewsWithIds.put(R.id.confirm_password_edit_text, 6);
	}

	public static ActivityChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects a view that was not inflated from this layout and reports the tag it actually
		// carries.
		if (!"layout/activity_change_password_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} 
		return new ActivityChangePasswordBinding(bindingComponent, view);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		boolean viewModelNotNull1 = false;
		switch(sourceId) {
		case 1: {
			final ChangePasswordHolder viewModel = this.viewModel;
			if ((viewModel != null ? 1 : 0) != 0) {
				final String passwordString = viewModel.activity.binding.passwordEdit.getText().toString();
				final String confirmPasswordString = viewModel.activity.binding.confirmPasswordEdit.getText().toString();
				boolean isValidated = true;
				// Both fields are compared after trimming, so "abc123 " matches "abc123". The
				// untrimmed password text is what gets sent.
				if (!passwordString.trim().equals(confirmPasswordString.trim())) {
					viewModel.activity.binding.confirmPasswordEdit.requestFocus();
					viewModel.activity.binding.confirmPasswordEdit.setError(viewModel.activity.getString(R.string.password_match_issue));
					isValidated = false;
				} else if (confirmPasswordString.trim().matches("")) {
					viewModel.activity.binding.confirmPasswordEdit.requestFocus();
					viewModel.activity.binding.confirmPasswordEdit.setError(viewModel.activity.getString(R.string.confirm_password_error));
					isValidated = false;
				} else {
					viewModel.activity.binding.confirmPasswordEdit.setError(null);
				}
				// The password field is checked after the confirm field, so when both fail the
				// password field ends up holding focus.
				if (passwordString.trim().matches("")) {
					viewModel.activity.binding.passwordEdit.requestFocus();
					viewModel.activity.binding.passwordEdit.setError(viewModel.activity.getString(R.string.fill_password));
					isValidated = false;
				} else if (passwordString.trim().length() < 6) {
					viewModel.activity.binding.passwordEdit.requestFocus();
					viewModel.activity.binding.passwordEdit.setError(viewModel.activity.getResources().getString(R.string.alert_password_length));
					isValidated = false;
				} else {
					viewModel.activity.binding.passwordEdit.setError(null);
				}
				if (isValidated) {
					SweetAlertHelper.showProgressWithMessage(viewModel.activity, "Changing Password...");
					// The activity's otp and mobile fields and the session customer id go to
					// updatePassword as its first three arguments, followed by the new password.
					final String email = viewModel.activity.otp;
					final String token = viewModel.activity.mobile;
					final int customerId = SessionHelper.getCustomerId(viewModel.activity);
					// The request runs on the IO scheduler, and its result reaches
					// ChangePasswordCallback on the main thread. That callback gets both the view
					// model and the activity.
					NetworkClient.getRetrofit().create(ApiInterface.class)
							.updatePassword(email, token, customerId, passwordString).subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread()).subscribe(new ChangePasswordCallback(viewModel, viewModel.activity));
				}
			}
			break;
		}
		case 2: {
			final ChangePasswordHolder viewModel = this.viewModel;
			viewModelNotNull1 = viewModel != null;
			// Cancel does nothing until a view model is set.
			if (viewModelNotNull1) {
				viewModel.activity.onBackPressed();
			}
			break;
		}
		}
	}

	/**
	 * Sets bit 1 and schedules a rebind. executeBindings does not act on that bit, so the
	 * listeners from the first pass stay in place and simply see the new view model on the next
	 * click.
	 */
	public final void setViewModel(ChangePasswordHolder changePasswordHolder) {
		this.viewModel = changePasswordHolder;
		synchronized(this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(34);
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
		// Only the initial binding attaches listeners, and later rebinds leave them as they are.
		if ((dirtyFlagsSnapshot & 2) != 0) {
			this.submitButton.setOnClickListener(submitClickListener);
			this.cancelButton.setOnClickListener(backClickListener);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending, including the one left by the constructor before the
			// first pass.
			if (dirtyFlags != 0) {
				return true;
			} else {
				return false;
			}
		}
	}
}
