/*
 * Shows a web page whose script can record microphone audio into a fixed AMR file on external
 * storage, then hand that file back through the page's file picker. initView asks for storage and
 * audio permissions, fixes the output path, and installs the settings, the "Record" script bridge
 * and both clients. initData loads the URL and the title from the intent. The page's doRecord and
 * stopRecord calls drive startRecording and stopRecording, which share one MediaRecorder under the
 * activity's lock. onDestroy tears down the WebView before it stops any recording still running.
 */
package com.caltatia.venue.customer.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.alnovex.app.library.util.Logger;

import java.io.File;
import java.io.IOException;

public class MediaRecorderWebViewActivity extends BaseActivity {
    private static final String TAG="MediaRecorderWebViewActivity";
    /**
     * 携带显示标题
     */
    public static final String EXTRA_TITLE_KEY ="EXTRA_TITLE";
    /**
     * 携带链接url的key
     */
    public static final String EXTRA_URL_KEY = "EXTRA_URL";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rl_rootview)
    ViewGroup rlRootview;
    @BindView(R.id.pb_webview)
    ProgressBar pbWebview;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    /**
     * Asks only when the permission is missing. The request is asynchronous, so initView carries
     * on before the user answers, and all three requests use request code 0.
     */
    private void requestPermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        requestPermission("android.permission.READ_EXTERNAL_STORAGE");
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        requestPermission(Manifest.permission.RECORD_AUDIO);
        // Every recording reuses this one path, so each new recording overwrites the last one, and
        // the file chooser returns this same file.
        outputFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/audiorecordertest.amr";
        initWebSettings();
        // Both clients are inner classes, so they reach this activity's progress bar, title and
        // recorder directly.
        webview.setWebViewClient(new RecordWebViewClient());
        webview.setWebChromeClient(new RecordChromeClient());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置标题
        setCenterTitleText(getStringExtra(EXTRA_TITLE_KEY,""));
        // shouldOverrideUrlLoading reads the same extra again to decide which host stays inside
        // the WebView.
        webview.loadUrl(getStringExtra(EXTRA_URL_KEY, ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView along with the activity suspends its script and processing in the
        // background. A running recording is not paused.
        webview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clients are detached and the view is removed from its parent before destroy, so no
        // callback reaches this activity during teardown. The recorder is stopped afterwards in
        // case the page never called stopRecord.
        webview.setWebViewClient(null);
        webview.setWebChromeClient(null);
        rlRootview.removeView(webview);
        webview.destroy();

        stopRecording();
        super.onDestroy();
    }

    /**
     * Feeds load progress and the page title into the activity's UI, and answers the page's file
     * pickers with the recorded audio.
     */
    private class RecordChromeClient extends WebChromeClient{
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress runs from 0 to 100, which matches the progress bar's default maximum.
            pbWebview.setProgress(newProgress);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.d(TAG,"网页标题="+title);
            // The page's title replaces the title taken from the intent extra as soon as the page
            // reports one.
            setCenterTitleText(title);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {


            // Any file input on the page receives the recording, whatever types it asked for. With
            // no file yet, the callback gets null, which cancels the pick. Returning true means
            // this method must answer the callback itself, and both branches do.
            File file = new File(outputFilePath);
            Logger.i("文件上传...");
            if(file.exists()) {
                Logger.i("文件上传...");
                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
            } else {
                filePathCallback.onReceiveValue(null);
            }
            return true;
        }

    }
    /**
     * Keeps navigation within the same host inside the WebView, shows or hides the progress bar
     * around page loads, and shows a toast on load errors.
     */
    private class RecordWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Also reached from the overload above. Only pages of the site this screen was opened on
         * load here, where they can call the Record bridge; a link to another site goes to the
         * browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // For example, when the screen was opened on host X, a link to another path on X loads
            // here, while a link to host Y leaves. Two null hosts also compare as equal.
            if (TextUtils.equals(uri.getHost(), Uri.parse(getStringExtra(EXTRA_URL_KEY, "")).getHost())) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no app can open the link, it is dropped: true is still returned, so the WebView
            // does not load it either.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
            return true;
        }

        /**
         * 开始加载网页
         *
         * @param view        webview
         * @param url         the url to be loaded.
         * @param favicon     the favicon for this page if it already exists in the database.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.d(TAG,"onPageStarted,url="+url);
            //显示加载
            pbWebview.setVisibility(View.VISIBLE);
        }

        /**
         * 网页加载完成
         *
         * @param view webview
         * @param url  the url that was loaded.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.d(TAG,"onPageFinished,url="+url);
            //结束加载动画
            pbWebview.setVisibility(View.GONE);
        }

        /**
         * 通知主程序 WebView 将要去加载 URL 指定的资源
         *
         * @param view webview
         * @param url  The url to be loaded.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        /**
         * 代表webview资源加载网络错误
         *
         * @param view    webview
         * @param request 请求体
         * @param error   错误
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logger.d(TAG,"onReceivedError");

            // This overload also fires for failing subresources, not only the main page, so one
            // page can raise several toasts.
            showShortToast(getResources().getString(R.string.toast_webview_error));
        }
    }

    /**
     * 初始化WebSettings每一项
     */
    private void initWebSettings() {
        // Must run before the first loadUrl, because an added script interface becomes visible to
        // pages only from the next load onward.
        WebSettings settings=webview.getSettings();
        //Enable JavaScript
        settings.setJavaScriptEnabled(true);

        //Whether wide viewport mode is enabled
        settings.setUseWideViewPort(true);
        // Whether overview mode is enabled
        settings.setLoadWithOverviewMode(true);
        //Set whether support zoom
        settings.setSupportZoom(true);
        //Set whether to use built-in zoom mechanisms
        settings.setBuiltInZoomControls(true);
        // Whether Screen scaling control is displayed when using built-in scaling mechanism
        settings.setDisplayZoomControls(false);

        // LOAD_DEFAULT uses cached content while it is still valid and fetches from the network
        // otherwise.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //是否允许访问文件
        settings.setAllowFileAccess(true);
        //是否允许JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置字符编码集
        settings.setDefaultTextEncodingName("utf-8");
        //Add js interface class
        webview.addJavascriptInterface(new JsRecordBridge(), "Record");
        //Set up a dom storage
        settings.setDomStorageEnabled(true);
        //Set up a database
        settings.setDatabaseEnabled(true);
        //Set up the application caches
        settings.setAppCacheEnabled(true);
    }

    @Override
    public void onBackPressedSupport() {
        // Back first walks the WebView's history and closes the screen only when no earlier page
        // is left.
        if (webview.canGoBack()){
            webview.goBack();
        }else {
            super.onBackPressedSupport();
        }
    }

    /**
     * JavaScript多个方法调用Android的类
     */
    public class JsRecordBridge {
        // H5页面调用此方法开始录音
        @JavascriptInterface
        public void doRecord(String msg) {
            startRecording();
            System.out.println("JS" + "调用了Android的doRecord方法");
        }

        @JavascriptInterface
        public void stopRecord(String msg) {
            stopRecording();
            System.out.println("JS" + "调用了Android的stopRecord方法");
        }
    }

    /**
     * Null whenever no recording is running. startRecording sets it, and stopRecording or a failed
     * prepare clears it.
     */
    private MediaRecorder recorder;
    /**
     * Set in initView. It is both the recorder's output and the file returned to the page's file
     * picker.
     */
    private String outputFilePath;

    /**
     * 开始录音
     *
     * @return 录音是否已开始
     */
    public synchronized boolean startRecording() {
        // A second doRecord without a stopRecord releases the running recorder and starts over,
        // overwriting the same file.
        if (recorder != null) {
            recorder.release();
        }
        recorder = new MediaRecorder();
        // The setters follow the order MediaRecorder requires: source, output format, output file,
        // encoder, then prepare and start. A failure to set the source is only logged.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        } catch (IllegalStateException e) {
            Logger.i("设置录音源失败");
            e.printStackTrace();
        }
        // RAW_AMR with AMR_NB produces narrowband AMR, which matches the .amr extension of the
        // output path.
        recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
        recorder.setOutputFile(outputFilePath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            recorder.prepare();
        } catch (IOException e) {
            Logger.e("准备失败");
            e.printStackTrace();
            // After a failed prepare the recorder is released and nulled and the method returns
            // false, so a later stopRecording returns early.
            recorder.release();
            recorder = null;
            return false;
        }
        recorder.start();
        Logger.i("开始录音...");
        return true;
    }

    /**
     * 停止录音
     */
    public synchronized void stopRecording() {
        // 尚未开始录音时无需停止
        if (recorder == null) {
            return;
        }
        // Stop, reset and release run in that order. Nulling the field afterwards makes repeated
        // calls, such as the one from onDestroy, return early.
        recorder.stop();
        recorder.reset();
        recorder.release();
        recorder = null;
        Logger.i("停止录音");
    }
}
