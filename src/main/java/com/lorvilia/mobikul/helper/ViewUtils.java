/*
 * Static helpers that apply values to Android views: input errors, heights, HTML text in TextViews
 * and in web pages, order status backgrounds and emphasized text. Several methods only forward
 * under other names to setHtmlText, setTextEmphasis, setViewHeight or loadHtmlContent. Platform
 * version checks choose between older and newer calls for backgrounds and HTML parsing.
 */
package com.lorvilia.mobikul.helper;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;

public final class ViewUtils {

    public static void setInputError(TextInputLayout input, String error, boolean shouldShowError) {
        // When showing, error must be non-null because it is trimmed. A blank message is still
        // set, but the error area is disabled, so nothing visible appears.
        if (shouldShowError) {
            input.setError(error);
            if (error.trim().isEmpty()) {
                input.setErrorEnabled(false);
            } else {
                input.setErrorEnabled(true);
            }
        } else {
            input.setErrorEnabled(false);
            input.setError(null);
        }
    }

    public static void setViewHeight(View view, int height) {
        // The view must already have layout parameters. Setting them back makes the view request a
        // new layout with the new height.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void loadHtmlContent(WebView webView, String html) {
        // A null fragment leaves whatever the WebView already shows.
        if (html == null)
            return;
        // The fragment is placed inside a full XHTML page that links remote stylesheets and pads
        // the body by 5px, so its styling depends on those sheets loading.
        webView.loadData("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\"><html lang=\"en\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><link rel=\"stylesheet\" type=\"text/css\" href=\"https://store.example/pub/static/version1501785931/frontend/Magento/luma/en_US/css/styles-l.css\" media=\"all\">\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"https://store.example/pub/static/version1501785931/frontend/Magento/luma/en_US/css/styles-m.css\" media=\"all\"><link rel=\"stylesheet\" type=\"text/css\" href=\"https://store.example/pub/media/styles.css\" media=\"all\"></head><body class=\"cms-index-index cms-page-view\" style=\"padding:5px;\"><div class=\"std\">"+html+"</div></body></html>",
                "text/html", "UTF-8");
        WebSettings webSettings = webView.getSettings();
        // Masking screenLayout keeps only the size bucket. Large and xlarge screens get a default
        // font size of 20, smaller ones 14.
        int mode = webView.getContext().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        if (mode >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            webSettings.setDefaultFontSize(20);
        } else {
            webSettings.setDefaultFontSize(14);
        }
        // Reads the session from SessionHelper and stores it through PreferenceUtils, using the
        // WebView's context, on every non-null load.
        PreferenceUtils.saveSession(webView.getContext(), SessionHelper.getSession(webView.getContext()));
    }

    /**
     * Set status-wise background drawable for order
     *
     * @param textView    - TextView
     * @param orderStatus - Order Status
     */
    public static void setStatusBackground(TextView textView, String orderStatus) {

        // Starts with the default drawable, so null or unrecognized statuses still get a
        // background.
        Drawable backgroundDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_order_default);

        if (orderStatus != null) {
            // The comparison ignores case, so "Complete" selects the complete style.
            switch (orderStatus.toLowerCase()) {
                case "new":
                    backgroundDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_new);
                    break;
                case "pending":
                    backgroundDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_pending);
                    break;
                case "processing":
                    backgroundDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_processing);
                    break;
                case "complete":
                    backgroundDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_complete);
                    break;
                case "closed":
                    backgroundDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_closed);
                    break;
                case "canceled":
                    backgroundDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_canceled);
                    break;
                case "holded":
                    backgroundDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.btn_style_hold);
                    break;
                default:
                    break;
            }
        }
        // setBackground exists only from API 16, so older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackgroundDrawable(backgroundDrawable);
        } else {
            textView.setBackground(backgroundDrawable);
        }
    }

    public static void setTextEmphasis(TextView textView, boolean shouldEmphasize) {
        if (shouldEmphasize) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorAccent));
            // Passing BOLD derives a bold style from the current typeface and keeps its family.
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_color_primary));
            // Typeface.create builds a normal-style variant of the current typeface, which clears
            // bold applied by an earlier emphasis.
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
        }
    }


    /**
     * Binding setters under other names: HTML texts, the selected state, a height and web
     * content.
     */
    public static void setText(TextView textView, String htmlText) {
        setHtmlText(textView, htmlText);
    }

    public static void setDescriptionText(TextView textView, String htmlText) {
        setHtmlText(textView, htmlText);
    }

    public static void setFormattedText(TextView textView, String htmlText) {
        setHtmlText(textView, htmlText);
    }

    public static void setSelectedState(TextView textView, boolean selected) {
        // A selected view gets the accent colour in bold. Deselecting restores the primary text
        // colour and normal style.
        setTextEmphasis(textView, selected);
    }

    public static void setHeight(View view, int height) {
        setViewHeight(view, height);
    }

    public static void setWebViewContent(WebView webView, String html) {
        // A null html leaves the WebView unchanged, as in loadHtmlContent.
        loadHtmlContent(webView, html);
    }

    public static void setHtmlText(TextView textView ,String htmlText){
        // A null value keeps the current text instead of clearing it.
        if(htmlText != null)
        {
            // From API 24 the flagged overload is used. FROM_HTML_MODE_LEGACY keeps the parsing of
            // the older single-argument call, which is deprecated from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(htmlText));
            }
        }
    }

}
