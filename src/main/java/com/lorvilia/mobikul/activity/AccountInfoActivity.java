/*
 * Shows the signed-in customer's account details and lets them be edited. On creation it binds the
 * layout, raises the loading flag, attaches length-based strength hints to both password fields,
 * then requests the account data with the session's store id and access token. The response is
 * cleared of its time part, bound to the layout together with a fingerprint helper as handler, and
 * used to fill the prefix, suffix and gender spinners, whose listeners write each choice back into
 * the same model. A back press first closes the fingerprint overlay and cancels its scan, and only
 * closes the activity when the overlay is hidden.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivityAccountInfoBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.presenter.AccountInfoFingerprintHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoActivity extends BaseActivity {

    /**
     * The layout binding; its handler is the fingerprint helper that onBackPressed reads back.
     */
    public ActivityAccountInfoBinding binding;
    /**
     * Stays null until onNext assigns the response, so setupSuffixSpinner may only run after that
     * assignment.
     */
    AccountInfoResponseData accountInfo;

    /**
     * Fills the suffix spinner only when the suffix is visible, flagged as having options and the
     * list is non-empty. An optional suffix gets a blank entry first, so server options shift by
     * one: options Jr and Sr become "", "Jr", "Sr".
     */
    private void setupSuffixSpinner() {
        if (accountInfo.getIsSuffixVisible() && accountInfo.isSuffixHasOptions() && accountInfo.getSuffixOptions().size() > 0) {
            List<String> tempList = new ArrayList<>();
            if (!accountInfo.getIsSuffixRequired()) {
                tempList.add("");
            }
            for (int i = 0; i < accountInfo.getSuffixOptions().size(); i++) {
                tempList.add(accountInfo.getSuffixOptions().get(i));
            }
            binding.suffixSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, tempList));
            // The position comes from initSuffixSelectedItemPosition, which onNext calls before
            // this method.
            binding.suffixSpinner.setSelection(accountInfo.getSuffixSelectedItemPosition());
            binding.suffixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the shown text, so picking the blank entry stores an empty string.
                    accountInfo.setSuffixValue(parent.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // While the overlay is visible the back press is consumed to close it; the activity closes
        // only on a later press.
        if (binding.fingerprintLoginContainer.getVisibility() == View.VISIBLE) {
            binding.fingerprintLoginContainer.setVisibility(View.GONE);
            // This is the helper bound in onNext.
            AccountInfoFingerprintHelper fingerprintHelper = binding.handler;
            // cancel a running fingerprint scan
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fingerprintHelper.cancellationSignal != null) {
                fingerprintHelper.cancellationSignal.cancel();
            }
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info);

        setToolbarTitle(getResources().getString(R.string.account_info_activity_title));

        binding.setFlag(true);

        // Rates the new password on every edit by length alone: under 4 is weak, 4 to 7 is good, 8
        // or more is excellent.
        binding.newPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.passwordStatus.setVisibility(View.VISIBLE);
                if (s.length() < 4) {
                    binding.passwordStatus.setText("Your password is weak.");
                } else if (s.length() >= 4 && s.length() < 8) {
                    binding.passwordStatus.setText("Your password is good.");
                } else if (s.length() >= 8) {
                    binding.passwordStatus.setText("Your password is excellent.");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // display password status
        binding.confirmNewPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same thresholds as the new password field, applied to this field on its own; it
                // rates length only and does not compare the two fields.
                binding.confirmPasswordStatus.setVisibility(View.VISIBLE);
                if (s.length() < 4) {
                    binding.confirmPasswordStatus.setText("Your password is weak.");
                } else if (s.length() >= 4 && s.length() < 8) {
                    binding.confirmPasswordStatus.setText("Your password is good.");
                } else if (s.length() >= 8) {
                    binding.confirmPasswordStatus.setText("Your password is excellent.");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both values come from the saved session and go with the request; the two leading zero
        // arguments are sent as they are.
        int storeId = SessionHelper.getStoreId(this);
        String customerToken = SessionHelper.getAccessToken(this);
        // The request runs on an io thread and results arrive on the main thread, so the observer
        // callbacks can touch views directly.
        NetworkClient.getRetrofit()
                .create(ApiInterface.class)
                .getAccountInfo(0, 0, storeId, customerToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AccountInfoResponseData>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends the loading state on failure too; accountInfo stays null and no
                        // spinner is filled.
                        binding.setFlag(false);
                    }

                    @Override
                    public void onNext(AccountInfoResponseData accountInfoResponseData) {
                        super.onNext(accountInfoResponseData);
                        binding.setFlag(false);
                        accountInfo = accountInfoResponseData;
                        // Keeps only the text before the first space, so "1990-05-12 00:00:00"
                        // becomes "1990-05-12"; a value with no space is kept whole.
                        String[] dobString = accountInfo.getDOBValue().split(" ");
                        accountInfo.setDOBValue(dobString[0]);
                        binding.setAccountInfo(accountInfo);
                        binding.setHandler(new AccountInfoFingerprintHelper(AccountInfoActivity.this));
                        // The stored selections are turned into spinner positions here, before any
                        // spinner below calls setSelection with them.
                        accountInfo.initPrefixSelectedItemPosition();
                        accountInfo.initSuffixSelectedItemPosition();
                        // Same rule as the suffix spinner: visible, has options and a non-empty
                        // list, with a leading blank entry when optional.
                        if (accountInfo.getIsPrefixVisible() && accountInfo.isPrefixHasOptions() && accountInfo.getPrefixOptions().size() > 0) {
                            List<String> tempList = new ArrayList<>();
                            if (!accountInfo.getIsPrefixRequired()) {
                                tempList.add("");
                            }
                            for (int i = 0; i < accountInfo.getPrefixOptions().size(); i++) {
                                tempList.add(accountInfo.getPrefixOptions().get(i));
                            }
                            binding.prefixSpinner.setAdapter(new ArrayAdapter<>(AccountInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, tempList));
                            binding.prefixSpinner.setSelection(accountInfo.getPrefixSelectedItemPosition());
                            binding.prefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Writes the chosen label back into the bound model so the
                                    // edit is kept.
                                    accountInfo.setPrefixValue(parent.getSelectedItem().toString());
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                        // Safe to call only now that accountInfo has been assigned.
                        setupSuffixSpinner();
                        if (accountInfo.getIsGenderVisible()) {
                            List<String> tempList = new ArrayList<>();
                            // A required gender gets no blank entry, so the list is just male then
                            // female.
                            if (accountInfo.getIsGenderRequired()) {
                            } else {
                                tempList.add("");
                            }
                            tempList.add(getResources().getString(R.string.male));
                            tempList.add(getResources().getString(R.string.female));
                            binding.genderSpinner.setAdapter(
                                    new ArrayAdapter<>(AccountInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, tempList));
                            // The gender value gives the spinner position. When the field is
                            // optional, position 0 is the blank entry, 1 is male and 2 is female;
                            // when required, the value is shifted down by one.
                            binding.genderSpinner.setSelection(accountInfo.getIsGenderRequired() ? Math.max(0, accountInfo.getGenderValue() - 1) : accountInfo.getGenderValue());
                            binding.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Stores the selected label text, or an empty string for the
                                    // blank entry.
                                    accountInfo.setGenderValue(parent.getSelectedItem().toString());
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    }
                });
    }
}
