/*
 * Opens a themed date picker preset from the given Calendar when clicked, and hands the chosen
 * date to the supplied date-set listener.
 */
package com.lorvilia.mobikul.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import com.alharamainperfumes.alharamain.R;

import java.util.Calendar;

//on click open date picker
final class OpenDatePickerWithListenerClick implements View.OnClickListener {
    final CustomOptionsFragment fragment;
    final DatePickerDialog.OnDateSetListener dateSetListener;
    final Calendar calendar;

    OpenDatePickerWithListenerClick(CustomOptionsFragment customOptionsFragment, DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar) {
        this.fragment = customOptionsFragment;
        this.dateSetListener = onDateSetListener;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        // A new dialog is built on each click, so it always starts from the Calendar's current
        // year, zero-based month and day.
        new DatePickerDialog(fragment.getContext(), R.style.AlertDialogTheme, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
