/*
 * Takes the date chosen in a date picker, stores it in a Calendar and writes it into the option's
 * date field, then refreshes the fragment's option state.
 */
package com.lorvilia.mobikul.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

//On complete date selection change date field text
final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final CustomOptionsFragment fragment;
    /**
     * This Calendar is changed in place on each selection, so any holder of the same instance sees
     * the last chosen date.
     */
    final Calendar calendar;
    final EditText dateEditText;

    DateSetListener(CustomOptionsFragment customOptionsFragment, Calendar calendar, EditText dateEditText) {
        this.fragment = customOptionsFragment;
        this.calendar = calendar;
        this.dateEditText = dateEditText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // The month arrives zero-based, as the picker gives it, so month 0 prints as 01, and the
        // year keeps only two digits.
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateEditText.setText(sdf.format(calendar.getTime()));
        fragment.refreshOptionState();
    }
}
