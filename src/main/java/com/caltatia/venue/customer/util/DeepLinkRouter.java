/*
 * Turns a LinkInfo into navigation started from the held BaseActivity. A non-empty code takes
 * priority and is matched exactly against a fixed set of link codes, each of which opens a venue,
 * sport, match, shop, goods, article, news, social or web screen and passes the link's value or id
 * list as extras; a code that matches none of them does nothing. The url is used only when the
 * code is null or empty, and it opens one of two web screens. The points codes are gated on login
 * and fall back to the login screen. LinkInfo is a plain holder whose setters chain, and callers
 * fill it before calling route.
 */
package com.caltatia.venue.customer.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.shop.ui.activity.GoodsListActivity;
import com.caltatia.venue.customer.shop.ui.activity.GoodsStoresAllGoodsActivity;
import com.caltatia.venue.customer.shop.ui.activity.ShopPageActivity;
import com.caltatia.venue.customer.shop.ui.activity.StoresListActivity;
import com.caltatia.venue.customer.shop.ui.activity.StoresListHomeActivity;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.NewsActivity;
import com.caltatia.venue.customer.ui.activity.SocialActivity;
import com.caltatia.venue.customer.ui.activity.SportsActivity;
import com.caltatia.venue.customer.ui.activity.WebActivity;
import com.caltatia.venue.customer.ui.activity.article.ArticleDetailActivity;
import com.caltatia.venue.customer.ui.activity.match.MatchActivity;
import com.caltatia.venue.customer.ui.activity.match.MatchAgentWebBaseActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyIntegralActivity;
import com.caltatia.venue.customer.ui.activity.venue.FilterVenueActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueListActivity;
import com.caltatia.venue.customer.constants.ApiUrls;

import java.util.ArrayList;

/**
 * 深层链接处理
 */

public class DeepLinkRouter {
    /**
     * The activity serves both as the Context for every Intent and as the launcher, and it is set
     * once by the constructor.
     */
    private BaseActivity activity;

    public DeepLinkRouter(BaseActivity activity) {
        this.activity = activity;
    }

    public void route(LinkInfo mLinkInfo) {
        String code = mLinkInfo.getCode();
        // When both a code and a url are set, the url is ignored. An unknown code also skips the
        // url fallback, because the else branch is never reached.
        if (!TextUtils.isEmpty(code)) {
            // The switch compares Strings with equals, so codes must match exactly, including
            // case.
            switch (code) {
                case "lg:venue:home":
                    activity.startActivity(VenueListActivity.class);
                    break;
                case "lg:sport:home":
                    activity.startActivity(SportsActivity.class);
                    break;

                // Each sport code opens the venue filter with the link value as the sport id and a
                // fixed Chinese sport name, here basketball.
                case "lg:venue:basketball":
                    startFilterVenue(mLinkInfo.getValue(), "篮球");
                    break;
                case "lg:venue:football":
                    startFilterVenue(mLinkInfo.getValue(), "足球");
                    break;
                case "lg:venue:billiards":
                    startFilterVenue(mLinkInfo.getValue(), "台球");
                    break;
                case "lg:venue:badminton":
                    startFilterVenue(mLinkInfo.getValue(), "羽毛球");
                    break;
                case "lg:venue:tabletennis":
                    startFilterVenue(mLinkInfo.getValue(), "乒乓球");
                    break;
                case "lg:venue:tennis":
                    startFilterVenue(mLinkInfo.getValue(), "网球");
                    break;
                case "lg:venue:bowling":
                    startFilterVenue(mLinkInfo.getValue(), "保龄球");
                    break;
                case "lg:venue:baseball":
                    startFilterVenue(mLinkInfo.getValue(), "棒球");
                    break;
                case "lg:venue:skating":
                    startFilterVenue(mLinkInfo.getValue(), "溜冰");
                    break;
                case "lg:venue:bodybuild":
                    startFilterVenue(mLinkInfo.getValue(), "健身");
                    break;
                case "lg:venue:swimming":
                    startFilterVenue(mLinkInfo.getValue(), "游泳");
                    break;
                case "lg:venue:other":
                    startFilterVenue(mLinkInfo.getValue(), "其他");
                    break;
                case "lg:venue:detail":
                    // The value becomes the venue id under "venueId", the same key that
                    // CommonUtils.openVenueHome sets.
                    activity.startActivity(VenueHomeActivity.class, "venueId", mLinkInfo.getValue());
                    break;
                case "lg:biggame:home":
                    activity.startActivity(MatchActivity.class);
                    break;
                case "lg:biggame:detail":
                    Bundle args = new Bundle();
                    // Detail and home open the same MatchActivity; only the competition id in the
                    // Bundle tells them apart.
                    args.putString(MatchActivity.EXTRA_COMPETITION_ID, mLinkInfo.getValue());
                    activity.startActivity(MatchActivity.class, args);
                    break;

                case "lg:ticket:home":
                    // The four category homes share one list screen, and the link code itself,
                    // passed as "TYPE", tells them apart.
                    activity.startActivity(GoodsListActivity.class, "TYPE", "lg:ticket:home");
                    break;
                case "lg:train:home":
                    activity.startActivity(GoodsListActivity.class, "TYPE", "lg:train:home");
                    break;
                case "lg:shopping:home":
                    activity.startActivity(GoodsListActivity.class, "TYPE", "lg:shopping:home");
                    break;
                case "lg:drink:home":
                    activity.startActivity(GoodsListActivity.class, "TYPE", "lg:drink:home");
                    break;
                case "lg:train:list":
                    // The four list codes differ only in the AllGoodsTile number: ticket 1, train
                    // 2, shopping 3, drink 4. The ids list is passed as it is under "GOOD_IDS" and
                    // is null when setIds was never called.
                    Intent a = new Intent(activity, GoodsStoresAllGoodsActivity.class);
                    a.putExtra("AllGoodsTile", 2);
                    a.putStringArrayListExtra("GOOD_IDS", mLinkInfo.getIds());
                    activity.startActivity(a);
                    break;
                case "lg:ticket:list":
                    Intent b = new Intent(activity, GoodsStoresAllGoodsActivity.class);
                    b.putExtra("AllGoodsTile", 1);
                    b.putStringArrayListExtra("GOOD_IDS", mLinkInfo.getIds());
                    activity.startActivity(b);
                    break;
                case "lg:shopping:list":
                    Intent c = new Intent(activity, GoodsStoresAllGoodsActivity.class);
                    c.putExtra("AllGoodsTile", 3);
                    c.putStringArrayListExtra("GOOD_IDS", mLinkInfo.getIds());
                    activity.startActivity(c);
                    break;
                case "lg:drink:list":
                    Intent d = new Intent(activity, GoodsStoresAllGoodsActivity.class);
                    d.putExtra("AllGoodsTile", 4);
                    d.putStringArrayListExtra("GOOD_IDS", mLinkInfo.getIds());
                    activity.startActivity(d);
                    break;
                case "lg:shop:home":
                    // Shop home and shop list take the same "SHOP_IDS" list and differ only in the
                    // target screen.
                    Intent er = new Intent(activity, StoresListHomeActivity.class);
                    er.putStringArrayListExtra("SHOP_IDS", mLinkInfo.getIds());
                    activity.startActivity(er);
                    break;
                case "lg:shop:list":
                    Intent qw = new Intent(activity, StoresListActivity.class);
                    qw.putStringArrayListExtra("SHOP_IDS", mLinkInfo.getIds());
                    activity.startActivity(qw);
                    break;
                case "lg:shop:detail":
                // Both shop codes fall through to one case, which passes the value as "SHOP_ID".
                case "lg:shop:mainpage":
                    activity.startActivity(ShopPageActivity.class, "SHOP_ID", mLinkInfo.getValue());
                    break;

                case "lg:mall:home":
                    // The mall code opens MainActivity with "TAG_SHOP" under "EXTRA_TAG" rather
                    // than a separate activity.
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("EXTRA_TAG", "TAG_SHOP");
                    activity.startActivity(intent);
                    break;
                case "lg:mall:acchome":
                case "lg:integralmall:basketball":
                    // Both codes open the points screen only when LoginResponse.isLogin reports a
                    // signed-in user. Otherwise the login screen opens, and the requested target
                    // is not kept for after sign-in.
                    if (LoginResponse.isLogin(activity)) {
                        activity.startActivity(MyIntegralActivity.class);
                    } else {
                        startLoginActivity();
                    }
                    break;
                case "lg:ticket:detail":
                case "lg:drink:detail":
                case "lg:shopping:detail":
                case "lg:train:detail":
                case "lg:product:detail":
                    // All five detail codes reach one goods detail screen, with the value as
                    // "goodsId".
                    activity.startActivity(GoodsDetailActivity.class, "goodsId", mLinkInfo.getValue());
                    break;

                case "lg:article:detail":
                    activity.startActivity(ArticleDetailActivity.class, "ID", mLinkInfo.getValue());
                    break;
                case "lg:information:home":
                    activity.startActivity(NewsActivity.class);
                    break;
                case "lg:activity:markettool:detail":
                    // The web address is the ApiUrls base joined directly to the value, with no
                    // separator added. The key "EXTRA_UR" must match what
                    // MatchAgentWebBaseActivity reads.
                    activity.startActivity(MatchAgentWebBaseActivity.class, "EXTRA_UR", ApiUrls.marketToolUrl + mLinkInfo.getValue());
                    break;
                case "lg:activity:page:detail":
                    activity.startActivity(MatchAgentWebBaseActivity.class, "EXTRA_UR", ApiUrls.activityH5Url+mLinkInfo.getValue());
                    break;
                case "lg:society:home":
                    startSocialActivity();
                    break;
            }
        } else {
            // This is the fallback for links without a code; a null or empty url means nothing
            // happens.
            String url = mLinkInfo.getUrl();
            if (!TextUtils.isEmpty(url)) {
                //跳转不同的WebView页面
                if (url.contains("market_tool_h5") || url.contains("activity_h5")) {
                    activity.startActivity(MatchAgentWebBaseActivity.class, "EXTRA_UR", url);
                }else{
                    activity.startActivity(WebActivity.class, "URL", url);
                }
            }
        }
    }

    /**
     * Every sport code uses this method: typeId becomes "sportId" and typeName becomes
     * "sportName".
     */
    private void startFilterVenue(String typeId, String typeName) {
        Intent intent = new Intent(activity, FilterVenueActivity.class);
        intent.putExtra("sportId", typeId);
        intent.putExtra("sportName", typeName);
        activity.startActivity(intent);
    }

    /**
     * 启社交页
     */
    private void startSocialActivity() {
        activity.startActivity(SocialActivity.class);
    }

    /**
     * 启动登录页面
     */
    private void startLoginActivity() {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        activity.startActivity(loginIntent);
    }

    /**
     * Holds one link: code and value drive the switch, url is the fallback, and ids feed the list
     * screens. Label and index are carried along, but route never reads them.
     */
    public static class LinkInfo {
        private String code;

        private String value;

        private String url;

        private int index;

        private String label;

        private ArrayList<String> ids;

        public String getCode() {
            return code;
        }

        /**
         * Each setter returns this, so a link can be built in one chained expression before route
         * is called.
         */
        public LinkInfo setCode(String code) {
            this.code = code;
            return this;
        }

        public String getValue() {
            return value;
        }

        public LinkInfo setValue(String value) {
            this.value = value;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public LinkInfo setUrl(String url) {
            this.url = url;
            return this;
        }

        public ArrayList<String> getIds() {
            return ids;
        }

        public LinkInfo setIds(ArrayList<String> ids) {
            this.ids = ids;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public LinkInfo setLabel(String label) {
            this.label = label;
            return this;
        }

        public int getIndex() {
            return index;
        }

        public LinkInfo setIndex(int index) {
            this.index = index;
            return this;
        }
    }
}
