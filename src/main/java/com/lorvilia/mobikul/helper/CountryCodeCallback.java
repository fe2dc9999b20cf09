/*
 * Retrofit callback that presets the forgot-password country picker from an IP lookup: when the
 * reply body carries a country code, it selects that country in the helper's form binding, and a
 * failure is only printed.
 */
package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.CountryCodeIP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CountryCodeCallback implements Callback<CountryCodeIP> {
    final ForgotPasswordHelper helper;

    public CountryCodeCallback(ForgotPasswordHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(Call<CountryCodeIP> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<CountryCodeIP> call, Response<CountryCodeIP> response) {
        if (response.body() != null && response.body().getGeopluginCountryCode() != null) {
            helper.formBinding.countryCodePicker.setCountryForNameCode(response.body().getGeopluginCountryCode());
        }
    }
}
