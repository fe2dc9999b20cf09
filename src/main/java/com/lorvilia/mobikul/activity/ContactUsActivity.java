/*
 * Shows a contact form whose phone field is tied to a country-code picker, checks the entries
 * locally, and posts name, email, phone and message to the server. On start the picker's country
 * is preselected from a lookup of the device's IP address, and a logged-in customer's name and
 * email are filled in. Touch, focus and text listeners on the phone field mark an invalid number
 * when the field is left and remove a leading zero while the user types. A successful server reply
 * closes the screen; in every reply the server's message is shown as a toast.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.databinding.ActivityContactUsBinding;
import com.lorvilia.mobikul.helper.AppSignatureHelper;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.CountryCodeIP;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends BaseActivity {

    ActivityContactUsBinding binding;
    /**
     * -1 means no check is pending; a touch sets 0 so the next loss of focus validates the number,
     * and a failed check puts it back to -1.
     */
    int numberCheckState = -1;


    /**
     * Fields are checked from the bottom of the form upward, and each failure calls requestFocus,
     * so focus ends on the highest field in the form that failed; isValid stays false once any
     * check fails.
     */
    public void onClickSubmitBtn(View view) {
        boolean isValid = true;
        if (binding.message.getText().toString().trim().isEmpty()) {
            isValid = false;
            binding.message.requestFocus();
            binding.messageError.setText(getString(R.string.please_fill) + " " + getString(R.string.message));
        } else {
            binding.messageError.setText("");
        }
        if (binding.phone.getText().toString().trim().isEmpty()) {
            isValid = false;
            binding.phone.requestFocus();
            binding.phone.setError(getString(R.string.enter_a_valid_phone_number));
        } else {
            binding.phone.setError(null);
        }
        // The full-number check runs after the empty check and uses the same error text, so either
        // failure blocks submission.
        if (!binding.countryCodePicker.isValidFullNumber()) {
            isValid = false;
            binding.phone.requestFocus();
            binding.phone.setError(getString(R.string.enter_a_valid_phone_number));
        } else {
            binding.phone.setError(null);
        }

        // A blank email and a badly formed one give different messages; both set isValid to false.
        if (binding.email.getText().toString().trim().isEmpty()
            || !ValidationPatterns.EMAIL_ADDRESS.matcher(binding.email.getText().toString().trim()).matches()) {
            binding.email.requestFocus();
            isValid = false;
            if (!binding.email.getText().toString().trim().isEmpty()) {
                binding.email.setError(getString(R.string.enter_valid_email));
            } else {
                binding.email.setError(getString(R.string.please_fill) + " " + getString(R.string.email_address));
            }
        } else {
            binding.email.setError(null);
        }

        if (binding.name.getText().toString().trim().isEmpty()) {
            isValid = false;
            binding.name.requestFocus();
            binding.name.setError(getString(R.string.please_fill) + " " + getString(R.string.name_required));
        } else {
            binding.name.setError(null);
        }

        // The request is sent only when every check passed; LoadingObserver is given this activity
        // for both callbacks.
        if (isValid) {
            SweetAlertHelper.showProgress(this);
            NetworkClient.getRetrofit()
                .create(ApiInterface.class)
                .postContactUs(0,
                    0,
                    SessionHelper.getStoreId(this),
                    binding.name.getText().toString(),
                    binding.email.getText().toString(),
                    binding.phone.getText().toString(),
                    binding.message.getText().toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BaseModel>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseModel response) {
                        super.onNext(response);
                        ToastHelper.showToast(ContactUsActivity.this, response.getMessage(), Toast.LENGTH_LONG, 0);
                        // The toast is shown for every reply, and the screen closes only when the
                        // server reports success, so the user can fix the form and send again.
                        if (response.getSuccess()) {
                            finish();
                        }
                    }
                });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        // Linking the picker to the phone field lets isValidFullNumber check the typed number
        // together with the selected country code.
        binding.countryCodePicker.setEditText_registeredCarrierNumber(binding.phone);

        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
        appSignatureHelper.getAppSignatures();
        // Preselect the country code from the device's IP address
        ApiRequests.getCountryCode2("http://ipinfo.io/" + ScreenUtils.getIpAddress(this)).enqueue(new Callback<CountryCodeIP>() {
            @Override
            public void onFailure(Call<CountryCodeIP> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<CountryCodeIP> call, Response<CountryCodeIP> response) {
                // A missing body or country code leaves the picker on its current country; a
                // failed call only prints the stack trace.
                if (response.body() != null && response.body().getGeopluginCountryCode() != null) {
                    binding.countryCodePicker.setCountryForNameCode(response.body().getGeopluginCountryCode());
                }
            }
        });

        binding.phone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks the field as touched, so the focus listener checks it when the user
                // leaves; returning false leaves normal touch handling in place.
                numberCheckState = 0;
                return false;
            }
        });
        // Flags an invalid number when the field loses focus after being touched
        binding.phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Without a touch since the last failed check, losing focus shows no error, so
                    // moving focus in code does not mark the field.
                    if (numberCheckState == 0) {
                        if (!binding.countryCodePicker.isValidFullNumber()) {
                            numberCheckState = -1;
                            binding.phone.setError("Invalid Number.");
                        }
                    }
                }
            }
        });

        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drop a leading zero from the number
                if (editable.toString().startsWith("0")) {
                    // setText fires this watcher again, so every leading zero is removed one at a
                    // time; for example, "007" becomes "07" and then "7".
                    binding.phone.setText(editable.toString().substring(1, editable.toString().length()));
                }
            }
        });

        enableHomeButton();
        ensureSupportActionBar();
        setToolbarTitle(getResources().getString(R.string.title_activity_contact_us));

        // For a logged-in customer name and email are filled from the session, and focus moves to
        // the message field, the next one to fill.
        if (SessionHelper.isLoggedIn(this)) {
            binding.name.setText(SessionHelper.getCustomerName(this));
            binding.email.setText(SessionHelper.getCustomerEmail(this));
            binding.message.requestFocus();
        }
    }
}
