/*
 * Clears the time field of a custom option when its clear control is tapped, then asks the owning
 * fragment to recompute the option state.
 */
package com.lorvilia.mobikul.fragments;

import android.view.View;
import android.widget.EditText;

import com.alharamainperfumes.alharamain.R;

//clear time when clicked
final class ClearTimeClickListener implements View.OnClickListener {
    final CustomOptionsFragment fragment;

    ClearTimeClickListener(CustomOptionsFragment customOptionsFragment) {
        this.fragment = customOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The row is found by the same tag the tapped view carries, and its time field is then
        // looked up inside that row.
        View tempView = fragment.binding.customOptionsLayout.findViewWithTag(view.getTag());
        EditText mEditText = (EditText) tempView.findViewById(R.id.timeET);
        mEditText.setText("");
        fragment.refreshOptionState();
    }
}
