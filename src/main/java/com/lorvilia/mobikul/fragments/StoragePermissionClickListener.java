/*
 * Prepares picking an image for a custom option: it records this listener's request code on the
 * fragment, then opens the gallery at once if read-storage permission is already granted or the
 * device predates Jelly Bean. Otherwise it asks for the permission, leaving pendingRequestCode set
 * on the fragment.
 */
package com.lorvilia.mobikul.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

// storage permission click listener for picking image
final class StoragePermissionClickListener implements View.OnClickListener {
    final CustomOptionsFragment fragment;
    final int permissionRequestCode;

    StoragePermissionClickListener(CustomOptionsFragment customOptionsFragment, int permissionRequestCode) {
        this.fragment = customOptionsFragment;
        this.permissionRequestCode = permissionRequestCode;
    }

    @Override
    public final void onClick(View view) {
        // The code is set before any branch, so it is in place whichever path runs.
        fragment.pendingRequestCode = permissionRequestCode;
        // READ_EXTERNAL_STORAGE exists as a permission only from API 16, so older devices go
        // straight to the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this.fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                        , 1);
            } else {
                CustomOptionsFragment.openGallery(fragment);
            }
        } else {
            CustomOptionsFragment.openGallery(fragment);
        }
    }
}
