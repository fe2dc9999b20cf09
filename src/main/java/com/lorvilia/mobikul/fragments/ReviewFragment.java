/*
 * Pages through the customer's reviews into a RecyclerView, in the same way OrderAddressFragment
 * pages orders. onActivityCreated resets the paging state and calls loadReviews. A response
 * replaces reviewListResponse while isFirstLoad is true and is appended to it otherwise. Unlike
 * the orders screen, onNext never clears isFirstLoad; ReviewScrollListener clears it just before
 * asking for another page. The request also sends the screen width.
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
import com.lorvilia.mobikul.adapter.ReviewListAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.databinding.FragmentReviewAddressBinding;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

public final class ReviewFragment extends Fragment {

    FragmentReviewAddressBinding binding;
    ReviewListResponseData reviewListResponse;
    /**
     * Package-private so that ReviewScrollListener can switch later responses to append mode.
     */
    boolean isFirstLoad = true;
    /**
     * The next page to request, advanced on each request and restored on error.
     */
    private int page = 1;

    public static ReviewFragment newInstance() {
        return new ReviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_address, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restarts paging from page 1, so a recreated view rebuilds its list from scratch.
        page = 1;
        isFirstLoad = true;
        loadReviews();
    }

    void loadReviews() {
        binding.setLoading(true);
        // Passes the current page and then advances it, so the first call asks for page 1 and
        // leaves page at 2.
        ApiRequests.getReviewList(SessionHelper.getCustomerToken(getContext()), page++, SessionHelper.getStoreId(getContext()), ScreenUtils.getScreenWidth())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ReviewListResponseData>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Gives back the page that failed so the next scroll asks for it again.
                        page--;
                        binding.setLoading(false);
                    }

                    @Override
                    public void onNext(ReviewListResponseData data) {
                        super.onNext(data);
                        // True for the first page, and for any response that arrives before the
                        // scroll listener clears the flag.
                        if (ReviewFragment.this.isFirstLoad) {
                            ReviewFragment.this.reviewListResponse = data;
                            binding.setReviewList(ReviewFragment.this.reviewListResponse);
                            // With a null or empty first page, no adapter or scroll listener is
                            // set, so no further pages are ever requested.
                            if (data.getReviewList() != null && data.getReviewList().size() > 0) {
                                binding.reviewRv.setLayoutManager(new LinearLayoutManager(getContext()));
                                binding.reviewRv.setAdapter(new ReviewListAdapter(getContext(), data.getReviewList()));
                                binding.reviewRv.addOnScrollListener(new ReviewScrollListener(ReviewFragment.this));
                            }
                        } else {
                            // Appends to the list the adapter already holds, then redraws the
                            // rows.
                            ReviewFragment.this.reviewListResponse.getReviewList().addAll(data.getReviewList());
                            binding.reviewRv.getAdapter().notifyDataSetChanged();
                        }
                        binding.setLoading(false);
                        // Runs after every successful page, whether the first one or an appended
                        // one.
                        SweetAlertHelper.dismissProgress(getContext());
                    }
                });
    }
}
