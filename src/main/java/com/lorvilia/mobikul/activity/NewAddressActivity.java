/*
 * Shows the form for adding or editing a customer address. onCreate fetches the form definition
 * over RxJava, binds the prefix, suffix, country and state spinners and the street lines, and sets
 * up phone checks and an IP-based country guess. The addressForm model is state shared by the
 * spinners, the data-bound layout, the country picker and the location code, and each of them
 * writes into it. Location fill runs requestLocation, which checks permission and settings;
 * onLocationChanged then reverse-geocodes the first fix into the form. The 30-second timeout,
 * onResume and onDestroy close the wait dialog or stop updates.
 */
package com.lorvilia.mobikul.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alharamainperfumes.alharamain.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.hbb20.CountryCodePicker;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivityNewAddressBinding;
import com.lorvilia.mobikul.helper.CountryHelper;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.CountryCodeIP;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;
import com.lorvilia.mobikul.presenter.AddressSaver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own LocationListener, so network fixes arrive in onLocationChanged. It also listens
 * to the country picker so the dialling code stored in the form follows the picker.
 */
public class NewAddressActivity extends BaseActivity implements LocationListener, CountryCodePicker.OnCountryChangeListener {

    public ActivityNewAddressBinding binding;
    /**
     * Read from the launching intent and sent with the form request. A value of 0 means a new
     * address, and in that case the name fields are prefilled from the response in onNext.
     */
    public int billingAddressId = 0;
    /**
     * Null until the form response arrives in onNext; onCountrySelected checks for that before
     * writing.
     */
    AddressFormResponseData addressForm;
    /**
     * Assigned only in requestLocation, so it stays null until the user asks for a location fill;
     * onResume and onDestroy check for that.
     */
    LocationManager locationManager;
    /**
     * Gives up on the location fill 30 seconds after updates were asked for.
     */
    final Runnable locationTimeout = new Runnable() {
        @Override
        public void run() {
            // Acts only while the city is still empty. After onLocationChanged has filled a city,
            // a later run of this timeout does nothing.
            if (addressForm.getAddressData().getCity() == null || addressForm.getAddressData().getCity().isEmpty()) {
                try{
                    SweetAlertHelper.dismissProgress(NewAddressActivity.this);
                    ToastHelper.showToast(NewAddressActivity.this, getString(R.string.unable_to_get_exact_address), 0, 0);
                    // Stops further fixes so that a late one does not overwrite fields the user
                    // may have typed in the meantime.
                    locationManager.removeUpdates(NewAddressActivity.this);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };
    // 0 once the user touched the phone field, -1 otherwise
    int phoneErrorState = -1;

    /**
     * Builds a new adapter from the current street list and the form's line count. It runs after
     * the form loads and again after a location fill, so that new street values appear in the
     * list.
     */
    private void populateStreetFields () {
        binding.streetAddressList.setLayoutManager(new LinearLayoutManager(this));
        binding.streetAddressList.setAdapter(new StreetAddressAdapter(this, addressForm.getAddressData().getStreet(), addressForm.getStreetLineCount()));
    }

    /**
     * Keeps the form's country code in step with the picker, in its plus-prefixed form such as
     * "+44". Changes made before the form has loaded are dropped.
     */
    @Override
    public final void onCountrySelected() {
        if (addressForm != null) {
            addressForm.setCountryCode(binding.ccp.getSelectedCountryCodeWithPlus());
        }
    }

    /**
     * Sets up the location fill in steps. First it gets permission, then it checks location
     * settings through Play services, then it asks the platform LocationManager for network fixes.
     */
    public final void requestLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without fine-location permission, this asks for it and stops here.
        // onRequestPermissionsResult matches request code 1001 and calls this method again once
        // permission is granted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastHelper.showToast(this, getString(R.string.access_needed_to_fill_address), 1, 0);
            }
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        } else {
            // A short-lived client used only for the settings check; it is disconnected as soon as
            // the result callback runs.
            final GoogleApiClient apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).build();
            apiClient.connect();
            // High accuracy with a 10 s interval and a 5 s fastest interval describes what the
            // settings check must allow. The fixes themselves come from LocationManager below,
            // with no minimum time or distance.
            LocationRequest locationRequest1 = LocationRequest.create();
            locationRequest1.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest1.setInterval(10000);
            locationRequest1.setFastestInterval(5000);
            LocationSettingsRequest.Builder settingsRequestBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest1);
            settingsRequestBuilder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequestBuilder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public final void onResult(LocationSettingsResult result) {
                    apiClient.disconnect();
                    final Status status = result.getStatus();
                    // SUCCESS starts updates at once, RESOLUTION_REQUIRED asks the user to change
                    // settings, and any other status only shows a snackbar.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // The progress dialog is stored in the inherited sweetAlertDialog
                            // field and can be cancelled by the user.
                            sweetAlertDialog = new SweetAlertDialog(NewAddressActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                            sweetAlertDialog.setTitleText(getString(R.string.please_wait));
                            sweetAlertDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorAccent));
                            sweetAlertDialog.setCancelable(true);
                            sweetAlertDialog.show();

                            // Permission is checked again right before requestLocationUpdates.
                            // Either fine or coarse permission is accepted here, since the network
                            // provider is used.
                            if (ActivityCompat.checkSelfPermission(NewAddressActivity
                                    .this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                    || ActivityCompat.checkSelfPermission(NewAddressActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                try {
                                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, NewAddressActivity.this);
                                    // Give up if no usable address arrived within 30 seconds
                                    new Handler().postDelayed(locationTimeout, 30000);
                                } catch (SecurityException e) {
                                    Log.i("DEBUG", "fail to request location update, ignore", e);
                                } catch (IllegalArgumentException e) {
                                    // Raised for example when the network provider is not
                                    // available on the device. The wait dialog is closed at once
                                    // instead of waiting for the timeout.
                                    SweetAlertHelper.dismissProgress(NewAddressActivity.this);
                                    ToastHelper.showToast(NewAddressActivity.this, getString(R.string.unable_to_get_exact_address), 0, 0);
                                }
                            }
                            break;
                        // The user's answer comes back through onActivityResult with request code
                        // 2002.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog that lets the user change the location settings
                                status.startResolutionForResult(NewAddressActivity.this, 2002);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            SnackbarHelper.createStyledSnackbar(NewAddressActivity.this, getString(R.string.something_went_wrong)).show();
                            break;
                    }
                }
            });
        }
    }


    /**
     * Repeats the SUCCESS path after the user has accepted the settings change. Only RESULT_OK
     * with request code 2002 is handled; a refused change does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2002) {
            SweetAlertHelper.showProgress(this);
            if (ActivityCompat.checkSelfPermission(NewAddressActivity
                    .this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(NewAddressActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The wait dialog closes in onLocationChanged, onResume or the timeout below.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, NewAddressActivity.this);
                // Each request posts its own timeout on a new Handler, and none is cancelled.
                // After a successful fix they have no effect only because of the city check in
                // locationTimeout.
                new Handler().postDelayed(locationTimeout, 30000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_address);

        enableHomeButton();
        // The title and the billing address id both come from extras set by the activity that
        // opens this screen.
        setTitle(getIntent().getStringExtra("activityTitle"));
        billingAddressId = getIntent().getIntExtra("billingAddressId", 0);

        SweetAlertHelper.showProgress(NewAddressActivity.this);
        final String customerToken = SessionHelper.getCustomerToken(NewAddressActivity.this);
        final int storeId = SessionHelper.getStoreId(NewAddressActivity.this);

        // The form request runs on the IO scheduler and is delivered on the main thread, so onNext
        // can touch views directly.
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .getAddressFormData(0, 0, customerToken, storeId, billingAddressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new LoadingObserver<AddressFormResponseData>(NewAddressActivity.this) {
                            @Override
                            public void onError(Throwable e) {
                                // Error handling is left to LoadingObserver; in that case
                                // addressForm stays null.
                                super.onError(e);
                            }

                            @Override
                            public void onNext(AddressFormResponseData responseData) {
                                super.onNext(responseData);
                                // The response becomes the shared model. The selected prefix and
                                // suffix positions are worked out before the spinners below call
                                // setSelection with them.
                                addressForm = responseData;
                                addressForm.initPrefixSelectedItemPosition();
                                addressForm.initSuffixSelectedItemPosition();
                                // A prefix spinner is set up only when the prefix is visible and
                                // has a non-empty option list. Otherwise the spinner keeps no
                                // adapter.
                                if (addressForm.getIsPrefixVisible() && addressForm.isPrefixHasOptions() && addressForm.getPrefixOptions().size() > 0) {
                                    List<String> prefixOptions = new ArrayList<>();
                                    // An optional prefix gets a blank first entry, which shifts
                                    // the options by one. For example, Mr and Mrs become "", Mr,
                                    // Mrs at positions 0 to 2, and the saved position is applied
                                    // to this list.
                                    if (!addressForm.getIsPrefixRequired()) {
                                        prefixOptions.add("");
                                    }
                                    for (int i = 0; i < addressForm.getPrefixOptions().size(); i++) {
                                        prefixOptions.add(addressForm.getPrefixOptions().get(i));
                                    }
                                    binding.prefixSpinner.setAdapter(new ArrayAdapter(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, prefixOptions));
                                    binding.prefixSpinner.setSelection(addressForm.getPrefixSelectedItemPosition());
                                    binding.prefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            // The selected text is stored as the prefix. Picking
                                            // the blank entry stores an empty string.
                                            addressForm.setPrefixValue(adapterView.getSelectedItem().toString());
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                                }
                                // Built the same way as the prefix spinner, with a blank first
                                // entry when the suffix is optional.
                                if (addressForm.getIsSuffixVisible() && addressForm.isSuffixHasOptions() && addressForm.getSuffixOptions().size() > 0) {
                                    List<String> suffixOptions = new ArrayList<>();
                                    if (!addressForm.getIsSuffixRequired()) {
                                        suffixOptions.add("");
                                    }
                                    for (int i = 0; i < addressForm.getSuffixOptions().size(); i++) {
                                        suffixOptions.add(addressForm.getSuffixOptions().get(i));
                                    }
                                    binding.suffixSpinner.setAdapter(new ArrayAdapter(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, suffixOptions));
                                    binding.suffixSpinner.setSelection(addressForm.getSuffixSelectedItemPosition());
                                    binding.suffixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            addressForm.setSuffixValue(adapterView.getSelectedItem().toString());
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                                }
                                // Country Data binding
                                addressForm.initCountryNameList();
                                binding.countrySpinner.setAdapter(new ArrayAdapter(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, addressForm.getCountryNameList()));
                                // Starts on the country saved in the address data. Setting the
                                // selection also triggers the listener below, which builds the
                                // state list.
                                binding.countrySpinner.setSelection(addressForm.getSelectedCountryPositionFromAddressData());
                                // Each country change records the position and rebuilds the state
                                // spinner from that country's states. A country without states
                                // sets hasStateData to false and leaves the state spinner's old
                                // adapter in place.
                                binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        addressForm.setSelectedCountryPosition(position);
                                        if (addressForm.getCountryData().get(position).getStates() != null) {
                                            addressForm.setHasStateData(true);
                                            binding.stateSpinner.setAdapter(new ArrayAdapter(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, addressForm.getStateNameList(position)));
                                            // The state selection is taken from the saved address
                                            // data again for every country, as an index into the
                                            // newly built list.
                                            binding.stateSpinner.setSelection(addressForm.getSelectedStatePositionFromAddressData());
                                            binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    // Only the position is stored; the form model maps
                                                    // it to a state.
                                                    addressForm.setSelectedStatePosition(position);
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {

                                                }
                                            });
                                        } else {
                                            addressForm.setHasStateData(false);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                                // A new address starts with the customer's prefix, name and suffix
                                // from the response. An edited address keeps its saved values.
                                if (billingAddressId == 0) {
                                    addressForm.getAddressData().setPrefix(responseData.getPrefixValue());
                                    addressForm.getAddressData().setFirstname(responseData.getFirstName());
                                    addressForm.getAddressData().setLastname(responseData.getLastName());
                                    addressForm.getAddressData().setSuffix(responseData.getSuffixValue());
                                }
                                // The model is bound only after the spinners are set up.
                                // executePendingBindings applies the bindings now instead of on
                                // the next frame.
                                binding.setAddressFormData(addressForm);
                                binding.setPresenter(new AddressSaver(NewAddressActivity.this));
                                binding.executePendingBindings();

                                populateStreetFields();
                            }
                        }
                );


        // Hide the save button while scrolling down, show it again otherwise
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Hides the button when the scroll delta is zero or more and the view is over 100
                // px above the bottom. For example, with 2000 px of content in an 800 px view the
                // limit is 1100, so at scrollY 1150 the button shows again.
                if ((scrollY - oldScrollY) >= 0 && scrollY <= binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100) {
                    binding.saveAddressButton.animate().alpha(0.0f).translationY(binding.saveAddressButton.getHeight()).setInterpolator(new android.view.animation.AccelerateInterpolator(1.4f));
                } else {
                    binding.saveAddressButton.animate().alpha(1.0f).translationY(0.0f).setInterpolator(new android.view.animation.DecelerateInterpolator(1.4f));
                }
            }
        });

        // Links the picker to the phone field, so isValidFullNumber checks the typed number
        // against the selected country.
        binding.ccp.setEditText_registeredCarrierNumber(binding.telephone);
        binding.telephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drop a leading zero from the phone number
                if (s.toString().startsWith("0")) {
                    // setText fires afterTextChanged again, so all leading zeros are stripped one
                    // at a time. For example, "007" becomes "07" and then "7".
                    binding.telephone.setText(s.toString().substring(1, s.toString().length()));
                }
            }
        });
        binding.telephone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch go on to the field as normal; only the flag is
                // recorded.
                phoneErrorState = 0;
                return false;
            }
        });

        binding.telephone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Checks the number when focus leaves the field, but only if the user has touched
                // it. Resetting the flag to -1 shows the error once until the next touch.
                if (!hasFocus && phoneErrorState == 0) {
                    if (!binding.ccp.isValidFullNumber()) {
                        phoneErrorState = -1;
                        binding.telephone.setError("Invalid Number.");
                    }
                }
            }
        });
        // Runs the same check when the user taps the surrounding layout instead of moving focus to
        // another field.
        binding.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneErrorState == 0) {
                    if (!binding.ccp.isValidFullNumber()) {
                        phoneErrorState = -1;
                        binding.telephone.setError("Invalid Number.");
                    }
                }
            }
        });

        // Builds a lookup URL from the device IP so that the picker can start on the user's
        // country.
        String ip = ScreenUtils.getIpAddress(this);
        String ipData = "http://ipinfo.io/" + ip;
        Call<CountryCodeIP> call = ApiRequests.getCountryCode2(ipData);
        call.enqueue(new Callback<CountryCodeIP>() {
            @Override
            public void onResponse(Call<CountryCodeIP> call, Response<CountryCodeIP> response) {
                // The picker changes only when both the body and the country code are present; on
                // failure it keeps its default.
                if (response.body() != null && response.body().getGeopluginCountryCode() != null)
                    binding.ccp.setCountryForNameCode(response.body().getGeopluginCountryCode());
            }

            @Override
            public void onFailure(Call<CountryCodeIP> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Registered last. Until the form arrives, onCountrySelected ignores country changes.
        binding.ccp.setOnCountryChangeListener(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        try {
            Geocoder gcd = new Geocoder(getApplicationContext(), Locale.getDefault());
            // Asks the Geocoder for at most one address for this fix. The call runs on the thread
            // that delivered the location update.
            List<Address> addresses = gcd.getFromLocation(lat, lng, 1);

            if (addresses != null) {
                List<String> street = new ArrayList<>();
                // Copies as many address lines as the form has street lines. Lines the geocoder
                // lacks come back as null, and an empty result list throws here, which ends in the
                // toast below.
                for (int i = 0; i < addressForm.getStreetLineCount(); i++) {
                    street.add(addresses.get(0).getAddressLine(i));
                }
                addressForm.getAddressData().setStreet(street);
                populateStreetFields();

                addressForm.getAddressData().setRegion(addresses.get(0).getAdminArea());
                addressForm.getAddressData().setCity(addresses.get(0).getLocality());
                addressForm.getAddressData().setPostcode(addresses.get(0).getPostalCode());

                // A position of 0 leaves the country spinner unchanged. A match changes the
                // selection, and that rebuilds the state list through the listener set in onNext.
                int selectedCountryPosition = CountryHelper.getCountryPosition(addressForm.getCountryData(), addresses.get(0).getCountryCode());

                if (selectedCountryPosition != 0) {
                    binding.countrySpinner.setSelection(selectedCountryPosition);
                }

                // Rebinds so the layout shows the new region, city and postcode. Once a fix has
                // filled the form, the floating location button is disabled.
                binding.setAddressFormData(addressForm);
                binding.floatingButton.setEnabled(false);
            } else {
                ToastHelper.showToast(this, getString(R.string.unable_to_get_exact_address), 0, 0);
            }
        } catch (Exception e) {
            ToastHelper.showToast(this, getString(R.string.unable_to_get_exact_address), 0, 0);
            e.printStackTrace();
        }
        // If both location permissions are gone, permission is asked for again with code 1001.
        // Otherwise the wait dialog closes and updates stop, so only the first fix is used.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastHelper.showToast(this, getString(R.string.access_needed_to_fill_address), 1, 0);
            }
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        } else {
            SweetAlertHelper.dismissProgress(this);
            locationManager.removeUpdates(NewAddressActivity.this);
        }
    }

    /**
     * Required by LocationListener; provider status changes need no handling here.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1001 is handled. A grant restarts requestLocation; a denial or an
        // empty result array does nothing.
        switch (requestCode) {
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning to the screen with GPS off, any wait dialog is closed. This tests the GPS
        // provider, even though updates come from the network provider.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            SweetAlertHelper.dismissProgress(NewAddressActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes this activity as a listener so the LocationManager no longer calls into a
        // destroyed screen. The manager is null if no location fill was ever started.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

}
