/*
 * Shows the store's notification list. onCreate sets up a vertical list, turns on the loading
 * state and requests the notifications for the session's store, sized to the screen width and
 * density. The request runs on an io thread, and the result comes back on the main thread. There
 * it is handed to a NotificationAdapter, and the loading flag is cleared on success or error.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.NotificationAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.ActivityNotificationBinding;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The store's notifications. Opening one clears its unread mark and opens its product, category,
 * custom collection or text (the row's binding does both).
 */
public class NotificationActivity extends BaseActivity {

    public ActivityNotificationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_notification));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.setLoading(true);
        // The store id comes from the saved session; screen width and pixel density go with the
        // request.
        ApiRequests.getNotifications(SessionHelper.getStoreId(this), ScreenUtils.getScreenWidth(), getResources().getDisplayMetrics().density)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<NotificationResponseData>(this) {
                    @Override
                    public void onNext(NotificationResponseData response) {
                        super.onNext(response);
                        binding.setLoading(false);
                        // A null list leaves the recycler without an adapter, so no rows are
                        // shown.
                        if (response.getNotificationList() != null) {
                            // The ids from offlineBagHelper go to the adapter together with the
                            // list.
                            binding.recyclerView.setAdapter(new NotificationAdapter(NotificationActivity.this, response.getNotificationList(), offlineBagHelper.getNotificationIds()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clears the loading flag on failure too, so the loading state does not
                        // stay on.
                        binding.setLoading(false);
                    }
                });
    }
}
