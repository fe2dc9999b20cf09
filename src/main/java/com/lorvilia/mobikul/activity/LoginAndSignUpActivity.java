package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ActivitySignInOrSignUpBinding;
import com.lorvilia.mobikul.fragments.AccountCallback;
import com.lorvilia.mobikul.fragments.LoginScreen;

/**
 * Sign in and sign up as two tabs. Starters pass "selectPage" (0 sign in, 1 sign up) and, after a
 * verified OTP, "mobileNumber", which the sign-up form sends with the new account.
 */
public class LoginAndSignUpActivity extends BaseActivity {

    public ActivitySignInOrSignUpBinding binding;
    public String mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_or_sign_up);
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        final String[] titles = {getString(R.string.login), getString(R.string.lbl_sign_up)};
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new LoginScreen() : new AccountCallback();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("selectPage", 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
