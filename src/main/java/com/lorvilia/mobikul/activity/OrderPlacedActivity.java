package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.OrderPlacedBinding;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikul.presenter.OrderPlacedHelper;

/**
 * Order-placed screen. It shows the order of the "saveOrderResponse" extra; its binding opens the
 * order, goes home, or asks the server to create an account for a guest.
 */
public class OrderPlacedActivity extends BaseActivity {

    public OrderPlacedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_placed);
        setToolbar(binding.toolbar);
        setToolbarTitle(getString(R.string.lbl_order_placed));
        SaveOrderResponse saveOrderResponse = getIntent().getParcelableExtra("saveOrderResponse");
        binding.setSaveOrderResponse(saveOrderResponse);
        binding.setViewModel(new OrderPlacedHelper());
    }
}
