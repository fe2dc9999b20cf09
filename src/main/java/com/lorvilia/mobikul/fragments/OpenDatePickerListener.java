/*
 * Opens a themed date picker preset to the date held in the given Calendar, and passes the user's
 * choice to the date-set listener it was given.
 */
package com.lorvilia.mobikul.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import com.alharamainperfumes.alharamain.R;

import java.util.Calendar;

//open date Picker on click
final class OpenDatePickerListener implements View.OnClickListener {
    final CustomOptionsFragment fragment;
    final DatePickerDialog.OnDateSetListener dateSetListener;
    final Calendar calendar;

    OpenDatePickerListener(CustomOptionsFragment customOptionsFragment, DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar) {
        this.fragment = customOptionsFragment;
        this.dateSetListener = onDateSetListener;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        // The picker is seeded from the Calendar fields, and the month is read zero-based, as
        // DatePickerDialog expects.
        new DatePickerDialog(fragment.getContext(), R.style.AlertDialogTheme, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
