/*
 * Writes a date chosen in a picker dialog into the shared calendar, formats it with the given
 * pattern and shows it in the date-of-birth field of the activity reached through the helper.
 */
package com.lorvilia.mobikul.presenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class AccountInfoDateListener implements DatePickerDialog.OnDateSetListener {
    final String pattern;
    final Calendar calendar;
    final AccountInfoFingerprintHelper helper;

    public AccountInfoDateListener(AccountInfoFingerprintHelper helper, Calendar calendar, String pattern) {
        this.helper = helper;
        this.calendar = calendar;
        this.pattern = pattern;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The picker's month is zero-based like Calendar.MONTH, so it is stored as is; with
        // pattern dd/MM/yyyy, picking 1990, month 4, day 7 shows 07/05/1990. Locale.US keeps the
        // output the same on every device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        helper.activity.binding.dobField.setText(simpleDateFormat.format(calendar.getTime()));
    }
}
