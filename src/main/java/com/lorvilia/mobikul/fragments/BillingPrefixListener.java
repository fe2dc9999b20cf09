/*
 * Copies a billing prefix spinner choice into the fragment's address data, keeping both the shown
 * text and its index. The fragment attaches it only when prefix options are visible and the list
 * is non-empty.
 */
package com.lorvilia.mobikul.fragments;

import android.view.View;
import android.widget.AdapterView;

final class BillingPrefixListener implements AdapterView.OnItemSelectedListener {   final BillingShippingFragment fragment;

                                BillingPrefixListener(BillingShippingFragment billingShippingFragment) {
        fragment = billingShippingFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.addressData.setBillingPrefixValue(adapterView.getSelectedItem().toString());
        fragment.addressData.setBillingPrefixPosition(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
