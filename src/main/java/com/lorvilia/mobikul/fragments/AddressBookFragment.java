/*
 * Shows the customer's saved addresses in a dashboard tab. onCreateView inflates the binding and
 * attaches a DashboardAddressHandler. The list is fetched again on every onStart and after every
 * deletion reported through onDeleted. Both paths go through loadAddresses, which requests the
 * address book on an IO thread and binds the result on the main thread. The extra addresses go
 * into a RecyclerView whose adapter gets this fragment as its delete listener, so deleting a row
 * leads straight to a fresh fetch.
 */
package com.lorvilia.mobikul.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.DashboardAddressAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.FragmentDashboardAddressBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.presenter.AddressDeleteHandler;
import com.lorvilia.mobikul.presenter.DashboardAddressHandler;

/**
 *  Dashboard tab listing the customer's saved addresses
 */

public final class AddressBookFragment extends Fragment implements AddressDeleteHandler.OnDeleteListener {

    private FragmentDashboardAddressBinding binding;

    public static AddressBookFragment newInstance() {
        return new AddressBookFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_address, container, false);
        binding.setHandler(new DashboardAddressHandler(getContext()));
        return binding.getRoot();
    }

    /**
     * Sets the loading flag before the request and clears it in both onNext and onError, so the
     * flag never stays on after a finished call. Each successful call builds a new adapter over
     * the new list rather than updating the old one.
     */
    private void loadAddresses() {
        binding.setIsLoading(true);
        ApiRequests.getAddressBook(SessionHelper.getCustomerToken(getContext()), SessionHelper.getStoreId(getContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddressBookResponseData>(getContext()) {

                    @Override
                    public void onNext(AddressBookResponseData data) {
                        super.onNext(data);
                        binding.setAddressBookData(data);
                        // Applies the new address data to the views now, before the RecyclerView
                        // below is set up.
                        binding.executePendingBindings();
                        binding.additionalAddressRv.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.additionalAddressRv.setAdapter(new DashboardAddressAdapter(getContext(), data.getAdditionalAddress(), AddressBookFragment.this));
                        // The RecyclerView takes no part in nested scrolling.
                        binding.additionalAddressRv.setNestedScrollingEnabled(false);
                        binding.setIsLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.setIsLoading(false);
                    }
                });
    }

    @Override
    public void onDeleted() {
        // The adapter calls this after an address is removed, and the whole book is fetched again.
        loadAddresses();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the list is refreshed whenever the tab becomes visible again.
        loadAddresses();
    }
}
