/*
 * Shows a web page inside a dialog. initView runs the base setup, then configures the WebView
 * before loading ApiUrls.agreementHtml4Url: JavaScript on, zoom and its controls off, images
 * loaded automatically, and UTF-8 as the default text encoding.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.constants.ApiUrls;

public class ConsumerNoticeFragment extends BaseDialogFragment {


    @BindView(R.id.webview)
    WebView webView;
    /**
     * Factory that stores the given type as an int argument under the key "type" before the dialog
     * is shown.
     */
    public static ConsumerNoticeFragment newInstance(int type) {
        ConsumerNoticeFragment dialog = new ConsumerNoticeFragment();
        dialog.putIntArg("type", type);
        return dialog;
    }

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_consumernotice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base setup runs before the WebView is configured and loaded.
        super.initView(savedInstanceState);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        // Applies to pages that do not declare their own encoding.
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl(ApiUrls.agreementHtml4Url);
    }
}
