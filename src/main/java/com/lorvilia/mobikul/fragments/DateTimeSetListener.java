/*
 * Handles the date choice for a date-and-time option. The date is written just as the date-only
 * listener writes it. When the time field is still empty, a 12-hour time picker opens at once,
 * starting at the current time, so both fields get filled. The picker's callback writes a
 * zero-padded AM/PM time and refreshes the option state a second time.
 */
package com.lorvilia.mobikul.fragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.alharamainperfumes.alharamain.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

//custom option date and time selector
final class DateTimeSetListener implements DatePickerDialog.OnDateSetListener {
    final CustomOptionsFragment fragment;
    final Calendar calendar;
    final EditText dateEditText;
    final EditText timeEditText;

    DateTimeSetListener(CustomOptionsFragment customOptionsFragment, Calendar calendar, EditText dateEditText, EditText timeEditText) {
        this.fragment = customOptionsFragment;
        this.calendar = calendar;
        this.dateEditText = dateEditText;
        this.timeEditText = timeEditText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateEditText.setText(sdf.format(calendar.getTime()));
        // Only an empty time field starts the chained time picker; a time that was already entered
        // is kept.
        if (timeEditText.getText().toString().equals("")) {
            // Get current time
            final Calendar currentTime = Calendar.getInstance();
            int hour = currentTime.get(Calendar.HOUR_OF_DAY);
            int minute = currentTime.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.getContext(),
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfTheDay,
                                              int minute) {
                            String AM_PM;
                            // Hours 12 to 23 become PM less 12, and hour 0 becomes 12, so 0:30
                            // shows as "12:30 AM" and 13:05 as "01:05 PM".
                            if (hourOfTheDay > 11) {
                                AM_PM = "PM";
                                hourOfTheDay -= 12;
                            } else {
                                AM_PM = "AM";
                            }
                            if (hourOfTheDay == 0) {
                                hourOfTheDay = 12;
                            }
                            // Locale.US keeps the digits ASCII whatever the device locale is.
                            timeEditText.setText(String.format(Locale.US, "%02d", hourOfTheDay) + ":" + String.format(Locale.US, "%02d", minute) + " " + AM_PM);
                            fragment.refreshOptionState();
                        }
                    }, hour, minute, false);
            timePickerDialog.setTitle(R.string.select_time);
            timePickerDialog.show();
        }
        // This runs as soon as the date is set, before any time is picked, because the time dialog
        // answers later; its callback refreshes again once the time is in.
        fragment.refreshOptionState();
    }
}
