/*
 * Handles the banner upload result. On success it dismisses progress, stores the returned URL
 * under customerBannerImage in customerPreference and reloads the banner through the activity;
 * otherwise it shows a retry toast. Both outcomes clear pendingImageUri so the next camera capture
 * sets a new one.
 */
package com.lorvilia.mobikul.activity;

import android.content.SharedPreferences;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UploadBannerImageCallback implements Callback<UploadPicResponseData> {
    final CustomerDashboardActivity activity;

    UploadBannerImageCallback(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
        // A transport or conversion failure leaves the stored banner URL unchanged.
        SweetAlertHelper.dismissProgress(this.activity);
        this.activity.pendingImageUri = null;
        ToastHelper.show(this.activity, this.activity.getString(R.string.error_please_try_again), 0, 0);
    }

    @Override
    public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
        try {
            // A missing body, as on a non-success HTTP status, throws at getUrl and ends in the
            // catch; progress has already been dismissed by then.
            SweetAlertHelper.dismissProgress(this.activity);
            ToastHelper.show(this.activity, this.activity.getString(R.string.refreshing_banner_image), 0, 0);
            SharedPreferences.Editor editor = SessionHelper.getPreferenceEditor(this.activity, "customerPreference");
            editor.putString("customerBannerImage", response.body().getUrl());
            // apply updates the in-memory preferences at once and writes to disk later, so a read
            // right after it sees the new URL.
            editor.apply();
            this.activity.loadBannerImage();
        } catch (Exception e) {
            ToastHelper.show(this.activity, this.activity.getString(R.string.error_please_try_again), 0, 0);
        }
        // This runs outside the try, so the URI is cleared whether or not the response was usable.
        this.activity.pendingImageUri = null;
    }
}
