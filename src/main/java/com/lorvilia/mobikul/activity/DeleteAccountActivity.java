/*
 * Opens the account deletion screen and shows the progress bar. It then requests the deletion
 * details for the current customer on an IO thread. DeleteAccountObserver receives the result on
 * the main thread, hides the bar and binds the model.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.databinding.DeleteAccountBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.presenter.AccountDeleteHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeleteAccountActivity extends BaseActivity {

    DeleteAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account);
        binding.setHandler(new AccountDeleteHandler(this));
        // The bar stays visible until the observer hides it on success or on error.
        binding.progressBar.setVisibility(View.VISIBLE);

        // The activity is passed twice: once as the owner whose binding the observer updates, and
        // once as the context LoadingObserver needs.
        ApiRequests.deleteAccount("get", SessionHelper.getCustomerId(this), SessionHelper.getCustomerToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteAccountObserver(this, this));
    }
}
