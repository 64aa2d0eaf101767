package com.caltatia.venue.customer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.post.PostBean;
import com.caltatia.venue.customer.social.SocialTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The social feed, opened by the home module "lg:society:home": the recommended tab lists the posts. */
@RunWith(RobolectricTestRunner.class)
public class SocialActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static int positionOf(RecyclerView recycler, String content) {
        return SocialTestSupport.positionOf(recycler, item -> content.equals(((PostBean) item).getContent()));
    }

    @Test
    public void recommendedTabListsThePosts() {
        SocialActivity activity = Robolectric.buildActivity(SocialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialActivity.class)).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> positionOf(recycler, "今晚南山馆约球，有人一起吗？") >= 0);
        View row = SocialTestSupport.row(recycler, positionOf(recycler, "今晚南山馆约球，有人一起吗？"));
        assertEquals("小羽", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("南山羽毛球馆", ((TextView) row.findViewById(R.id.tv_location)).getText().toString());
        assertTrue(positionOf(recycler, "晨跑5公里打卡。") >= 0);
    }
}
