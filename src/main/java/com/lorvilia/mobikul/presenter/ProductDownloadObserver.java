/*
 * Handles the reply to a downloadable-product request. On success it stores the returned URL, file
 * name and MIME type in ProductDownloader's static fields. It then either enqueues the download
 * through DownloadHelper or, when write-storage permission is missing, asks for that permission.
 * On failure it shows the server message in an error dialog.
 */
package com.lorvilia.mobikul.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadProductResponse;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ProductDownloadObserver extends LoadingObserver<DownloadProductResponse> {
    final ProductDownloader downloader;

    public ProductDownloadObserver(ProductDownloader downloader, Context c) {
        super(c);
        this.downloader = downloader;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public final void onNext(DownloadProductResponse downloadProductResponse2) {
        DownloadProductResponse downloadProductResponse = downloadProductResponse2;
        super.onNext(downloadProductResponse);
        if (downloadProductResponse.isSuccess()) {
            // Static fields keep these values beyond this observer's life, so they are still set
            // when the permission result for request code 2001 arrives.
            ProductDownloader.downloadUrl = downloadProductResponse.getUrl();
            ProductDownloader.downloadFileName = downloadProductResponse.getFileName();
            ProductDownloader.downloadMimeType = downloadProductResponse.getMimeType();
            // Without the permission the download is not enqueued here. The runtime request exists
            // only from API 23, so on older versions nothing more happens. The context must be an
            // Activity for requestPermissions.
            if (ActivityCompat.checkSelfPermission(downloader.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity) downloader.context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2001);
                }
            } else {
                DownloadHelper.enqueueDownload(downloader.context, ProductDownloader.downloadUrl, ProductDownloader.downloadFileName, ProductDownloader.downloadMimeType);
            }
        } else {
            SweetAlertHelper.showAlert(downloader.context, SweetAlertDialog.ERROR_TYPE, downloader.context.getString(R.string.something_went_wrong), downloadProductResponse.getMessage());
        }
    }
}
