/*
 * Lists the store's search terms. onCreate sets up a vertical list, turns on the loading state and
 * requests the terms for the session's store. The reply arrives on the main thread. There the
 * loading flag is cleared and the empty state is set, and a SearchTermAdapter is attached when
 * terms exist.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.SearchTermAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivitySearchTermsBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The store's popular search terms; a term opens its search results (ItemSearchTermBinding).
 */
public class SearchTermsActivity extends BaseActivity {

    public ActivitySearchTermsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_terms);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_search_terms));
        binding.searchTermsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Cleared in both onNext and onError, so the loading state ends with the request whether
        // it succeeds or fails.
        binding.setLoading(true);
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .getSearchTermsList(0, 0, SessionHelper.getStoreId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SearchTermsResponseData>(this) {
                    @Override
                    public void onNext(SearchTermsResponseData response) {
                        super.onNext(response);
                        binding.setLoading(false);
                        // A null list and an empty list both count as no results. For example, a
                        // reply without a term list shows the empty state instead of an adapter.
                        boolean noResults = response.getTermList() == null || response.getTermList().isEmpty();
                        binding.setNoResults(noResults);
                        if (!noResults) {
                            // Created only when terms exist, so an empty result leaves the
                            // recycler without an adapter.
                            binding.searchTermsRecycler.setAdapter(new SearchTermAdapter(SearchTermsActivity.this, response.getTermList()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the no-results flag is not set, so only the loading state goes
                        // away.
                        binding.setLoading(false);
                    }
                });
    }
}
