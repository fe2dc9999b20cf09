/*
 * Shows one text notification. onCreate requests it by the id passed in the intent, off the main
 * thread, and binds the whole response to the layout once it arrives on the main thread.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.OtherNotificationBinding;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A text notification ("others"): its title and HTML content, fetched by the "notificationId"
 * extra.
 */
public class OtherNotificationActivity extends BaseActivity {

    public OtherNotificationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_notification);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_notification));
        // The id is read straight from the intent as a string, with no store id or screen size
        // sent. The layout stays empty until the response is bound.
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .getOtherNotificationData(0, 0, getIntent().getStringExtra("notificationId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OtherNotificationResponseData>(this) {
                    @Override
                    public void onNext(OtherNotificationResponseData response) {
                        super.onNext(response);
                        // Only onNext is overridden here, so a failed request is handled by
                        // LoadingObserver alone and nothing is bound.
                        binding.setNotification(response);
                    }
                });
    }
}
