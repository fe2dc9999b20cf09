/*
 * Shows a forgot-password dialog prefilled with the email passed to newInstance. The layout is
 * bound to a data object holding that email and a ForgotPasswordHolder presenter that gets this
 * dialog.
 */
package com.lorvilia.mobikul.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.DialogFragmentForgotPasswordBinding;
import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;
import com.lorvilia.mobikul.presenter.ForgotPasswordHolder;

public class ForgotPasswordFragment extends DialogFragment{

    /**
     * The email travels in the arguments Bundle, so onCreateView can read it again when the
     * fragment is recreated.
     */
    public static ForgotPasswordFragment newInstance(String email) {
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        forgotPasswordFragment.setArguments(bundle);
        return forgotPasswordFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final DialogFragmentForgotPasswordBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_forgot_password, container, false);
        // Wraps the stored email, which is null when no "email" argument was put, in the data
        // object the layout binds to.
        binding.setForgotPasswordData(new SignInForgetPasswordData(getArguments().getString("email")));
        // The presenter receives getDialog(), which onCreateView can reach because DialogFragment
        // creates its dialog before inflating the view.
        binding.setPresenter(new ForgotPasswordHolder(getContext(), getDialog()));
        return binding.getRoot();
    }
}
