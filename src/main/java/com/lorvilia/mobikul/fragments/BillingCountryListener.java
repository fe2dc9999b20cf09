/*
 * Reacts to a choice in the billing country spinner of BillingShippingFragment. It records the
 * chosen index in the fragment's shared address data and, when that country carries a state list,
 * fills the billing state spinner with the state names. It then wires a listener that records the
 * chosen state index. The fragment's addressData and binding must both be set before this listener
 * is attached, because every callback reads them.
 */
package com.lorvilia.mobikul.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.model.customer.address.CountryData;

final class BillingCountryListener implements AdapterView.OnItemSelectedListener {
    final BillingShippingFragment fragment;

    BillingCountryListener(BillingShippingFragment billingShippingFragment) {
        fragment = billingShippingFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.addressData.setSelectedBillingCountryPosition(position);
        // The spinner index also indexes getCountryData() and getStateNameList(), so the country
        // name list and the country data list must keep the same order.
        if (((CountryData) fragment.addressData.getCountryData().get(position)).getStates() != null) {
            fragment.addressData.setHasBillingStateData(true);
            fragment.binding.billingStateSpinner.setAdapter(new ArrayAdapter(fragment.getContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    fragment.addressData.getStateNameList(position)));
            // The inner listener's position is the index within the state list just installed, not
            // the country index of the outer callback.
            fragment.binding.billingStateSpinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public final void onItemSelected(AdapterView<?> adapter,
                                                         View view,
                                                         int position,
                                                         long id) {
                            fragment.addressData.setSelectedBillingStatePosition(position);
                        }

                        @Override
                        public final void onNothingSelected(AdapterView<?> adapter) {
                        }
                    });
        } else {
            // Only the flag changes here; the billing state spinner keeps the adapter it last had.
            fragment.addressData.setHasBillingStateData(false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
