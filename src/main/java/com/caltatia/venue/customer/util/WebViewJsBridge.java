/*
 * Bridges JavaScript in an AgentWeb page to native code. The page calls callAndroid with an action
 * name and, for some actions, a JSON string. Each action either forwards to JsBridgeCallback or
 * builds an Intent for a native screen, which is started once the switch ends. The one-argument
 * overload handles actions without data, while getToken and getVersion return values to the page.
 * Methods marked @JavascriptInterface run on the WebView's bridge thread, not the main thread.
 */
package com.caltatia.venue.customer.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.JavascriptInterface;

import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.shop.ui.activity.GoodsListActivity;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.article.ArticleDetailActivity;
import com.caltatia.venue.customer.ui.activity.match.MatchActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyIntegralActivity;
import com.caltatia.venue.customer.ui.activity.venue.FilterVenueActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueListActivity;
import com.caltatia.venue.customer.voucher.ui.MyVoucherActivity;
import com.just.agentweb.AgentWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewJsBridge {
    private AgentWeb agentWeb;
    private AppCompatActivity activity;
    /**
     * Host-supplied receiver for the actions this class does not handle itself; its methods are
     * called on the bridge thread.
     */
    private JsBridgeCallback callback;

    public WebViewJsBridge(AgentWeb agentWeb, AppCompatActivity activity, JsBridgeCallback callback) {
        this.agentWeb = agentWeb;
        this.activity = activity;
        this.callback = callback;
    }

    @JavascriptInterface
    public void callAndroid(String action, String param) {

        // Stays null for callback-only actions, unknown actions and some parse failures, so only
        // navigation actions reach startActivity below.
        Intent intent = null;
        // Action names are matched exactly and case-sensitively: "Integral" reports points to the
        // callback, while "INTEGRAL" opens the points screen. A null action makes the switch
        // throw.
        switch (action) {
            case "LOGIN":
                callback.onLogin();
                break;
            case "SHARE":
                try {
                    JSONObject json = new JSONObject(param);
                    // getString throws JSONException when a key is missing, which drops the whole
                    // share after the trace is printed.
                    String shareUrl = json.getString("url");
                    String shareImage = json.getString("img");
                    String shareTitle = json.getString("title");
                    String shareContent = json.getString("description");

                    String sharePath = "";
                    String originalId = "";
                    // The optional keys are looked for in the raw text. Once one matches, both
                    // sharePath and originalId are required, or the share is dropped.
                    if (param.contains("sharePath")) {
                        sharePath = json.getString("sharePath");
                        originalId = json.getString("originalId");
                    }
                    // Without the optional keys, both are passed as empty strings.
                    callback.onShare(shareUrl, shareImage, shareTitle, shareContent, sharePath, originalId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "CLOSE":
                callback.onClose();
                break;
            case "SHOW":
                callback.onShow();
                break;
            case "HIDDEN":
                callback.onHidden();
                break;
            case "CREATESUCCESS":
                callback.onCreateSuccess();
                break;
            case "CAMERAPERMISSION":
                callback.onCameraPermission();
                break;
            case "Integral":
                try {
                    // Both totalAcc and acc must be present, or onIntegral is not called.
                    JSONObject json = new JSONObject(param);
                    String totalAcc = json.getString("totalAcc"); // 历史积分
                    String acc = json.getString("acc"); // 将要获得的积分
                    callback.onIntegral(totalAcc, acc);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "VENUEHOME":
                intent = new Intent(activity, VenueListActivity.class);
                break;
            case "VENUE":
                try {
                    // The intent exists before parsing, so bad JSON still opens
                    // FilterVenueActivity, just without sportId and sportName.
                    intent = new Intent(activity, FilterVenueActivity.class);

                    JSONObject json = new JSONObject(param);
                    String type = json.getString("type"); // 运动ID
                    String parameter = json.getString("parameter"); // 运动名称

                    intent.putExtra("sportId", type);
                    intent.putExtra("sportName", parameter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "MATCHHOME":
                intent = new Intent(activity, MatchActivity.class);
                break;
            case "GOODLIST":
                try {
                    // Same order here: a parse failure still opens GoodsListActivity, only without
                    // the TYPE extra.
                    intent = new Intent(activity, GoodsListActivity.class);
                    JSONObject json = new JSONObject(param);

                    String parameter = ""; //跳转的来源1：电影票2：火车票
                    String type = json.getString("type");
                    // "1" yields lg:ticket:home and "2" yields lg:train:home; any other value,
                    // such as "3", falls to lg:shopping:home.
                    switch (type) {
                        case "1": // 电影票
                            parameter = "lg:ticket:home";
                            break;
                        case "2": // 火车票
                            parameter = "lg:train:home";
                            break;
                        default:
                            parameter = "lg:shopping:home";
                            break;
                    }
                    intent.putExtra("TYPE", parameter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "MALLHOME":
                // The mall and discovery actions reuse MainActivity and choose the tab through
                // EXTRA_TAG.
                intent = new Intent(activity, MainActivity.class);
                intent.putExtra("EXTRA_TAG", "TAG_SHOP");
                break;
            case "SPORTHOME":
                // The four discovery actions open the discovery tab. A page of 1, 2 or 3 picks the
                // sub-page, and SPORTHOME sends no page.
                intent = new Intent(activity, MainActivity.class);
                intent.putExtra("EXTRA_TAG", "TAG_DISCOVERY");
                break;
            case "SOCIALHOME":
                intent = new Intent(activity, MainActivity.class);
                intent.putExtra("EXTRA_TAG", "TAG_DISCOVERY");
                intent.putExtra("page", 1);
                break;
            case "NEWSHOME":
                intent = new Intent(activity, MainActivity.class);
                intent.putExtra("EXTRA_TAG", "TAG_DISCOVERY");
                intent.putExtra("page", 2);
                break;
            case "ABOUTBALLHOME":
                intent = new Intent(activity, MainActivity.class);
                intent.putExtra("EXTRA_TAG", "TAG_DISCOVERY");
                intent.putExtra("page", 3);
                break;
            case "INTEGRAL":
                // INTEGRAL and MYINTEGRAL both open MyIntegralActivity.
                intent = new Intent(activity, MyIntegralActivity.class);
                break;
            case "VENUEDETAIL":
                try {
                    // Also created before parsing, so a failure opens VenueHomeActivity without
                    // venueId.
                    intent = new Intent(activity, VenueHomeActivity.class);
                    JSONObject json = new JSONObject(param);
                    String parameter = json.getString("parameter"); // 场馆ID

                    intent.putExtra("venueId", parameter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "MATCHDETAIL":
                try {
                    JSONObject json = new JSONObject(param);
                    String parameter = json.getString("parameter"); //赛事ID

                    // Here the intent is built only after parsing succeeds, so a failure opens
                    // nothing; GOODDETAIL and NEWDETAIL follow the same order.
                    intent = new Intent(activity, MatchActivity.class);
                    // The competition id travels in a Bundle under
                    // MatchActivity.EXTRA_COMPETITION_ID, while MATCHHOME opens the same screen
                    // without it.
                    Bundle bundle = new Bundle();
                    bundle.putString(MatchActivity.EXTRA_COMPETITION_ID, parameter);
                    intent.putExtras(bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "GOODDETAIL":
                try {
                    JSONObject json = new JSONObject(param);
                    String parameter = json.getString("parameter"); // 商品ID
                    String detailId = "";
                    // Again detected in the raw text; without detailId, skuId is sent as an empty
                    // string.
                    if (param.contains("detailId")) {
                        detailId = json.getString("detailId");
                    }

                    intent = new Intent(activity, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", parameter);
                    intent.putExtra("skuId", detailId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "NEWDETAIL":
                try {
                    JSONObject json = new JSONObject(param);
                    String parameter = json.getString("parameter"); // 资讯ID

                    intent = new Intent(activity, ArticleDetailActivity.class);
                    intent.putExtra("ID", parameter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "MYOFFER":
                intent = new Intent(activity, MyVoucherActivity.class);
                break;
            case "MYINTEGRAL":
                intent = new Intent(activity, MyIntegralActivity.class);
                break;
            case "PHONE":
                try {
                    JSONObject json = new JSONObject(param);
                    // The number is read from the "type" key.
                    String phone = json.getString("type"); // 手机号码
                    // Invalid JSON or a missing key skips onPhone.
                    callback.onPhone(phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        if (intent != null) {
            // Started with the host activity, from the bridge thread, at most once per call.
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void callAndroid(String action) {
        switch (action) {
            case "LOGIN":
                callback.onLogin();
                break;
            case "CLOSE":
                callback.onClose();
                break;
            case "SHOW":
                callback.onShow();
                break;
            case "HIDDEN":
                callback.onHidden();
                break;
            case "CREATESUCCESS":
                callback.onCreateSuccess();
                break;
            case "SKIP":
                callback.onSkip();
                break;
            case "POINTSEXCHANGEGOODS":
                callback.onPointsExchangeGoods();
                break;
            case "CAMERAPERMISSION":
                callback.onCameraPermission();
                break;
            case "SHARE":
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public String getToken() {
        // Returns the request token that PreferenceHelper keeps for the host activity's context.
        return PreferenceHelper.getRequestToken(activity);
    }

    @JavascriptInterface
    public String getVersion() {
        // A fixed literal, not read from the package info.
        return "4.1.10311";
    }

    /**
     * Callbacks arrive on the bridge thread, so implementations that touch views need to post
     * their work to the main thread.
     */
    public interface JsBridgeCallback {
        void onSkip();
        void onLogin();//回到app登陆页

        void onClose();//返回上一页

        void onShow();//webview显示

        void onHidden();//webview隐藏

        void onCreateSuccess();

        void onCameraPermission();

        void onPointsExchangeGoods();

        void onPhone(String phone); // 拨打电话

        void onShare(String shareUrl, String shareImage, String shareTitle, String shareContent, String sharePath, String originalId); // 分享

        void onIntegral(String totalAcc, String acc); // 历史积分、获取积分
    }

}
