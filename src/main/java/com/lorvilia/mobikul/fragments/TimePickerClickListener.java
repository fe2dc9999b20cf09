/*
 * Opens a 12-hour time picker preset to the current time, writes the chosen time into the given
 * field as a zero-padded AM/PM string, then refreshes the fragment's option state.
 */
package com.lorvilia.mobikul.fragments;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.alharamainperfumes.alharamain.R;

import java.util.Calendar;
import java.util.Locale;

// on click time picker dialog open
final class TimePickerClickListener implements View.OnClickListener {
    final CustomOptionsFragment fragment;
    final EditText timeEditText;

    TimePickerClickListener(CustomOptionsFragment customOptionsFragment, EditText editText) {
        this.fragment = customOptionsFragment;
        this.timeEditText = editText;
    }

    @Override
    public final void onClick(View view) {
        // The clock is read afresh on each click, so the picker starts at the current time, not at
        // the value already in the field.
        final Calendar currentTime = Calendar.getInstance();
        int   hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int minute = currentTime.get(Calendar.MINUTE);
        // The final false argument picks the 12-hour picker layout, which matches the AM/PM text
        // written back.
        TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.getContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfTheDay,
                                          int minute) {
                        String AM_PM ;
                        // Hours 12 to 23 are shown as PM less 12, and hour 0 is shown as 12. Both parts are padded to two
                        // digits, e.g. 21:07 becomes "09:07 PM".
                        if (hourOfTheDay>11){
                            AM_PM = "PM";
                            hourOfTheDay-=12;
                        }else{
                            AM_PM = "AM";
                        }
                        if (hourOfTheDay == 0) {
                            hourOfTheDay = 12;
                        }
                        // Locale.US keeps the digits ASCII whatever the device locale is.
                        timeEditText.setText(String.format(Locale.US, "%02d", hourOfTheDay) + ":" + String.format(Locale.US, "%02d", minute) + " " + AM_PM);
                        // The refresh runs after the field changes, so the option state sees the
                        // new time.
                        fragment.refreshOptionState();
                    }
                }, hour, minute, false);
        // The title comes from a string resource, resolved through the fragment.
        timePickerDialog.setTitle(fragment.getString(R.string.select_time));
        timePickerDialog.show();
    }
}
