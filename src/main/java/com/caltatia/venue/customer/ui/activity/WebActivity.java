/*
 * Shows a web page in an AgentWeb view placed inside flWeb, with the title taken first from an
 * extra and then from each page title the page reports. Back and key presses go to the page's
 * history before the activity handles them. Pause, resume and destroy are forwarded to AgentWeb's
 * lifecycle. A script bridge lets the page open a goods detail screen.
 */
package com.caltatia.venue.customer.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.just.agentweb.AgentWeb;
import com.alnovex.app.library.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity {
    private static final String TAG = "WebActivity";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    @BindView(R.id.rl_rootview)
    ViewGroup rlRootview;
    @BindView(R.id.fl_web)
    FrameLayout flWeb;
    AgentWeb mAgentWeb;


    @Override
    protected boolean hasWindowBackGround() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The extra title is shown at once, and TitleChromeClient replaces it when the page
        // reports its own title.
        String title = getStringExtra(EXTRA_TITLE, "");
        setCenterTitleText(title);

        String url = getStringExtra("URL");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(flWeb, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(new TitleChromeClient())
                .createAgentWeb()
                .ready()
                .go(url);

        // Page script reaches AndroidJsBridge under the name android, as
        // android.callAndroid(method, param).
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidJsBridge());
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; if it consumes it, such as by going back in page history,
        // the activity never sees it.
        if (mAgentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressedSupport() {
        // Leaves the activity only when AgentWeb has no earlier page to return to.
        if (!mAgentWeb.back()) {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        // Here AgentWeb is told to destroy only after the base activity's onDestroy has run, the
        // reverse of the order used in onPause and onResume.
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }


    private class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.d(TAG, "网页标题=" + title);
            // Long titles are cut so they fit the centred title: a 20-character title becomes its
            // first 12 characters plus "...", 15 in all.
            if (title.length() > 12) {
                title = title.substring(0, 12) + "...";
            }
            WebActivity.this.setCenterTitleText(title);
        }
    }

    private class AndroidJsBridge {
        @JavascriptInterface
        public void callAndroid(final String method, String param) {
            switch (method) {
                case "SHOPDETAILS":
                    //1.解析josn
                    try {
                        JSONObject jsonObject = new JSONObject(param);
                        // For SHOPDETAILS, param must be JSON with a goodsId string, such as
                        // {"goodsId":"12"}. If the JSON cannot be parsed or has no goodsId, the
                        // exception is printed and no screen opens.
                        String goodsId = jsonObject.getString("goodsId");

                        startActivity(GoodsDetailActivity.class, "goodsId", goodsId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                default:
                    break;
            }

        }
    }
}
