/*
 * Clears both the date field and the time field of a date-and-time custom option, removes any
 * error marks on them, then asks the fragment to refresh the option state.
 */
package com.lorvilia.mobikul.fragments;

import android.view.View;
import android.widget.EditText;

import com.alharamainperfumes.alharamain.R;

//on click clear date and time
final class ClearDateTimeClickListener implements View.OnClickListener {
    final CustomOptionsFragment fragment;

    ClearDateTimeClickListener(CustomOptionsFragment customOptionsFragment) {
        this.fragment = customOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Rows carry the shared option tag with a "date" or "time" prefix, so a clear button
        // tagged 5 finds the rows tagged "date5" and "time5".
        View tempView = fragment.binding.customOptionsLayout.findViewWithTag("date" + view.getTag().toString());
        EditText mEditText = (EditText) tempView.findViewById(R.id.dateET);
        mEditText.setText("");
        // Clearing the error together with the text stops an old validation mark from staying on
        // an empty field.
        mEditText.setError(null);
        tempView = fragment.binding.customOptionsLayout.findViewWithTag("time" + view.getTag().toString());
        mEditText = (EditText) tempView.findViewById(R.id.timeET);
        mEditText.setText("");
        mEditText.setError(null);
        fragment.refreshOptionState();
    }
}
