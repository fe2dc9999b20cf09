/*
 * Stand-in for CountryCodePicker (com.hbb20:ccp, not served): a view showing the selected country's
 * calling code, e.g. "+966". The country starts as the device locale's (a default the calls below
 * keep), is changed with setCountryForNameCode, and the number in the registered EditText is
 * checked for that country by libphonenumber.
 */
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryCodePicker extends TextView {

    /** Told after the selected country changes. */
    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    private final String defaultNameCode;
    private String selectedNameCode;
    private EditText carrierNumberEditText;
    private OnCountryChangeListener onCountryChangeListener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String localeCountry = Locale.getDefault().getCountry();
        defaultNameCode = PhoneNumberUtil.getInstance().getSupportedRegions().contains(localeCountry) ? localeCountry : "US";
        selectedNameCode = defaultNameCode;
        setText(getSelectedCountryCodeWithPlus());
    }

    /** Selects the country with this ISO 3166 code ("SA", "in" ...); an unknown code is ignored. */
    public void setCountryForNameCode(String countryNameCode) {
        if (countryNameCode == null) {
            return;
        }
        String nameCode = countryNameCode.trim().toUpperCase(Locale.US);
        if (!PhoneNumberUtil.getInstance().getSupportedRegions().contains(nameCode)) {
            return;
        }
        selectedNameCode = nameCode;
        setText(getSelectedCountryCodeWithPlus());
        if (onCountryChangeListener != null) {
            onCountryChangeListener.onCountrySelected();
        }
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(selectedNameCode);
    }

    public String getDefaultCountryCodeWithPlus() {
        return "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(defaultNameCode);
    }

    /** The field whose text isValidFullNumber checks. */
    public void setEditText_registeredCarrierNumber(EditText editText) {
        carrierNumberEditText = editText;
    }

    /** True when the registered field holds a valid number of the selected country. */
    public boolean isValidFullNumber() {
        if (carrierNumberEditText == null) {
            return false;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            return util.isValidNumber(util.parse(carrierNumberEditText.getText().toString(), selectedNameCode));
        } catch (NumberParseException e) {
            return false;
        }
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        onCountryChangeListener = listener;
    }
}
