/*
 * Shows a sign-up form whose fields come from the store. onCreateView inflates fragment_sign_up
 * and requests the create-account form data for the current store id off the main thread. When the
 * data arrives on the main thread, showForm binds it, attaches a presenter built around this
 * fragment and that same form object, and fills three spinners whose selections are written back
 * into it. The pending request's Disposable is kept in formDataRequest so that onDestroyView can
 * cancel it.
 */
package com.lorvilia.mobikul.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.FragmentSignUpBinding;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign-up page of LoginAndSignUpActivity. The shop's form data (createAccountFormData) says which
 * fields show and which are required; SignUpForm drives the page and CreateAccountFormData checks
 * its fields through this fragment's binding.
 */
public class AccountCallback extends Fragment {

    public FragmentSignUpBinding binding;
    /**
     * Set from doOnSubscribe and null until the request is subscribed, so onDestroyView checks it
     * before disposing.
     */
    private Disposable formDataRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        // The request runs on the io scheduler and is delivered on the main thread, because
        // showForm writes to views and bindings.
        NetworkClient.getRetrofit().create(ApiInterface.class).getCreateAccountFormData(0, 0, SessionHelper.getStoreId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Captured at subscription so the request can be cancelled from
                        // onDestroyView even while it is still in flight.
                        formDataRequest = disposable;
                    }
                })
                .subscribe(new LoadingObserver<CreateAccountFormData>(getContext()) {
                    @Override
                    public void onNext(CreateAccountFormData formData) {
                        super.onNext(formData);
                        showForm(formData);
                    }
                });
        // Returned at once; the form is filled in later, when the response reaches onNext.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (formDataRequest != null) {
            // Cancelling here keeps a late response from calling showForm for a view that no
            // longer exists.
            formDataRequest.dispose();
        }
        super.onDestroyView();
    }

    private void showForm(CreateAccountFormData formData) {
        binding.setFormData(formData);
        // The presenter receives this fragment and the same formData instance that the spinners
        // below write into, so both work on one form state.
        binding.setHandler(MobikulApplication.createPresenter(getContext(), 0, this, formData));
        setupSpinner(binding.prefixSpinner, formData.getPrefixOptions(), formData);
        setupSpinner(binding.suffixSpinner, formData.getSuffixOptions(), formData);
        // The gender list is built here from string resources, so its positions, not its texts,
        // carry the choice.
        setupSpinner(binding.genderSpinner, Arrays.asList(getString(R.string.male), getString(R.string.female)), formData);
    }

    /**
     * A drop-down of the options after a blank entry. The choice goes to the form: the text for
     * the prefix and suffix, the position (0 none, 1 male, 2 female) for the gender.
     */
    private void setupSpinner(final Spinner spinner, List<String> options, final CreateAccountFormData formData) {
        List<String> entries = new ArrayList<>();
        // The blank first entry shifts every option by one: with prefix options Mr and Ms the list
        // is "", Mr, Ms, and position 0 means nothing chosen.
        entries.add("");
        if (options != null) {
            entries.addAll(options);
        }
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, entries));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinners are told apart by reference against the binding's fields; any spinner
                // other than prefix or suffix is treated as the gender one.
                if (spinner == binding.prefixSpinner) {
                    // Selecting the blank entry stores "" as the prefix.
                    formData.setPrefix(parent.getSelectedItem().toString());
                } else if (spinner == binding.suffixSpinner) {
                    formData.setSuffix(parent.getSelectedItem().toString());
                } else {
                    // The position is stored as it is, so picking Female from the entries "",
                    // Male, Female stores 2.
                    formData.setGender(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The activity that shows the page; SignUpForm uses it for messages and the progress dialog.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * The activity holding the page; SignUpForm reads the verified mobile number from it.
     */
    public Activity getParentActivity() {
        return getActivity();
    }
}
