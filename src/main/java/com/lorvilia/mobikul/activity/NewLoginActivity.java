package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ActivityNewLoginBinding;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.customer.signin.SignInData;
import com.lorvilia.mobikul.presenter.SignInPresenter;

/**
 * Login screen a new user reaches from the splash. The binding sends its clicks to a
 * SignInPresenter: sign in, switch between mobile and e-mail, forgot password, sign up, and the
 * back button, which continues without login to IndexActivity with the home page data kept here.
 */
public class NewLoginActivity extends BaseActivity {

    public ActivityNewLoginBinding binding;
    public SignInData signInData;
    public HomePageResponseData homePageData;
    private SignInPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_login);
        homePageData = getIntent().getParcelableExtra("HomePageResponseData");
        signInData = new SignInData(this);
        // The screen opens in mobile mode (the toggle's tag starts as "true").
        signInData.SetLoginType("mobile");

        // A null LoginScreen tells the presenter that this activity is its host.
        presenter = new SignInPresenter(this, null);
        presenter.signInData = signInData;
        presenter.inputField = binding.usernameField;
        presenter.countryCodePicker = binding.countryCodePicker;
        presenter.emailIcon = (ImageView) binding.getRoot().findViewById(R.id.email_icon);
        presenter.loginTypeButton = binding.signUpLink;
        binding.countryCodePicker.setEditText_registeredCarrierNumber(binding.usernameField);
        binding.setPresenter(presenter);
        binding.setSignInData(signInData);
    }

    /**
     * An account made from here (sign-up, request 101) goes on as a sign-in does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            presenter.loadHomePage();
        }
    }
}
