/*
 * Builds a plain frame as its root instead of inflating a layout. initView then loads the page
 * into it with AgentWeb and registers the bridge, after which page calls reach the callback
 * methods below. Lifecycle calls are passed on to the web view and activity results go to the
 * share helper; both are created in initView, so those overrides assume initView has run. UI work
 * is posted to the main thread through runOnUi. Calls meant for the host are forwarded as they
 * arrive and dropped when the host lacks the callback, except onIntegral, which falls back to an
 * event.
 */
package com.caltatia.venue.customer.ui.fragment.match;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.integral.ExchangeDetailBean;
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.util.WebViewJsBridge;
import com.just.agentweb.AgentWeb;

/**
 * 承载H5页面（赛事、积分兑换、抽奖等）的Fragment。页面地址为url加otherParameter（如"?select=focus"），
 * 页面通过"android"对象调用WebViewJsBridge。登录、关闭、拨号、分享、相机权限在这里处理，
 * 其余回调转给实现了WebViewJsBridge.JsBridgeCallback的宿主Activity。
 */
public class AgentWebBaseFragment extends BaseFragment implements WebViewJsBridge.JsBridgeCallback {

    private static final String ARG_URL = "url";
    private static final String ARG_OTHER_PARAMETER = "other_parameter";
    private static final String ARG_WITH_STATUS_BAR = "with_status_bar";

    /**
     * Created in initView and null before it.
     */
    private AgentWeb agentWeb;
    private ShareHelper shareHelper;

    /**
     * @param otherParameter appended to url as is; null counts as ""
     */
    public static AgentWebBaseFragment newInstance(String url, String otherParameter) {
        // Values go into the arguments Bundle because arguments survive fragment recreation, while
        // constructor fields would not.
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_OTHER_PARAMETER, otherParameter);
        AgentWebBaseFragment fragment = new AgentWebBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param withStatusBar whether the page starts below the status bar height, for hosts that
     *                      draw under a translucent status bar
     */
    public static AgentWebBaseFragment newInstanceWithStatusBar(String url, boolean withStatusBar) {
        AgentWebBaseFragment fragment = newInstance(url, "");
        // getArguments returns the Bundle set by newInstance, so this flag lands in the same
        // arguments.
        fragment.getArguments().putBoolean(ARG_WITH_STATUS_BAR, withStatusBar);
        return fragment;
    }

    /**
     * The page needs no layout file: the root is a plain frame that AgentWeb fills.
     */
    @Override
    protected int getLayoutResId() {
        // Zero means no layout id; onCreateView below supplies the root instead.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An empty frame is returned as the fragment's view in place of an inflated layout.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    protected void initView(@Nullable ViewGroup rootView, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Padding the top by the status bar height pushes the page below a translucent status bar.
        // Without the flag the page starts at the top edge.
        if (args.getBoolean(ARG_WITH_STATUS_BAR)) {
            rootView.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0);
        }
        String otherParameter = args.getString(ARG_OTHER_PARAMETER);
        // The two strings are simply concatenated, so otherParameter must carry its own separator.
        // For example, "page.html" plus "?select=focus" gives "page.html?select=focus".
        String url = args.getString(ARG_URL) + (otherParameter == null ? "" : otherParameter);
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Registered under the name "android", so page scripts call window.android methods. The
        // cast requires the host to be an AppCompatActivity and otherwise throws
        // ClassCastException.
        agentWeb.getJsInterfaceHolder().addJavaObject("android",
                new WebViewJsBridge(agentWeb, (AppCompatActivity) activity, this));
        // Created last in initView. onDestroyView and onActivityResult use it without a null
        // check.
        shareHelper = new ShareHelper(activity);
    }

    @Override
    public void onResume() {
        // The web view is resumed before the base class's onResume runs, and paused before its
        // onPause.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Web view teardown and the share helper's release both happen when the fragment's view is
        // destroyed.
        agentWeb.getWebLifeCycle().onDestroy();
        shareHelper.release2();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share helper; checking the request code is left to it.
        shareHelper.onActivityResult2(requestCode, resultCode, data);
    }

    /**
     * Bridge calls arrive on the WebView's JavaScript thread; UI work is moved to the main thread.
     */
    private void runOnUi(Runnable action) {
        // When activity is null, the action is dropped instead of being run.
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    /**
     * The host activity when it takes the callbacks this fragment does not handle, else null.
     */
    private WebViewJsBridge.JsBridgeCallback host() {
        // Evaluated on each call rather than cached, so it follows whichever activity the fragment
        // is attached to at that moment.
        return activity instanceof WebViewJsBridge.JsBridgeCallback ? (WebViewJsBridge.JsBridgeCallback) activity : null;
    }

    @Override
    public void onLogin() {
        openActivity(LoginActivity.class);
    }

    @Override
    public void onClose() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // Finishes the whole host activity, not just this fragment.
                activity.finish();
            }
        });
    }

    @Override
    public void onPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call. The phone string is appended to "tel:" exactly as given.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void onCameraPermission() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread because the request may show the system permission
                // dialog.
                requestPermissions(Manifest.permission.CAMERA);
            }
        });
    }

    /**
     * With a mini program path, WeChat gets a mini program card from the share board; otherwise
     * every platform gets the web link.
     */
    @Override
    public void onShare(String shareUrl, String shareImage, String shareTitle, String shareContent,
                        final String sharePath, String originalId) {
        // The content is built on the bridge thread; only the share call itself is posted.
        final ShareContent content = new ShareContent();
        content.url = shareUrl;
        content.thumbUrl = shareImage;
        content.title = shareTitle;
        content.description = shareContent;
        content.miniPath = sharePath;
        content.miniUserName = originalId;
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // The choice depends on the path alone: an empty or null path shares a web link
                // even when originalId is set.
                if (TextUtils.isEmpty(sharePath)) {
                    shareHelper.shareWeb(content);
                } else {
                    shareHelper.shareWithBoard(content);
                }
            }
        });
    }

    @Override
    public void onSkip() {
        // These forwarders call the host directly on the calling thread, without runOnUi, so any
        // UI work is the host's to post.
        if (host() != null) {
            host().onSkip();
        }
    }

    @Override
    public void onShow() {
        if (host() != null) {
            host().onShow();
        }
    }

    @Override
    public void onHidden() {
        if (host() != null) {
            host().onHidden();
        }
    }

    @Override
    public void onCreateSuccess() {
        if (host() != null) {
            host().onCreateSuccess();
        }
    }

    @Override
    public void onPointsExchangeGoods() {
        if (host() != null) {
            host().onPointsExchangeGoods();
        }
    }

    /**
     * Without a host callback the points go out as message 94, which ExchangeDetailActivity reads.
     */
    @Override
    public void onIntegral(String totalAcc, String acc) {
        // The points arrive as strings from the page and are passed on without parsing.
        if (host() != null) {
            host().onIntegral(totalAcc, acc);
        } else {
            // Fallback for a host without the callback: both values are packed into a bean for the
            // event.
            ExchangeDetailBean detailBean = new ExchangeDetailBean();
            detailBean.totalAcc = totalAcc;
            detailBean.acc = acc;
            sendEvent(94, detailBean);
        }
    }
}
