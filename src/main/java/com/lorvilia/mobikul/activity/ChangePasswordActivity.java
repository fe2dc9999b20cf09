/*
 * Hosts the change-password screen: reads the mobile and otp intent extras into public fields,
 * then binds the layout to a ChangePasswordHolder built with this activity, so the fields are
 * already set when the holder receives it.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ActivityChangePasswordBinding;
import com.lorvilia.mobikul.presenter.ChangePasswordHolder;

public class ChangePasswordActivity extends BaseActivity {


    public ActivityChangePasswordBinding binding;
    public String mobile,otp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobile=getIntent().getStringExtra("mobile");
        otp=getIntent().getStringExtra("otp");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        binding.setViewModel(new ChangePasswordHolder(this));
    }
}
