/*
 * Opens a 12-hour time picker at the current time. Once a time is chosen, it is written to the
 * time field, and if the date field is still empty, a date picker preset from the shared Calendar
 * opens with the supplied date listener, so a date-and-time option gets both parts. The option
 * state is refreshed after the time is written.
 */
package com.lorvilia.mobikul.fragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.alharamainperfumes.alharamain.R;

import java.util.Calendar;

//on click time picker and then open date picker
final class TimeThenDateClickListener implements View.OnClickListener {
    final CustomOptionsFragment fragment;
    final EditText timeEditText;
    final EditText dateEditText;
    final DatePickerDialog.OnDateSetListener dateSetListener;
    final Calendar calendar;

    /**
     * The first EditText is the time field and the second is the date field.
     */
    TimeThenDateClickListener(CustomOptionsFragment customOptionsFragment, EditText editText, EditText editText1, DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar) {
        this.fragment = customOptionsFragment;
        this.timeEditText = editText;
        this.dateEditText = editText1;
        this.dateSetListener = onDateSetListener;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        // Get current time
        final Calendar currentTime = Calendar.getInstance();
        int  hour= currentTime.get(Calendar.HOUR_OF_DAY);
        int  minute = currentTime.get(Calendar.MINUTE);
        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.getContext(),
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfTheDay,
                                          int minute) {
                        String AM_PM ;
                        // Uses the same 12-hour conversion as the other time listeners: 13 becomes
                        // 1 PM and 0 becomes 12 AM.
                        if(hourOfTheDay>11){
                            AM_PM = "PM";
                            hourOfTheDay-=12;
                        } else {
                            AM_PM = "AM";
                        }
                        if (hourOfTheDay == 0) {
                            hourOfTheDay = 12;
                        }
                        // The parts are joined without padding, so 21:07 is written as "9:7 PM".
                        timeEditText.setText(hourOfTheDay+":"+minute+" "+AM_PM);
                        // Only an empty date field starts the chained date picker, and its result
                        // goes to dateSetListener, not to this class.
                        if (dateEditText.getText().toString().equals("")) {
                            new DatePickerDialog(fragment.getContext(), R.style.AlertDialogTheme, dateSetListener,
                                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DAY_OF_MONTH)).show();
                        }
                        // This runs before the date dialog answers, so it sees the new time but
                        // the date as it was.
                        fragment.refreshOptionState();
                    }
                }, hour, minute, false);
        timePickerDialog.setTitle(R.string.select_time);
        timePickerDialog.show();
    }
}
