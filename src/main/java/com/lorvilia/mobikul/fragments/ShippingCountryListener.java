/*
 * Reacts to a choice in the shipping country spinner the same way BillingCountryListener does for
 * billing. It stores the country index, sets the shipping state flag and, when the country has
 * states, fills the shipping state spinner and records the chosen state index. It reads the
 * fragment's addressData and binding, so both must be set before it is attached.
 */
package com.lorvilia.mobikul.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.model.customer.address.CountryData;

final class ShippingCountryListener
        implements AdapterView.OnItemSelectedListener {
    final BillingShippingFragment fragment;

    ShippingCountryListener(BillingShippingFragment billingshippingfragment) {
        fragment = billingshippingfragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position,
            long id) {
        fragment.addressData.setSelectedShippingCountryPosition(position);
        // The spinner index also indexes getCountryData() and getStateNameList(), so both lists
        // must keep the same order.
        if (((CountryData) fragment.addressData.getCountryData().get(position)).getStates() != null) {
            fragment.addressData.setHasShippingStateData(true);
            fragment.binding.shippingStateSpinner
                    .setAdapter(new ArrayAdapter(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item,
                            fragment.addressData.getStateNameList(position)));
            // The inner listener's position is the index within the state list just installed, not
            // the country index.
            fragment.binding.shippingStateSpinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public final void onItemSelected(AdapterView<?> adapter, View view,
                                int position, long id) {
                            fragment.addressData.setSelectedShippingStatePosition(position);
                        }

                        @Override
                        public final void onNothingSelected(AdapterView<?> adapter) {
                        }
                    });
        } else {
            // Only the flag changes here; the shipping state spinner keeps the adapter it last
            // had.
            fragment.addressData.setHasShippingStateData(false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
