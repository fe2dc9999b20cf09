/*
 * Turns a picked or captured content Uri into a file system path. Document Uris from the external
 * storage, downloads and media providers are rewritten first: external storage ids become a path
 * directly, while download and media ids become a table Uri plus an _id selection. Any remaining
 * content Uri is queried for its DATA column, a file Uri returns its path, and every other case
 * gives null.
 */
package com.lorvilia.mobikul.helper;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;

/**
 * This helper class is used to get the absolute Image Path from the Uri from the selected Image
 * example: get image path from  uri captured using CameraIntent, galleryIntent.
 */
public final class FilePathHelper {

    @SuppressLint("NewApi")
    public static String getPath(final Context context, final Uri uri) throws URISyntaxException {
        // True on API 19 and above, where DocumentsContract exists; on older devices the document
        // handling is skipped.
        final boolean preKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        String selection = null;
        String[] selectionArgs = null;
        Uri contentUri = uri;

        if (preKitKat && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // The text before the colon is ignored: 'primary:DCIM/a.jpg' gives the external
                // storage root followed by /DCIM/a.jpg.
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1];

            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Only a numeric download id maps to the public downloads table. Other ids, such
                // as "msf:12" on newer devices, keep the document uri for the query below.
                if (docId.matches("\\d+")) {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                }

            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                // An unknown type keeps the document Uri but still gets the _id selection below.
                switch (type) {
                    case "image":
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "video":
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "audio":
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        break;
                }
                // 'image:31' queries the external images table with _id=31.
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // Content Uris that are not documents skip the rewriting above and are queried as given.
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            final String[] projection = {MediaStore.Images.Media.DATA};
            String result = null;

            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(
                        contentUri, projection, selection, selectionArgs, null);
                // A missing DATA column, a null cursor or a failed query all land in the empty
                // catch, so the method returns null instead of throwing.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row is read; an empty result leaves null.
                if (cursor.moveToFirst()) {
                    result = cursor.getString(columnIndex);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return result;
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }
}
