/*
 * Handles a new choice in PaymentMethodFragment's payment radio group. It stores the checked
 * button's tag as the selected code and hides every view whose tag contains "extraInformation". It
 * then shows the one view tagged "extraInformation" followed by that code, if one exists.
 */
package com.lorvilia.mobikul.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

final class PaymentCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PaymentMethodFragment fragment;

    PaymentCheckedListener(PaymentMethodFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        fragment.selectedCode = rb.getTag().toString();
        // Uses a substring match, so it collects the extra-info text views of all methods.
        ArrayList<View> views_jj = PaymentMethodFragment.findViewsByTag(fragment.binding.paymentMethodGroup, "extraInformation");
        for (View v : views_jj) {
            v.setVisibility(View.GONE);

        }

        if (fragment.binding.paymentMethodGroup.findViewWithTag("extraInformation" + rb.getTag().toString()) != null)
            ((TextView) fragment.binding.paymentMethodGroup.findViewWithTag("extraInformation" + rb.getTag().toString()))
                    .setVisibility(View.VISIBLE);
    }
}
