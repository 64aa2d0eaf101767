/*
 * Shows a dialog holding a WebView under two text tabs. The first tab loads the URL passed in the
 * arguments under URL_KEY, and the second loads ApiUrls.agreementHtml5Url. onCreateDialog inflates
 * the layout, configures the WebView through initWebSettings, opens the first tab and wires the
 * tab and close clicks. The fragment's pause, resume and detach callbacks then pause, resume and
 * destroy that same WebView.
 */
package com.caltatia.venue.customer.shop.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.constants.ApiUrls;

/**
 * 常见问题与协议的网页对话框
 */

public class WebViewDialogFragment extends DialogFragment {
    /**
     * Argument key for the page shown by the first tab. Callers must supply arguments, since
     * onCreateDialog calls getArguments() without a null check.
     */
    public static final String URL_KEY = "url";
    private WebView webView;
    private String url;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shop_question, null, false);
        webView = (WebView) contentView.findViewById(R.id.webView);
        TextView tv_problem = (TextView) contentView.findViewById(R.id.tv_problem);
        TextView tv_agreement = (TextView) contentView.findViewById(R.id.tv_agreement);
        // Settings are applied before the first loadUrl, so the initial page already renders with
        // them.
        initWebSettings();
        url = getArguments().getString(URL_KEY);
        // The first tab starts selected: it gets color_f7525a and the second gets color_999999.
        // The click listeners below swap these two colors between the tabs.
        tv_problem.setTextColor(getResources().getColor(R.color.color_f7525a));
        tv_agreement.setTextColor(getResources().getColor(R.color.color_999999));
        webView.loadUrl(url);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(true)
                .setView(contentView).create();
        Window window = dialog.getWindow();
        if (window != null) {
            // A ColorDrawable with value 0 is fully transparent, so only the inflated layout's own
            // background shows around the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        tv_problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments URL is reloaded on every tap, even when this tab is already
                // selected.
                tv_problem.setTextColor(getResources().getColor(R.color.color_f7525a));
                tv_agreement.setTextColor(getResources().getColor(R.color.color_999999));
                webView.loadUrl(url);
            }
        });
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_problem.setTextColor(getResources().getColor(R.color.color_999999));
                tv_agreement.setTextColor(getResources().getColor(R.color.color_f7525a));
                webView.loadUrl(ApiUrls.agreementHtml5Url);
            }
        });
        contentView.findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setSupportZoom(false);//设置不能缩放
        webSettings.setBuiltInZoomControls(false);//不使用内置的缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setLoadsImagesAutomatically(true);//设置自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Text is rendered at half of the default 100 percent size.
        webSettings.setTextZoom(50);//默认为100 %设置为50 %
        webSettings.setUseWideViewPort(true);//可以支持webview识别的手机的宽带
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//宽带自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         view.loadUrl(url);
                                         return true;
                                     }
                                 }

        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused together with the fragment and resumed with it in onResume.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The clients are detached before destroy so no further callbacks reach this fragment. The
        // WebView must not be used after this point.
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.destroy();

    }
}
