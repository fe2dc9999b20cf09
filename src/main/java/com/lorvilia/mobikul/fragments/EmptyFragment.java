/*
 * Shows a placeholder screen whose icon, title, subtitle and button flag come only from the
 * fragment's arguments. Both factories write these into a Bundle. onCreateView inflates the
 * layout, and onActivityCreated copies the arguments into the binding and sets an
 * EmptyFragmentHandler. Because onActivityCreated reads getArguments() directly, the fragment must
 * be created through newInstance, or the arguments are null.
 */
package com.lorvilia.mobikul.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.FragmentEmptyBinding;
import com.lorvilia.mobikul.presenter.EmptyFragmentHandler;

/**
 *  Placeholder screen showing an icon, a title and a subtitle
 */

public class EmptyFragment extends Fragment {

    private FragmentEmptyBinding binding;

    /**
     * The keys must match the ones read in onActivityCreated(). The "TitleId" and "SubtitleId" keys hold the text
     * itself, not resource ids.
     */
    public static EmptyFragment newInstance(int drawableId, String title, String subTitle) {
        EmptyFragment fragment = new EmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("emptyFragmentDrawableId", drawableId);
        bundle.putString("emptyFragmentTitleId", title);
        bundle.putString("emptyFragmentSubtitleId", subTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always uses the no-internet icon and sets the hide flag to true, unlike the three-argument
     * factory.
     */
    public static EmptyFragment newInstance(String title, String subTitle) {
        EmptyFragment fragment = new EmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("emptyFragmentDrawableId", R.drawable.ic_no_internet);
        bundle.putString("emptyFragmentTitleId", title);
        bundle.putString("emptyFragmentSubtitleId", subTitle);
        bundle.putBoolean("hideContinueShoppingBtn", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getBoolean returns false for a missing key, so fragments made by the three-argument
        // factory pass false here.
        binding.setEmpty(getArguments().getBoolean("hideContinueShoppingBtn"));
        binding.setIcon(getArguments().getInt("emptyFragmentDrawableId"));
        binding.setTitle(getArguments().getString("emptyFragmentTitleId"));
        binding.setMessage(getArguments().getString("emptyFragmentSubtitleId"));
        binding.setHandler(new EmptyFragmentHandler());
    }
}
