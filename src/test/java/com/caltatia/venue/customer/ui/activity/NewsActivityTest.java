/*
 * Opens the news screen from a fresh account state and waits until the server's article types fill
 * three tabs. It then finds an article row by its title text and taps it. The row's date field and
 * the "ID" extra handed to ArticleDetailActivity tie the listing to the server's first article.
 */
package com.caltatia.venue.customer.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.social.SocialTestSupport;
import com.caltatia.venue.customer.ui.activity.article.ArticleDetailActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news home as the "资讯" module opens it: article types as tabs, the banner and all articles; a row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void typesAndArticlesShowAndARowOpensTheArticle() {
        AccountTests.freshState();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)).setup().get();
        View window = news.getWindow().getDecorView();
        TabLayout tabs = news.findViewById(R.id.tabLayout);
        // Three tabs are expected. Indexes 1 and 2 are checked by title, and the first tab is the
        // list the rest of the test reads.
        TestServer.idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("赛事", tabs.getTabAt(1).getText().toString());
        assertEquals(news.getString(R.string.label_atlas), tabs.getTabAt(2).getText().toString());

        // The first tab lists every type's articles under the banner.
        TestServer.idleUntil(() -> SocialTestSupport.findText(window, "城市篮球联赛开赛") != null);
        View row = SocialTestSupport.findText(window, "羽毛球入门：握拍与步法");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertEquals("2026-11-20", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        AccountTests.click(row);
        Intent detail = SocialTestSupport.awaitStarted(news, ArticleDetailActivity.class);
        assertEquals("a1", detail.getStringExtra("ID"));
    }
}
