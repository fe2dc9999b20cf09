/*
 * Starts a file download through the Android DownloadManager and reports problems with a toast.
 * The file is saved under the given name in the public Downloads folder. The request carries an
 * "authKey" header from AuthKeyManager.
 */
package com.lorvilia.mobikul.helper;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;

public final class DownloadHelper {
    public static void enqueueDownload(Context context, String url, String destination, String mimeType){
        // A null context returns silently, because the toast needs a context.
        if(context == null){
            return;
        }
        if(url == null || destination == null || mimeType == null){
            ToastHelper.showToast(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT, 0);
            return;
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription(context.getResources().getString(R.string.download_started));
            request.setTitle(destination);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, destination);
            // initialize runs before getAuthKey on every call, so the header reflects the
            // manager's current state.
            AuthKeyManager.initialize();
            request.addRequestHeader("authKey", AuthKeyManager.getAuthKey());
            request.setMimeType(mimeType);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        }catch (Exception e){
            // Any failure from building or enqueueing the request is logged and shown as a long
            // toast; nothing is rethrown.
            e.printStackTrace();
            ToastHelper.showToast(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG, 0);
        }
    }
}
