/*
 * Runs the checkout step where the customer enters billing and shipping addresses, bound through a
 * BillingShippingBinding. onCreateView inflates the layout, presets both phone country pickers
 * from an IP lookup, and wires phone validation and leading-zero stripping. onActivityCreated then
 * loads BillingShippingInfoData from the server, stores it in addressData and fills the spinners,
 * whose listener classes in this package write the user's choices back into that same object.
 * requestLocation starts an optional fill from the device location: LocationResultCallback handles
 * the settings check, updates reach onLocationChanged, and the reverse-geocoded address goes to
 * the billing or shipping side according to useShipping.
 */
package com.lorvilia.mobikul.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;

import com.alharamainperfumes.alharamain.R;
import com.google.android.gms.location.LocationRequest;
import com.hbb20.CountryCodePicker;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.BillingShippingBinding;
import com.lorvilia.mobikul.helper.AppSignatureHelper;
import com.lorvilia.mobikul.helper.CountryHelper;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.CountryCodeIP;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;
import com.lorvilia.mobikul.presenter.ShippingMethodPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Billing and Shipping Fragment Class.
 */

public class BillingShippingFragment extends android.support.v4.app.Fragment implements LocationListener {
    /**
     * Shared model that the spinner listeners and the data binding read and write; it stays null
     * until the info request in onActivityCreated returns, which is why the phone country pickers'
     * listeners check it for null.
     */
    public BillingShippingInfoData addressData;
    /**
     * Chooses which side fillAddressFromLocation fills, true for shipping and false for billing;
     * each call to requestLocation sets it.
     */
    public boolean useShipping = false;
    /**
     * Set in onCreateView and read directly by the listener classes, so none of them may run
     * before the view exists.
     */
    public BillingShippingBinding binding;
    /**
     * Null until requestLocation runs; onResume and onDestroy check for that.
     */
    public LocationManager locationManager;
    /**
     * -1 means the billing phone field has not been touched since the last invalid-number error, 0
     * means it has; the error is shown only at 0.
     */
    int billingPhoneTouched = -1;
    /**
     * Same meaning as billingPhoneTouched, for the shipping phone field.
     */
    int shippingPhoneTouched = -1;

    /**
     * Add in location.
     *
     * @param address address
     */
    private void fillAddressFromLocation(Address address) {
        /**
         * if shipping address checkbox is ticked
         */
        if (useShipping) {
            /**
             * fill the shipping values from the address element
             */
            addressData.setShippingStateValue(address.getAdminArea());
            addressData.setShippingCity(address.getLocality());
            addressData.setShippingPostCode(address.getPostalCode());

            /**
             * find the position of the country iso code in the country spinner
             */
            int countryPosition = CountryHelper.getCountryPosition(addressData.getCountryData(), address.getCountryCode());
            // A result of 0 leaves the spinner as it is; any other position selects that country,
            // which fires ShippingCountryListener and rebuilds the shipping state spinner.
            if (countryPosition != 0) {
                binding.shippingCountrySpinner.setSelection(countryPosition);
            }

            /**
             * collect up to two street lines from the address
             */
            List<String> streetLineList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                if (i < addressData.getStreetLineCount()) {
                    streetLineList.add(address.getAddressLine(i));
                }
            }
            // Installs a new adapter holding these lines in the shipping street list.
            setShippingStreetLines(streetLineList);
            /**
             * disable the shipping toggle button
             */
            binding.shippingToggleButton.setEnabled(false);
        } else {
            /**
             * fill the billing values from the address element
             */
            addressData.setBillingStateValue(address.getAdminArea());
            addressData.setBillingCity(address.getLocality());
            addressData.setBillingPostCode(address.getPostalCode());

            /**
             * find the position of the country iso code in the country spinner
             */
            int countryPosition = CountryHelper.getCountryPosition(addressData.getCountryData(), address.getCountryCode());
            // Same rule as the shipping branch: position 0 is skipped, and any other selection
            // fires BillingCountryListener.
            if (countryPosition != 0) {
                binding.billingCountrySpinner.setSelection(countryPosition);
            }

            /**
             * collect up to two street lines from the address
             */

            List<String> streetLineList = new ArrayList<>();
            // Same two-line cap as the shipping branch.
            for (int i = 0; i < 2; i++) {
                if (i < addressData.getStreetLineCount()) {
                    streetLineList.add(address.getAddressLine(i));
                }
            }
            setBillingStreetLines(streetLineList);
            /**
             * disable the billing toggle button
             */
            binding.billingToggleButton.setEnabled(false);
        }
        // Rebinds the whole model so the fields show the state, city and postcode written above.
        binding.setBillingShippingInfo(addressData);
    }

    /**
     * Replaces the shipping street list's layout manager and adapter; the adapter gets the given
     * lines and the line count from addressData, so the data must already be loaded.
     */
    private void setShippingStreetLines(List<String> streetLines) {
        binding.shippingStreetAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.shippingStreetAddressList.setAdapter(
                new StreetAddressAdapter(
                        getContext(),
                        streetLines,
                        addressData.getStreetLineCount()
                )

        );
    }

    /**
     * Billing counterpart of setShippingStreetLines.
     */
    private void setBillingStreetLines(List<String> streetLines) {
        binding.billingStreetAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.billingStreetAddressList.setAdapter(
                new StreetAddressAdapter(
                        getContext(),
                        streetLines,
                        addressData.getStreetLineCount()
                )
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle bundle) {
        // The binding must exist before anything else here, since every listener below reaches its
        // views through it.
        binding = (BillingShippingBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_billing_shipping, container, false);
        binding.setPresenter(new ShippingMethodPresenter(getContext(), this));

        new StringBuilder("enterNumberDialog: ").append(new AppSignatureHelper(getContext()).getAppSignatures());

        // Looks up the device's country from its IP address and, when the reply carries a country
        // code, presets both phone country pickers to it; a failed or empty reply leaves the
        // pickers at their defaults.
        ApiRequests.getCountryCode2("http://ipinfo.io/" + ScreenUtils.getIpAddress(getContext()))
                .enqueue(new Callback<CountryCodeIP>() {
                    @Override
                    public void onFailure(Call<CountryCodeIP> call, Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call<CountryCodeIP> call, Response<CountryCodeIP> response) {
                        if (response.body() != null && response.body().getGeopluginCountryCode() != null) {
                            binding.billingCountryCodePicker.setCountryForNameCode(response.body().getGeopluginCountryCode());
                            binding.shippingCountryCodePicker.setCountryForNameCode(response.body().getGeopluginCountryCode());

                        }
                    }
                });

        // Ties each picker to its phone field, so isValidFullNumber checks that field's digits
        // against the picker's country.
        binding.billingCountryCodePicker.setEditText_registeredCarrierNumber(binding.billingTelephoneField);
        binding.shippingCountryCodePicker.setEditText_registeredCarrierNumber(binding.shippingTelephoneAltField);
        // Keeps the dialing codes in addressData in step with the pickers; the null check covers
        // changes made before the server data arrives, such as the IP-based preset above.
        binding.billingCountryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                if (addressData != null) {
                    addressData.setSetCountryCode(binding.billingCountryCodePicker.getDefaultCountryCodeWithPlus());
                }
            }
        });
        binding.shippingCountryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                if (addressData != null) {
                    addressData.setSetShippingCountryCode(binding.shippingCountryCodePicker.getDefaultCountryCodeWithPlus());
                }
            }
        });

        // Touching a phone field arms its validation by setting its flag to 0; returning false
        // lets the field handle the touch as usual.
        binding.shippingTelephoneAltField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                shippingPhoneTouched = 0;
                return false;
            }
        });
        binding.billingTelephoneField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                billingPhoneTouched = 0;
                return false;
            }
        });

        // Tapping the scroll view checks any phone field that has focus and has been touched, and
        // shows an error if its number is invalid for the picked country; unlike the focus
        // listeners, this does not reset the flag.
        binding.scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (billingPhoneTouched == 0) {
                    if (binding.billingTelephoneField.hasFocus()) {
                        if (!binding.billingCountryCodePicker.isValidFullNumber()) {
                            binding.billingTelephoneField.setError("Invalid Number.");
                        }
                    }
                }
                if (shippingPhoneTouched == 0) {
                    if (binding.shippingTelephoneAltField.hasFocus()) {
                        if (!binding.shippingCountryCodePicker.isValidFullNumber()) {
                            binding.shippingTelephoneAltField.setError("Invalid Number.");
                        }
                    }
                }
            }
        });
        // On losing focus, an invalid touched number gets an error and the flag goes back to -1,
        // so the error is not repeated until the field is touched again.
        binding.shippingTelephoneAltField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (shippingPhoneTouched == 0) {
                        if (!binding.shippingCountryCodePicker.isValidFullNumber()) {
                            shippingPhoneTouched = -1;
                            binding.shippingTelephoneAltField.setError("Invalid Number.");
                        }
                    }
                }
            }
        });

        // Same rule for the billing phone field.
        binding.billingTelephoneField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (billingPhoneTouched == 0) {
                        if (!binding.billingCountryCodePicker.isValidFullNumber()) {
                            billingPhoneTouched = -1;
                            binding.billingTelephoneField.setError("Invalid Number.");
                        }
                    }
                }
            }
        });
        binding.billingTelephoneField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (billingPhoneTouched == 0) {
                        if (!binding.billingCountryCodePicker.isValidFullNumber()) {
                            billingPhoneTouched = -1;
                            binding.billingTelephoneField.setError("Invalid Number.");
                        }

                    }
                }
            }
        });
        // Strips a leading zero. setText fires this watcher again, so each leading zero is removed
        // in turn: '007' becomes '07' and then '7'.
        binding.shippingTelephoneAltField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith("0")) {
                    binding.shippingTelephoneAltField.setText(s.toString().substring(1, s.toString().length()));
                }
            }
        });
        // Billing counterpart of the watcher above, with the same repeated stripping.
        binding.billingTelephoneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith("0")) {
                    binding.billingTelephoneField.setText(s.toString().substring(1, s.toString().length()));
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Request current location.
     *
     * @param useShipping whether to use shipping address or not
     */
    public final void requestLocation(boolean useShipping) {
        // Stored before the permission check, so a later location fix fills the side chosen by
        // this call.
        this.useShipping = useShipping;
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        /**
         * check for location persmission if not granted request for it.
         */
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When the user has denied the permission before, a toast explains why it is needed
            // before the system prompt appears again.
            if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastHelper.showToast(getContext(), getString(R.string.access_needed_to_fill_address), 1, 0);
            }
            // Asks for fine location with request code 1001; the answer goes to the activity's
            // permission result callback, not to this method.
            android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        } else {
            /**
             * If location persmission is already granted, Turn on Location if not
             */
            final com.google.android.gms.common.api.GoogleApiClient googleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(getContext())
                    .addApi(com.google.android.gms.location.LocationServices.API).build();
            // The client is connected here and disconnected by LocationResultCallback once the
            // settings check reports back.
            googleApiClient.connect();
            LocationRequest locationRequest = LocationRequest.create();
            // High accuracy with a 10 s interval and a 5 s fastest interval is what the settings
            // check tests the device against; LocationResultCallback requests the updates
            // themselves separately.
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            // setAlwaysShow(true) makes the resolution dialog appear without a 'never' choice.
            builder.setAlwaysShow(true);

            com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
                    .setResultCallback(new LocationResultCallback(this, googleApiClient));
        }
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SweetAlertHelper.showProgress(getContext());
        // The request takes the store id, the quote id and the customer token from the session,
        // sent as websiteId, customerGroupId and isLogin.
        int websiteId = SessionHelper.getStoreId(getContext());
        int customerGroupId = SessionHelper.getQuoteId(getContext());
        String isLogin = SessionHelper.getCustomerToken(getContext());
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        // Fetches the address info on the io scheduler and handles the reply on the main thread,
        // since onNext touches views.
        apiInterface.getBillingShippingInfoData(
                0,
                0,
                websiteId,
                customerGroupId,
                isLogin
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver(getContext()) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(Object response) {
                        BillingShippingInfoData billingShippingInfoData = (BillingShippingInfoData) response;
                        super.onNext(billingShippingInfoData);
                        // A reply that comes after the screen was left finds no host to fill.
                        if (getContext() == null) {
                            return;
                        }
                        // addressData is set before any spinner adapter or listener below, because
                        // those listeners read it as soon as a selection is made.
                        addressData = billingShippingInfoData;
                        // Seeds the billing dialing code from the picker's current country, which
                        // may already be the IP-based preset.
                        addressData.setSetCountryCode(binding.billingCountryCodePicker.getSelectedCountryCodeWithPlus());
                        // The model gets the context before initAddressList fills the list used by
                        // the two address spinners below.
                        addressData.setContext(getContext());
                        addressData.initAddressList();

                        ((CheckoutActivity) getContext()).binding.setIsGuest(billingShippingInfoData.isIsVirtual());

                        // For a logged-in customer the stored name is split on spaces: 'first
                        // last' sets both names, a single word sets only the first name, and words
                        // after the second are ignored. The stored email becomes the billing
                        // email.
                        if (SessionHelper.isLoggedIn(getContext())) {
                            String[] splited = SessionHelper.getCustomerName(getContext()).split(" ");
                            addressData.setFirstName(splited[0]);
                            if (splited.length > 1) {
                                addressData.setLastName(splited[1]);
                            }

                            addressData.setBillingEmail(SessionHelper.getCustomerEmail(getContext()));
                        }

                        binding.billingAddressSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getAddressList()));
                        binding.shippingAddressSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getAddressList()));

                        // Prefix and suffix spinners get an adapter and listener only when the
                        // field is visible, has options and the list is non-empty; otherwise they
                        // keep no adapter from this code.
                        if (addressData.isIsPrefixVisible() && addressData.isPrefixHasOptions() && addressData.getPrefixOptions().size() > 0) {
                            binding.billingPrefixSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getPrefixOptions()));
                            binding.billingPrefixSpinner.setOnItemSelectedListener(new BillingPrefixListener(BillingShippingFragment.this));
                        }

                        if (addressData.isIsSuffixVisible() && addressData.isSuffixHasOptions() && addressData.getSuffixOptions().size() > 0) {
                            binding.billingSuffixSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getSuffixOptions()));
                            binding.billingSuffixSpinner.setOnItemSelectedListener(new BillingSuffixListener(BillingShippingFragment.this));
                        }

                        if (addressData.isIsPrefixVisible() && addressData.isPrefixHasOptions() && addressData.getPrefixOptions().size() > 0) {
                            binding.shippingPrefixSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getPrefixOptions()));
                            binding.shippingPrefixSpinner.setOnItemSelectedListener(new ShippingPrefixListener(BillingShippingFragment.this));
                        }

                        if (addressData.isIsSuffixVisible() && addressData.isSuffixHasOptions() && addressData.getSuffixOptions().size() > 0) {
                            binding.shippingSuffixSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getSuffixOptions()));
                            binding.shippingSuffixSpinner.setOnItemSelectedListener(new ShippingSuffixListener(BillingShippingFragment.this));
                        }

                        // The country name list must be built before the two country spinners use
                        // it.
                        addressData.initCountryNameList();
                        binding.billingCountrySpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getCountryNameList()));
                        binding.billingCountrySpinner.setOnItemSelectedListener(new BillingCountryListener(BillingShippingFragment.this));
                        // Selecting the starting position fires BillingCountryListener, which sets
                        // up the billing state spinner for that country.
                        binding.billingCountrySpinner.setSelection(addressData.getSelectedCountryPositionFromAddressData());

                        binding.shippingCountrySpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getCountryNameList()));
                        binding.shippingCountrySpinner.setOnItemSelectedListener(new ShippingCountryListener(BillingShippingFragment.this));
                        binding.shippingCountrySpinner.setSelection(addressData.getSelectedCountryPositionFromAddressData());

                        // Both street lists start with no prefilled lines, sized by
                        // getStreetLineCount.
                        binding.billingStreetAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.billingStreetAddressList.setAdapter(new StreetAddressAdapter(getContext(), new ArrayList<>(), addressData.getStreetLineCount()));
                        setBillingStreetLines(new ArrayList<>());

                        binding.shippingStreetAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.shippingStreetAddressList.setAdapter(new StreetAddressAdapter(getContext(), new ArrayList<>(), addressData.getStreetLineCount()));
                        // Only guests get the email check; a logged-in customer's email was
                        // already set from the session above.
                        if (!SessionHelper.isLoggedIn(getContext())) {
                            binding.billingEmailField.setOnFocusChangeListener(new EmailFocusListener(BillingShippingFragment.this));
                        }

                        setShippingStreetLines(new ArrayList<>());

                        // Executing pending bindings pushes the filled model to the views at once
                        // rather than on the next frame.
                        binding.setBillingShippingInfo(addressData);
                        binding.executePendingBindings();
                    }
                });

        // Scrolling down hides the place-order button by fading it and sliding it down by its own
        // height, unless the view is within 100 px of the bottom; scrolling up always shows it.
        // For content 2000 px tall in an 800 px view, a scrollY above 1100 shows the button while
        // scrolling down.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY - oldScrollY >= 0) {
                    if (scrollY > binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100) {
                        binding.placeOrderButton.animate().alpha(1).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
                    } else {
                        binding.placeOrderButton.animate().alpha(0).translationY(binding.placeOrderButton.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
                    }
                } else {
                    binding.placeOrderButton.animate().alpha(1).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
                }
            }
        });
    }

    /**
     * Callback for location change.
     *
     * @param location location
     */
    @Override
    public void onLocationChanged(Location location) {
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(getContext(), Locale.getDefault());

            // Reverse-geocodes to at most one address; an empty result fills nothing.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                // call the method to fill fields from the address returned
                fillAddressFromLocation(addresses.get(0));
            }
            /**
             * if Location persmission is not granted request it, else stop listening
             */
            if (android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ToastHelper.showToast(getContext(), getString(R.string.access_needed_to_fill_address), 1, 0);
                    android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                } else {
                    android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                }
            } else {

                // With permission held, the progress dialog closes and updates stop after this
                // first fix, whether or not it produced an address.
                SweetAlertHelper.dismissProgress(getContext());
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            e.printStackTrace(); // getFromLocation() may sometimes fail
        }
    }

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
    public final void onResume() {
        super.onResume();
        /**
         * Close loader if gps is not turned on
         */
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            SweetAlertHelper.dismissProgress(getContext());
        }
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            // Stops updates so no location callback reaches this fragment after it is destroyed.
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Creates the fragment without arguments; all its data comes from the request in
     * onActivityCreated.
     */
    public static BillingShippingFragment newInstance() {
        return new BillingShippingFragment();
    }
}
