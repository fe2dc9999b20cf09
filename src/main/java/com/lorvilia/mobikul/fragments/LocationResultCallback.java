package com.lorvilia.mobikul.fragments;

import android.content.Context;
import android.content.IntentSender;

import com.alharamainperfumes.alharamain.R;
import com.google.android.gms.common.api.Status;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.SnackbarHelper;

/**
 * Handles the location-settings check started by requestLocation.
 */
final class LocationResultCallback implements com.google.android.gms.common.api.k {
    final BillingShippingFragment fragment;

    LocationResultCallback(BillingShippingFragment billingshippingfragment) {
        fragment = billingshippingfragment;
    }

    @Override
    public final void a(com.google.android.gms.common.api.j result) {
        Status status = ((com.google.android.gms.location.e) result).a;
        switch (status.g) {
            // For this code the status is handed to the host to act on; a failed intent send is
            // only logged.
            case 6:
                try {
                    status.a(fragment.h());
                }
                catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                break;

            // Shows a cancelable wait dialog on the host, replacing any dialog already stored
            // there.
            case 0:
                ((BaseActivity) fragment.g()).sweetAlertDialog = new cn.pedant.SweetAlert.d_2(fragment.g(), 5);
                ((BaseActivity) fragment.g()).sweetAlertDialog.a(fragment.g().getString(R.string.please_wait));
                ((BaseActivity) fragment.g()).sweetAlertDialog.a.a(fragment.i().getColor(R.color.colorAccent));
                ((BaseActivity) fragment.g()).sweetAlertDialog.setCancelable(true);
                ((BaseActivity) fragment.g()).sweetAlertDialog.show();
                // Either fine or coarse permission is enough. Zero interval and distance ask for
                // the first network fix as soon as possible.
                if (android.support.v4.app.a_2.a((Context) fragment.h(), "android.permission.ACCESS_FINE_LOCATION") == 0 || android.support.v4.app.a_2.a((Context) fragment.h(), "android.permission.ACCESS_COARSE_LOCATION") == 0)
                    fragment.locationManager.requestLocationUpdates("network", 0L, 0.0F, fragment);
                break;

            default:
            // Any other status only shows a snackbar; no location is requested.
            SnackbarHelper.createStyledSnackbar(fragment.h(), fragment.g().getString(R.string.something_went_wrong)).a();
            break;
        }
    }
}
