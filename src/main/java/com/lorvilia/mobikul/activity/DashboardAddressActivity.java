/*
 * Shows the customer's address book, with the default addresses bound through data binding and the
 * additional ones listed in a RecyclerView. loadAddresses fetches the book on an IO thread and
 * binds it on the main thread. It runs on every onStart and again when the adapter reports a
 * deletion through onDeleted, so the list is refreshed after returning from other screens or after
 * a delete.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.DashboardAddressAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.FragmentDashboardAddressBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.presenter.AddressDeleteHandler;
import com.lorvilia.mobikul.presenter.DashboardAddressHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DashboardAddressActivity extends BaseActivity implements AddressDeleteHandler.OnDeleteListener {
    private FragmentDashboardAddressBinding binding;

    private void loadAddresses() {
        // The loading flag is cleared in both onError and onNext, so a finished request hides the
        // indicator either way.
        binding.setIsLoading(true);
        ApiRequests.getAddressBook(SessionHelper.getCustomerToken(this), SessionHelper.getCustomerId(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingObserver(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DashboardAddressActivity.this.binding.setIsLoading(false);
            }

            @Override
            public void onNext(Object addressBookResponseData) {
                AddressBookResponseData addressBookResponseData2 = (AddressBookResponseData) addressBookResponseData;
                super.onNext(addressBookResponseData2);
                DashboardAddressActivity.this.binding.setAddressBookData(addressBookResponseData2);
                // This applies the bound data at once, before the list below is set up.
                DashboardAddressActivity.this.binding.executePendingBindings();
                DashboardAddressActivity.this.binding.additionalAddressRv.setLayoutManager(new LinearLayoutManager(DashboardAddressActivity.this));
                // The activity is passed as the delete listener, which routes deletions back to
                // onDeleted and a fresh load.
                DashboardAddressActivity.this.binding.additionalAddressRv.setAdapter(new DashboardAddressAdapter(DashboardAddressActivity.this, addressBookResponseData2.getAdditionalAddress(), DashboardAddressActivity.this));
                // Nested scrolling is switched off so the list moves with its parent rather than
                // scrolling on its own.
                DashboardAddressActivity.this.binding.additionalAddressRv.setNestedScrollingEnabled(false);
                DashboardAddressActivity.this.binding.setIsLoading(false);
            }
        });
    }

    @Override
    public void onDeleted() {
        loadAddresses();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.fragment_dashboard_address);
        this.binding.setHandler(new DashboardAddressHandler(this));
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_address_book));
    }

    @Override
    public void onStart() {
        super.onStart();
        loadAddresses();
    }
}
