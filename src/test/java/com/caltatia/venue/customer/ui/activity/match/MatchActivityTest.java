/*
 * Checks that the app's H5 screens load the URLs it builds and that their JS bridges start the
 * right screens. WebActivity loads the URL it is given, and its "android" bridge opens a goods
 * detail. Deep-link routing starts the match home, a match detail and a marketing page, each on a
 * URL derived from the API constants. The match page's bridge opens another match and runs a
 * mini-program share that must end in the success toast. Each started intent is captured from the
 * launching activity and then built into a real activity, so the URL each one loads can be read.
 */
package com.caltatia.venue.customer.ui.activity.match;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.WebActivity;
import com.caltatia.venue.customer.util.DeepLinkRouter;
import com.caltatia.venue.customer.util.WebViewJsBridge;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** H5 pages: a web page and its JS bridge, the match pages opened by deep links and their share, a marketing H5 page. */
@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Depth-first search of the view tree; it returns the first WebView found, or null when the
     * tree has none.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String loadedUrl(Activity activity) {
        // Idling first lets any loadUrl call posted to the main looper run before the last loaded
        // URL is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    @Test
    public void webPagesOpenOnTheUrlsTheAppBuilds() throws Exception {
        // WebActivity on the URL its callers pass; its page opens goods through android.callAndroid.
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("URL", "https://h5.example/page")).setup().get();
        assertEquals("https://h5.example/page", loadedUrl(web));
        // The page reaches the bridge under the name "android", so it is fetched by that name.
        Object bridge = Shadows.shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("android");
        java.lang.reflect.Method callAndroid = bridge.getClass().getMethod("callAndroid", String.class, String.class);
        // setAccessible lets invoke succeed even when the bridge's class is not public to this
        // package.
        callAndroid.setAccessible(true);
        // The action name and a JSON payload are passed the way page script would pass them;
        // goodsId g1 must become the started screen's extra.
        callAndroid.invoke(bridge, "SHOPDETAILS", "{\"goodsId\":\"g1\"}");
        assertEquals("g1", SocialTestSupport.awaitStarted(web, GoodsDetailActivity.class).getStringExtra("goodsId"));

        // Deep links from the home modules: the match home and a match's detail.
        DeepLinkRouter router = new DeepLinkRouter(web);
        router.route(new DeepLinkRouter.LinkInfo().setCode("lg:biggame:home"));
        MatchActivity home = Robolectric.buildActivity(MatchActivity.class,
                SocialTestSupport.awaitStarted(web, MatchActivity.class)).setup().get();
        // The home code carries no value, so the page is the match entry URL as it stands.
        assertEquals(ApiUrls.matchH5Entry, loadedUrl(home));
        router.route(new DeepLinkRouter.LinkInfo().setCode("lg:biggame:detail").setValue("m1"));
        MatchActivity detail = Robolectric.buildActivity(MatchActivity.class,
                SocialTestSupport.awaitStarted(web, MatchActivity.class)).setup().get();
        // The detail URL is matchDetailUrl followed by "?id=" and the link's value, so m1 gives
        // "...?id=m1".
        assertEquals(ApiUrls.matchDetailUrl + "?id=m1", loadedUrl(detail));

        // The match page's own bridge opens another match.
        WebViewJsBridge matchBridge = (WebViewJsBridge) Shadows.shadowOf(webView(home.getWindow().getDecorView())).getJavascriptInterface("android");
        // The id reaches the bridge as "parameter" in the JSON and must come out as the new
        // MatchActivity's competition id extra.
        matchBridge.callAndroid("MATCHDETAIL", "{\"parameter\":\"m2\"}");
        assertEquals("m2", SocialTestSupport.awaitStarted(home, MatchActivity.class).getStringExtra(MatchActivity.EXTRA_COMPETITION_ID));
        // Its share with a mini-program path goes through the share board to a client, which takes it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The payload includes a mini-program path and original id, so the share board's path for
        // that kind of share is what runs here.
        matchBridge.callAndroid("SHARE", "{\"url\":\"https://h5.example/m1\",\"img\":\"\",\"title\":\"赛事\","
                + "\"description\":\"报名中\",\"sharePath\":\"pages/match\",\"originalId\":\"gh_1\"}");
        TestServer.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // A marketing-tool link opens the generic H5 activity on the link's URL.
        router.route(new DeepLinkRouter.LinkInfo().setCode("lg:activity:markettool:detail").setValue("a9"));
        MatchAgentWebBaseActivity market = Robolectric.buildActivity(MatchAgentWebBaseActivity.class,
                SocialTestSupport.awaitStarted(web, MatchAgentWebBaseActivity.class)).setup().get();
        // The value is appended to marketToolUrl with no separator, so a9 gives marketToolUrl +
        // "a9".
        assertEquals(ApiUrls.marketToolUrl + "a9", loadedUrl(market));
    }
}
