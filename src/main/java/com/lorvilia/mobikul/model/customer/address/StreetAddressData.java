/*
 * Holds one street line's text and whether it passed validation. The flag starts true and its
 * setter notifies data-binding observers, while setStreetValue changes the text without notifying.
 */
package com.lorvilia.mobikul.model.customer.address;

import android.databinding.BaseObservable;

public class StreetAddressData extends BaseObservable {
    private String streetValue;
    private boolean streetValidated = true;

    public StreetAddressData(String streetValue) {
        this.streetValue = streetValue;
    }

    public String getStreetValue() {
        return streetValue;
    }

    public boolean isStreetValidated() {
        return streetValidated;
    }

    public void setStreetValidated(boolean streetValidated) {
        this.streetValidated = streetValidated;
        notifyPropertyChanged(105);
    }

    public void setStreetValue(String streetValue) {
        this.streetValue = streetValue;
    }
}
