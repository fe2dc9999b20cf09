/*
 * Lets the signed-in customer replace the profile picture or the banner in a navigation header. A
 * tap on an edit control sets isProfileUpload and opens a dialog that offers the gallery or the
 * camera, asking for runtime permissions first when they are missing. The chosen image goes to the
 * crop activity at 1:1 for a profile and 3:2 for a banner. The cropped file is re-encoded as JPEG
 * and uploaded as multipart, together with the screen width and density. The callback stores the
 * returned URL in preferences and reloads the header image. isProfileUpload and cropImageUri are
 * kept in the saved state, since the flow passes through other activities before its results come
 * back.
 */
package com.lorvilia.mobikul.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.CustomNavEndHeaderLoggedinBinding;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.customer.NavDrawerEndData;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  profile image fragment
 */

public class ProfileImageFragment extends Fragment implements View.OnClickListener {

    /**
     * Relative upload paths. At upload time the base URL goes before them and the customer token
     * after them.
     */
    public String profilePicUrl = "mobikulhttp/index/uploadprofilepic/customerToken/";
    public String bannerPicUrl = "mobikulhttp/index/uploadbannerpic/customerToken/";
    /**
     * The chosen target, set in onClick. The dialog title, the crop ratio and the upload endpoint
     * all read it.
     */
    public boolean isProfileUpload;
    public CustomNavEndHeaderLoggedinBinding binding;
    /**
     * The file Uri handed to the camera as EXTRA_OUTPUT. It is also the fallback source when a
     * result intent has no data, and it is cleared once an upload finishes.
     */
    private Uri cropImageUri;
    /**
     * These codes serve both for activity results and for permission requests, so
     * onRequestPermissionsResult can tell which action to resume.
     */
    private int galleryRequestCode = 1;
    private int cameraRequestCode = 2;

    /**
     * Dismisses the progress first, then touches the UI only while the fragment is attached. If
     * the body is null, as Retrofit returns for a non-2xx response, the resulting exception is
     * caught and shows the error toast.
     */
    private Callback<UploadPicResponseData> profilePicCallback = new Callback<UploadPicResponseData>() {
        @Override
        public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
            SweetAlertHelper.dismissProgress(getContext());
            if (isAdded()) {
                try {
                    ToastHelper.showToast(getContext(), getString(R.string.refreshing_profile_image), Toast.LENGTH_SHORT, 0);
                    SharedPreferences.Editor editor = SessionHelper.getPreferencesEditor(getContext(), "customerPreference");
                    editor.putString("customerProfileImage", response.body().getUrl());
                    editor.apply();
                    refreshProfileImage();
                } catch (Exception e) {
                    ToastHelper.showToast(getContext(), getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
                    e.printStackTrace();
                }
                cropImageUri = null;
            }
        }

        @Override
        public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
            SweetAlertHelper.dismissProgress(getContext());
            cropImageUri = null;
            if (isAdded())
                ToastHelper.showToast(getContext(), getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
        }
    };

    /**
     * Same flow as profilePicCallback, but it stores customerBannerImage and reloads the banner.
     */
    private Callback<UploadPicResponseData> bannerPicCallback = new Callback<UploadPicResponseData>() {
        @Override
        public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
            SweetAlertHelper.dismissProgress(getContext());
            if (isAdded()) {
                try {
                    ToastHelper.showToast(getContext(), getString(R.string.refreshing_banner_image), Toast.LENGTH_SHORT, 0);
                    SharedPreferences.Editor editor = SessionHelper.getPreferencesEditor(getContext(), "customerPreference");
                    editor.putString("customerBannerImage", response.body().getUrl());
                    editor.apply();
                    refreshBannerImage();
                } catch (Exception e) {
                    ToastHelper.showToast(getContext(), getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
                    e.printStackTrace();
                }
                cropImageUri = null;
            }
        }

        @Override
        public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
            SweetAlertHelper.dismissProgress(getContext());
            cropImageUri = null;
            if (isAdded())
                ToastHelper.showToast(getContext(), getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
        }
    };

    /**
     * Builds a three-item dialog for gallery, camera or cancel. The title depends on
     * isProfileUpload. A missing permission leads to a request, and after a grant the action
     * resumes from onRequestPermissionsResult.
     */
    private void showImagePickerDialog() {
        final CharSequence[] items = {getString(R.string.choose_from_library), getString(R.string.camera_pick), getString(R.string.no)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        if (isProfileUpload) {
            builder.setTitle(getString(R.string.add_profile_image));
        } else {
            builder.setTitle(getString(R.string.add_banner_image));
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The tapped entry is matched by its text against the same string resources, not
                // by its index.
                if (items[item].equals(getString(R.string.choose_from_library))) {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Runtime permission requests exist only from API 23 on, so below that
                        // this branch does nothing.
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                            requestPermissions(permissions, galleryRequestCode);
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_from_library)), galleryRequestCode);
                    }
                } else if (items[item].equals(getString(R.string.camera_pick))) {
                    // The camera path needs both write access, for the output file in DCIM, and
                    // the camera itself.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            requestPermissions(permissions, cameraRequestCode);
                        }
                    } else {
                        Intent getImageFromCamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        // createImageUri stores the new Uri in cropImageUri as a side effect, so
                        // the result handler can find the photo when the camera returns no data.
                        getImageFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
                        startActivityForResult(getImageFromCamera, cameraRequestCode);
                    }
                } else if (items[item].equals(getString(R.string.no))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Picks a file named IMG_ plus the current milliseconds plus .jpg in external storage's DCIM,
     * creating the directory if needed. From API 23 on it returns a FileProvider content Uri,
     * whose authority must equal the authority declared for that provider; below 23 it returns a
     * plain file Uri. If the directory is missing and cannot be made, cropImageUri keeps its old
     * value, which may be null, and that is returned.
     */
    private Uri createImageUri() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM");
        if (dir.isDirectory() || dir.mkdir()) {
            if (Build.VERSION.SDK_INT >= 23) {
                cropImageUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".my.package.name.provider", new File(dir, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            } else {
                cropImageUri = Uri.fromFile(new File(dir, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            }
        }
        return cropImageUri;
    }

    public void refreshProfileImage() {
        try {
            // Reads the stored URL once with "" as the default to test for emptiness, then reads
            // it again for the load. An empty value passes a null URL, so the user_default
            // drawable shows instead. Any exception is only printed.
            ImageLoaderHelper.loadImage(binding.navHeaderProfileImage, !SessionHelper.getProfileImage(getContext(), "").isEmpty() ? SessionHelper.getProfileImage(getContext(), null) : null, getResources().getDrawable(R.drawable.user_default));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshBannerImage() {
        try {
            // The banner is loaded only when a URL is stored. Otherwise the view keeps whatever it
            // shows.
            if (!SessionHelper.getBannerImage(getContext(), "").isEmpty()) {
                ImageLoaderHelper.loadImage(binding.navHeaderBannerImage, SessionHelper.getBannerImage(getContext(), null), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the target and the camera Uri saved in onSaveInstanceState, in case the
        // fragment was recreated while the camera or crop activity was open.
        if (savedInstanceState != null) {
            isProfileUpload = savedInstanceState.getBoolean("isProfileUpload");
            cropImageUri = savedInstanceState.getParcelable("cropImageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isProfileUpload", isProfileUpload);
        outState.putParcelable("cropImageUri", cropImageUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_nav_end_header_loggedin, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored at every step.
        if (resultCode == Activity.RESULT_OK) {
            // A picked or captured image is sent to the crop activity. Starting it with this
            // fragment routes its result back to this method.
            if (requestCode == galleryRequestCode || requestCode == cameraRequestCode) {
                // A null data intent, or one without a data Uri, falls back to the Uri set by
                // createImageUri.
                CropImage.activity(data == null || data.getData() == null ? cropImageUri : data.getData())
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(isProfileUpload ? 1 : 3, isProfileUpload ? 1 : 2)
                        .start(getContext(), this);
            } else if (requestCode == 203) {
                // Under request code 203 the data is read as a crop result, and the cropped file's
                // Uri is taken from it.
                final Uri resultUri = CropImage.getActivityResult(data).getUri();
                try {
                    SweetAlertHelper.showProgress(getContext());
                    // Decodes the cropped file by its path. A null bitmap makes compress throw,
                    // and the catch below reports that.
                    Bitmap processedBitmap = BitmapFactory.decodeFile(resultUri.getPath());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encodes the image as JPEG at quality 80 into memory for the upload body.
                    processedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), stream.toByteArray());
                    // The form field is named "file" and carries the cropped file's own name.
                    MultipartBody.Part image = MultipartBody.Part.createFormData("file", new File(resultUri.getPath()).getName(), requestFile);
                    // Screen width and density are sent as plain-text parts next to the image.
                    RequestBody displayWidth = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ScreenUtils.getScreenWidth()));
                    RequestBody displayDensity = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(getResources().getDisplayMetrics().density));
                    if (isProfileUpload) {
                        // The URL is the mobikul.baseUrl system property, or its default when
                        // unset, followed by the profile path and the customer token. The result
                        // arrives in profilePicCallback.
                        NetworkClient.getRetrofit().create(ApiInterface.class).uploadImage(System.getProperty("mobikul.baseUrl", "https://store.example/index.php/") + profilePicUrl + SessionHelper.getCustomerToken(getContext()), image, displayWidth, displayDensity).enqueue(profilePicCallback);
                    } else {
                        NetworkClient.getRetrofit().create(ApiInterface.class).uploadImage(System.getProperty("mobikul.baseUrl", "https://store.example/index.php/") + bannerPicUrl + SessionHelper.getCustomerToken(getContext()), image, displayWidth, displayDensity).enqueue(bannerPicCallback);
                    }
                } catch (Exception e) {
                    // Dismisses the progress shown above, because neither callback runs when the
                    // request was never sent.
                    SweetAlertHelper.dismissProgress(getContext());
                    ToastHelper.showToast(getContext(), getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first result is checked, and for the camera the second as well. A denial does
        // nothing, and the user has to tap the edit control again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // For the camera, both requested permissions must be granted. A new output Uri is
            // made, as in the dialog path.
            if (requestCode == cameraRequestCode && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Intent getImageFromCamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                getImageFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
                startActivityForResult(getImageFromCamera, cameraRequestCode);
            } else if (requestCode == galleryRequestCode) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_from_library)), galleryRequestCode);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header's name and email come from the session, and the images are loaded separately
        // just below.
        NavDrawerEndData navDrawerEndData = new NavDrawerEndData();
        navDrawerEndData.setCustomerName(SessionHelper.getCustomerName(getContext()));
        navDrawerEndData.setCustomerEmail(SessionHelper.getCustomerEmail(getContext()));
        refreshProfileImage();
        refreshBannerImage();
        // Click listeners are set only here, once the binding from onCreateView exists.
        binding.editProfilePic.setOnClickListener(this);
        binding.editBannerImage.setOnClickListener(this);
        binding.setNavDrawerEndData(navDrawerEndData);
    }

    @Override
    public void onClick(View view) {
        // The target is set before the dialog opens, because every later step reads
        // isProfileUpload.
        if (view.getId() == R.id.edit_profile_pic) {
            isProfileUpload = true;
            showImagePickerDialog();
        } else if (view.getId() == R.id.edit_banner_image) {
            isProfileUpload = false;
            showImagePickerDialog();
        }
    }

}
