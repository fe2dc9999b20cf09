package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.customer.address.CountryData;

import java.util.List;

/**
 * Finds a country in the address form's country list.
 */
public final class CountryHelper {

    /**
     * The position of the country with this ISO code, or 0 when it is not in the list.
     */
    public static int getCountryPosition(List<CountryData> countries, String countryCode) {
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getCountryId().equals(countryCode)) {
                return i;
            }
        }
        return 0;
    }
}
