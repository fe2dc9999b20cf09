package com.lorvilia.mobikul.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.FragmentSignUpBinding;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

/**
 * Sign-up page of LoginAndSignUpActivity. SignUpForm drives it and CreateAccountFormData checks its
 * fields through this fragment's binding.
 */
public class AccountCallback extends Fragment {

    public FragmentSignUpBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentSignUpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        CreateAccountFormData formData = new CreateAccountFormData();
        binding.setFormData(formData);
        binding.setHandler(MobikulApplication.createPresenter(getContext(), 0, this, formData));
        return binding.getRoot();
    }

    /**
     * The activity that shows the page; SignUpForm uses it for messages and the progress dialog.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * The activity holding the page; SignUpForm reads the verified mobile number from it.
     */
    public Activity getParentActivity() {
        return getActivity();
    }
}
