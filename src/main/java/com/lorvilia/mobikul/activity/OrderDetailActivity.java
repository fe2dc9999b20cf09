/*
 * Loads one order by its increment id and binds it to the screen. The whole response goes to the
 * binding, the items go to an OrderProductInfoAdapter, and setTotals sorts the totals into named
 * rows. The request runs on an io thread, and its result is handled on the main thread.
 * OrderReorderer is set as the binding's handler before the request is made.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.OrderProductInfoAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivityOrderDetailBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.order.TotalItem;
import com.lorvilia.mobikul.presenter.OrderReorderer;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One order, fetched by the "incrementId" extra: status, addresses, methods, items and totals.
 * Its binding reorders it, calls the delivery person or opens the delivery tracking.
 */
public class OrderDetailActivity extends BaseActivity {

    public ActivityOrderDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        enableHomeButton();
        // Used both in the toolbar title and as the lookup key of the request.
        String incrementId = getIntent().getStringExtra("incrementId");
        setToolbarTitle(String.format(getString(R.string.title_activity_order_noX), incrementId));
        binding.setHandler(new OrderReorderer(this));
        binding.productInfoList.setLayoutManager(new LinearLayoutManager(this));
        // The store id and currency code sent with the id come from the saved session.
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .getOrderDetailsData(0, 0, incrementId, SessionHelper.getStoreId(this), SessionHelper.getCurrencyCode(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OrderDetailResponseData>(this) {
                    @Override
                    public void onNext(OrderDetailResponseData response) {
                        super.onNext(response);
                        // The whole response is bound first. Items and totals are filled only when
                        // present, so a reply without order data shows only the bound fields.
                        binding.setOrderDetail(response);
                        if (response.getOrderData() != null) {
                            if (response.getOrderData().getItems() != null) {
                                binding.productInfoList.setAdapter(new OrderProductInfoAdapter(OrderDetailActivity.this, response.getOrderData().getItems()));
                            }
                            if (response.getOrderData().getTotals() != null) {
                                setTotals(response);
                            }
                        }
                    }
                });
    }

    /**
     * Each total row goes to the row its label names; the first row is the subtotal.
     */
    private void setTotals(OrderDetailResponseData orderDetail) {
        // Labels are tested in this order, and each total goes to the first row it matches. For
        // example, "Grand Total" never reaches the subtotal row. A later total replaces an earlier
        // one bound to the same row.
        for (TotalItem totalItem : orderDetail.getOrderData().getTotals()) {
            // A null label becomes empty and so can match only by position. Lower-casing with
            // Locale.US keeps matching independent of the device locale.
            String label = totalItem.getLabel() == null ? "" : totalItem.getLabel().toLowerCase(Locale.US);
            if (label.contains("grand")) {
                binding.setGrandTotalItem(totalItem);
            } else if (label.contains("subtotal") || orderDetail.getOrderData().getTotals().indexOf(totalItem) == 0) {
                binding.setSubtotalItem(totalItem);
            } else if (label.contains("discount")) {
                binding.setDiscountItem(totalItem);
            } else if (label.contains("shipping")) {
                binding.setShippingItem(totalItem);
            } else if (label.contains("tax")) {
                binding.setTaxItem(totalItem);
            } else if (label.contains("refund")) {
                // A total matching none of these labels is not shown.
                binding.setRefundItem(totalItem);
            }
        }
    }
}
