/*
 * Shows one content page whose id comes from the intent's "identifier" extra. The title is
 * cleared, the page is requested, and on success the toolbar shows the page title and the response
 * is bound to the layout. The web view gets a fixed font size, cannot take focus or clicks, and
 * has a client that returns true for every navigation request, so link taps never load inside it.
 * Errors are passed to LoadingObserver only.
 */
package com.lorvilia.mobikul.activity;

import android.annotation.TargetApi;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivityCmspageDetailsBinding;
import com.lorvilia.mobikul.model.CMSPageDataResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CMSPageDetailsActivity extends BaseActivity {

    ActivityCmspageDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cmspage_details);

        enableHomeButton();
        ensureSupportActionBar();
        // The title stays blank until the response arrives.
        setToolbarTitle("");
        // getInt returns 0 when the key is absent.
        int identifier = getIntent().getExtras().getInt("identifier");   // Page ID
        NetworkClient.getRetrofit()
                .create(ApiInterface.class)
                .getCMSPageData(0, 0, identifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CMSPageDataResponse>(CMSPageDetailsActivity.this) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CMSPageDataResponse cmsPageDataResponse) {
                        super.onNext(cmsPageDataResponse);
                        setToolbarTitle(cmsPageDataResponse.getTitle());
                        binding.setCmsPageData(cmsPageDataResponse);
                        // Fixes the text size and turns off focus and clicks on the web view.
                        binding.webView.getSettings().setDefaultFontSize(14);
                        binding.webView.setFocusableInTouchMode(false);
                        binding.webView.setFocusable(false);
                        binding.webView.setClickable(false);
                        binding.webView.setWebViewClient(
                                new WebViewClient() {

                                    @Override
                                    public void onLoadResource(WebView view, String url) {
                                        super.onLoadResource(view, url);
                                    }

                                    @Override
                                    @TargetApi(24)
                                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                        // Returning true marks the request as handled, so the web
                                        // view does not load it; nothing else is done, so the tap
                                        // has no effect. This overload serves API 24 and up.
                                        return true;
                                    }

                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        // The older string-based overload behaves the same way for
                                        // earlier API levels.
                                        return true;
                                    }
                                });
                    }
                });
    }
}
