/*
 * Acts on the outcome of the location settings check started by
 * BillingShippingFragment.requestLocation. It first disconnects the Google API client that ran the
 * check. It then either asks the system to resolve the settings, or shows a progress dialog and
 * registers the fragment as a LocationListener on the network provider, so that onLocationChanged
 * can fill the address. Any other status ends with a snackbar.
 */
package com.lorvilia.mobikul.fragments;

import android.content.IntentSender;
import android.content.pm.PackageManager;

import com.alharamainperfumes.alharamain.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;

final class LocationResultCallback implements com.google.android.gms.common.api.ResultCallback {
    final BillingShippingFragment fragment;
    final com.google.android.gms.common.api.GoogleApiClient apiClient;

    LocationResultCallback(BillingShippingFragment billingshippingfragment, com.google.android.gms.common.api.GoogleApiClient apiClient) {
        fragment = billingshippingfragment;
        this.apiClient = apiClient;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        // The client was needed only for the settings check, so it is released before the status
        // is read.
        apiClient.disconnect();
        Status status = ((com.google.android.gms.location.LocationSettingsResult) result).getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Shows the system dialog for changing location settings; its outcome goes to
                    // the activity's onActivityResult with request code 2002, not back into this
                    // callback.
                    status.startResolutionForResult(fragment.getActivity(), 2002);
                }
                catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                break;

            case LocationSettingsStatusCodes.SUCCESS:
                ((BaseActivity) fragment.getContext()).sweetAlertDialog = new cn.pedant.SweetAlert.SweetAlertDialog(fragment.getContext(), cn.pedant.SweetAlert.SweetAlertDialog.PROGRESS_TYPE);
                ((BaseActivity) fragment.getContext()).sweetAlertDialog.setTitleText(fragment.getContext().getString(R.string.please_wait));
                ((BaseActivity) fragment.getContext()).sweetAlertDialog.getProgressHelper().setBarColor(fragment.getResources().getColor(R.color.colorAccent));
                ((BaseActivity) fragment.getContext()).sweetAlertDialog.setCancelable(true);
                ((BaseActivity) fragment.getContext()).sweetAlertDialog.show();
                // Updates start only if fine or coarse location permission is held;
                // requestLocation checked only the fine one.
                if (android.support.v4.app.ActivityCompat.checkSelfPermission(fragment.getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || android.support.v4.app.ActivityCompat.checkSelfPermission(fragment.getActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // A minimum time and distance of 0 ask for fixes as soon as the network
                        // provider has them; the fragment stops the updates itself in
                        // onLocationChanged.
                        fragment.locationManager.requestLocationUpdates("network", 0L, 0.0F, fragment);
                    } catch (IllegalArgumentException e) {
                        // Reached when the network provider is not available: the progress dialog
                        // opened above is dismissed and a toast reports that no address could be
                        // found.
                        SweetAlertHelper.dismissProgress(fragment.getContext());
                        ToastHelper.showToast(fragment.getContext(), fragment.getString(R.string.unable_to_get_exact_address), 0, 0);
                    }
                }
                break;

            default:
            SnackbarHelper.createStyledSnackbar(fragment.getActivity(), fragment.getContext().getString(R.string.something_went_wrong)).show();
            break;
        }
    }
}
