package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.WebPaymentBinding;

/**
 * Web payment page of an order. It opens "startPaymentUrl" and watches the pages the payment
 * site goes to: one containing "paymentSuccessUrl" ends the screen with RESULT_OK, one containing
 * "paymentFailureUrl" with RESULT_CANCELED. Back also ends it with RESULT_CANCELED.
 */
public class WebPaymentActivity extends BaseActivity {

    public WebPaymentBinding binding;
    private String paymentSuccessUrl;
    private String paymentFailureUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_payment);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_checkout));
        paymentSuccessUrl = getIntent().getStringExtra("paymentSuccessUrl");
        paymentFailureUrl = getIntent().getStringExtra("paymentFailureUrl");
        setResult(RESULT_CANCELED);
        binding.paymentWebView.getSettings().setJavaScriptEnabled(true);
        binding.paymentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return checkPaymentUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                checkPaymentUrl(url);
            }
        });
        binding.paymentWebView.loadUrl(getIntent().getStringExtra("startPaymentUrl"));
    }

    /**
     * Ends the screen when url is the success or the failure page; returns whether it did.
     */
    final boolean checkPaymentUrl(String url) {
        if (url == null || isFinishing()) {
            return false;
        }
        if (paymentSuccessUrl != null && url.contains(paymentSuccessUrl)) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        if (paymentFailureUrl != null && url.contains(paymentFailureUrl)) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return false;
    }
}
