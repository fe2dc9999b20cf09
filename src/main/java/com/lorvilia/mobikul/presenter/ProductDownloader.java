/*
 * Holds the context used for download work. Static fields shared by all instances hold the URL,
 * file name and MIME type that ProductDownloadObserver stores from a successful reply.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;

public final class ProductDownloader {
    public static String downloadUrl;
    public static String downloadFileName;
    public static String downloadMimeType;
    public Context context;

    public ProductDownloader(Context context) {
        this.context = context;
    }
}
