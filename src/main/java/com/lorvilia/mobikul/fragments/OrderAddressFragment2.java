package com.lorvilia.mobikul.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.FragmentTrackDeliveryBoyBinding;

/**
 * Delivery tracking of an order, opened over the order detail screen: a map for the order, with
 * the store's address and the shipping address it is carried between.
 */
public final class OrderAddressFragment2 extends Fragment {

    FragmentTrackDeliveryBoyBinding binding;

    public static OrderAddressFragment2 newInstance(String orderId, String adminAddress, String shippingAddress) {
        OrderAddressFragment2 fragment = new OrderAddressFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("adminAddress", adminAddress);
        bundle.putString("shippingAddress", shippingAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentTrackDeliveryBoyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_track_delivery_boy, container, false);
        return binding.getRoot();
    }
}
