/*
 * Shows one of the customer's reviews. The click handler is set on the binding first. Then the
 * review is requested by the id from the intent, with the session's store id and the screen width.
 * The response is bound to the layout when it arrives on the main thread.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivityReviewBinding;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;
import com.lorvilia.mobikul.presenter.ReviewClickHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One of the customer's reviews, fetched by the "reviewId" extra; the product image opens the
 * reviewed product (ActivityReviewBinding).
 */
public class ReviewActivity extends BaseActivity {

    public ActivityReviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_myreview));
        // Set before the request, so the image responds to taps as soon as the review is shown.
        binding.setClickHandler(new ReviewClickHandler());
        // A missing reviewId extra is sent as 0.
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .getReviewDetails(0, 0, SessionHelper.getStoreId(this), ScreenUtils.getScreenWidth(), getIntent().getIntExtra("reviewId", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ReviewDetailsResponseData>(this) {
                    @Override
                    public void onNext(ReviewDetailsResponseData response) {
                        super.onNext(response);
                        // Only onNext is overridden, so on failure the review stays unbound and
                        // LoadingObserver handles the error.
                        binding.setReview(response);
                    }
                });
    }
}
