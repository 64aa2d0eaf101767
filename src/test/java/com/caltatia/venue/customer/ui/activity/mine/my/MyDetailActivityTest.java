package com.caltatia.venue.customer.ui.activity.mine.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.Screen;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.mine.MyTab;
import com.caltatia.venue.customer.ui.activity.mine.account.AccountTests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's home page: the "my" tab's header opens the own page with its posts; another user's page follows and
 * unfollows, and its menu reports the user.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void loggedIn() {
        AccountTests.freshState();
        AccountTests.login();
    }

    @Test
    public void ownPageThenFollowAndReportAnother() {
        ApiClient.create(UserApi2.class).removeFollowing("13900139000").blockingFirst();
        MyDetailActivity own = MyTab.open(MyDetailActivity.class, MyTab.click(R.id.rl_header));
        Screen.waitForText(own, "跑跑");

        Intent intent = new Intent(own, MyDetailActivity.class).putExtra("account", "13900139000");
        MyDetailActivity other = Robolectric.buildActivity(MyDetailActivity.class, intent).setup().get();
        TextView fans = other.findViewById(R.id.tv_mydetail_lostbro);
        Screen.waitForText(other, "小羽");
        AccountTests.click(other.findViewById(R.id.tv_attention));
        Screen.idleUntil(() -> "1".equals(fans.getText().toString()));
        assertEquals(1, ApiClient.create(UserApi2.class).getMyFollowing(0, 20).blockingFirst().body().data.getResult().size());
        AccountTests.click(other.findViewById(R.id.tv_attention));
        Screen.idleUntil(() -> "0".equals(fans.getText().toString()));

        other.onClick(other.findViewById(R.id.tv_mydetails_report));
        Intent report = shadowOf(other).getNextStartedActivity();
        assertEquals(MyDetailReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("13900139000", report.getStringExtra("userAccount"));
    }
}
