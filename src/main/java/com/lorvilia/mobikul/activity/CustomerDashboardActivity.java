/*
 * Shows the customer dashboard and lets the customer replace the profile picture or the banner.
 * The dashboard is a collapsing header with the profile picture, banner and email, above three
 * swipeable tabs. Tapping an edit control sets isProfileImage and opens a source dialog. A library
 * or camera pick, after any permission request, comes back through onActivityResult and goes to
 * the crop screen; the cropped file is then compressed and uploaded. The upload callbacks store
 * the returned URL, clear pendingImageUri and reload the image, and both shared fields survive
 * recreation through the saved instance state.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikul.adapter.DashboardPagerAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.CustomerDashboardBinding;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CustomerDashboardActivity extends BaseActivity {

    /**
     * Each path is appended to the base URL, and the customer token is concatenated straight after
     * its trailing slash.
     */
    public String profileUploadPath = "mobikulhttp/index/uploadprofilepic/customerToken/";
    public String bannerUploadPath = "mobikulhttp/index/uploadbannerpic/customerToken/";
    /**
     * Target handed to the camera as EXTRA_OUTPUT and read back when the camera result carries no
     * data URI. It is package-private so both upload callbacks can reset it to null.
     */
    Uri pendingImageUri;
    /**
     * These codes are used both for startActivityForResult and for requestPermissions, so
     * onActivityResult and onRequestPermissionsResult branch on the same two values.
     */
    private int libraryRequestCode = 1;
    private int cameraRequestCode = 2;
    private CustomerDashboardBinding binding;
    /**
     * Darkens only the selected tab's icon and restores the other two; positions outside 0 to 2
     * change nothing.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    binding.tabs.getTabAt(0).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_address_book_wrapper_dark));
                    binding.tabs.getTabAt(1).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_order_wrapper));
                    binding.tabs.getTabAt(2).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_vector_review_wrapper));
                    break;

                case 1:
                    binding.tabs.getTabAt(0).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_address_book_wrapper));
                    binding.tabs.getTabAt(1).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_order_wrapper_dark));
                    binding.tabs.getTabAt(2).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_vector_review_wrapper));
                    break;

                case 2:
                    binding.tabs.getTabAt(0).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_address_book_wrapper));
                    binding.tabs.getTabAt(1).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_order_wrapper));
                    binding.tabs.getTabAt(2).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_vector_review_wrapper_dark));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * True for the profile picture, false for the banner; it chooses the dialog title, crop ratio,
     * upload path and callback.
     */
    private boolean isProfileImage;

    /**
     * The tapped entry is matched by comparing its label with the string resources, so the three
     * labels must differ. Without permission on API 23 and above, only the request is made and the
     * pick resumes in onRequestPermissionsResult. Below API 23 without permission, nothing
     * happens.
     */
    private void showImageSourceDialog() {
        final CharSequence[] items = {getString(R.string.choose_from_library), getString(R.string.camera_pick), getString(R.string.no)};
        AlertDialog.Builder builder = new AlertDialog.Builder(CustomerDashboardActivity.this, R.style.AlertDialogTheme);
        if (isProfileImage) {
            builder.setTitle(getString(R.string.add_profile_image));
        } else {
            builder.setTitle(getString(R.string.add_banner_image));
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals(getString(R.string.choose_from_library))) {
                    if (ContextCompat.checkSelfPermission(CustomerDashboardActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        Intent getFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        getFromGallery.setType("image/*");
                        startActivityForResult(Intent.createChooser(getFromGallery, getString(R.string.choose_from_library)), libraryRequestCode);
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                        requestPermissions(permissions, libraryRequestCode);
                    }
                } else if (items[item].equals(getString(R.string.camera_pick))) {

                    if (ContextCompat.checkSelfPermission(CustomerDashboardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(CustomerDashboardActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                        Intent getFromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The photo goes into DCIM on external storage under a timestamped name of
                        // the form IMG_ followed by the current milliseconds and .jpg.
                        File f = new File(Environment.getExternalStorageDirectory() + "/DCIM");
                        if ((f.isDirectory() || f.mkdir())) {
                            // API 23 and above get a content URI from FileProvider, whose
                            // authority is the package name plus a fixed suffix and must match a
                            // declared provider. Older versions get a plain file URI.
                            if (Build.VERSION.SDK_INT >= 23) {
                                pendingImageUri = FileProvider.getUriForFile(CustomerDashboardActivity.this, getApplicationContext().getPackageName() + ".my.package.name.provider", (new File(f, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg")));
                            } else {
                                pendingImageUri = Uri.fromFile((new File(f, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg")));
                            }
                        }
                        getFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri);
                        startActivityForResult(getFromCamera, cameraRequestCode);
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        requestPermissions(permissions, cameraRequestCode);
                    }
                } else if (items[item].equals(getString(R.string.no))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * When the stored profile image is empty, null is passed as the URL together with the
     * placeholder drawable; any exception is only logged.
     */
    public void loadProfileImage() {
        try {
            ImageLoaderHelper.loadImage(binding.profileImage, !SessionHelper.getProfileImage(this, "").isEmpty() ? SessionHelper.getProfileImage(this, null) : null,
                    getResources().getDrawable(R.drawable.customer_profile_placeholder));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the profile image, nothing is loaded when no banner URL is stored, so the view keeps
     * its current content.
     */
    public void loadBannerImage() {
        try {
            if (!SessionHelper.getBannerImage(this, "").isEmpty()) {

                ImageLoaderHelper.loadImage(binding.bannerImage, SessionHelper.getBannerImage(this, null), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Library and camera results both lead to the crop screen.
            if (requestCode == libraryRequestCode || requestCode == cameraRequestCode) {

                Uri imageUri;
                // A camera writing to EXTRA_OUTPUT may return no intent, or one without a data URI,
                // so the URI chosen before launch is used.
                if (data == null || data.getData() == null) {
                    imageUri = pendingImageUri;
                } else {
                    imageUri = data.getData();
                }
                // The ratio arguments resolve to 1:1 for the profile picture and 3:2 for the
                // banner.
                CropImage.ActivityBuilder builder = CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(isProfileImage ? 1 : 3, !isProfileImage ? 2 : 1);
                startActivityForResult(builder.getIntent(this), 203);
            } else if (requestCode == 203) {
                // 203: result of the crop screen
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                try {
                    // Progress stays visible until an upload callback or the catch below dismisses
                    // it.
                    SweetAlertHelper.showProgress(this);
                    // The cropped file is decoded and re-encoded in memory as JPEG at quality 80.
                    // The part is named file and keeps the cropped file's name, and screen width
                    // and density travel beside it as text parts.
                    Bitmap bitmapImage = BitmapFactory.decodeFile(resultUri.getPath());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    RequestBody fbody = RequestBody.create(MediaType.parse("image/*"), stream.toByteArray());
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(resultUri.getPath()).getName(), fbody);
                    RequestBody screenWidth = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ScreenUtils.getScreenWidth()));
                    RequestBody screenDensity = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(getResources().getDisplayMetrics().density));
                    // The URL is the mobikul.baseUrl system property, or its built-in default,
                    // then the upload path, then the customer token.
                    if (isProfileImage) {
                        NetworkClient.getRetrofit().create(ApiInterface.class).uploadImage(System.getProperty("mobikul.baseUrl", "https://shop.example/index.php/") + profileUploadPath + SessionHelper.getCustomerToken(this), part, screenWidth, screenDensity).enqueue(new UploadProfileImageCallback(this));
                    } else {
                        NetworkClient.getRetrofit().create(ApiInterface.class).uploadImage(System.getProperty("mobikul.baseUrl", "https://shop.example/index.php/") + bannerUploadPath + SessionHelper.getCustomerToken(this), part, screenWidth, screenDensity).enqueue(new UploadBannerImageCallback(this));
                    }
                } catch (Exception e) {
                    // A decode, compression or request-building failure lands here, so nothing is
                    // sent; progress is dismissed and a retry toast is shown.
                    SweetAlertHelper.dismissProgress(this);
                    ToastHelper.show(this, getString(R.string.error_please_try_again), 0, 0);
                    e.printStackTrace();
                }
            }
        }
    }

    public void onClickEditBannerImage(View view) {
        // The flag is set before the dialog opens because every later step of the flow reads it.
        isProfileImage = false;
        showImageSourceDialog();
    }

    public void onClickEditProfilePic(View view) {
        isProfileImage = true;
        showImageSourceDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved because the activity can be recreated while the camera or crop
        // screen is in front, and result handling needs them.
        outState.putBoolean("isProfileImage", isProfileImage);
        outState.putParcelable("pendingImageUri", pendingImageUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The values are restored before the layout is built, so a pending result sees the right
        // flag and URI.
        if (savedInstanceState != null) {
            isProfileImage = savedInstanceState.getBoolean("isProfileImage");
            pendingImageUri = savedInstanceState.getParcelable("pendingImageUri");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_dashboard);
        setToolbar(binding.toolbar);
        enableHomeButton();
        loadProfileImage();
        loadBannerImage();
        binding.customerEmail.setText(SessionHelper.getCustomerEmail(this));
        //Setup view pager To Adapter
        binding.viewPager.setAdapter(new DashboardPagerAdapter(getSupportFragmentManager(), this));
        // A limit of 2 keeps all three pages alive beside the visible one.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        //Setup TabLayout with viewPager
        binding.tabs.setupWithViewPager(binding.viewPager);
        // The initial icons match page 0 being selected. A missing tab throws
        // NullPointerException, which is logged instead of crashing.
        try {
            binding.tabs.getTabAt(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_address_book_wrapper_dark));
            binding.tabs.getTabAt(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_order_wrapper));
            binding.tabs.getTabAt(2).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_vector_review_wrapper));
        } catch (NullPointerException ne) {
            Log.e("DEBUG", "SETTING UP ICON FOR DASHBOARD TABS ");
            ne.printStackTrace();
        }

        // Shows the title only while the app bar is fully collapsed.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isCollapsed = false;
            int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //Initialize the size of the scroll
                if (totalScrollRange == -1) {
                    // The scroll range is read once on the first callback and reused afterwards.
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 down to minus the range; with a range of 300, an offset
                // of -300 sums to 0 and the title appears. The first other offset after a collapse
                // sets a blank title once.
                if (totalScrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.setTitle(getResources().getString(R.string.customer_dashboard_activity_title));
                    isCollapsed = true;
                } else if (isCollapsed) {
                    binding.collapsingToolbar.setTitle(" ");
                    isCollapsed = false;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera path needs both grants, in the order they were requested, while the library
        // path needs its single grant; a denial does nothing. The launch code repeats the
        // dialog's, so a change to one belongs in both.
        if (requestCode == cameraRequestCode) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Intent getFromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File f = new File(Environment.getExternalStorageDirectory() + "/DCIM");
                if ((f.isDirectory() || f.mkdir())) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        pendingImageUri = FileProvider.getUriForFile(CustomerDashboardActivity.this, getApplicationContext().getPackageName() + ".my.package.name.provider", (new File(f, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg")));
                    } else {
                        pendingImageUri = Uri.fromFile((new File(f, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg")));
                    }
                }
                getFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri);
                startActivityForResult(getFromCamera, cameraRequestCode);
            }
        } else if (requestCode == libraryRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent getFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getFromGallery.setType("image/*");
                startActivityForResult(Intent.createChooser(getFromGallery, getString(R.string.choose_from_library)), libraryRequestCode);
            }
        }
    }
}
