/*
 * Builds the map screen from three string arguments and drives a Google MapView by hand. Once the
 * map is ready, it asks the server for the delivery location of the stored order id off the main
 * thread. On success it drops one marker there and zooms in; otherwise it shows the server's
 * message in an error alert. Every fragment lifecycle callback below is passed on to the MapView,
 * which cannot run without them.
 */
package com.lorvilia.mobikul.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.FragmentTrackDeliveryBoyBinding;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.customer.order.GetDeliveryBoyLocationResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Delivery tracking of an order, opened over the order detail screen: a map for the order, with
 * the store's address and the shipping address it is carried between. The map marks where the
 * order's delivery person is (asked of the server by the order's id).
 */
public final class TrackDeliveryBoyFragment extends Fragment {

    /**
     * Set in onCreateView and read by every later callback, so none of them may run before the
     * view exists.
     */
    FragmentTrackDeliveryBoyBinding binding;

    /**
     * The arguments live in a Bundle under "orderId", "adminAddress" and "shippingAddress", so
     * they survive the fragment being recreated; onMapReady reads "orderId" back by that key.
     */
    public static TrackDeliveryBoyFragment newInstance(String orderId, String adminAddress, String shippingAddress) {
        TrackDeliveryBoyFragment fragment = new TrackDeliveryBoyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("adminAddress", adminAddress);
        bundle.putString("shippingAddress", shippingAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_delivery_boy, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView must get onCreate with the saved state before getMapAsync, or the map is
        // never set up.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap map) {
                // The call runs on the io scheduler and is observed on the main thread, because
                // markers and camera moves must happen on the main thread.
                NetworkClient.getRetrofit().create(ApiInterface.class)
                        .getDeliveryBoyLocation(0, 0, getArguments().getString("orderId"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoadingObserver<GetDeliveryBoyLocationResponseData>(getContext()) {
                            @Override
                            public void onNext(GetDeliveryBoyLocationResponseData response) {
                                super.onNext(response);
                                // The answer can arrive after the fragment has left its activity;
                                // returning here keeps getString and the alert from running
                                // without a context.
                                if (getContext() == null) {
                                    return;
                                }
                                if (response.isSuccess()) {
                                    // Latitude and longitude come as text and are parsed with
                                    // Double.parseDouble, so they must hold plain decimals, for
                                    // example "24.7136" and "46.6753".
                                    LatLng position = new LatLng(Double.parseDouble(response.getLatitude()), Double.parseDouble(response.getLongitude()));
                                    map.addMarker(new MarkerOptions().position(position));
                                    // Zoom 15 shows the streets around the marker; moveCamera
                                    // jumps there without animating.
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                                } else {
                                    // The title is the app's generic error string, and the body is
                                    // the message the server sent with the failed answer.
                                    SweetAlertHelper.showAlert(getContext(), SweetAlertDialog.ERROR_TYPE, getString(R.string.something_went_wrong), response.getMessage());
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment, the reverse of the order in onStart and onResume.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed with the view rather than the fragment, because the binding and its
        // MapView belong to this view only.
        binding.mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }
}
