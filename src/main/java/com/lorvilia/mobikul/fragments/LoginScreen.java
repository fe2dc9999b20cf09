package com.lorvilia.mobikul.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.FragmentSignInBinding;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.customer.signin.SignInData;
import com.lorvilia.mobikul.presenter.SignInPresenter;

/**
 * Sign-in page of LoginAndSignUpActivity. Its SignInPresenter gets this fragment as its host, so a
 * successful sign-in finishes the activity instead of reloading the home page.
 */
public class LoginScreen extends Fragment {

    public FragmentSignInBinding binding;
    public SignInData signInData;
    public HomePageResponseData homePageData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false);
        signInData = new SignInData(getContext());
        // The page opens in mobile mode (the toggle's tag starts as "true").
        signInData.SetLoginType("mobile");

        SignInPresenter presenter = new SignInPresenter(getContext(), this);
        presenter.signInData = signInData;
        presenter.inputField = binding.usernameEdit;
        presenter.countryCodePicker = binding.ccp;
        presenter.emailIcon = binding.userImage;
        presenter.loginTypeButton = binding.signInLabel;
        binding.ccp.setEditText_registeredCarrierNumber(binding.usernameEdit);
        binding.setPresenter(presenter);
        binding.setSignInData(signInData);
        return binding.getRoot();
    }
}
