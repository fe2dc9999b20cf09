package com.lorvilia.mobikul.presenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker callback for date of birth. It writes the chosen date into the shared calendar and
 * shows it in the dob field.
 */
public final class SignUpForm$1 implements DatePickerDialog.OnDateSetListener {
    final SignUpForm this$0;
    final String val$dateFormat;

    public SignUpForm$1(SignUpForm this$0, String val$dateFormat) {
        this.this$0 = this$0;
        this.val$dateFormat = val$dateFormat;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.this$0.calendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged.
        this.this$0.calendar.set(Calendar.MONTH, month);
        this.this$0.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.US keeps digits and month names the same whatever the device language is.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(this.val$dateFormat, Locale.US);
        this.this$0.ui.binding.dobInput.setText(dateFormatter.format(this.this$0.calendar.getTime()));
    }
}
