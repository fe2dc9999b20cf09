/*
 * Runs phone-number verification for VerifiedMobileNumbersActivity. sendOtp validates the typed
 * number, asks the server for a code and, on success, swaps the send button for the change and
 * verify buttons. The nested listeners drive a four-field code dialog: typing moves focus forward,
 * deleting from an empty field moves it back, cancel closes the dialog, and submit joins the
 * digits and sends them for verification, with VerifyOtpObserver handling the answer. Within this
 * class mobileNumber is assigned only in sendOtp and read on submit, so a code submit expects an
 * earlier sendOtp; binding, dialog and the codeFields entries are not set here and must be
 * assigned before the dialog listeners run.
 */
package com.lorvilia.mobikul.presenter;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.lorvilia.mobikul.activity.VerifiedMobileNumbersActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.MessageConfirmationDialogBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.SendOTPResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;
import android.content.Context;
import com.alharamainperfumes.alharamain.R;

public final class MobileVerifier {
    /**
     * Number exactly as typed, spaces included; each request strips the spaces at the point of use
     * instead of here.
     */
    public String mobileNumber;
    /**
     * The constructor sets only activity and the codeFields array, so binding, dialog and each
     * EditText slot stay null until the owner fills them.
     */
    public VerifiedMobileNumbersActivity activity; public MessageConfirmationDialogBinding binding; public AlertDialog dialog; public EditText[] codeFields;
	public MobileVerifier(VerifiedMobileNumbersActivity activity) {
        // Four slots, one per code digit; SubmitClickListener walks all four and requires each one
        // to be non-empty.
        this.codeFields = new EditText[4];
        
		this.activity = activity;
	}
	
    public final void sendOtp() {
        // Checks run in order, empty first and then isValidFullNumber(); each failure sets an
        // error on the phone field and returns before the progress bar or any request is touched.
        if (this.activity.binding.phoneNumberEditText.getText().toString().isEmpty()) {
            this.activity.binding.phoneNumberEditText.setError("Field can not be empty");
            return;
        }
        // When isValidFullNumber() returns false nothing is sent and the field shows an error.
        if (!this.activity.binding.countryCodePicker.isValidFullNumber()) {
            this.activity.binding.phoneNumberEditText.setError("Please enter valid mobile number.");
            return;
        }
        // onNext hides it again.
        this.activity.binding.progressBar.setVisibility(View.VISIBLE);
        // Stored before the request so SubmitClickListener later verifies the same number; for
        // example "98 765 4321" is sent as "987654321", with the country code passed separately
        // from the picker.
        this.mobileNumber = this.activity.binding.phoneNumberEditText.getText().toString();
        // Work is subscribed on the io scheduler and delivered on the Android main thread, so both
        // callbacks can change views directly.
        ApiRequests.sendOtp("update", SessionHelper.getCustomerToken(this.activity), this.activity.binding.countryCodePicker.getSelectedCountryCodeWithPlus(), this.mobileNumber.replace(" ", "").trim().toString(),SessionHelper.getStoreId(this.activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((new LoadingObserver(this.activity) {
            @Override
            public final void onError(final Throwable obj) {
                // The base observer's handling runs first; then the spinner is hidden and a
                // generic failure toast replaces any server message.
                super.onError(obj);
                MobileVerifier.this.activity.binding.progressBar.setVisibility(View.GONE);
                ToastHelper.showToast(MobileVerifier.this.activity, "Request Failed. Please try again", 0, 0);
            }
            
            @Override
            public final void onNext(final Object o) {
                final SendOTPResponse sendOTPResponse = (SendOTPResponse)o;
                super.onNext(sendOTPResponse);
                MobileVerifier.this.activity.binding.progressBar.setVisibility(View.GONE);
                // A failed send only hides the spinner, so the send button stays visible for
                // another attempt.
                if (sendOTPResponse.getSuccess()) {
                    ToastHelper.showToast(MobileVerifier.this.activity, sendOTPResponse.message, 0, 0);
                    // Swapping the buttons stops a second send and exposes the verify step only
                    // after the server confirms a code was sent.
                    MobileVerifier.this.activity.binding.sendButton.setVisibility(View.GONE);
                    MobileVerifier.this.activity.binding.changeNumberButton.setVisibility(View.VISIBLE);
                    MobileVerifier.this.activity.binding.verifyButton.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    /**
     * Moves focus forward once a field holds exactly one character, so index is expected to be the
     * field's own slot in codeFields.
     */
    public static final class CodeDigitWatcher implements TextWatcher
    {
        final MobileVerifier verifier;
        final int index;

        public CodeDigitWatcher(final MobileVerifier verifier, final int index) {
            this.verifier = verifier;
            this.index = index;
        }

        @Override
        public final void afterTextChanged(final Editable editable) {
            // Only a length of exactly one triggers the move; clearing a field or pasting two
            // characters leaves focus where it is.
            if (editable.toString().length() == 1) {
                this.verifier.codeFields[this.index + 1].requestFocus();
            }
        }

        @Override
        public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        }

        @Override
        public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        }
    }

    /**
     * Moves focus back one field when the key code is 67 and the current field is already empty,
     * so a further press steps into the previous digit.
     */
    public static final class CodeDigitKeyListener implements View.OnKeyListener
    {
        final MobileVerifier verifier;
        final int index;

        public CodeDigitKeyListener(final MobileVerifier verifier, final int index) {
            this.verifier = verifier;
            this.index = index;
        }

        @Override
        public final boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
            if (n == 67 && this.verifier.codeFields[this.index].getText().toString().length() == 0) {
                this.verifier.codeFields[this.index - 1].requestFocus();
            }
            // Returning false lets the field still process the key event itself.
            return false;
        }
    }

    /**
     * Only closes the dialog; no request is sent and no state is cleared.
     */
    public static final class CancelClickListener implements View.OnClickListener
    {
        final MobileVerifier verifier;

        public CancelClickListener(final MobileVerifier verifier) {
            this.verifier = verifier;
        }

        @Override
        public final void onClick(final View view) {
            this.verifier.dialog.dismiss();
        }
    }

    public static final class SubmitClickListener implements View.OnClickListener {
        final MobileVerifier verifier;

        public SubmitClickListener(final MobileVerifier verifier) {
            this.verifier = verifier;
        }

        @Override
        public final void onClick(final View view) {
            // Digits are joined in array order; for fields "1","2","3","4" the code is "1234". The
            // first empty field shows a toast and returns before any view changes or request.
            final StringBuilder sb = new StringBuilder();
            for (final EditText editText : this.verifier.codeFields) {
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(this.verifier.activity, "Empty Code", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A field holding more than one character is appended whole, so the code length is
                // not checked here.
                sb.append(editText.getText().toString());
            }
            // The timer is hidden only after all four fields passed the emptiness check.
            this.verifier.binding.timerLayout.setVisibility(View.INVISIBLE);
            final MobileVerifier verifier = this.verifier;
            final String code = sb.toString();
            verifier.activity.binding.progressBar.setVisibility(View.VISIBLE);
            // The response is handled by VerifyOtpObserver on the main thread.
            ApiRequests.verifyOtp(SessionHelper.getStoreId(verifier.activity), verifier.activity.binding.countryCodePicker.getSelectedCountryCodeWithPlus(), verifier.mobileNumber.replace(" ", "").trim().toString(), code, SessionHelper.getCustomerToken(verifier.activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VerifyOtpObserver(verifier, verifier.activity));
        }
    }

    /**
     * Applies a verification answer to the activity and the code dialog; onError only hides the
     * spinner, so the dialog stays open.
     */
    static final class VerifyOtpObserver extends LoadingObserver
    {
        final MobileVerifier verifier;

        VerifyOtpObserver(final MobileVerifier verifier, final Context context) {
            super(context);
            this.verifier = verifier;
        }

        @Override
        public final void onError(final Throwable e) {
            super.onError(e);
            this.verifier.activity.binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public final void onNext(final Object o) {
            final SendOTPResponse sendOTPResponse = (SendOTPResponse)o;
            super.onNext(sendOTPResponse);
            this.verifier.activity.binding.progressBar.setVisibility(View.GONE);
            // On failure the label is reset and any background cleared, the server message shown,
            // the existing-number text rebuilt from the picker's default country code plus the
            // typed number without spaces, and resend re-enabled in the accent colour while the
            // dialog stays open.
            if (!sendOTPResponse.getSuccess()) {
                this.verifier.activity.binding.statusTextView.setText(R.string.not_verified);
                this.verifier.activity.binding.statusTextView.setBackgroundResource(0);
                Toast.makeText(this.verifier.activity, sendOTPResponse.message, Toast.LENGTH_SHORT).show();
                this.verifier.activity.binding.phoneNumberTextView.setText("Your Existing Verified Mobile Number is : "
                        + this.verifier.activity.binding.countryCodePicker.getDefaultCountryCodeWithPlus()
                        + this.verifier.activity.binding.phoneNumberEditText.getText().toString().replace(" ", ""));
                this.verifier.binding.resendButton.setTextColor(this.verifier.activity.getResources().getColor(R.color.colorAccent));
                this.verifier.binding.resendButton.setEnabled(true);
            }
            else {
                // On success the label turns green and the dialog closes, after which the toast
                // below reports the server message.
                this.verifier.activity.binding.statusTextView.setText(R.string.verified);
                this.verifier.activity.binding.statusTextView.setBackgroundColor(this.verifier.activity.getResources().getColor(R.color.green_400));
                this.verifier.dialog.dismiss();
            }
            // Runs only on success; the failure branch already shows the server message.
            if (sendOTPResponse.getSuccess()) {
                ToastHelper.showToast(this.verifier.activity, sendOTPResponse.getMessage(), 0, 0);
            }
        }
    }

    /**
     * Handles a verification result by updating only the status label. Unlike VerifyOtpObserver it
     * touches neither the dialog nor the resend button.
     */
    public static final class VerificationStatusObserver extends LoadingObserver
    {
        final MobileVerifier verifier;

        public VerificationStatusObserver(final MobileVerifier verifier, final Context context) {
            super(context);
            this.verifier = verifier;
        }

        @Override
        public final void onNext(final Object o) {
            final SendOTPResponse sendOTPResponse = (SendOTPResponse)o;
            super.onNext(sendOTPResponse);
            this.verifier.activity.binding.progressBar.setVisibility(View.GONE);
            // On failure the label text is reset and any green background set by an earlier success
            // is cleared.
            if (!sendOTPResponse.getSuccess()) {
                this.verifier.activity.binding.statusTextView.setText(R.string.not_verified);
                this.verifier.activity.binding.statusTextView.setBackgroundResource(0);
                ToastHelper.showToast(this.verifier.activity, sendOTPResponse.message, 0, 0);
            }
            else {
                this.verifier.activity.binding.statusTextView.setText(R.string.verified);
                this.verifier.activity.binding.statusTextView.setBackgroundColor(this.verifier.activity.getResources().getColor(R.color.green_400));
            }
        }
    }
}
