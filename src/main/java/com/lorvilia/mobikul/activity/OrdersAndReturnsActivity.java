/*
 * Looks up a guest's order. The spinner picks whether the e-mail or the ZIP field is shown and
 * sent, and the submit button runs findOrder. findOrder sends the order number, the last name and
 * the chosen field, after showing a progress dialog. On success the order opens in
 * OrderDetailActivity under the same number; otherwise the server's message appears in an error
 * alert.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.OrdersAndReturnsBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Finds an order by its number and billing last name together with the e-mail address or the
 * billing ZIP code (the "find by" spinner), and opens it when the server knows it.
 */
public class OrdersAndReturnsActivity extends BaseActivity {

    public OrdersAndReturnsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_orders_and_returns);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_orders_and_returns));
        // Position 0 finds by e-mail, position 1 by ZIP code.
        binding.orderBySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{getString(R.string.email_address), getString(R.string.find_order_by_zip)}));
        // Swaps which field is visible. A Spinner also calls this for its initial position 0, so
        // the e-mail field starts visible.
        binding.orderBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 1 counts as e-mail.
                boolean byZip = position == 1;
                binding.emailLabel.setVisibility(byZip ? View.GONE : View.VISIBLE);
                binding.emailEdit.setVisibility(byZip ? View.GONE : View.VISIBLE);
                binding.zipLabel.setVisibility(byZip ? View.VISIBLE : View.GONE);
                binding.zipEdit.setVisibility(byZip ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Each tap on submit runs a new lookup with the fields as they are at that moment.
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findOrder();
            }
        });
    }

    private void findOrder() {
        // Final so the observer below can pass the typed number on to the detail screen. Trimmed
        // so stray spaces are not sent.
        final String incrementId = binding.orderIdEdit.getText().toString().trim();
        // Read at submit time, so the field sent always matches the one shown.
        boolean byZip = binding.orderBySpinner.getSelectedItemPosition() == 1;
        // Progress is shown before the request starts.
        SweetAlertHelper.showProgress(this);
        // Only the field of the chosen mode is sent; the other goes as null. "zip" or "email"
        // tells the server which one to check.
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .getGuestOrderDetails(0, 0, SessionHelper.getStoreId(this), byZip ? "zip" : "email", incrementId,
                        binding.lastNameEdit.getText().toString().trim(),
                        byZip ? null : binding.emailEdit.getText().toString().trim(),
                        byZip ? binding.zipEdit.getText().toString().trim() : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BaseModel>(this) {
                    @Override
                    public void onNext(BaseModel response) {
                        super.onNext(response);
                        // Success only opens the order. OrderDetailActivity fetches the order
                        // again by incrementId, since this response is read only for its success
                        // flag and message.
                        if (response.isSuccess()) {
                            Intent intent = new Intent(OrdersAndReturnsActivity.this, OrderDetailActivity.class);
                            intent.putExtra("incrementId", incrementId);
                            startActivity(intent);
                        } else {
                            // On failure the server's message is the alert's text, under the
                            // screen's title.
                            SweetAlertHelper.showAlert(OrdersAndReturnsActivity.this, SweetAlertDialog.ERROR_TYPE, getString(R.string.title_activity_orders_and_returns), response.getMessage());
                        }
                    }
                });
    }
}
